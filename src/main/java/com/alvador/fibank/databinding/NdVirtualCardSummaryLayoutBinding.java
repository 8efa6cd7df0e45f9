/*
 * Holds typed references to the views of the nd_virtual_card_summary_layout layout, so callers can
 * reach them without calling findViewById themselves. Either inflate overload inflates the layout
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. If any lookup returns null, bind throws a
 * NullPointerException naming that id's resource, so a returned binding never has a null field.
 * The root must be a ScrollView, because bind casts it to one and getRoot returns it with that
 * type.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

/**
 * Instances come only from bind, since the constructor is private. All fields are final, so a
 * binding keeps the same view objects for its lifetime.
 */
public final class NdVirtualCardSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout amountShadow;

  @NonNull
  public final RelativeLayout bottomLineShadowLine;

  /**
   * The generic result of findChildViewById is assigned to PmtSummaryViewNewDesign in bind, so a
   * view with this id but of another class fails there with a ClassCastException.
   */
  @NonNull
  public final PmtSummaryViewNewDesign cardType;

  @NonNull
  public final RelativeLayout cardTypeShadow;

  @NonNull
  public final RelativeLayout cardTypeShadowLine;

  /**
   * This LinearLayout is found by an id from the multiswipe library's R class, not the app's own.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfExecution;

  @NonNull
  public final RelativeLayout dateOfExecutionShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign declarationConnectivity;

  @NonNull
  public final PmtSummaryViewNewDesign docId;

  @NonNull
  public final RelativeLayout docIdshadowLine;

  @NonNull
  public final Button iccCancelBtn;

  @NonNull
  public final PmtSummaryViewNewDesign infoPreviewProcessStatus;

  @NonNull
  public final RelativeLayout infoPreviewProcessStatusShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign netAmountInfo;

  @NonNull
  public final RelativeLayout netAmountInfoShadow;

  @NonNull
  public final PmtSummaryViewNewDesign userName;

  @NonNull
  public final RelativeLayout userNameShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign virtCardAmount;

  /**
   * Stores views that bind has already checked and validates nothing itself, which is why it stays
   * private.
   */
  private NdVirtualCardSummaryLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout amountShadow, @NonNull RelativeLayout bottomLineShadowLine,
      @NonNull PmtSummaryViewNewDesign cardType, @NonNull RelativeLayout cardTypeShadow,
      @NonNull RelativeLayout cardTypeShadowLine, @NonNull LinearLayout container,
      @NonNull PmtSummaryViewNewDesign dateOfExecution,
      @NonNull RelativeLayout dateOfExecutionShadowLine,
      @NonNull PmtSummaryViewNewDesign declarationConnectivity, @NonNull PmtSummaryViewNewDesign docId,
      @NonNull RelativeLayout docIdshadowLine, @NonNull Button iccCancelBtn,
      @NonNull PmtSummaryViewNewDesign infoPreviewProcessStatus,
      @NonNull RelativeLayout infoPreviewProcessStatusShadowLine,
      @NonNull PmtSummaryViewNewDesign netAmountInfo, @NonNull RelativeLayout netAmountInfoShadow,
      @NonNull PmtSummaryViewNewDesign userName, @NonNull RelativeLayout userNameShadowLine,
      @NonNull PmtSummaryViewNewDesign virtCardAmount) {
    this.rootView = rootView;
    this.amountShadow = amountShadow;
    this.bottomLineShadowLine = bottomLineShadowLine;
    this.cardType = cardType;
    this.cardTypeShadow = cardTypeShadow;
    this.cardTypeShadowLine = cardTypeShadowLine;
    this.container = container;
    this.dateOfExecution = dateOfExecution;
    this.dateOfExecutionShadowLine = dateOfExecutionShadowLine;
    this.declarationConnectivity = declarationConnectivity;
    this.docId = docId;
    this.docIdshadowLine = docIdshadowLine;
    this.iccCancelBtn = iccCancelBtn;
    this.infoPreviewProcessStatus = infoPreviewProcessStatus;
    this.infoPreviewProcessStatusShadowLine = infoPreviewProcessStatusShadowLine;
    this.netAmountInfo = netAmountInfo;
    this.netAmountInfoShadow = netAmountInfoShadow;
    this.userName = userName;
    this.userNameShadowLine = userNameShadowLine;
    this.virtCardAmount = virtCardAmount;
  }

  /**
   * Narrows ViewBinding's View return type, so callers get the ScrollView without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NdVirtualCardSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NdVirtualCardSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind
    // needs, rather than parent. Passing parent still lets the inflater build LayoutParams for the
    // root from it.
    View root = inflater.inflate(R.layout.nd_virtual_card_summary_layout, parent, false);
    // Attaching is done by hand after inflation. Passing attachToParent true with a null parent
    // throws a NullPointerException here, so callers must give a parent whenever they ask to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NdVirtualCardSummaryLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the error message reports.
    int id;
    // Every failed lookup breaks out of this block to the throw below, and only a complete run
    // reaches the return. Lookups stop at the first missing id: if both amount_shadow and
    // card_type are absent, the message names only amount_shadow.
    missingId: {
      id = R.id.amount_shadow;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The check below turns that null into a failure.
      RelativeLayout amountShadow = ViewBindings.findChildViewById(rootView, id);
      if (amountShadow == null) {
        break missingId;
      }

      id = R.id.bottom_line_shadow_line;
      RelativeLayout bottomLineShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineShadowLine == null) {
        break missingId;
      }

      id = R.id.card_type;
      PmtSummaryViewNewDesign cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.card_type_shadow;
      RelativeLayout cardTypeShadow = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeShadow == null) {
        break missingId;
      }

      id = R.id.card_type_shadow_line;
      RelativeLayout cardTypeShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeShadowLine == null) {
        break missingId;
      }

      // The id comes from the multiswipe library's R class. The lookup compares only the int
      // value, so it succeeds when the layout's view carries that same id.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_of_execution;
      PmtSummaryViewNewDesign dateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecution == null) {
        break missingId;
      }

      id = R.id.date_of_execution_shadow_line;
      RelativeLayout dateOfExecutionShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecutionShadowLine == null) {
        break missingId;
      }

      id = R.id.declaration_connectivity;
      PmtSummaryViewNewDesign declarationConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (declarationConnectivity == null) {
        break missingId;
      }

      id = R.id.doc_id;
      PmtSummaryViewNewDesign docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.doc_idshadow_line;
      RelativeLayout docIdshadowLine = ViewBindings.findChildViewById(rootView, id);
      if (docIdshadowLine == null) {
        break missingId;
      }

      id = R.id.icc_cancel_btn;
      Button iccCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (iccCancelBtn == null) {
        break missingId;
      }

      id = R.id.info_preview_process_status;
      PmtSummaryViewNewDesign infoPreviewProcessStatus = ViewBindings.findChildViewById(rootView, id);
      if (infoPreviewProcessStatus == null) {
        break missingId;
      }

      id = R.id.info_preview_process_status_shadow_line;
      RelativeLayout infoPreviewProcessStatusShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (infoPreviewProcessStatusShadowLine == null) {
        break missingId;
      }

      id = R.id.net_amount_info;
      PmtSummaryViewNewDesign netAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (netAmountInfo == null) {
        break missingId;
      }

      id = R.id.net_amount_info_shadow;
      RelativeLayout netAmountInfoShadow = ViewBindings.findChildViewById(rootView, id);
      if (netAmountInfoShadow == null) {
        break missingId;
      }

      id = R.id.user_name;
      PmtSummaryViewNewDesign userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_name_shadow_line;
      RelativeLayout userNameShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (userNameShadowLine == null) {
        break missingId;
      }

      id = R.id.virt_card_amount;
      PmtSummaryViewNewDesign virtCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (virtCardAmount == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass. A root that is not a ScrollView throws
      // ClassCastException here instead of the missing-view error.
      return new NdVirtualCardSummaryLayoutBinding((ScrollView) rootView, amountShadow,
          bottomLineShadowLine, cardType, cardTypeShadow, cardTypeShadowLine, container,
          dateOfExecution, dateOfExecutionShadowLine, declarationConnectivity, docId,
          docIdshadowLine, iccCancelBtn, infoPreviewProcessStatus, infoPreviewProcessStatusShadowLine,
          netAmountInfo, netAmountInfoShadow, userName, userNameShadowLine, virtCardAmount);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time, not later when one of its fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
