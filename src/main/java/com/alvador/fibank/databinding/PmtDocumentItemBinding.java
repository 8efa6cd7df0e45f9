/*
 * Holds typed references to the views of the pmt_document_item layout. That layout is a
 * RelativeLayout row with texts for the amount, document name, accounts, payment detail, day and
 * month. Callers either call inflate, which builds the view tree and then calls bind, or pass an
 * already inflated view straight to bind. bind resolves every child by id and throws if any is
 * absent, so a constructed binding has every field set. The fields are final and stay tied to the
 * view tree the binding was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtDocumentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Same object as rootView: bind assigns the cast root here rather than looking it up, so
   * container and getRoot return one view.
   */
  @NonNull
  public final RelativeLayout container;

  /**
   * Typed as a LinearLayout; if the layout puts another view class under the date id, the generic
   * lookup's assignment fails with ClassCastException during bind.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView docName;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final TextView pmtDay;

  @NonNull
  public final TextView pmtDetail;

  @NonNull
  public final TextView pmtMonth;

  @NonNull
  public final TextView toAcc;

  private PmtDocumentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout container, @NonNull LinearLayout date, @NonNull TextView docName,
      @NonNull TextView fromAcc, @NonNull TextView pmtDay, @NonNull TextView pmtDetail,
      @NonNull TextView pmtMonth, @NonNull TextView toAcc) {
    this.rootView = rootView;
    this.amount = amount;
    this.container = container;
    this.date = date;
    this.docName = docName;
    this.fromAcc = fromAcc;
    this.pmtDay = pmtDay;
    this.pmtDetail = pmtDetail;
    this.pmtMonth = pmtMonth;
    this.toAcc = toAcc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only supplies layout params here, and the root is added
    // afterwards when requested, which needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.pmt_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtDocumentItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id; only a
    // run where every view is found reaches the return.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById only looks below the
      // root; a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.doc_name;
      TextView docName = ViewBindings.findChildViewById(rootView, id);
      if (docName == null) {
        break missingId;
      }

      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.pmt_day;
      TextView pmtDay = ViewBindings.findChildViewById(rootView, id);
      if (pmtDay == null) {
        break missingId;
      }

      id = R.id.pmt_detail;
      TextView pmtDetail = ViewBindings.findChildViewById(rootView, id);
      if (pmtDetail == null) {
        break missingId;
      }

      id = R.id.pmt_month;
      TextView pmtMonth = ViewBindings.findChildViewById(rootView, id);
      if (pmtMonth == null) {
        break missingId;
      }

      id = R.id.to_acc;
      TextView toAcc = ViewBindings.findChildViewById(rootView, id);
      if (toAcc == null) {
        break missingId;
      }

      return new PmtDocumentItemBinding((RelativeLayout) rootView, amount, container, date, docName,
          fromAcc, pmtDay, pmtDetail, pmtMonth, toAcc);
    }
    // Turns the recorded numeric id into its resource name for the message; for example, a missing
    // to_acc view gives a name ending in id/to_acc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
