/*
 * Binds the nfc_register_summary layout, whose five PmtSummaryView children, Button and
 * ProgressHorizontalBar sit under a LinearLayout root. Both inflate overloads build the tree and
 * end in bind, which may also be called on a tree inflated elsewhere. bind resolves details,
 * doc_status, from_acc, next, pmt_date, progress_bar and remitter_name in that order, keeping each
 * in a local, and builds the holder only when all seven are non-null. The first missing child cuts
 * the search short and is named in a NullPointerException.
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

public final class NfcRegisterSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PmtSummaryView details;

  @NonNull
  public final PmtSummaryView docStatus;

  @NonNull
  public final PmtSummaryView fromAcc;

  @NonNull
  public final Button next;

  @NonNull
  public final PmtSummaryView pmtDate;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final PmtSummaryView remitterName;

  /**
   * Private and called only from bind, after all seven views have been checked for null.
   */
  private NfcRegisterSummaryBinding(@NonNull LinearLayout rootView, @NonNull PmtSummaryView details,
      @NonNull PmtSummaryView docStatus, @NonNull PmtSummaryView fromAcc, @NonNull Button next,
      @NonNull PmtSummaryView pmtDate, @NonNull ProgressHorizontalBar progressBar,
      @NonNull PmtSummaryView remitterName) {
    this.rootView = rootView;
    this.details = details;
    this.docStatus = docStatus;
    this.fromAcc = fromAcc;
    this.next = next;
    this.pmtDate = pmtDate;
    this.progressBar = progressBar;
    this.remitterName = remitterName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcRegisterSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument may be null here, as it is for the one-argument inflate; only
    // attachToParent true needs a real parent.
    View root = inflater.inflate(R.layout.nfc_register_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every check breaks out of this block to the one throw below, so adding a view means adding a
    // lookup here plus a field, constructor parameter and argument for it.
    missingId: {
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

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pmt_date;
      PmtSummaryView pmtDate = ViewBindings.findChildViewById(rootView, id);
      if (pmtDate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.remitter_name;
      PmtSummaryView remitterName = ViewBindings.findChildViewById(rootView, id);
      if (remitterName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // children were found.
      return new NfcRegisterSummaryBinding((LinearLayout) rootView, details, docStatus, fromAcc,
          next, pmtDate, progressBar, remitterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With every view but remitter_name present, the last id set is R.id.remitter_name and the
    // message ends with its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
