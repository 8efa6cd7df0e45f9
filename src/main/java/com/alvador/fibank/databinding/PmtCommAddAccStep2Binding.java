/*
 * Wraps one inflated account-entry layout whose root is a RefreshLayout and exposes its required
 * child views as public final fields. Both inflate overloads funnel into bind. bind looks up each
 * child by id in a fixed order and either builds the holder or throws, naming the first id it
 * could not find. Callers then reach the views through the fields and get the root view from
 * getRoot.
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommAddAccStep2Binding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object as refreshContainer, so both
   * names reach one view.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FloatLabelEditText custNum;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final TextView reminder;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private PmtCommAddAccStep2Binding(@NonNull RefreshLayout rootView,
      @NonNull LinearLayout container, @NonNull FloatLabelEditText custNum,
      @NonNull TextView hintText, @NonNull Button next, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer, @NonNull TextView reminder) {
    this.rootView = rootView;
    this.container = container;
    this.custNum = custNum;
    this.hintText = hintText;
    this.next = next;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.reminder = reminder;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAddAccStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAddAccStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is left false
    // here and done by hand below; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.pmt_comm_add_acc_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAddAccStep2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was missing.
    // For example, if hint_text is absent, container and custNum are found, id is R.id.hint_text,
    // and the message names that resource.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.custNum;
      FloatLabelEditText custNum = ViewBindings.findChildViewById(rootView, R.id.custNum);
      if (custNum == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, R.id.hint_text);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, R.id.next);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, since the lookups above only look
      // beneath it; a root of another type throws ClassCastException here.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      id = R.id.reminder;
      TextView reminder = ViewBindings.findChildViewById(rootView, R.id.reminder);
      if (reminder == null) {
        break missingId;
      }

      return new PmtCommAddAccStep2Binding((RefreshLayout) rootView, container, custNum, hintText,
          next, progressBar, refreshContainer, reminder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
