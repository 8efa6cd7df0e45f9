/*
 * Turns the fragment_pmt_step2_p2p layout into an object whose final fields hold its root and its
 * eight required child views. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up every child by ID and only then calls the private constructor. Any missing child
 * makes bind throw, so callers never get a binding with an empty field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.ManagedFocusContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class FragmentPmtStep2P2pBinding implements ViewBinding {
  /**
   * The outermost view, typed as ManagedFocusContainer; bind casts the given root to this type and
   * getRoot returns it.
   */
  @NonNull
  private final ManagedFocusContainer rootView;

  @NonNull
  public final LinearLayout firstContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button p2pNextButton;

  @NonNull
  public final ProgressHorizontalBar p2pProgressBar;

  @NonNull
  public final TextView paySystemValue;

  @NonNull
  public final FloatLabelEditText pmtDetail1;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentPmtStep2P2pBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull LinearLayout firstContainer, @NonNull TextView hintText,
      @NonNull Button p2pNextButton, @NonNull ProgressHorizontalBar p2pProgressBar,
      @NonNull TextView paySystemValue, @NonNull FloatLabelEditText pmtDetail1,
      @NonNull RefreshLayout refreshContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.firstContainer = firstContainer;
    this.hintText = hintText;
    this.p2pNextButton = p2pNextButton;
    this.p2pProgressBar = p2pProgressBar;
    this.paySystemValue = paySystemValue;
    this.pmtDetail1 = pmtDetail1;
    this.refreshContainer = refreshContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmtStep2P2pBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmtStep2P2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the parent only lends LayoutParams, and the addView below does
    // any attaching before bind runs.
    View root = inflater.inflate(R.layout.fragment_pmt_step2_p2p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmtStep2P2pBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The checks follow this order, so with pay_system_value and title both missing, the error
      // names pay_system_value.
      id = R.id.first_container;
      LinearLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.p2pNextButton;
      Button p2pNextButton = ViewBindings.findChildViewById(rootView, id);
      if (p2pNextButton == null) {
        break missingId;
      }

      id = R.id.p2p_progress_bar;
      ProgressHorizontalBar p2pProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (p2pProgressBar == null) {
        break missingId;
      }

      id = R.id.pay_system_value;
      TextView paySystemValue = ViewBindings.findChildViewById(rootView, id);
      if (paySystemValue == null) {
        break missingId;
      }

      id = R.id.pmt_detail_1;
      FloatLabelEditText pmtDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail1 == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-view error.
      return new FragmentPmtStep2P2pBinding((ManagedFocusContainer) rootView, firstContainer,
          hintText, p2pNextButton, p2pProgressBar, paySystemValue, pmtDetail1, refreshContainer,
          title);
    }
    // id holds the ID whose lookup came back null; getResourceName expands it to
    // package:type/entry form, e.g. "com.alvador.fibank:id/hint_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
