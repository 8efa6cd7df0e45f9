/*
 * Binds the pmt_budget_add_row layout: two buttons, each with its own RelativeLayout container
 * found by a separate id, under a LinearLayout root. Inflation goes through bind, which requires
 * all four ids and otherwise throws with the missing id's resource name. The holder keeps the
 * found views as final fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtBudgetAddRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteRow;

  /**
   * Found by its own id rather than taken from deleteRow's parent, so the layout must give this
   * container the id delete_row_layout.
   */
  @NonNull
  public final RelativeLayout deleteRowLayout;

  @NonNull
  public final Button pmtAddNewRowBt;

  @NonNull
  public final RelativeLayout pmtAddNewRowBtLayout;

  private PmtBudgetAddRowBinding(@NonNull LinearLayout rootView, @NonNull Button deleteRow,
      @NonNull RelativeLayout deleteRowLayout, @NonNull Button pmtAddNewRowBt,
      @NonNull RelativeLayout pmtAddNewRowBtLayout) {
    this.rootView = rootView;
    this.deleteRow = deleteRow;
    this.deleteRowLayout = deleteRowLayout;
    this.pmtAddNewRowBt = pmtAddNewRowBt;
    this.pmtAddNewRowBtLayout = pmtAddNewRowBtLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtBudgetAddRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtBudgetAddRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_budget_add_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtBudgetAddRowBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in order. For instance, if only pmt_add_new_row_bt_layout is absent,
    // three lookups succeed, id is left at that last id, and the break reaches the throw.
    missingId: {
      id = R.id.delete_row;
      Button deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.delete_row_layout;
      RelativeLayout deleteRowLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteRowLayout == null) {
        break missingId;
      }

      id = R.id.pmt_add_new_row_bt;
      Button pmtAddNewRowBt = ViewBindings.findChildViewById(rootView, id);
      if (pmtAddNewRowBt == null) {
        break missingId;
      }

      id = R.id.pmt_add_new_row_bt_layout;
      RelativeLayout pmtAddNewRowBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (pmtAddNewRowBtLayout == null) {
        break missingId;
      }

      return new PmtBudgetAddRowBinding((LinearLayout) rootView, deleteRow, deleteRowLayout,
          pmtAddNewRowBt, pmtAddNewRowBtLayout);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
