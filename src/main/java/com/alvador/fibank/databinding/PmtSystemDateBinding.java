/*
 * Binds the payment system and date section, a LinearLayout holding a Spinner and two DropDownBtn
 * widgets. inflate produces the view and passes it to bind, which needs all three ids present,
 * looks them up in a fixed order, and otherwise throws naming the first absent one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;

public final class PmtSystemDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownBtn pmtBudgetExecutionDate;

  @NonNull
  public final Spinner pmtPmtSystem;

  @NonNull
  public final DropDownBtn pmtTypeDropdown;

  /**
   * Called only from bind once all three views are found, so the public fields are never null.
   */
  private PmtSystemDateBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownBtn pmtBudgetExecutionDate, @NonNull Spinner pmtPmtSystem,
      @NonNull DropDownBtn pmtTypeDropdown) {
    this.rootView = rootView;
    this.pmtBudgetExecutionDate = pmtBudgetExecutionDate;
    this.pmtPmtSystem = pmtPmtSystem;
    this.pmtTypeDropdown = pmtTypeDropdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtSystemDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with false and adding the root by hand keeps bind working on the inflated
   * LinearLayout; a true flag with a null parent throws a NullPointerException from addView.
   */
  @NonNull
  public static PmtSystemDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_system_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtSystemDateBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported; with both dropdowns absent,
    // pmt_budget_execution_date is named because it is searched first.
    missingId: {
      id = R.id.pmt_budget_execution_date;
      DropDownBtn pmtBudgetExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (pmtBudgetExecutionDate == null) {
        break missingId;
      }

      id = R.id.pmt_pmt_system;
      // The found view is used as a Spinner, so a view of another type under pmt_pmt_system fails
      // with ClassCastException here rather than the missing-view error.
      Spinner pmtPmtSystem = ViewBindings.findChildViewById(rootView, id);
      if (pmtPmtSystem == null) {
        break missingId;
      }

      id = R.id.pmt_type_dropdown;
      DropDownBtn pmtTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (pmtTypeDropdown == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws after all the lookups have
      // succeeded.
      return new PmtSystemDateBinding((LinearLayout) rootView, pmtBudgetExecutionDate, pmtPmtSystem,
          pmtTypeDropdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
