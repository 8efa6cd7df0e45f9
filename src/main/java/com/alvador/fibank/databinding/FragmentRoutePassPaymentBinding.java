/*
 * Binds R.layout.fragment_route_pass_payment, whose root is a ScrollView, to typed final fields.
 * inflate always ends in bind, which looks up eleven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. The details field is the root itself,
 * so details and getRoot() return the same ScrollView. Two ids come from android.R and one from a
 * library R class rather than the app's R, so the layout has to declare those exact ids.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class FragmentRoutePassPaymentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Not a child: bind assigns the root itself here, so details and getRoot() are the same
   * ScrollView.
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
  public final TextView paymentAmount;

  @NonNull
  public final PmtSummaryViewNewDesign paymentMethod;

  @NonNull
  public final ProgressBarNewDesign routePassProgressBar;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustomNewDesign tabhost;

  @NonNull
  public final LinearLayout tabhostLayout;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentRoutePassPaymentBinding(@NonNull ScrollView rootView, @NonNull ScrollView details,
      @NonNull TextView email, @NonNull FloatLabelEditTextNew emailEdit,
      @NonNull LinearLayout payBtn, @NonNull Button payButton, @NonNull TextView paymentAmount,
      @NonNull PmtSummaryViewNewDesign paymentMethod,
      @NonNull ProgressBarNewDesign routePassProgressBar, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustomNewDesign tabhost, @NonNull LinearLayout tabhostLayout,
      @NonNull View view) {
    this.rootView = rootView;
    this.details = details;
    this.email = email;
    this.emailEdit = emailEdit;
    this.payBtn = payBtn;
    this.payButton = payButton;
    this.paymentAmount = paymentAmount;
    this.paymentMethod = paymentMethod;
    this.routePassProgressBar = routePassProgressBar;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabhostLayout = tabhostLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container LayoutParams; the
    // caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, which keeps its return value the inflated
    // ScrollView instead of parent; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_route_pass_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ScrollView before any lookup, so a root of another type fails with
   * ClassCastException before the missing-id check, and the cast in the return cannot fail.
   */
  @NonNull
  public static FragmentRoutePassPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    ScrollView details = (ScrollView) rootView;
    int id;
    missingId: {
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

      id = R.id.payment_amount;
      TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_method;
      PmtSummaryViewNewDesign paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      id = R.id.route_pass_progress_bar;
      ProgressBarNewDesign routePassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routePassProgressBar == null) {
        break missingId;
      }

      // tabcontent and tabhost use android.R ids, so the layout must declare
      // @android:id/tabcontent and @android:id/tabhost rather than app ids.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      // The generic lookup returns whatever view has this id; if it is not a
      // FragmentTabHostCustomNewDesign, the assignment throws ClassCastException, not the
      // missing-id exception.
      FragmentTabHostCustomNewDesign tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = R.id.tabhost_layout;
      LinearLayout tabhostLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabhostLayout == null) {
        break missingId;
      }

      // This id constant comes from the eu.wellevex.sdk R class, so the lookup depends on that
      // library declaring an id named view.
      id = eu.wellevex.sdk.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentRoutePassPaymentBinding((ScrollView) rootView, details, email, emailEdit,
          payBtn, payButton, paymentAmount, paymentMethod, routePassProgressBar, tabcontent, tabhost,
          tabhostLayout, view);
    }
    // Names the first id that returned null in the order above, e.g. a string ending in id/email
    // when the email view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
