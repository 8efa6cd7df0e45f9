/*
 * Wraps the inflated compensatory fees payment layout so callers reach its views through typed
 * final fields instead of repeated lookups. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up each required child by id and builds the instance only when all of
 * them are present. The first missing view stops the search with a NullPointerException naming its
 * id. The root is a ScrollView, and the details field is that same root object rather than a
 * separate child, so getRoot and details return one view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

/**
 * The constructor is private, so instances come only from bind, and every field is assigned once
 * there.
 */
public final class FragmentCompensatoryFeesPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout compensatoryTabhostLayout;

  /**
   * Holds the root itself, cast to ScrollView in bind, not a descendant found by id.
   */
  @NonNull
  public final ScrollView details;

  @NonNull
  public final TextView email;

  @NonNull
  public final FloatLabelEditTextNew emailEdit;

  @NonNull
  public final LinearLayout payBtn;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView paymentAmountText;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbar100;

  @NonNull
  public final FrameLayout tabcontent;

  /**
   * Found under the platform id android.R.id.tabhost and paired with the frame stored in
   * tabcontent, found under android.R.id.tabcontent.
   */
  @NonNull
  public final FragmentTabHostCustomNewDesign tabhost;

  /**
   * Looked up with an id taken from an R class outside this app's own R, so the layout must give
   * this view that external id.
   */
  @NonNull
  public final View view;

  private FragmentCompensatoryFeesPaymentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout compensatoryTabhostLayout, @NonNull ScrollView details,
      @NonNull TextView email, @NonNull FloatLabelEditTextNew emailEdit,
      @NonNull LinearLayout payBtn, @NonNull Button payButton, @NonNull TextView paymentAmountText,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbar100,
      @NonNull FrameLayout tabcontent, @NonNull FragmentTabHostCustomNewDesign tabhost,
      @NonNull View view) {
    this.rootView = rootView;
    this.compensatoryTabhostLayout = compensatoryTabhostLayout;
    this.details = details;
    this.email = email;
    this.emailEdit = emailEdit;
    this.payBtn = payBtn;
    this.payButton = payButton;
    this.paymentAmountText = paymentAmountText;
    this.progressInfo = progressInfo;
    this.progressbar100 = progressbar100;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompensatoryFeesPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompensatoryFeesPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params for the root
    // and the attach is done by hand below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_compensatory_fees_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompensatoryFeesPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so when a null result breaks out of this labeled
    // block, id still holds the id that was not found. Checks run in this order, so when several
    // views are missing only the first one in this sequence is reported.
    missingId: {
      id = R.id.compensatory_tabhost_layout;
      LinearLayout compensatoryTabhostLayout = ViewBindings.findChildViewById(rootView, id);
      if (compensatoryTabhostLayout == null) {
        break missingId;
      }

      // There is no lookup here: the root must itself be a ScrollView, or this cast throws
      // ClassCastException before any later view is checked.
      ScrollView details = (ScrollView) rootView;

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_edit;
      FloatLabelEditTextNew emailEdit = ViewBindings.findChildViewById(rootView, id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.pay_btn;
      LinearLayout payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_amount_text;
      TextView paymentAmountText = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountText == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_100;
      ProgressBar progressbar100 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar100 == null) {
        break missingId;
      }

      // These ids come from android.R, not the app's R, so the layout must use the platform ids
      // for this view and the tab host below.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHostCustomNewDesign tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = eu.wellevex.sdk.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast here is of the same root
      // already cast for details.
      return new FragmentCompensatoryFeesPaymentBinding((ScrollView) rootView,
          compensatoryTabhostLayout, details, email, emailEdit, payBtn, payButton,
          paymentAmountText, progressInfo, progressbar100, tabcontent, tabhost, view);
    }
    // Example: if pay_btn is absent, id holds R.id.pay_btn here, and getResourceName gives its
    // full name in package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
