/*
 * Gives typed access to twenty-three views of the virtual_credit_card_for_all_preview resource
 * under a RelativeLayout root. These are seven PmtSummaryViewNewDesign rows, two Buttons, an
 * ImageView, a TextView, a ProgressBarNewDesign, eight RelativeLayout and three LinearLayout
 * views. The inflate overloads build the layout and pass its root to bind, which resolves each
 * view by id in alphabetical order and returns a binding only if all are present; any absent view
 * makes bind throw instead. Once built, the binding exposes each view as a final public field and
 * the root through getRoot.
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

public final class VirtualCreditCardForAllPreviewBinding implements ViewBinding {
  /**
   * Root view of the inflated layout. bind fills it by casting the view it receives, so getRoot
   * returns exactly the view passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final RelativeLayout bottomLineShadowLine;

  @NonNull
  public final RelativeLayout cardTypeShadowLine;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final PmtSummaryViewNewDesign connectivityDeclaration;

  @NonNull
  public final RelativeLayout connectivityShadowLine;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign creditCardChoice;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfExecution;

  @NonNull
  public final PmtSummaryViewNewDesign docId;

  @NonNull
  public final RelativeLayout docIdShadowLine;

  /**
   * docIdShadowLine and docIdshadowLine come from two distinct ids, doc_id_shadow_line and
   * doc_idshadow_line. Each is looked up separately, and both must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final RelativeLayout docIdshadowLine;

  /**
   * downloadPdfBtn is an ImageView; it is located like any other view and has no button-specific
   * handling in this class.
   */
  @NonNull
  public final ImageView downloadPdfBtn;

  @NonNull
  public final PmtSummaryViewNewDesign infoPreviewProcessStatus;

  @NonNull
  public final RelativeLayout infoPreviewProcessStatusShadowLine;

  /**
   * navigationButtons is a LinearLayout here, not the NavigationButtons widget type used as
   * navButtons in the consent and PIN bindings, so only LinearLayout methods are available on it.
   */
  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final PmtSummaryViewNewDesign netBalance;

  @NonNull
  public final PmtSummaryViewNewDesign personalDetailsClient;

  /**
   * statusLayout is one of three LinearLayout fields, with container and navigationButtons; each
   * is resolved by its own id.
   */
  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView textChooseCard;

  @NonNull
  public final RelativeLayout userNameShadowLine;

  /**
   * usernameShadowLine and userNameShadowLine likewise map to separate ids, username_shadow_line
   * and user_name_shadow_line, and are not interchangeable.
   */
  @NonNull
  public final RelativeLayout usernameShadowLine;

  @NonNull
  public final ProgressBarNewDesign virtualCreditCardProgressBarSummary;

  /**
   * Takes all twenty-three views plus the root in the same alphabetical order used in bind.
   * Swapping two arguments of the same type would still compile but would bind the wrong views.
   */
  private VirtualCreditCardForAllPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull RelativeLayout bottomLineShadowLine,
      @NonNull RelativeLayout cardTypeShadowLine, @NonNull Button confirmButton,
      @NonNull PmtSummaryViewNewDesign connectivityDeclaration,
      @NonNull RelativeLayout connectivityShadowLine, @NonNull LinearLayout container,
      @NonNull PmtSummaryViewNewDesign creditCardChoice,
      @NonNull PmtSummaryViewNewDesign dateOfExecution, @NonNull PmtSummaryViewNewDesign docId,
      @NonNull RelativeLayout docIdShadowLine, @NonNull RelativeLayout docIdshadowLine,
      @NonNull ImageView downloadPdfBtn,
      @NonNull PmtSummaryViewNewDesign infoPreviewProcessStatus,
      @NonNull RelativeLayout infoPreviewProcessStatusShadowLine,
      @NonNull LinearLayout navigationButtons, @NonNull PmtSummaryViewNewDesign netBalance,
      @NonNull PmtSummaryViewNewDesign personalDetailsClient,
      @NonNull LinearLayout statusLayout, @NonNull TextView textChooseCard,
      @NonNull RelativeLayout userNameShadowLine, @NonNull RelativeLayout usernameShadowLine,
      @NonNull ProgressBarNewDesign virtualCreditCardProgressBarSummary) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomLineShadowLine = bottomLineShadowLine;
    this.cardTypeShadowLine = cardTypeShadowLine;
    this.confirmButton = confirmButton;
    this.connectivityDeclaration = connectivityDeclaration;
    this.connectivityShadowLine = connectivityShadowLine;
    this.container = container;
    this.creditCardChoice = creditCardChoice;
    this.dateOfExecution = dateOfExecution;
    this.docId = docId;
    this.docIdShadowLine = docIdShadowLine;
    this.docIdshadowLine = docIdshadowLine;
    this.downloadPdfBtn = downloadPdfBtn;
    this.infoPreviewProcessStatus = infoPreviewProcessStatus;
    this.infoPreviewProcessStatusShadowLine = infoPreviewProcessStatusShadowLine;
    this.navigationButtons = navigationButtons;
    this.netBalance = netBalance;
    this.personalDetailsClient = personalDetailsClient;
    this.statusLayout = statusLayout;
    this.textChooseCard = textChooseCard;
    this.userNameShadowLine = userNameShadowLine;
    this.usernameShadowLine = usernameShadowLine;
    this.virtualCreditCardProgressBarSummary = virtualCreditCardProgressBarSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCreditCardForAllPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // In the one-argument form there is no parent and nothing is attached, so the caller must add
    // getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCreditCardForAllPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that inflate returns the layout root; with true it would return parent,
    // and bind would then search from the parent.
    View root = inflater.inflate(R.layout.virtual_credit_card_for_all_preview, parent, false);
    // When this is true, parent must be non-null; addView adds the root as its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the id checks, so a layout missing any expected view fails here at inflate time
    // rather than later on field access.
    return bind(root);
  }

  @NonNull
  public static VirtualCreditCardForAllPreviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is overwritten before each lookup, so on a break it names the view that failed. Because
    // views are checked in this order, a layout missing both back_button and confirm_button
    // reports back_button.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_line_shadow_line;
      RelativeLayout bottomLineShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineShadowLine == null) {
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

      id = R.id.connectivity_declaration;
      PmtSummaryViewNewDesign connectivityDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (connectivityDeclaration == null) {
        break missingId;
      }

      id = R.id.connectivity_shadow_line;
      RelativeLayout connectivityShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (connectivityShadowLine == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.credit_card_choice;
      PmtSummaryViewNewDesign creditCardChoice = ViewBindings.findChildViewById(rootView, id);
      if (creditCardChoice == null) {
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

      // Checked right before doc_idshadow_line; both spellings have to be present.
      id = R.id.doc_id_shadow_line;
      RelativeLayout docIdShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (docIdShadowLine == null) {
        break missingId;
      }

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

      id = R.id.net_balance;
      PmtSummaryViewNewDesign netBalance = ViewBindings.findChildViewById(rootView, id);
      if (netBalance == null) {
        break missingId;
      }

      // personal_details_client is one of seven PmtSummaryViewNewDesign lookups. A missing one
      // stops the sequence here, and later ids are never searched.
      id = R.id.personal_details_client;
      PmtSummaryViewNewDesign personalDetailsClient = ViewBindings.findChildViewById(rootView, id);
      if (personalDetailsClient == null) {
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

      // user_name_shadow_line and username_shadow_line follow each other here and are two separate
      // required lookups.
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

      // The progress bar is the last lookup, so it is reached only after the twenty-two views
      // before it were found.
      id = R.id.virtual_credit_card_progress_bar_summary;
      ProgressBarNewDesign virtualCreditCardProgressBarSummary = ViewBindings.findChildViewById(rootView, id);
      if (virtualCreditCardProgressBarSummary == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of a
      // different type.
      return new VirtualCreditCardForAllPreviewBinding((RelativeLayout) rootView, backButton,
          bottomLineShadowLine, cardTypeShadowLine, confirmButton, connectivityDeclaration,
          connectivityShadowLine, container, creditCardChoice, dateOfExecution, docId,
          docIdShadowLine, docIdshadowLine, downloadPdfBtn, infoPreviewProcessStatus,
          infoPreviewProcessStatusShadowLine, navigationButtons, netBalance, personalDetailsClient,
          statusLayout, textChooseCard, userNameShadowLine, usernameShadowLine,
          virtualCreditCardProgressBarSummary);
    }
    // For instance, a missing net_balance leaves id at R.id.net_balance, and the message ends with
    // a resource name of the form package:id/net_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
