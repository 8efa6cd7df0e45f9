/*
 * Binds the views of the pmt_step5_summary layout, rooted in a RefreshLayout, to typed final
 * fields. inflate loads the layout and forwards its root to bind, and bind can also be called on a
 * view inflated elsewhere. Each required child is looked up by id in a fixed order. The first
 * missing one ends the lookup with a NullPointerException naming that id. Compared with the budget
 * summary binding, this one has no budget or liable person rows and adds fields such as amountCcy,
 * rxRate, swiftValueDate and fileCollection.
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
import com.alvador.fibank.ui.pmt.paymentOrdersDocuments.PmtOrderedUploadedFilesView;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtStep5SummaryBinding implements ViewBinding {
  /**
   * The same instance as refreshContainer; both come from casting the root in bind.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final PmtSummaryView additionalInfo;

  @NonNull
  public final PmtSummaryView amountCcy;

  @NonNull
  public final Button auth;

  @NonNull
  public final PmtSummaryView details;

  @NonNull
  public final PmtSummaryView docStatus;

  /**
   * Its lookup uses R.id.fileCollection, written in camel case while the other ids use
   * underscores, so the layout must keep exactly that spelling for bind to succeed.
   */
  @NonNull
  public final PmtOrderedUploadedFilesView fileCollection;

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

  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final PmtSummaryView pmtSystem;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Not looked up by id; this is the root view itself.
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
   * Private, so instances come only from bind once every required view has been found.
   */
  private PmtStep5SummaryBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtSummaryView additionalInfo, @NonNull PmtSummaryView amountCcy,
      @NonNull Button auth, @NonNull PmtSummaryView details, @NonNull PmtSummaryView docStatus,
      @NonNull PmtOrderedUploadedFilesView fileCollection, @NonNull PmtSummaryView fromAcc,
      @NonNull Button loadNew, @NonNull PmtSummaryView pmtDate,
      @NonNull PmtSummaryView pmtExternalRefNumber, @NonNull PmtSummaryView pmtInfo,
      @NonNull LinearLayout pmtSumContainter, @NonNull PmtSummaryView pmtSystem,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer,
      @NonNull PmtSummaryView remitterName, @NonNull PmtSummaryView rxRate, @NonNull Button save,
      @NonNull Button saveAuth, @NonNull PmtSummaryView swiftChargeWhom,
      @NonNull PmtSummaryView swiftValueDate, @NonNull PmtSummaryView toAcc) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
    this.amountCcy = amountCcy;
    this.auth = auth;
    this.details = details;
    this.docStatus = docStatus;
    this.fileCollection = fileCollection;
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
    // Callers that inflated without attaching must add this view to a container themselves.
    return rootView;
  }

  @NonNull
  public static PmtStep5SummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so root layout params from the XML stay unresolved until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep5SummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, because attaching would make it return the parent instead of
    // the layout root. The parent only supplies layout params, and attaching happens explicitly
    // below.
    View root = inflater.inflate(R.layout.pmt_step5_summary, parent, false);
    // Attaching with a null parent throws NullPointerException here, so a parent must accompany
    // attachToParent true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep5SummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is the only failure path. A failed lookup breaks out with id still set to
    // the id being searched. If swift_value_date is missing, every lookup up to swift_charge_whom
    // succeeds, id is then set to R.id.swift_value_date, the break leaves the block, and the
    // message names swift_value_date. Views after it are never searched.
    missingId: {
      id = R.id.additional_info;
      // findChildViewById returns null when no view below the root carries this id, and the check
      // that follows turns that into the missing-id exception.
      PmtSummaryView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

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

      id = R.id.details;
      PmtSummaryView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.doc_status;
      PmtSummaryView docStatus = ViewBindings.findChildViewById(rootView, id);
      if (docStatus == null) {
        break missingId;
      }

      id = R.id.fileCollection;
      // The generic lookup casts on assignment. A view with this id but of another class throws
      // ClassCastException rather than the missing-id NullPointerException.
      PmtOrderedUploadedFilesView fileCollection = ViewBindings.findChildViewById(rootView, id);
      if (fileCollection == null) {
        break missingId;
      }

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

      // The root cannot be found among its own descendants, so it is cast instead, and id is left
      // unchanged. A root that is not a RefreshLayout fails here with ClassCastException, after
      // the earlier lookups have passed.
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

      // Reached only when every lookup in the block succeeded. The same cast root fills both
      // rootView and refreshContainer.
      return new PmtStep5SummaryBinding((RefreshLayout) rootView, additionalInfo, amountCcy, auth,
          details, docStatus, fileCollection, fromAcc, loadNew, pmtDate, pmtExternalRefNumber,
          pmtInfo, pmtSumContainter, pmtSystem, progressBar, refreshContainer, remitterName, rxRate,
          save, saveAuth, swiftChargeWhom, swiftValueDate, toAcc);
    }
    // getResourceName yields the full resource name in package:type/entry form, which the message
    // appends to its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
