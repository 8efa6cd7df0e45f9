/*
 * Turns the fragment_pmt_step1_p2p_payment layout into an object whose final fields hold its
 * required views. Either inflate overload inflates the layout and hands the root to bind. bind
 * finds each child by ID, wraps the included divider in its own binding and passes all of them to
 * the private constructor. A root lacking any of these children makes bind throw, so a returned
 * binding never holds a null view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.SearchViewList;

public final class FragmentPmtStep1P2pPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addContactFabButton;

  /**
   * A nested binding for the included divider rather than a View, so its inner views are reached
   * through line's own fields.
   */
  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final TextView p2pChooseBeneficiaryTitle;

  @NonNull
  public final RecyclerView p2pRecyclerview;

  @NonNull
  public final SwipeRefreshLayout p2pRefreshContainer;

  @NonNull
  public final SearchViewList p2pSearchContactView;

  /**
   * Holds the same object as rootView; bind fills both from a single cast of the root.
   */
  @NonNull
  public final ConstraintLayout p2pStep1FragmentLayout;

  private FragmentPmtStep1P2pPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addContactFabButton, @NonNull DividingHorizontalLineBinding line,
      @NonNull TextView p2pChooseBeneficiaryTitle, @NonNull RecyclerView p2pRecyclerview,
      @NonNull SwipeRefreshLayout p2pRefreshContainer,
      @NonNull SearchViewList p2pSearchContactView,
      @NonNull ConstraintLayout p2pStep1FragmentLayout) {
    this.rootView = rootView;
    this.addContactFabButton = addContactFabButton;
    this.line = line;
    this.p2pChooseBeneficiaryTitle = p2pChooseBeneficiaryTitle;
    this.p2pRecyclerview = p2pRecyclerview;
    this.p2pRefreshContainer = p2pRefreshContainer;
    this.p2pSearchContactView = p2pSearchContactView;
    this.p2pStep1FragmentLayout = p2pStep1FragmentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmtStep1P2pPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have no parent to build
    // LayoutParams from, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmtStep1P2pPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build LayoutParams; attaching is left to the addView below, so
    // bind always runs on the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_pmt_step1_p2p_payment, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmtStep1P2pPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both addContactFabButton
      // and p2p_recyclerview are absent, only addContactFabButton is reported.
      id = R.id.addContactFabButton;
      ImageButton addContactFabButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactFabButton == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Reached only when the divider's view exists; the nested binding is built from it before
      // the remaining lookups run.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.p2p_choose_beneficiary_title;
      TextView p2pChooseBeneficiaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (p2pChooseBeneficiaryTitle == null) {
        break missingId;
      }

      id = R.id.p2p_recyclerview;
      RecyclerView p2pRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (p2pRecyclerview == null) {
        break missingId;
      }

      id = R.id.p2p_refresh_container;
      SwipeRefreshLayout p2pRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (p2pRefreshContainer == null) {
        break missingId;
      }

      id = R.id.p2p_search_contact_view;
      SearchViewList p2pSearchContactView = ViewBindings.findChildViewById(rootView, id);
      if (p2pSearchContactView == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      ConstraintLayout p2pStep1FragmentLayout = (ConstraintLayout) rootView;

      return new FragmentPmtStep1P2pPaymentBinding((ConstraintLayout) rootView, addContactFabButton,
          binding_line, p2pChooseBeneficiaryTitle, p2pRecyclerview, p2pRefreshContainer,
          p2pSearchContactView, p2pStep1FragmentLayout);
    }
    // id still holds the last ID tried, so the message names the view that was not found, e.g.
    // "com.alvador.fibank:id/p2p_recyclerview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
