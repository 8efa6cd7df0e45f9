/*
 * Wraps an inflated payment summary layout whose root is a RefreshLayout, and exposes each
 * required child as a typed public field. Callers either pass an existing view to bind, or call
 * inflate, which inflates R.layout.pmt_periodic_summary, optionally adds it to a parent, and then
 * hands it to bind. bind looks up every required id in a fixed order and stops at the first one
 * that is absent, turning it into a NullPointerException that names that id. After construction
 * every reference is final, so the binding always points at the views found when bind ran.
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

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every field is final
 * and is set once by the private constructor, which only bind calls.
 */
public final class PmtPeriodicSummaryBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot with its narrowed
   * RefreshLayout return type.
   */
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Each PmtSummaryView field holds the child found under the matching R.id, for example amountCcy
   * under R.id.amount_ccy and toAcc under R.id.to_acc; all of them are required, so the layout
   * must contain every one.
   */
  @NonNull
  public final PmtSummaryView amountCcy;

  /**
   * auth, loadNew, save and saveAuth are the Buttons in this layout; they are plain references
   * with no listeners attached here, so the caller must wire click handling.
   */
  @NonNull
  public final Button auth;

  @NonNull
  public final PmtSummaryView budgetAmountCcy;

  @NonNull
  public final PmtSummaryView details;

  @NonNull
  public final PmtSummaryView docId;

  @NonNull
  public final PmtSummaryView docStatus;

  @NonNull
  public final PmtSummaryView fromAcc;

  @NonNull
  public final PmtSummaryView liablePersonSummary;

  @NonNull
  public final Button loadNew;

  @NonNull
  public final PmtSummaryView periodicPayType;

  @NonNull
  public final PmtSummaryView pmtDate;

  @NonNull
  public final PmtSummaryView pmtExternalRefNumber;

  @NonNull
  public final PmtSummaryView pmtInfo;

  /**
   * The one LinearLayout child bound here, found under R.id.pmt_sum_containter.
   */
  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final PmtSummaryView pmtSystem;

  @NonNull
  public final PmtSummaryView ppInfo;

  /**
   * Typed as the project's ProgressHorizontalBar, so bind fails with a ClassCastException at this
   * assignment if the view under R.id.progress_bar is of another class.
   */
  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Not a looked-up child: bind sets this to the root view itself, so refreshContainer and
   * getRoot() are the same RefreshLayout instance.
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

  /**
   * summaryBudgetRow1 through summaryBudgetRow4 come from ids summary_budget_row1 to
   * summary_budget_row4; like every other row, all four must exist or bind throws.
   */
  @NonNull
  public final PmtSummaryView summaryBudgetRow1;

  @NonNull
  public final PmtSummaryView summaryBudgetRow2;

  @NonNull
  public final PmtSummaryView summaryBudgetRow3;

  @NonNull
  public final PmtSummaryView summaryBudgetRow4;

  @NonNull
  public final PmtSummaryView swiftChargeWhom;

  @NonNull
  public final PmtSummaryView swiftValueDate;

  @NonNull
  public final PmtSummaryView toAcc;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the parameter
   * order mirrors the field list and the call in bind, so adding a view means changing all three
   * together.
   */
  private PmtPeriodicSummaryBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtSummaryView amountCcy, @NonNull Button auth, @NonNull PmtSummaryView budgetAmountCcy,
      @NonNull PmtSummaryView details, @NonNull PmtSummaryView docId, @NonNull PmtSummaryView docStatus,
      @NonNull PmtSummaryView fromAcc, @NonNull PmtSummaryView liablePersonSummary,
      @NonNull Button loadNew, @NonNull PmtSummaryView periodicPayType,
      @NonNull PmtSummaryView pmtDate, @NonNull PmtSummaryView pmtExternalRefNumber,
      @NonNull PmtSummaryView pmtInfo, @NonNull LinearLayout pmtSumContainter,
      @NonNull PmtSummaryView pmtSystem, @NonNull PmtSummaryView ppInfo,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer,
      @NonNull PmtSummaryView remitterName, @NonNull PmtSummaryView rxRate, @NonNull Button save,
      @NonNull Button saveAuth, @NonNull PmtSummaryView summaryBudgetRow1,
      @NonNull PmtSummaryView summaryBudgetRow2, @NonNull PmtSummaryView summaryBudgetRow3,
      @NonNull PmtSummaryView summaryBudgetRow4, @NonNull PmtSummaryView swiftChargeWhom,
      @NonNull PmtSummaryView swiftValueDate, @NonNull PmtSummaryView toAcc) {
    this.rootView = rootView;
    this.amountCcy = amountCcy;
    this.auth = auth;
    this.budgetAmountCcy = budgetAmountCcy;
    this.details = details;
    this.docId = docId;
    this.docStatus = docStatus;
    this.fromAcc = fromAcc;
    this.liablePersonSummary = liablePersonSummary;
    this.loadNew = loadNew;
    this.periodicPayType = periodicPayType;
    this.pmtDate = pmtDate;
    this.pmtExternalRefNumber = pmtExternalRefNumber;
    this.pmtInfo = pmtInfo;
    this.pmtSumContainter = pmtSumContainter;
    this.pmtSystem = pmtSystem;
    this.ppInfo = ppInfo;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.remitterName = remitterName;
    this.rxRate = rxRate;
    this.save = save;
    this.saveAuth = saveAuth;
    this.summaryBudgetRow1 = summaryBudgetRow1;
    this.summaryBudgetRow2 = summaryBudgetRow2;
    this.summaryBudgetRow3 = summaryBudgetRow3;
    this.summaryBudgetRow4 = summaryBudgetRow4;
    this.swiftChargeWhom = swiftChargeWhom;
    this.swiftValueDate = swiftValueDate;
    this.toAcc = toAcc;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PmtPeriodicSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtPeriodicSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from the parent's
    // type, but attach is false so the inflater does not add it; adding is done explicitly below.
    View root = inflater.inflate(R.layout.pmt_periodic_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static PmtPeriodicSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each lookup, so on break it still holds the id that failed; the code
    // after the block relies on this to build its message.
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

      id = R.id.budget_amount_ccy;
      PmtSummaryView budgetAmountCcy = ViewBindings.findChildViewById(rootView, id);
      if (budgetAmountCcy == null) {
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

      id = R.id.from_acc;
      PmtSummaryView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.liable_person_summary;
      PmtSummaryView liablePersonSummary = ViewBindings.findChildViewById(rootView, id);
      if (liablePersonSummary == null) {
        break missingId;
      }

      id = R.id.load_new;
      Button loadNew = ViewBindings.findChildViewById(rootView, id);
      if (loadNew == null) {
        break missingId;
      }

      id = R.id.periodic_pay_type;
      PmtSummaryView periodicPayType = ViewBindings.findChildViewById(rootView, id);
      if (periodicPayType == null) {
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

      id = R.id.pp_info;
      PmtSummaryView ppInfo = ViewBindings.findChildViewById(rootView, id);
      if (ppInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root also serves as refreshContainer; this step needs no lookup and so has no null
      // check, but the cast throws ClassCastException if the root is not a RefreshLayout.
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

      id = R.id.summary_budget_row1;
      PmtSummaryView summaryBudgetRow1 = ViewBindings.findChildViewById(rootView, id);
      if (summaryBudgetRow1 == null) {
        break missingId;
      }

      id = R.id.summary_budget_row2;
      PmtSummaryView summaryBudgetRow2 = ViewBindings.findChildViewById(rootView, id);
      if (summaryBudgetRow2 == null) {
        break missingId;
      }

      id = R.id.summary_budget_row3;
      PmtSummaryView summaryBudgetRow3 = ViewBindings.findChildViewById(rootView, id);
      if (summaryBudgetRow3 == null) {
        break missingId;
      }

      id = R.id.summary_budget_row4;
      PmtSummaryView summaryBudgetRow4 = ViewBindings.findChildViewById(rootView, id);
      if (summaryBudgetRow4 == null) {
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

      // Reached only when every lookup succeeded; the root is cast again for the private rootView
      // parameter, which is the same object as refreshContainer.
      return new PmtPeriodicSummaryBinding((RefreshLayout) rootView, amountCcy, auth,
          budgetAmountCcy, details, docId, docStatus, fromAcc, liablePersonSummary, loadNew,
          periodicPayType, pmtDate, pmtExternalRefNumber, pmtInfo, pmtSumContainter, pmtSystem,
          ppInfo, progressBar, refreshContainer, remitterName, rxRate, save, saveAuth,
          summaryBudgetRow1, summaryBudgetRow2, summaryBudgetRow3, summaryBudgetRow4,
          swiftChargeWhom, swiftValueDate, toAcc);
    }
    // Turns the last attempted id into its full resource name. If R.id.doc_id is missing, lookups
    // stop there, later ids are never checked, and the message reads "Missing required view with
    // ID: " followed by a name of the form package:id/doc_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
