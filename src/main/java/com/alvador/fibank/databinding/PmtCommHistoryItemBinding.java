/*
 * Inflates pmt_comm_history_item, or binds a view that already exists, and exposes its seven
 * required children as final fields under a RelativeLayout root. Both inflate overloads go through
 * bind, which checks each id in turn and throws NullPointerException naming the first one that is
 * missing. A bound instance holds only these references.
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

public final class PmtCommHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Must be a LinearLayout in the layout, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView pmtDay;

  @NonNull
  public final TextView pmtDetail;

  @NonNull
  public final TextView pmtMonth;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView toAcc;

  /**
   * Private, so only bind, after its null checks, can build an instance.
   */
  private PmtCommHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull LinearLayout date, @NonNull TextView pmtDay, @NonNull TextView pmtDetail,
      @NonNull TextView pmtMonth, @NonNull TextView status, @NonNull TextView toAcc) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.pmtDay = pmtDay;
    this.pmtDetail = pmtDetail;
    this.pmtMonth = pmtMonth;
    this.status = status;
    this.toAcc = toAcc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout params from that container
   * without adding it. Passing true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static PmtCommHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks amount, date, pmt_day, pmt_detail, pmt_month, status and to_acc in that order, with id
   * reassigned before each. For example, a layout missing both status and to_acc reports status,
   * because the break happens before to_acc is searched.
   */
  @NonNull
  public static PmtCommHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.to_acc;
      TextView toAcc = ViewBindings.findChildViewById(rootView, id);
      if (toAcc == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after all seven lookups have
      // succeeded.
      return new PmtCommHistoryItemBinding((RelativeLayout) rootView, amount, date, pmtDay,
          pmtDetail, pmtMonth, status, toAcc);
    }
    // Builds the message from the resource name of the last id tried, which is the one that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
