/*
 * Wraps the debit_card_application_summary_layout resource in one object holding typed references
 * to its RelativeLayout root and 21 required child views, six of them PmtSummaryViewNewDesign
 * instances. The inflate overloads create the hierarchy and pass its root to bind. bind resolves
 * each id in a fixed order, stops at the first one it cannot find and reports that id by resource
 * name in a NullPointerException. Only a complete lookup produces an instance, and its final
 * fields then point at the views found during that single bind call.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

/**
 * Implements ViewBinding; getRoot gives the whole summary hierarchy, and the public fields give
 * direct access to the views inside it.
 */
public final class DebitCardApplicationSummaryLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PmtSummaryViewNewDesign accountDetails;

  @NonNull
  public final Button backButton;

  /**
   * One of seven RelativeLayout children bound besides the root; each is looked up and required
   * separately.
   */
  @NonNull
  public final RelativeLayout bottomLineShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign cardChoice;

  @NonNull
  public final RelativeLayout cardTypeShadowLine;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfExecution;

  @NonNull
  public final PmtSummaryViewNewDesign docId;

  /**
   * docIdShadowLine and docIdshadowLine are two fields bound to two different ids,
   * doc_id_shadowLine and doc_idshadow_line. Both must exist in the layout, and renaming either id
   * makes bind fail on that one lookup.
   */
  @NonNull
  public final RelativeLayout docIdShadowLine;

  @NonNull
  public final RelativeLayout docIdshadowLine;

  /**
   * Typed as ImageView, so whatever view carries download_pdf_btn must be an ImageView or a
   * subclass of it.
   */
  @NonNull
  public final ImageView downloadPdfBtn;

  @NonNull
  public final PmtSummaryViewNewDesign infoPreviewProcessStatus;

  @NonNull
  public final RelativeLayout infoPreviewProcessStatusShadowLine;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final PmtSummaryViewNewDesign personalDetails;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView textChooseCard;

  /**
   * Same pattern as the doc id pair: user_name_shadow_line and username_shadow_line are distinct
   * ids, and each is required.
   */
  @NonNull
  public final RelativeLayout userNameShadowLine;

  @NonNull
  public final RelativeLayout usernameShadowLine;

  @NonNull
  public final ProgressBarNewDesign virtualCardProgressBarSummary;

  /**
   * Private and reached only from bind after all 21 lookups succeed, so it stores each argument as
   * given.
   */
  private DebitCardApplicationSummaryLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull PmtSummaryViewNewDesign accountDetails, @NonNull Button backButton,
      @NonNull RelativeLayout bottomLineShadowLine, @NonNull PmtSummaryViewNewDesign cardChoice,
      @NonNull RelativeLayout cardTypeShadowLine, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign dateOfExecution,
      @NonNull PmtSummaryViewNewDesign docId, @NonNull RelativeLayout docIdShadowLine,
      @NonNull RelativeLayout docIdshadowLine, @NonNull ImageView downloadPdfBtn,
      @NonNull PmtSummaryViewNewDesign infoPreviewProcessStatus,
      @NonNull RelativeLayout infoPreviewProcessStatusShadowLine,
      @NonNull LinearLayout navigationButtons, @NonNull PmtSummaryViewNewDesign personalDetails,
      @NonNull LinearLayout statusLayout, @NonNull TextView textChooseCard,
      @NonNull RelativeLayout userNameShadowLine, @NonNull RelativeLayout usernameShadowLine,
      @NonNull ProgressBarNewDesign virtualCardProgressBarSummary) {
    this.rootView = rootView;
    this.accountDetails = accountDetails;
    this.backButton = backButton;
    this.bottomLineShadowLine = bottomLineShadowLine;
    this.cardChoice = cardChoice;
    this.cardTypeShadowLine = cardTypeShadowLine;
    this.confirmButton = confirmButton;
    this.container = container;
    this.dateOfExecution = dateOfExecution;
    this.docId = docId;
    this.docIdShadowLine = docIdShadowLine;
    this.docIdshadowLine = docIdshadowLine;
    this.downloadPdfBtn = downloadPdfBtn;
    this.infoPreviewProcessStatus = infoPreviewProcessStatus;
    this.infoPreviewProcessStatusShadowLine = infoPreviewProcessStatusShadowLine;
    this.navigationButtons = navigationButtons;
    this.personalDetails = personalDetails;
    this.statusLayout = statusLayout;
    this.textChooseCard = textChooseCard;
    this.userNameShadowLine = userNameShadowLine;
    this.usernameShadowLine = usernameShadowLine;
    this.virtualCardProgressBarSummary = virtualCardProgressBarSummary;
  }

  /**
   * Returns the root passed to bind, typed as RelativeLayout because bind casts it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardApplicationSummaryLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is built without parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardApplicationSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which is
    // what bind must receive; the parent, if given, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.debit_card_application_summary_layout, parent, false);
    // Adding the view after inflation still leaves root as the argument to bind; a true flag with
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout whose descendants carry every id below; otherwise the method
   * throws instead of returning.
   */
  @NonNull
  public static DebitCardApplicationSummaryLayoutBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Falling off the end of this block is the only way to reach the error code, since the
    // complete path returns inside it.
    missingId: {
      id = R.id.account_details;
      // A null here leaves id as R.id.account_details, which the error message then names. The
      // lookup order decides which id is reported when several are missing: with both
      // status_layout and username_shadow_line absent, status_layout is reported because it is
      // checked first.
      PmtSummaryViewNewDesign accountDetails = ViewBindings.findChildViewById(rootView, id);
      if (accountDetails == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_line_shadowLine;
      RelativeLayout bottomLineShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineShadowLine == null) {
        break missingId;
      }

      id = R.id.card_choice;
      PmtSummaryViewNewDesign cardChoice = ViewBindings.findChildViewById(rootView, id);
      if (cardChoice == null) {
        break missingId;
      }

      id = R.id.card_type_shadow_line;
      RelativeLayout cardTypeShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeShadowLine == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.date_of_execution;
      PmtSummaryViewNewDesign dateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecution == null) {
        break missingId;
      }

      id = R.id.doc_id;
      PmtSummaryViewNewDesign docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.doc_id_shadowLine;
      RelativeLayout docIdShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (docIdShadowLine == null) {
        break missingId;
      }

      // Checked independently of doc_id_shadowLine above; finding one says nothing about the
      // other.
      id = R.id.doc_idshadow_line;
      RelativeLayout docIdshadowLine = ViewBindings.findChildViewById(rootView, id);
      if (docIdshadowLine == null) {
        break missingId;
      }

      id = R.id.download_pdf_btn;
      ImageView downloadPdfBtn = ViewBindings.findChildViewById(rootView, id);
      if (downloadPdfBtn == null) {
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

      id = R.id.navigation_buttons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.personal_details;
      PmtSummaryViewNewDesign personalDetails = ViewBindings.findChildViewById(rootView, id);
      if (personalDetails == null) {
        break missingId;
      }

      id = R.id.status_layout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.text_choose_card;
      TextView textChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCard == null) {
        break missingId;
      }

      id = R.id.user_name_shadow_line;
      RelativeLayout userNameShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (userNameShadowLine == null) {
        break missingId;
      }

      id = R.id.username_shadow_line;
      RelativeLayout usernameShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (usernameShadowLine == null) {
        break missingId;
      }

      id = R.id.virtual_card_progress_bar_summary;
      ProgressBarNewDesign virtualCardProgressBarSummary = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardProgressBarSummary == null) {
        break missingId;
      }

      // All 21 locals are non-null at this point; the cast of rootView is the one remaining check
      // and throws ClassCastException for a root that is not a RelativeLayout.
      return new DebitCardApplicationSummaryLayoutBinding((RelativeLayout) rootView, accountDetails,
          backButton, bottomLineShadowLine, cardChoice, cardTypeShadowLine, confirmButton,
          container, dateOfExecution, docId, docIdShadowLine, docIdshadowLine, downloadPdfBtn,
          infoPreviewProcessStatus, infoPreviewProcessStatusShadowLine, navigationButtons,
          personalDetails, statusLayout, textChooseCard, userNameShadowLine, usernameShadowLine,
          virtualCardProgressBarSummary);
    }
    // Translating the id to its resource name makes the failure readable in a crash report; this
    // line runs only after a break out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that lacks a required view, so no half-filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
