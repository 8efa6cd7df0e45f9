/*
 * Binds the pmt_mass_summary layout to typed fields. bind looks up 30 child views by id in a fixed
 * order, casts the root to RefreshLayout, and hands everything to a private constructor that
 * stores it in final fields. Both inflate overloads end in bind, so every instance comes from a
 * fully resolved view tree. If any lookup returns null, bind stops at that id and throws a
 * NullPointerException naming the resource, so a partly filled binding is never returned. The root
 * also serves as refreshContainer, so getRoot and that field hold the same object.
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
 * Instances exist only through bind, because the constructor is private. The fields are final, so
 * a binding keeps the views it found at bind time even if the tree changes later.
 */
public final class PmtMassSummaryBinding implements ViewBinding {
  /**
   * Private reference to the top view, exposed through getRoot. bind casts the passed root to
   * RefreshLayout, so the layout's top element has to be one.
   */
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final PmtSummaryView amountCcy;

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
  public final PmtSummaryView massFile;

  @NonNull
  public final PmtSummaryView massFileInfo;

  @NonNull
  public final PmtSummaryView massPhoneNo;

  @NonNull
  public final PmtSummaryView periodicPayType;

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
   * This field is not looked up by id. bind sets it to the root view itself, so it is the same
   * object getRoot returns.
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
   * Stores the references as given. Most parameters share the type PmtSummaryView, so the compiler
   * cannot catch two swapped arguments; the order here must match the call at the end of bind,
   * field by field.
   */
  private PmtMassSummaryBinding(@NonNull RefreshLayout rootView, @NonNull PmtSummaryView amountCcy,
      @NonNull Button auth, @NonNull PmtSummaryView budgetAmountCcy, @NonNull PmtSummaryView details,
      @NonNull PmtSummaryView docId, @NonNull PmtSummaryView docStatus,
      @NonNull PmtSummaryView fromAcc, @NonNull PmtSummaryView liablePersonSummary,
      @NonNull Button loadNew, @NonNull PmtSummaryView massFile, @NonNull PmtSummaryView massFileInfo,
      @NonNull PmtSummaryView massPhoneNo, @NonNull PmtSummaryView periodicPayType,
      @NonNull PmtSummaryView pmtDate, @NonNull PmtSummaryView pmtExternalRefNumber,
      @NonNull PmtSummaryView pmtInfo, @NonNull LinearLayout pmtSumContainter,
      @NonNull PmtSummaryView pmtSystem, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer, @NonNull PmtSummaryView remitterName,
      @NonNull PmtSummaryView rxRate, @NonNull Button save, @NonNull Button saveAuth,
      @NonNull PmtSummaryView summaryBudgetRow1, @NonNull PmtSummaryView summaryBudgetRow2,
      @NonNull PmtSummaryView summaryBudgetRow3, @NonNull PmtSummaryView summaryBudgetRow4,
      @NonNull PmtSummaryView swiftChargeWhom, @NonNull PmtSummaryView swiftValueDate,
      @NonNull PmtSummaryView toAcc) {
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
    this.massFile = massFile;
    this.massFileInfo = massFileInfo;
    this.massPhoneNo = massPhoneNo;
    this.periodicPayType = periodicPayType;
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
    this.summaryBudgetRow1 = summaryBudgetRow1;
    this.summaryBudgetRow2 = summaryBudgetRow2;
    this.summaryBudgetRow3 = summaryBudgetRow3;
    this.summaryBudgetRow4 = summaryBudgetRow4;
    this.swiftChargeWhom = swiftChargeWhom;
    this.swiftValueDate = swiftValueDate;
    this.toAcc = toAcc;
  }

  /**
   * Narrows ViewBinding's return type to RefreshLayout, so callers get the refresh container
   * without a cast.
   */
  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params derived from a container. Use the
   * three-argument form when the view will be placed in a known parent.
   */
  @NonNull
  public static PmtMassSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtMassSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params. Attaching
    // is done separately below, so bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pmt_mass_summary, parent, false);
    // With attachToParent true the caller must supply a parent; a null parent fails here with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does the checking, so both inflate paths throw the same missing-view error for an
    // incomplete layout.
    return bind(root);
  }

  /**
   * Resolves 30 views by id under rootView and fails on the first absent one. Each lookup's result
   * is assigned to a typed local, so a view that is present under the right id but of the wrong
   * class throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static PmtMassSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    // The label shares its name with the String local below; Java keeps labels and variables in
    // separate namespaces, so both compile. Every break lands after the return, so reaching the
    // code past this block always means a lookup failed and id holds its key.
    missingId: {
      // Lookup order decides which id is reported. If both auth and save are absent, auth is
      // checked first and the message names auth.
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

      id = R.id.mass_file;
      PmtSummaryView massFile = ViewBindings.findChildViewById(rootView, id);
      if (massFile == null) {
        break missingId;
      }

      id = R.id.mass_file_info;
      PmtSummaryView massFileInfo = ViewBindings.findChildViewById(rootView, id);
      if (massFileInfo == null) {
        break missingId;
      }

      id = R.id.mass_phone_no;
      PmtSummaryView massPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (massPhoneNo == null) {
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

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is reused instead of searched for. A root that is not a RefreshLayout throws
      // ClassCastException here, but only once the 19 lookups above have succeeded; a missing view
      // among them is reported first.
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

      // The root is cast again for the rootView slot and is also passed as refreshContainer, so
      // the two fields hold the same instance.
      return new PmtMassSummaryBinding((RefreshLayout) rootView, amountCcy, auth, budgetAmountCcy,
          details, docId, docStatus, fromAcc, liablePersonSummary, loadNew, massFile, massFileInfo,
          massPhoneNo, periodicPayType, pmtDate, pmtExternalRefNumber, pmtInfo, pmtSumContainter,
          pmtSystem, progressBar, refreshContainer, remitterName, rxRate, save, saveAuth,
          summaryBudgetRow1, summaryBudgetRow2, summaryBudgetRow3, summaryBudgetRow4,
          swiftChargeWhom, swiftValueDate, toAcc);
    }
    // getResourceName returns the full package:type/entry form, for example one ending in
    // id/to_acc when only the last check fails. An id the resources cannot name would raise
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is built and thrown directly rather than coming from a null dereference, so
    // callers see a NullPointerException with the resource name in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
