/*
 * Binds the pmt_period layout: a LinearLayout root with two DropDownBtn date fields, fromDate and
 * toDate, each paired with an ImageButton. Both inflate overloads end in bind, which looks up the
 * two ImageButtons and then the two date fields by id. It throws NullPointerException naming the
 * first id that is missing. Only a fully resolved set reaches the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;

public final class PmtPeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton clearFromDateBtn;

  @NonNull
  public final ImageButton clearToDateBtn;

  @NonNull
  public final DropDownBtn fromDate;

  @NonNull
  public final DropDownBtn toDate;

  private PmtPeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton clearFromDateBtn, @NonNull ImageButton clearToDateBtn,
      @NonNull DropDownBtn fromDate, @NonNull DropDownBtn toDate) {
    this.rootView = rootView;
    this.clearFromDateBtn = clearFromDateBtn;
    this.clearToDateBtn = clearToDateBtn;
    this.fromDate = fromDate;
    this.toDate = toDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root. parent
    // still shapes its layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtPeriodBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Checks run in this order, so when an ImageButton and a date field are both missing, the
      // ImageButton's id is reported.
      id = R.id.clear_from_date_btn;
      ImageButton clearFromDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFromDateBtn == null) {
        break missingId;
      }

      id = R.id.clear_to_date_btn;
      ImageButton clearToDateBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearToDateBtn == null) {
        break missingId;
      }

      id = R.id.from_date;
      DropDownBtn fromDate = ViewBindings.findChildViewById(rootView, id);
      if (fromDate == null) {
        break missingId;
      }

      id = R.id.to_date;
      DropDownBtn toDate = ViewBindings.findChildViewById(rootView, id);
      if (toDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all four lookups
      // pass.
      return new PmtPeriodBinding((LinearLayout) rootView, clearFromDateBtn, clearToDateBtn,
          fromDate, toDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
