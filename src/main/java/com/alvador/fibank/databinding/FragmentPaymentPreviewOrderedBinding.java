/*
 * Binds the views of the ordered-payment preview layout to typed fields, with a RelativeLayout as
 * the root. inflate inflates the layout, attaches it if asked, and passes the root to bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first ID it could not find. Most fields are summary rows of one custom view type. They sit
 * alongside a RecyclerView, a LinearLayout container and two included divider lines that are kept
 * as nested bindings.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentPaymentPreviewOrderedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PmtSummaryViewNewDesign amountCcy;

  @NonNull
  public final PmtSummaryViewNewDesign basisTransfer;

  @NonNull
  public final PmtSummaryViewNewDesign benCustomer;

  @NonNull
  public final PmtSummaryViewNewDesign chargeWhom;

  @NonNull
  public final PmtSummaryViewNewDesign exeType;

  /**
   * A nested binding over an included divider layout, not the divider View itself;
   * pmtExternalRefNumberLine is built the same way.
   */
  @NonNull
  public final DividingHorizontalLineBinding exeTypeLine;

  @NonNull
  public final RecyclerView fileItemRecyclerView;

  @NonNull
  public final LinearLayout paymentObjectContainer;

  @NonNull
  public final PmtSummaryViewNewDesign paymentObjectStatus;

  @NonNull
  public final PmtSummaryViewNewDesign paymentSystem;

  @NonNull
  public final PmtSummaryViewNewDesign pmtExternalRefNumber;

  @NonNull
  public final DividingHorizontalLineBinding pmtExternalRefNumberLine;

  @NonNull
  public final PmtSummaryViewNewDesign rateCode;

  @NonNull
  public final PmtSummaryViewNewDesign remitterName;

  @NonNull
  public final PmtSummaryViewNewDesign statusDate;

  /**
   * Private; reached only from bind, after every argument has passed its null check.
   */
  private FragmentPaymentPreviewOrderedBinding(@NonNull RelativeLayout rootView,
      @NonNull PmtSummaryViewNewDesign amountCcy, @NonNull PmtSummaryViewNewDesign basisTransfer,
      @NonNull PmtSummaryViewNewDesign benCustomer, @NonNull PmtSummaryViewNewDesign chargeWhom,
      @NonNull PmtSummaryViewNewDesign exeType, @NonNull DividingHorizontalLineBinding exeTypeLine,
      @NonNull RecyclerView fileItemRecyclerView, @NonNull LinearLayout paymentObjectContainer,
      @NonNull PmtSummaryViewNewDesign paymentObjectStatus,
      @NonNull PmtSummaryViewNewDesign paymentSystem,
      @NonNull PmtSummaryViewNewDesign pmtExternalRefNumber,
      @NonNull DividingHorizontalLineBinding pmtExternalRefNumberLine,
      @NonNull PmtSummaryViewNewDesign rateCode, @NonNull PmtSummaryViewNewDesign remitterName,
      @NonNull PmtSummaryViewNewDesign statusDate) {
    this.rootView = rootView;
    this.amountCcy = amountCcy;
    this.basisTransfer = basisTransfer;
    this.benCustomer = benCustomer;
    this.chargeWhom = chargeWhom;
    this.exeType = exeType;
    this.exeTypeLine = exeTypeLine;
    this.fileItemRecyclerView = fileItemRecyclerView;
    this.paymentObjectContainer = paymentObjectContainer;
    this.paymentObjectStatus = paymentObjectStatus;
    this.paymentSystem = paymentSystem;
    this.pmtExternalRefNumber = pmtExternalRefNumber;
    this.pmtExternalRefNumberLine = pmtExternalRefNumberLine;
    this.rateCode = rateCode;
    this.remitterName = remitterName;
    this.statusDate = statusDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentPreviewOrderedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root has no parent-derived
    // LayoutParams until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentPreviewOrderedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while still
    // returning the inflated root itself; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_payment_preview_ordered, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers that attach must pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentPreviewOrderedBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block with id set to that lookup's ID; the only normal
    // exit is the return at its end.
    missingId: {
      // Checks run in field order, so if amountCcy and statusDate were both missing, the error
      // would name amountCcy, the first one tried.
      id = R.id.amountCcy;
      PmtSummaryViewNewDesign amountCcy = ViewBindings.findChildViewById(rootView, id);
      if (amountCcy == null) {
        break missingId;
      }

      id = R.id.basisTransfer;
      PmtSummaryViewNewDesign basisTransfer = ViewBindings.findChildViewById(rootView, id);
      if (basisTransfer == null) {
        break missingId;
      }

      id = R.id.benCustomer;
      PmtSummaryViewNewDesign benCustomer = ViewBindings.findChildViewById(rootView, id);
      if (benCustomer == null) {
        break missingId;
      }

      id = R.id.chargeWhom;
      PmtSummaryViewNewDesign chargeWhom = ViewBindings.findChildViewById(rootView, id);
      if (chargeWhom == null) {
        break missingId;
      }

      id = R.id.exeType;
      PmtSummaryViewNewDesign exeType = ViewBindings.findChildViewById(rootView, id);
      if (exeType == null) {
        break missingId;
      }

      id = R.id.exeTypeLine;
      // Fetched as a plain View because it is an include; it is wrapped in
      // DividingHorizontalLineBinding right after the null check, and pmt_external_ref_number_line
      // below goes through the same two steps.
      View exeTypeLine = ViewBindings.findChildViewById(rootView, id);
      if (exeTypeLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_exeTypeLine = DividingHorizontalLineBinding.bind(exeTypeLine);

      id = R.id.fileItemRecyclerView;
      RecyclerView fileItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.payment_object_container;
      LinearLayout paymentObjectContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentObjectContainer == null) {
        break missingId;
      }

      id = R.id.payment_object_status;
      PmtSummaryViewNewDesign paymentObjectStatus = ViewBindings.findChildViewById(rootView, id);
      if (paymentObjectStatus == null) {
        break missingId;
      }

      id = R.id.paymentSystem;
      PmtSummaryViewNewDesign paymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystem == null) {
        break missingId;
      }

      id = R.id.pmt_external_ref_number;
      PmtSummaryViewNewDesign pmtExternalRefNumber = ViewBindings.findChildViewById(rootView, id);
      if (pmtExternalRefNumber == null) {
        break missingId;
      }

      id = R.id.pmt_external_ref_number_line;
      View pmtExternalRefNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (pmtExternalRefNumberLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_pmtExternalRefNumberLine = DividingHorizontalLineBinding.bind(pmtExternalRefNumberLine);

      id = R.id.rateCode;
      PmtSummaryViewNewDesign rateCode = ViewBindings.findChildViewById(rootView, id);
      if (rateCode == null) {
        break missingId;
      }

      id = R.id.remitter_name;
      PmtSummaryViewNewDesign remitterName = ViewBindings.findChildViewById(rootView, id);
      if (remitterName == null) {
        break missingId;
      }

      id = R.id.statusDate;
      PmtSummaryViewNewDesign statusDate = ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      // Reached only after all 15 lookups succeed; the cast requires rootView to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentPaymentPreviewOrderedBinding((RelativeLayout) rootView, amountCcy,
          basisTransfer, benCustomer, chargeWhom, exeType, binding_exeTypeLine, fileItemRecyclerView,
          paymentObjectContainer, paymentObjectStatus, paymentSystem, pmtExternalRefNumber,
          binding_pmtExternalRefNumberLine, rateCode, remitterName, statusDate);
    }
    // Turns the failing ID into its full resource name so the message names the view, for example
    // one ending in id/remitter_name when that row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
