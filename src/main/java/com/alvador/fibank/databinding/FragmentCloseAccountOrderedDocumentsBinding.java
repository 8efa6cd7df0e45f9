/*
 * Wraps the inflated close-account ordered-documents layout and holds typed, non-null references
 * to its child views, most of them PmtSummaryViewNewDesign rows. Either inflate overload inflates
 * the layout and passes its root to bind. Bind resolves every child by resource id and builds the
 * object through the private constructor only if none is missing. Otherwise it throws a
 * NullPointerException naming the first id it could not find. The fields are final and set once,
 * so the binding adds no state of its own to the views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentCloseAccountOrderedDocumentsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Bind casts the layout root to RelativeLayout before storing it
   * here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout closeAccountLayout;

  @NonNull
  public final LinearLayout closeContainer;

  /**
   * Several fields end in ConstraintLayout, but the type bind looks up and casts to is
   * PmtSummaryViewNewDesign. Code using these fields gets that class's API, not
   * ConstraintLayout's.
   */
  @NonNull
  public final PmtSummaryViewNewDesign dateOfStatusConstraintLayout;

  /**
   * Bound from the snake_case id document_constraint_layout. The field stays camelCase whichever
   * way the id is spelled.
   */
  @NonNull
  public final PmtSummaryViewNewDesign documentConstraintLayout;

  @NonNull
  public final PmtSummaryViewNewDesign holderNameConstraintLayout;

  @NonNull
  public final PmtSummaryViewNewDesign inCapacityOfConstraintLayout;

  @NonNull
  public final PmtSummaryViewNewDesign infoOpenAccConstraintLayout;

  @NonNull
  public final PmtSummaryViewNewDesign infoPreviewProcessStatus;

  @NonNull
  public final LinearLayout openAccountLayout;

  @NonNull
  public final PmtSummaryViewNewDesign openedClosedTypeConstraintLayout;

  @NonNull
  public final ImageView pdfImage;

  @NonNull
  public final PmtSummaryViewNewDesign reasonConstraintLayout;

  @NonNull
  public final LinearLayout reasonLinearLayout;

  @NonNull
  public final PmtSummaryViewNewDesign referNumberConstraintLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final PmtSummaryViewNewDesign transferredToConstraintLayout;

  @NonNull
  public final LinearLayout transferredToLinearLayout;

  private FragmentCloseAccountOrderedDocumentsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout closeAccountLayout, @NonNull LinearLayout closeContainer,
      @NonNull PmtSummaryViewNewDesign dateOfStatusConstraintLayout,
      @NonNull PmtSummaryViewNewDesign documentConstraintLayout,
      @NonNull PmtSummaryViewNewDesign holderNameConstraintLayout,
      @NonNull PmtSummaryViewNewDesign inCapacityOfConstraintLayout,
      @NonNull PmtSummaryViewNewDesign infoOpenAccConstraintLayout,
      @NonNull PmtSummaryViewNewDesign infoPreviewProcessStatus,
      @NonNull LinearLayout openAccountLayout,
      @NonNull PmtSummaryViewNewDesign openedClosedTypeConstraintLayout, @NonNull ImageView pdfImage,
      @NonNull PmtSummaryViewNewDesign reasonConstraintLayout,
      @NonNull LinearLayout reasonLinearLayout,
      @NonNull PmtSummaryViewNewDesign referNumberConstraintLayout,
      @NonNull LinearLayout statusLayout,
      @NonNull PmtSummaryViewNewDesign transferredToConstraintLayout,
      @NonNull LinearLayout transferredToLinearLayout) {
    this.rootView = rootView;
    this.closeAccountLayout = closeAccountLayout;
    this.closeContainer = closeContainer;
    this.dateOfStatusConstraintLayout = dateOfStatusConstraintLayout;
    this.documentConstraintLayout = documentConstraintLayout;
    this.holderNameConstraintLayout = holderNameConstraintLayout;
    this.inCapacityOfConstraintLayout = inCapacityOfConstraintLayout;
    this.infoOpenAccConstraintLayout = infoOpenAccConstraintLayout;
    this.infoPreviewProcessStatus = infoPreviewProcessStatus;
    this.openAccountLayout = openAccountLayout;
    this.openedClosedTypeConstraintLayout = openedClosedTypeConstraintLayout;
    this.pdfImage = pdfImage;
    this.reasonConstraintLayout = reasonConstraintLayout;
    this.reasonLinearLayout = reasonLinearLayout;
    this.referNumberConstraintLayout = referNumberConstraintLayout;
    this.statusLayout = statusLayout;
    this.transferredToConstraintLayout = transferredToConstraintLayout;
    this.transferredToLinearLayout = transferredToLinearLayout;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout rather than plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and attachToParent false. The root therefore
   * gets no layout params from its XML layout_ attributes until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentCloseAccountOrderedDocumentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCloseAccountOrderedDocumentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater still returns the layout root and only borrows parent for
    // layout params. Attaching happens by hand below, which keeps bind working on the layout's own
    // root.
    View root = inflater.inflate(R.layout.fragment_close_account_ordered_documents, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException, so
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works for any tree inflated from this layout, including one a caller inflated itself. It tries
   * each required child in field order.
   */
  @NonNull
  public static FragmentCloseAccountOrderedDocumentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The first missing view ends the search. For example, if close_account_layout and pdf_image
      // were both missing, only close_account_layout, the first checked, would appear in the
      // error.
      id = R.id.close_account_layout;
      LinearLayout closeAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeAccountLayout == null) {
        break missingId;
      }

      id = R.id.close_container;
      LinearLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.dateOfStatusConstraintLayout;
      PmtSummaryViewNewDesign dateOfStatusConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateOfStatusConstraintLayout == null) {
        break missingId;
      }

      id = R.id.document_constraint_layout;
      PmtSummaryViewNewDesign documentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentConstraintLayout == null) {
        break missingId;
      }

      id = R.id.holderNameConstraintLayout;
      PmtSummaryViewNewDesign holderNameConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (holderNameConstraintLayout == null) {
        break missingId;
      }

      id = R.id.inCapacityOfConstraintLayout;
      PmtSummaryViewNewDesign inCapacityOfConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (inCapacityOfConstraintLayout == null) {
        break missingId;
      }

      id = R.id.info_open_acc_constraint_layout;
      PmtSummaryViewNewDesign infoOpenAccConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoOpenAccConstraintLayout == null) {
        break missingId;
      }

      id = R.id.infoPreviewProcessStatus;
      PmtSummaryViewNewDesign infoPreviewProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoPreviewProcessStatus == null) {
        break missingId;
      }

      id = R.id.open_account_layout;
      LinearLayout openAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (openAccountLayout == null) {
        break missingId;
      }

      id = R.id.openedClosedTypeConstraintLayout;
      PmtSummaryViewNewDesign openedClosedTypeConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (openedClosedTypeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pdf_image;
      ImageView pdfImage = ViewBindings.findChildViewById(rootView, id);
      if (pdfImage == null) {
        break missingId;
      }

      id = R.id.reasonConstraintLayout;
      PmtSummaryViewNewDesign reasonConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonConstraintLayout == null) {
        break missingId;
      }

      id = R.id.reasonLinearLayout;
      LinearLayout reasonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLinearLayout == null) {
        break missingId;
      }

      id = R.id.referNumberConstraintLayout;
      PmtSummaryViewNewDesign referNumberConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (referNumberConstraintLayout == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.transferredToConstraintLayout;
      PmtSummaryViewNewDesign transferredToConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferredToConstraintLayout == null) {
        break missingId;
      }

      id = R.id.transferredToLinearLayout;
      LinearLayout transferredToLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transferredToLinearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast still throws ClassCastException if
      // the root is not a RelativeLayout.
      return new FragmentCloseAccountOrderedDocumentsBinding((RelativeLayout) rootView,
          closeAccountLayout, closeContainer, dateOfStatusConstraintLayout,
          documentConstraintLayout, holderNameConstraintLayout, inCapacityOfConstraintLayout,
          infoOpenAccConstraintLayout, infoPreviewProcessStatus, openAccountLayout,
          openedClosedTypeConstraintLayout, pdfImage, reasonConstraintLayout, reasonLinearLayout,
          referNumberConstraintLayout, statusLayout, transferredToConstraintLayout,
          transferredToLinearLayout);
    }
    // getResourceName converts the stored id into its "package:id/name" form, so the message
    // identifies the missing view by the name used in the layout rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
