/*
 * Binds the views of the pmt_step5_budget_summary layout, whose root is a RefreshLayout, to typed
 * final fields. inflate loads the layout, attaches it to a parent if asked, and passes the root to
 * bind. bind may also be called directly on a view inflated elsewhere. bind resolves each required
 * child by id in a fixed order and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding has every field set. No nested bindings are built here: every field
 * is a direct view reference, most of them PmtSummaryView.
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

public final class PmtStep5BudgetSummaryBinding implements ViewBinding {
  /**
   * The same object as refreshContainer. bind passes the one cast root into both constructor
   * arguments, so getRoot() and refreshContainer always return the same RefreshLayout.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final Button auth;

  @NonNull
  public final PmtSummaryView budgetAmountCcy;

  @NonNull
  public final PmtSummaryView details;

  @NonNull
  public final PmtSummaryView docStatus;

  @NonNull
  public final PmtSummaryView fromAcc;

  @NonNull
  public final PmtSummaryView liablePersonSummary;

  @NonNull
  public final Button loadNew;

  @NonNull
  public final PmtSummaryView pmtDate;

  @NonNull
  public final PmtSummaryView pmtExternalRefNumber;

  @NonNull
  public final LinearLayout pmtSumContainter;

  @NonNull
  public final PmtSummaryView pmtSystem;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Not looked up by id; this is the layout root itself.
   */
  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final PmtSummaryView remitterName;

  @NonNull
  public final Button save;

  @NonNull
  public final Button saveAuth;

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
  public final PmtSummaryView toAcc;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private PmtStep5BudgetSummaryBinding(@NonNull RefreshLayout rootView, @NonNull Button auth,
      @NonNull PmtSummaryView budgetAmountCcy, @NonNull PmtSummaryView details,
      @NonNull PmtSummaryView docStatus, @NonNull PmtSummaryView fromAcc,
      @NonNull PmtSummaryView liablePersonSummary, @NonNull Button loadNew,
      @NonNull PmtSummaryView pmtDate, @NonNull PmtSummaryView pmtExternalRefNumber,
      @NonNull LinearLayout pmtSumContainter, @NonNull PmtSummaryView pmtSystem,
      @NonNull ProgressHorizontalBar progressBar, @NonNull RefreshLayout refreshContainer,
      @NonNull PmtSummaryView remitterName, @NonNull Button save, @NonNull Button saveAuth,
      @NonNull PmtSummaryView summaryBudgetRow1, @NonNull PmtSummaryView summaryBudgetRow2,
      @NonNull PmtSummaryView summaryBudgetRow3, @NonNull PmtSummaryView summaryBudgetRow4,
      @NonNull PmtSummaryView swiftChargeWhom, @NonNull PmtSummaryView toAcc) {
    this.rootView = rootView;
    this.auth = auth;
    this.budgetAmountCcy = budgetAmountCcy;
    this.details = details;
    this.docStatus = docStatus;
    this.fromAcc = fromAcc;
    this.liablePersonSummary = liablePersonSummary;
    this.loadNew = loadNew;
    this.pmtDate = pmtDate;
    this.pmtExternalRefNumber = pmtExternalRefNumber;
    this.pmtSumContainter = pmtSumContainter;
    this.pmtSystem = pmtSystem;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.remitterName = remitterName;
    this.save = save;
    this.saveAuth = saveAuth;
    this.summaryBudgetRow1 = summaryBudgetRow1;
    this.summaryBudgetRow2 = summaryBudgetRow2;
    this.summaryBudgetRow3 = summaryBudgetRow3;
    this.summaryBudgetRow4 = summaryBudgetRow4;
    this.swiftChargeWhom = swiftChargeWhom;
    this.toAcc = toAcc;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    // Callers that inflated without attaching add this view to their own hierarchy.
    return rootView;
  }

  @NonNull
  public static PmtStep5BudgetSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root element are not applied until the caller
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep5BudgetSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because attaching would make the inflater return the
    // parent instead of the layout root that bind needs. The parent only supplies layout params,
    // and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.pmt_step5_budget_summary, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep5BudgetSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block works as one failure exit. Each missing view breaks out, skipping the
    // constructor, and id is left holding the id that failed. For example, with save_auth absent,
    // every lookup through save succeeds, id becomes R.id.save_auth, the break fires, and the
    // exception names save_auth. Views after it are never searched.
    missingId: {
      id = R.id.auth;
      // findChildViewById searches below the root and returns null when nothing matches; each null
      // check in this block relies on that. A view with the right id but another class throws
      // ClassCastException at the assignment instead.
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

      // The root is not among its own descendants, so it is taken by casting rather than by
      // lookup, and id is not updated here. A root that is not a RefreshLayout throws
      // ClassCastException at this point, after the earlier lookups have passed.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      id = R.id.remitter_name;
      PmtSummaryView remitterName = ViewBindings.findChildViewById(rootView, id);
      if (remitterName == null) {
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

      // Each of the four budget rows is required. If any is missing from the layout, bind fails on
      // that row's id.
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

      id = R.id.to_acc;
      PmtSummaryView toAcc = ViewBindings.findChildViewById(rootView, id);
      if (toAcc == null) {
        break missingId;
      }

      // Reached only when every required view was found. The root is cast again here, and the
      // constructor stores it as both rootView and refreshContainer.
      return new PmtStep5BudgetSummaryBinding((RefreshLayout) rootView, auth, budgetAmountCcy,
          details, docStatus, fromAcc, liablePersonSummary, loadNew, pmtDate, pmtExternalRefNumber,
          pmtSumContainter, pmtSystem, progressBar, refreshContainer, remitterName, save, saveAuth,
          summaryBudgetRow1, summaryBudgetRow2, summaryBudgetRow3, summaryBudgetRow4, swiftChargeWhom,
          toAcc);
    }
    // getResourceName yields the full name in package:type/entry form, which the message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
