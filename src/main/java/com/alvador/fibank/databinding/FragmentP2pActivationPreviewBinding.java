/*
 * Binds the fragment_p2p_activation_preview layout, rooted in a ScrollView, to typed fields. These
 * are a LinearLayout container, seven PmtSummaryViewNewDesign rows each paired with a
 * RelativeLayout whose id ends in _shadow, and one extra status_shadow layout with no summary row
 * of its own. Control runs from either inflate overload into bind, which checks all sixteen ids in
 * declaration order. bind then calls the private constructor or throws with the resource name of
 * the first id it failed to find. The fields are final and set once, so the instance only mirrors
 * the tree it was bound to.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentP2pActivationPreviewBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfExecution;

  @NonNull
  public final RelativeLayout dateOfExecutionShadow;

  @NonNull
  public final PmtSummaryViewNewDesign docDate;

  @NonNull
  public final RelativeLayout docDateShadow;

  @NonNull
  public final PmtSummaryViewNewDesign docNumber;

  @NonNull
  public final RelativeLayout docNumberShadow;

  @NonNull
  public final PmtSummaryViewNewDesign docStatus;

  @NonNull
  public final RelativeLayout docStatusShadow;

  @NonNull
  public final PmtSummaryViewNewDesign mobileNumber;

  @NonNull
  public final RelativeLayout mobileNumberShadow;

  @NonNull
  public final PmtSummaryViewNewDesign operationInfo;

  @NonNull
  public final RelativeLayout operationInfoShadow;

  @NonNull
  public final PmtSummaryViewNewDesign receivingAccountNumber;

  @NonNull
  public final RelativeLayout receivingAccountNumberShadow;

  /**
   * Has no matching summary field. It is found by the id status_shadow, separately from
   * doc_status_shadow, which pairs with docStatus.
   */
  @NonNull
  public final RelativeLayout statusShadow;

  /**
   * Parameters alternate a summary view with its shadow layout. Because these types repeat, bind
   * must pass arguments in exactly this order, or views land in the wrong fields without a compile
   * error.
   */
  private FragmentP2pActivationPreviewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign dateOfExecution,
      @NonNull RelativeLayout dateOfExecutionShadow, @NonNull PmtSummaryViewNewDesign docDate,
      @NonNull RelativeLayout docDateShadow, @NonNull PmtSummaryViewNewDesign docNumber,
      @NonNull RelativeLayout docNumberShadow, @NonNull PmtSummaryViewNewDesign docStatus,
      @NonNull RelativeLayout docStatusShadow, @NonNull PmtSummaryViewNewDesign mobileNumber,
      @NonNull RelativeLayout mobileNumberShadow, @NonNull PmtSummaryViewNewDesign operationInfo,
      @NonNull RelativeLayout operationInfoShadow,
      @NonNull PmtSummaryViewNewDesign receivingAccountNumber,
      @NonNull RelativeLayout receivingAccountNumberShadow,
      @NonNull RelativeLayout statusShadow) {
    this.rootView = rootView;
    this.container = container;
    this.dateOfExecution = dateOfExecution;
    this.dateOfExecutionShadow = dateOfExecutionShadow;
    this.docDate = docDate;
    this.docDateShadow = docDateShadow;
    this.docNumber = docNumber;
    this.docNumberShadow = docNumberShadow;
    this.docStatus = docStatus;
    this.docStatusShadow = docStatusShadow;
    this.mobileNumber = mobileNumber;
    this.mobileNumberShadow = mobileNumberShadow;
    this.operationInfo = operationInfo;
    this.operationInfoShadow = operationInfoShadow;
    this.receivingAccountNumber = receivingAccountNumber;
    this.receivingAccountNumberShadow = receivingAccountNumberShadow;
    this.statusShadow = statusShadow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pActivationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the caller gets a detached root and attaches it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pActivationPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given. That keeps the layout's own ScrollView
    // as the view handed to bind, while the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_p2p_activation_preview, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pActivationPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.container;
      // The id is assigned before each search, so breaking out leaves the failing id for the error
      // message. A null here also skips every later lookup.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_of_execution;
      PmtSummaryViewNewDesign dateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecution == null) {
        break missingId;
      }

      id = R.id.date_of_execution_shadow;
      RelativeLayout dateOfExecutionShadow = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecutionShadow == null) {
        break missingId;
      }

      id = R.id.doc_date;
      PmtSummaryViewNewDesign docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.doc_date_shadow;
      RelativeLayout docDateShadow = ViewBindings.findChildViewById(rootView, id);
      if (docDateShadow == null) {
        break missingId;
      }

      id = R.id.doc_number;
      PmtSummaryViewNewDesign docNumber = ViewBindings.findChildViewById(rootView, id);
      if (docNumber == null) {
        break missingId;
      }

      id = R.id.doc_number_shadow;
      RelativeLayout docNumberShadow = ViewBindings.findChildViewById(rootView, id);
      if (docNumberShadow == null) {
        break missingId;
      }

      id = R.id.doc_status;
      PmtSummaryViewNewDesign docStatus = ViewBindings.findChildViewById(rootView, id);
      if (docStatus == null) {
        break missingId;
      }

      id = R.id.doc_status_shadow;
      RelativeLayout docStatusShadow = ViewBindings.findChildViewById(rootView, id);
      if (docStatusShadow == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      PmtSummaryViewNewDesign mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.mobile_number_shadow;
      RelativeLayout mobileNumberShadow = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberShadow == null) {
        break missingId;
      }

      id = R.id.operation_info;
      PmtSummaryViewNewDesign operationInfo = ViewBindings.findChildViewById(rootView, id);
      if (operationInfo == null) {
        break missingId;
      }

      id = R.id.operation_info_shadow;
      RelativeLayout operationInfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (operationInfoShadow == null) {
        break missingId;
      }

      id = R.id.receiving_account_number;
      PmtSummaryViewNewDesign receivingAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (receivingAccountNumber == null) {
        break missingId;
      }

      id = R.id.receiving_account_number_shadow;
      RelativeLayout receivingAccountNumberShadow = ViewBindings.findChildViewById(rootView, id);
      if (receivingAccountNumberShadow == null) {
        break missingId;
      }

      id = R.id.status_shadow;
      RelativeLayout statusShadow = ViewBindings.findChildViewById(rootView, id);
      if (statusShadow == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast expects the layout's top element
      // to be a ScrollView, and a different root type throws ClassCastException.
      return new FragmentP2pActivationPreviewBinding((ScrollView) rootView, container,
          dateOfExecution, dateOfExecutionShadow, docDate, docDateShadow, docNumber, docNumberShadow,
          docStatus, docStatusShadow, mobileNumber, mobileNumberShadow, operationInfo,
          operationInfoShadow, receivingAccountNumber, receivingAccountNumberShadow, statusShadow);
    }
    // Example: if everything up to doc_status is found but doc_status_shadow is missing, id holds
    // R.id.doc_status_shadow. The message ends with package:id/doc_status_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
