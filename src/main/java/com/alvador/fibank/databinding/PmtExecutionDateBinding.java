/*
 * Binds the pmt_execution_date layout: a LinearLayout root holding a hint TextView and a
 * DropDownBtn for choosing the date. bind looks up hint_text first, then select_date, and stops at
 * the first one absent, so the exception names only that id. inflate builds the view tree and then
 * runs the same bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;

public final class PmtExecutionDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final DropDownBtn selectDate;

  private PmtExecutionDateBinding(@NonNull LinearLayout rootView, @NonNull TextView hintText,
      @NonNull DropDownBtn selectDate) {
    this.rootView = rootView;
    this.hintText = hintText;
    this.selectDate = selectDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtExecutionDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtExecutionDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the root joins parent afterwards
    // when attachToParent is set, so a null parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.pmt_execution_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtExecutionDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.select_date;
      // The view under select_date must be a DropDownBtn; any other class fails the implicit cast
      // on this assignment.
      DropDownBtn selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      return new PmtExecutionDateBinding((LinearLayout) rootView, hintText, selectDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
