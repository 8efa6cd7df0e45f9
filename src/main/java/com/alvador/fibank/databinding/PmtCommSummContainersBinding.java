/*
 * Gives typed access to the pmt_comm_summ_containers layout: a LinearLayout root holding six
 * summary views of the PmtSummaryViewNewDesign or PmtSummaryViewPDFNewDesign types, one HistItem
 * and two RelativeLayouts. inflate builds the tree and delegates to bind, which looks up nine
 * children by id in a fixed order and throws at the first missing one. One field,
 * pmtSumContainter, is never searched for; it is the root itself, taken by a cast, so it and
 * getRoot return the same object.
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
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistItem;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewPDFNewDesign;

public final class PmtCommSummContainersBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object is also exposed as pmtSumContainter.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PmtSummaryViewNewDesign automaticPayment;

  @NonNull
  public final PmtSummaryViewNewDesign charge;

  @NonNull
  public final PmtSummaryViewNewDesign clientNumber;

  @NonNull
  public final PmtSummaryViewPDFNewDesign companyName;

  @NonNull
  public final HistItem histItem;

  @NonNull
  public final PmtSummaryViewNewDesign information;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final PmtSummaryViewNewDesign paymentSystem;

  /**
   * Refers to the same LinearLayout as rootView, so changes made through either field affect one
   * view.
   */
  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final RelativeLayout shadowLine;

  private PmtCommSummContainersBinding(@NonNull LinearLayout rootView,
      @NonNull PmtSummaryViewNewDesign automaticPayment,
      @NonNull PmtSummaryViewNewDesign charge, @NonNull PmtSummaryViewNewDesign clientNumber,
      @NonNull PmtSummaryViewPDFNewDesign companyName, @NonNull HistItem histItem,
      @NonNull PmtSummaryViewNewDesign information, @NonNull RelativeLayout line,
      @NonNull PmtSummaryViewNewDesign paymentSystem, @NonNull LinearLayout pmtSumContainter,
      @NonNull RelativeLayout shadowLine) {
    this.rootView = rootView;
    this.automaticPayment = automaticPayment;
    this.charge = charge;
    this.clientNumber = clientNumber;
    this.companyName = companyName;
    this.histItem = histItem;
    this.information = information;
    this.line = line;
    this.paymentSystem = paymentSystem;
    this.pmtSumContainter = pmtSumContainter;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommSummContainersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommSummContainersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; if attachToParent is true and the parent is
    // null, addView fails.
    View root = inflater.inflate(R.layout.pmt_comm_summ_containers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommSummContainersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The nine lookups run in field order; for example, if hist_item is absent, id still holds
    // R.id.hist_item at the break, so the message names it and information, line, payment_system
    // and shadow_line are never searched.
    missingId: {
      id = R.id.automatic_payment;
      PmtSummaryViewNewDesign automaticPayment = ViewBindings.findChildViewById(rootView, id);
      if (automaticPayment == null) {
        break missingId;
      }

      id = R.id.charge;
      PmtSummaryViewNewDesign charge = ViewBindings.findChildViewById(rootView, id);
      if (charge == null) {
        break missingId;
      }

      id = R.id.client_number;
      PmtSummaryViewNewDesign clientNumber = ViewBindings.findChildViewById(rootView, id);
      if (clientNumber == null) {
        break missingId;
      }

      id = R.id.company_name;
      PmtSummaryViewPDFNewDesign companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.hist_item;
      HistItem histItem = ViewBindings.findChildViewById(rootView, id);
      if (histItem == null) {
        break missingId;
      }

      id = R.id.information;
      PmtSummaryViewNewDesign information = ViewBindings.findChildViewById(rootView, id);
      if (information == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.payment_system;
      PmtSummaryViewNewDesign paymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystem == null) {
        break missingId;
      }

      // Not looked up, and id is left unchanged: the root itself is used, so a root of the wrong
      // type fails here with ClassCastException rather than with the missing-view message, before
      // shadow_line is checked.
      LinearLayout pmtSumContainter = (LinearLayout) rootView;

      id = R.id.shadow_line;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pmtSumContainter.
      return new PmtCommSummContainersBinding((LinearLayout) rootView, automaticPayment, charge,
          clientNumber, companyName, histItem, information, line, paymentSystem, pmtSumContainter,
          shadowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
