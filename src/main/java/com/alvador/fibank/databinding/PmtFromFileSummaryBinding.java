/*
 * Binds the pmt_from_file_summary layout. Its root is a RefreshLayout holding a column of
 * PmtSummaryView rows for amounts, accounts, dates, status, references and rates, plus a
 * ProgressHorizontalBar and the buttons auth, btn_details, load_new, save and save_auth. inflate
 * builds the tree and hands it to bind, which resolves twenty-one children by id in field order
 * and returns a binding only when all are present. The root fills both rootView and
 * refreshContainer.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtFromFileSummaryBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; refreshContainer exposes the same object publicly.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final PmtSummaryView amountCcy;

  @NonNull
  public final Button auth;

  @NonNull
  public final Button btnDetails;

  @NonNull
  public final PmtSummaryView details;

  @NonNull
  public final PmtSummaryView docId;

  @NonNull
  public final PmtSummaryView docStatus;

  @NonNull
  public final PmtSummaryView fromAcc;

  @NonNull
  public final Button loadNew;

  @NonNull
  public final PmtSummaryView pmtDate;

  @NonNull
  public final PmtSummaryView pmtExternalRefNumber;

  @NonNull
  public final PmtSummaryView pmtInfo;

  /**
   * The only LinearLayout among the children; bind requires the view under pmt_sum_containter to
   * be one, or the assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final PmtSummaryView pmtSystem;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Not looked up: bind assigns the root here, so this is the same RefreshLayout that getRoot
   * returns.
   */
  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final PmtSummaryView remitterName;

  @NonNull
  public final PmtSummaryView rxRate;

  @NonNull
  public final Button save;

  @NonNull
  public final Button saveAuth;

  @NonNull
  public final PmtSummaryView swiftChargeWhom;

  @NonNull
  public final PmtSummaryView swiftValueDate;

  @NonNull
  public final PmtSummaryView toAcc;

  /**
   * Many parameters share the PmtSummaryView or Button type, so swapping two would still compile
   * and silently bind the wrong views; the order must match the call in bind.
   */
  private PmtFromFileSummaryBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtSummaryView amountCcy, @NonNull Button auth, @NonNull Button btnDetails,
      @NonNull PmtSummaryView details, @NonNull PmtSummaryView docId,
      @NonNull PmtSummaryView docStatus, @NonNull PmtSummaryView fromAcc, @NonNull Button loadNew,
      @NonNull PmtSummaryView pmtDate, @NonNull PmtSummaryView pmtExternalRefNumber,
      @NonNull PmtSummaryView pmtInfo, @NonNull LinearLayout pmtSumContainter,
      @NonNull PmtSummaryView pmtSystem, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer, @NonNull PmtSummaryView remitterName,
      @NonNull PmtSummaryView rxRate, @NonNull Button save, @NonNull Button saveAuth,
      @NonNull PmtSummaryView swiftChargeWhom, @NonNull PmtSummaryView swiftValueDate,
      @NonNull PmtSummaryView toAcc) {
    this.rootView = rootView;
    this.amountCcy = amountCcy;
    this.auth = auth;
    this.btnDetails = btnDetails;
    this.details = details;
    this.docId = docId;
    this.docStatus = docStatus;
    this.fromAcc = fromAcc;
    this.loadNew = loadNew;
    this.pmtDate = pmtDate;
    this.pmtExternalRefNumber = pmtExternalRefNumber;
    this.pmtInfo = pmtInfo;
    this.pmtSumContainter = pmtSumContainter;
    this.pmtSystem = pmtSystem;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.remitterName = remitterName;
    this.rxRate = rxRate;
    this.save = save;
    this.saveAuth = saveAuth;
    this.swiftChargeWhom = swiftChargeWhom;
    this.swiftValueDate = swiftValueDate;
    this.toAcc = toAcc;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtFromFileSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtFromFileSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; the root is attached on the next line only on request, and
    // then parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pmt_from_file_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtFromFileSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Stops at the first missing view: if both save and to_acc are absent, id holds save's id when
    // the block is left, because save is checked earlier, so only save is reported.
    missingId: {
      id = R.id.amount_ccy;
      PmtSummaryView amountCcy = ViewBindings.findChildViewById(rootView, id);
      if (amountCcy == null) {
        break missingId;
      }

      id = R.id.auth;
      Button auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.btn_details;
      Button btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.details;
      PmtSummaryView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.doc_id;
      PmtSummaryView docId = ViewBindings.findChildViewById(rootView, id);
      if (docId == null) {
        break missingId;
      }

      id = R.id.doc_status;
      PmtSummaryView docStatus = ViewBindings.findChildViewById(rootView, id);
      if (docStatus == null) {
        break missingId;
      }

      // from_acc and to_acc are the same id constants used by pmt_document_item, since both
      // layouts share one R class; the search is confined to this root's descendants, so the other
      // layout's views are never matched.
      id = R.id.from_acc;
      PmtSummaryView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.load_new;
      Button loadNew = ViewBindings.findChildViewById(rootView, id);
      if (loadNew == null) {
        break missingId;
      }

      id = R.id.pmt_date;
      PmtSummaryView pmtDate = ViewBindings.findChildViewById(rootView, id);
      if (pmtDate == null) {
        break missingId;
      }

      id = R.id.pmt_external_ref_number;
      PmtSummaryView pmtExternalRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (pmtExternalRefNumber == null) {
        break missingId;
      }

      id = R.id.pmt_info;
      PmtSummaryView pmtInfo = ViewBindings.findChildViewById(rootView, id);
      if (pmtInfo == null) {
        break missingId;
      }

      id = R.id.pmt_sum_containter;
      LinearLayout pmtSumContainter = ViewBindings.findChildViewById(rootView, id);
      if (pmtSumContainter == null) {
        break missingId;
      }

      id = R.id.pmt_system;
      PmtSummaryView pmtSystem = ViewBindings.findChildViewById(rootView, id);
      if (pmtSystem == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast, not searched for, because the child search never matches the root view
      // itself; a root of another class throws ClassCastException here.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      id = R.id.remitter_name;
      PmtSummaryView remitterName = ViewBindings.findChildViewById(rootView, id);
      if (remitterName == null) {
        break missingId;
      }

      id = R.id.rx_rate;
      PmtSummaryView rxRate = ViewBindings.findChildViewById(rootView, id);
      if (rxRate == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_auth;
      Button saveAuth = ViewBindings.findChildViewById(rootView, id);
      if (saveAuth == null) {
        break missingId;
      }

      id = R.id.swift_charge_whom;
      PmtSummaryView swiftChargeWhom = ViewBindings.findChildViewById(rootView, id);
      if (swiftChargeWhom == null) {
        break missingId;
      }

      id = R.id.swift_value_date;
      PmtSummaryView swiftValueDate = ViewBindings.findChildViewById(rootView, id);
      if (swiftValueDate == null) {
        break missingId;
      }

      id = R.id.to_acc;
      PmtSummaryView toAcc = ViewBindings.findChildViewById(rootView, id);
      if (toAcc == null) {
        break missingId;
      }

      // The root reaches the constructor twice, once cast here as rootView and once as
      // refreshContainer; the argument order must match the constructor exactly.
      return new PmtFromFileSummaryBinding((RefreshLayout) rootView, amountCcy, auth, btnDetails,
          details, docId, docStatus, fromAcc, loadNew, pmtDate, pmtExternalRefNumber, pmtInfo,
          pmtSumContainter, pmtSystem, progressBar, refreshContainer, remitterName, rxRate, save,
          saveAuth, swiftChargeWhom, swiftValueDate, toAcc);
    }
    // Resolves the recorded id to its resource name for the message; for example, a missing
    // save_auth view is reported with a name ending in id/save_auth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
