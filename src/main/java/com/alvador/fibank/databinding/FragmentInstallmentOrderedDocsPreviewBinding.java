/*
 * Binds the installment ordered-documents preview layout,
 * fragment_installment_ordered_docs_preview, whose root is a RelativeLayout, to typed references.
 * Seven of its fields are PmtSummaryViewNewDesign rows and two are LinearLayouts, statusLayout and
 * closeContainer. The inflate overloads produce the tree and pass it to bind. bind looks up each
 * view in order and builds the binding only when all nine are present. Otherwise it throws naming
 * the first absent one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentInstallmentOrderedDocsPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a plain LinearLayout, unlike most fields here, which are PmtSummaryViewNewDesign rows.
   */
  @NonNull
  public final LinearLayout closeContainer;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfStatusLayout;

  @NonNull
  public final PmtSummaryViewNewDesign docNumberLayout;

  @NonNull
  public final PmtSummaryViewNewDesign installPaymentLayout;

  @NonNull
  public final PmtSummaryViewNewDesign orderedByLayout;

  @NonNull
  public final PmtSummaryViewNewDesign paymentWayLayout;

  /**
   * statusLayout and statusLayout1 are distinct views of different types. This one is a
   * LinearLayout and statusLayout1 is a PmtSummaryViewNewDesign, so callers must pick the field
   * matching the type they need.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final PmtSummaryViewNewDesign statusLayout1;

  @NonNull
  public final PmtSummaryViewNewDesign transactionDataLayout;

  private FragmentInstallmentOrderedDocsPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeContainer,
      @NonNull PmtSummaryViewNewDesign dateOfStatusLayout,
      @NonNull PmtSummaryViewNewDesign docNumberLayout,
      @NonNull PmtSummaryViewNewDesign installPaymentLayout,
      @NonNull PmtSummaryViewNewDesign orderedByLayout,
      @NonNull PmtSummaryViewNewDesign paymentWayLayout, @NonNull LinearLayout statusLayout,
      @NonNull PmtSummaryViewNewDesign statusLayout1,
      @NonNull PmtSummaryViewNewDesign transactionDataLayout) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.dateOfStatusLayout = dateOfStatusLayout;
    this.docNumberLayout = docNumberLayout;
    this.installPaymentLayout = installPaymentLayout;
    this.orderedByLayout = orderedByLayout;
    this.paymentWayLayout = paymentWayLayout;
    this.statusLayout = statusLayout;
    this.statusLayout1 = statusLayout1;
    this.transactionDataLayout = transactionDataLayout;
  }

  /**
   * getRoot is declared to return RelativeLayout, narrowing the View type of ViewBinding.getRoot,
   * so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentOrderedDocsPreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentOrderedDocsPreviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_installment_ordered_docs_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentOrderedDocsPreviewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.close_container;
      LinearLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.date_of_status_layout;
      // findChildViewById casts to the assigned type. A view with this id that is not a
      // PmtSummaryViewNewDesign causes a ClassCastException rather than the missing-view
      // exception.
      PmtSummaryViewNewDesign dateOfStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfStatusLayout == null) {
        break missingId;
      }

      id = R.id.doc_number_layout;
      PmtSummaryViewNewDesign docNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (docNumberLayout == null) {
        break missingId;
      }

      id = R.id.install_payment_layout;
      PmtSummaryViewNewDesign installPaymentLayout = ViewBindings.findChildViewById(rootView, id);
      if (installPaymentLayout == null) {
        break missingId;
      }

      id = R.id.ordered_by_layout;
      PmtSummaryViewNewDesign orderedByLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderedByLayout == null) {
        break missingId;
      }

      id = R.id.payment_way_layout;
      PmtSummaryViewNewDesign paymentWayLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentWayLayout == null) {
        break missingId;
      }

      id = 2131365511;
      // This lookup uses a literal int as the id, but the value flows through findChildViewById
      // and, on failure, getResourceName exactly like the R.id constants. The result must be a
      // LinearLayout.
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = 2131365502;
      // This lookup also takes a literal int id, and the view found must be a
      // PmtSummaryViewNewDesign.
      PmtSummaryViewNewDesign statusLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout1 == null) {
        break missingId;
      }

      id = R.id.transaction_data_layout;
      PmtSummaryViewNewDesign transactionDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionDataLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Every argument passed here has already passed its
      // null check, which keeps the NonNull fields true.
      return new FragmentInstallmentOrderedDocsPreviewBinding((RelativeLayout) rootView,
          closeContainer, dateOfStatusLayout, docNumberLayout, installPaymentLayout,
          orderedByLayout, paymentWayLayout, statusLayout, statusLayout1, transactionDataLayout);
    }
    // If every view up to payment_way_layout exists but the next one does not, id holds that next
    // literal value. getResourceName then reports the name registered for it, or throws
    // Resources.NotFoundException if none is registered.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
