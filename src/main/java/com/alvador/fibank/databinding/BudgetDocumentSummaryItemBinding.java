/*
 * Gives typed access to the views of the budget_document_summary_item layout: inflate builds the
 * tree and hands its root to bind, which looks up each required child by id and stores it in a
 * public final field. Lookups run in a fixed order and stop at the first id with no matching
 * descendant, then throw with that id's resource name, so a partly bound object is never returned.
 * The root is a ConstraintLayout, and getRoot returns that same object. The constructor is
 * private, so instances come only from bind or inflate.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BudgetDocumentSummaryItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given view to ConstraintLayout, so a
   * root of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own id below the root, so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  /**
   * Its id is read from another package's R class rather than the app's, so the card in the layout
   * has to carry that id or bind fails on it.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView details1;

  @NonNull
  public final TextView docDate1;

  @NonNull
  public final TextView documentNo1;

  @NonNull
  public final TextView fromDate1;

  @NonNull
  public final LinearLayout llAmount1;

  @NonNull
  public final TextView toDate1;

  @NonNull
  public final TextView tvDetails1;

  @NonNull
  public final TextView tvDocDate1;

  @NonNull
  public final TextView tvDocumentNo1;

  @NonNull
  public final TextView tvFromDate1;

  @NonNull
  public final TextView tvLblAmount1;

  @NonNull
  public final TextView tvLblCurrenc1;

  @NonNull
  public final TextView tvToDate1;

  @NonNull
  public final TextView tvTypeOfDocument1;

  @NonNull
  public final TextView tvTypeOfPayment1;

  @NonNull
  public final TextView typeOfDocuments1;

  @NonNull
  public final TextView typeOfPayment1;

  /**
   * Arguments are positional and most share the type TextView, so swapping two in the call from
   * bind still compiles but binds the wrong views; keep both lists in the same order.
   */
  private BudgetDocumentSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull CardView container,
      @NonNull TextView details1, @NonNull TextView docDate1, @NonNull TextView documentNo1,
      @NonNull TextView fromDate1, @NonNull LinearLayout llAmount1, @NonNull TextView toDate1,
      @NonNull TextView tvDetails1, @NonNull TextView tvDocDate1, @NonNull TextView tvDocumentNo1,
      @NonNull TextView tvFromDate1, @NonNull TextView tvLblAmount1,
      @NonNull TextView tvLblCurrenc1, @NonNull TextView tvToDate1,
      @NonNull TextView tvTypeOfDocument1, @NonNull TextView tvTypeOfPayment1,
      @NonNull TextView typeOfDocuments1, @NonNull TextView typeOfPayment1) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.container = container;
    this.details1 = details1;
    this.docDate1 = docDate1;
    this.documentNo1 = documentNo1;
    this.fromDate1 = fromDate1;
    this.llAmount1 = llAmount1;
    this.toDate1 = toDate1;
    this.tvDetails1 = tvDetails1;
    this.tvDocDate1 = tvDocDate1;
    this.tvDocumentNo1 = tvDocumentNo1;
    this.tvFromDate1 = tvFromDate1;
    this.tvLblAmount1 = tvLblAmount1;
    this.tvLblCurrenc1 = tvLblCurrenc1;
    this.tvToDate1 = tvToDate1;
    this.tvTypeOfDocument1 = tvTypeOfDocument1;
    this.tvTypeOfPayment1 = tvTypeOfPayment1;
    this.typeOfDocuments1 = typeOfDocuments1;
    this.typeOfPayment1 = typeOfPayment1;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BudgetDocumentSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BudgetDocumentSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than parent;
    // attaching is done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.budget_document_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BudgetDocumentSummaryItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it still holds the id of the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error at the end; reaching the
    // return inside it means every required view was found.
    missingId: {
      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      // Lookups stop at the first miss, so if both this card and details1 are absent, only this id
      // is reported.
      id = com.github.quatatia.multiswipe.R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.details1;
      TextView details1 = ViewBindings.findChildViewById(rootView, id);
      if (details1 == null) {
        break missingId;
      }

      id = R.id.doc_date_1;
      TextView docDate1 = ViewBindings.findChildViewById(rootView, id);
      if (docDate1 == null) {
        break missingId;
      }

      id = R.id.documentNo1;
      TextView documentNo1 = ViewBindings.findChildViewById(rootView, id);
      if (documentNo1 == null) {
        break missingId;
      }

      id = R.id.from_date1;
      TextView fromDate1 = ViewBindings.findChildViewById(rootView, id);
      if (fromDate1 == null) {
        break missingId;
      }

      id = R.id.ll_amount1;
      // The declared type is inferred from the assignment, so a view with this id that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      LinearLayout llAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (llAmount1 == null) {
        break missingId;
      }

      id = R.id.to_date_1;
      TextView toDate1 = ViewBindings.findChildViewById(rootView, id);
      if (toDate1 == null) {
        break missingId;
      }

      id = R.id.tv_details_1;
      TextView tvDetails1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails1 == null) {
        break missingId;
      }

      id = R.id.tv_doc_date_1;
      TextView tvDocDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDate1 == null) {
        break missingId;
      }

      id = R.id.tv_document_no1;
      TextView tvDocumentNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNo1 == null) {
        break missingId;
      }

      id = R.id.tv_from_date1;
      TextView tvFromDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate1 == null) {
        break missingId;
      }

      id = R.id.tv_lbl_amount1;
      TextView tvLblAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_lbl_currenc1;
      TextView tvLblCurrenc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCurrenc1 == null) {
        break missingId;
      }

      id = R.id.tv_to_date_1;
      TextView tvToDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate1 == null) {
        break missingId;
      }

      id = R.id.tv_type_of_document_1;
      TextView tvTypeOfDocument1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfDocument1 == null) {
        break missingId;
      }

      id = R.id.tv_type_of_payment_1;
      TextView tvTypeOfPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPayment1 == null) {
        break missingId;
      }

      id = R.id.typeOfDocuments1;
      TextView typeOfDocuments1 = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDocuments1 == null) {
        break missingId;
      }

      id = R.id.typeOfPayment1;
      TextView typeOfPayment1 = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPayment1 == null) {
        break missingId;
      }

      // Root and children are passed in the constructor's parameter order; the root cast fails if
      // the layout root is not a ConstraintLayout.
      return new BudgetDocumentSummaryItemBinding((ConstraintLayout) rootView,
          constraintContainer, container, details1, docDate1, documentNo1, fromDate1, llAmount1,
          toDate1, tvDetails1, tvDocDate1, tvDocumentNo1, tvFromDate1, tvLblAmount1, tvLblCurrenc1,
          tvToDate1, tvTypeOfDocument1, tvTypeOfPayment1, typeOfDocuments1, typeOfPayment1);
    }
    // For example, if tv_doc_date_1 is absent, the lookups before it succeed, id still holds
    // R.id.tv_doc_date_1, and getResourceName turns it into the package:id/tv_doc_date_1 form used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers get no compile-time warning and
    // see it only when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
