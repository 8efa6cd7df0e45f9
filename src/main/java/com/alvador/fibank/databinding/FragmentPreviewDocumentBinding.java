/*
 * Turns the fragment_preview_document layout, whose root is a ScrollView, into an object with
 * final fields for thirteen required child views. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up each child by ID in a fixed sequence and calls the private
 * constructor only after all lookups succeed. Any missing child makes bind throw, so a returned
 * binding never has a null field; getRoot hands back the ScrollView.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.BeneficiaryWidget;
import com.alvador.fibank.ui.newDesign.widgets.FromAccountWidget;
import com.alvador.fibank.ui.newDesign.widgets.OrderengCustomerWidget;
import com.alvador.fibank.ui.newDesign.widgets.PaymentDetailsWidget;
import com.alvador.fibank.ui.newDesign.widgets.StatusWidget;

public final class FragmentPreviewDocumentBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field refers to the view found in the inflated tree, not a copy, so changes made
   * through it show on screen.
   */
  @NonNull
  public final BeneficiaryWidget beneficiaryWidget;

  @NonNull
  public final AppCompatButton btnReloadAsNew;

  /**
   * Only the RecyclerView reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView documentsRV;

  @NonNull
  public final FromAccountWidget fromAccountWidget;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final OrderengCustomerWidget orderengCustomerWidget;

  @NonNull
  public final PaymentDetailsWidget paymentDetailsWidget;

  @NonNull
  public final StatusWidget statusWidget;

  @NonNull
  public final TextView tvBeneficiary;

  @NonNull
  public final TextView tvFromAccount;

  @NonNull
  public final TextView tvOrderingCustomer;

  @NonNull
  public final TextView tvPaymentDetails;

  /**
   * Private, so only bind creates instances, and only once all thirteen lookups have passed.
   */
  private FragmentPreviewDocumentBinding(@NonNull ScrollView rootView,
      @NonNull BeneficiaryWidget beneficiaryWidget, @NonNull AppCompatButton btnReloadAsNew,
      @NonNull RecyclerView documentsRV, @NonNull FromAccountWidget fromAccountWidget,
      @NonNull LinearLayout linearLayout8, @NonNull LinearLayout llCompleteTransaction,
      @NonNull OrderengCustomerWidget orderengCustomerWidget,
      @NonNull PaymentDetailsWidget paymentDetailsWidget, @NonNull StatusWidget statusWidget,
      @NonNull TextView tvBeneficiary, @NonNull TextView tvFromAccount,
      @NonNull TextView tvOrderingCustomer, @NonNull TextView tvPaymentDetails) {
    this.rootView = rootView;
    this.beneficiaryWidget = beneficiaryWidget;
    this.btnReloadAsNew = btnReloadAsNew;
    this.documentsRV = documentsRV;
    this.fromAccountWidget = fromAccountWidget;
    this.linearLayout8 = linearLayout8;
    this.llCompleteTransaction = llCompleteTransaction;
    this.orderengCustomerWidget = orderengCustomerWidget;
    this.paymentDetailsWidget = paymentDetailsWidget;
    this.statusWidget = statusWidget;
    this.tvBeneficiary = tvBeneficiary;
    this.tvFromAccount = tvFromAccount;
    this.tvOrderingCustomer = tvOrderingCustomer;
    this.tvPaymentDetails = tvPaymentDetails;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_* attributes on the root get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviewDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies LayoutParams. The addView
    // below attaches the root when asked, so bind sees the same root in both cases.
    View root = inflater.inflate(R.layout.fragment_preview_document, parent, false);
    // Asking to attach requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviewDocumentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one breaks out to report its ID.
    int id;
    // Lookups run in this order and stop at the first miss. With btnReloadAsNew and tv_beneficiary
    // both absent, the error names btnReloadAsNew, and the lookups after it never run.
    missingId: {
      id = R.id.beneficiaryWidget;
      // findChildViewById returns whatever type the variable asks for. A view of some other class
      // under this ID therefore throws ClassCastException at this assignment instead of returning
      // null.
      BeneficiaryWidget beneficiaryWidget = ViewBindings.findChildViewById(rootView, id);
      if (beneficiaryWidget == null) {
        break missingId;
      }

      id = R.id.btnReloadAsNew;
      AppCompatButton btnReloadAsNew = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadAsNew == null) {
        break missingId;
      }

      id = R.id.documentsRV;
      RecyclerView documentsRV = ViewBindings.findChildViewById(rootView, id);
      if (documentsRV == null) {
        break missingId;
      }

      id = R.id.fromAccountWidget;
      FromAccountWidget fromAccountWidget = ViewBindings.findChildViewById(rootView, id);
      if (fromAccountWidget == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.orderengCustomerWidget;
      OrderengCustomerWidget orderengCustomerWidget = ViewBindings.findChildViewById(rootView, id);
      if (orderengCustomerWidget == null) {
        break missingId;
      }

      id = R.id.paymentDetailsWidget;
      PaymentDetailsWidget paymentDetailsWidget = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsWidget == null) {
        break missingId;
      }

      id = R.id.statusWidget;
      StatusWidget statusWidget = ViewBindings.findChildViewById(rootView, id);
      if (statusWidget == null) {
        break missingId;
      }

      // The four TextViews are looked up after the widgets, so a missing widget is always reported
      // before a missing label.
      id = R.id.tv_beneficiary;
      TextView tvBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiary == null) {
        break missingId;
      }

      id = R.id.tv_from_account;
      TextView tvFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_ordering_customer;
      TextView tvOrderingCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderingCustomer == null) {
        break missingId;
      }

      id = R.id.tv_payment_details;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ScrollView throws ClassCastException
      // only after every child was found, never the missing-view error.
      return new FragmentPreviewDocumentBinding((ScrollView) rootView, beneficiaryWidget,
          btnReloadAsNew, documentsRV, fromAccountWidget, linearLayout8, llCompleteTransaction,
          orderengCustomerWidget, paymentDetailsWidget, statusWidget, tvBeneficiary, tvFromAccount,
          tvOrderingCustomer, tvPaymentDetails);
    }
    // id still holds the ID that was being looked up when the block broke off. The exception
    // therefore names the first missing view by its full resource name, e.g.
    // "com.alvador.fibank:id/statusWidget". The exception type is NullPointerException, not a
    // resources exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
