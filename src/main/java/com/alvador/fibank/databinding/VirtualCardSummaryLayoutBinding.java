/*
 * Gives typed access to fourteen views of the virtual_card_summary_layout resource, whose root is
 * a ScrollView rather than a RelativeLayout. Six views are PmtSummaryViewNewDesign rows, seven are
 * RelativeLayout views named as shadow lines, and one is a LinearLayout container. The inflate
 * overloads create the layout and call bind. bind finds every view by id and builds the binding
 * only when all fourteen exist; otherwise it throws NullPointerException naming the first missing
 * id.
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

public final class VirtualCardSummaryLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView, so a caller that adds the binding to a container adds the
   * scrolling view itself.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout amountShadowLine;

  @NonNull
  public final RelativeLayout bottomLineShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign cardType;

  @NonNull
  public final RelativeLayout cardTypeShadowLine;

  /**
   * container is the only LinearLayout field; it is found by id under the root like the others,
   * not taken from the root itself.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final PmtSummaryViewNewDesign dateOfExecution;

  @NonNull
  public final RelativeLayout dateOfExecutionShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign docId;

  /**
   * docIdshadowLine keeps the spelling of its id, doc_idshadow_line, which lacks the underscore
   * the other shadow-line ids have; code that looks it up again must use that exact id.
   */
  @NonNull
  public final RelativeLayout docIdshadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign infoPreviewProcessStatus;

  @NonNull
  public final RelativeLayout infoPreviewProcessStatusShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign userName;

  @NonNull
  public final RelativeLayout userNameShadowLine;

  @NonNull
  public final PmtSummaryViewNewDesign virtCardAmount;

  /**
   * Parameter order matches field order and the lookup order in bind, so adding a view means
   * changing all three together.
   */
  private VirtualCardSummaryLayoutBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout amountShadowLine, @NonNull RelativeLayout bottomLineShadowLine,
      @NonNull PmtSummaryViewNewDesign cardType, @NonNull RelativeLayout cardTypeShadowLine,
      @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign dateOfExecution,
      @NonNull RelativeLayout dateOfExecutionShadowLine, @NonNull PmtSummaryViewNewDesign docId,
      @NonNull RelativeLayout docIdshadowLine,
      @NonNull PmtSummaryViewNewDesign infoPreviewProcessStatus,
      @NonNull RelativeLayout infoPreviewProcessStatusShadowLine,
      @NonNull PmtSummaryViewNewDesign userName, @NonNull RelativeLayout userNameShadowLine,
      @NonNull PmtSummaryViewNewDesign virtCardAmount) {
    this.rootView = rootView;
    this.amountShadowLine = amountShadowLine;
    this.bottomLineShadowLine = bottomLineShadowLine;
    this.cardType = cardType;
    this.cardTypeShadowLine = cardTypeShadowLine;
    this.container = container;
    this.dateOfExecution = dateOfExecution;
    this.dateOfExecutionShadowLine = dateOfExecutionShadowLine;
    this.docId = docId;
    this.docIdshadowLine = docIdshadowLine;
    this.infoPreviewProcessStatus = infoPreviewProcessStatus;
    this.infoPreviewProcessStatusShadowLine = infoPreviewProcessStatusShadowLine;
    this.userName = userName;
    this.userNameShadowLine = userNameShadowLine;
    this.virtCardAmount = virtCardAmount;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardSummaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the root afterwards keeps bind working on the
    // layout's own root, since inflate with true would return parent.
    View root = inflater.inflate(R.layout.virtual_card_summary_layout, parent, false);
    // A null parent with attachToParent true fails here at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardSummaryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The fourteen lookups run in alphabetical field order, so when more than one view is missing,
    // the exception names the alphabetically first one, such as amount_shadow_line before
    // virt_card_amount.
    missingId: {
      id = R.id.amount_shadow_line;
      RelativeLayout amountShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (amountShadowLine == null) {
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

      id = R.id.card_type_shadow_line;
      RelativeLayout cardTypeShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeShadowLine == null) {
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

      id = R.id.date_of_execution_shadow_line;
      RelativeLayout dateOfExecutionShadowLine = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecutionShadowLine == null) {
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

      // virt_card_amount is checked last, so it is reported only when every earlier view was
      // found.
      id = R.id.virt_card_amount;
      PmtSummaryViewNewDesign virtCardAmount = ViewBindings.findChildViewById(rootView, id);
      if (virtCardAmount == null) {
        break missingId;
      }

      // The ScrollView cast fails with ClassCastException when bind receives a view of another
      // type, for example the root of a different layout.
      return new VirtualCardSummaryLayoutBinding((ScrollView) rootView, amountShadowLine,
          bottomLineShadowLine, cardType, cardTypeShadowLine, container, dateOfExecution,
          dateOfExecutionShadowLine, docId, docIdshadowLine, infoPreviewProcessStatus,
          infoPreviewProcessStatusShadowLine, userName, userNameShadowLine, virtCardAmount);
    }
    // Reached only through a break, with id holding the failed lookup. For example, a missing
    // user_name leaves id at R.id.user_name, and getResourceName gives a name of the form
    // package:id/user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
