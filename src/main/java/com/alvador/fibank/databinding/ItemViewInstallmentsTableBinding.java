/*
 * Binds the installments-table item layout: a LinearLayout root and five TextViews, one for each
 * table row. inflate builds the tree and then calls bind. bind finds each TextView by id and
 * passes them to the private constructor, or throws with the resource name of the first TextView
 * it could not find.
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

public final class ItemViewInstallmentsTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered alphabetically by name, not by row, so fifth comes before first; the
   * constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final TextView tableTextOnFifthRow;

  @NonNull
  public final TextView tableTextOnFirstRow;

  @NonNull
  public final TextView tableTextOnFourthRow;

  @NonNull
  public final TextView tableTextOnSecondRow;

  @NonNull
  public final TextView tableTextOnThirdRow;

  /**
   * All five parameters are TextViews in alphabetical order, so passing them in row order would
   * still compile but put the wrong view in each field.
   */
  private ItemViewInstallmentsTableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tableTextOnFifthRow, @NonNull TextView tableTextOnFirstRow,
      @NonNull TextView tableTextOnFourthRow, @NonNull TextView tableTextOnSecondRow,
      @NonNull TextView tableTextOnThirdRow) {
    this.rootView = rootView;
    this.tableTextOnFifthRow = tableTextOnFifthRow;
    this.tableTextOnFirstRow = tableTextOnFirstRow;
    this.tableTextOnFourthRow = tableTextOnFourthRow;
    this.tableTextOnSecondRow = tableTextOnSecondRow;
    this.tableTextOnThirdRow = tableTextOnThirdRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewInstallmentsTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewInstallmentsTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies the root's layout params unless attachToParent is true, in
    // which case addView is called on it and it must be non-null.
    View root = inflater.inflate(R.layout.item_view_installments_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewInstallmentsTableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the alphabetical order, so if both the first-row and fifth-row views are
    // missing the message names table_text_on_fifth_row, because that lookup runs first.
    missingId: {
      id = R.id.table_text_on_fifth_row;
      TextView tableTextOnFifthRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFifthRow == null) {
        break missingId;
      }

      id = R.id.table_text_on_first_row;
      TextView tableTextOnFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFirstRow == null) {
        break missingId;
      }

      id = R.id.table_text_on_fourth_row;
      TextView tableTextOnFourthRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFourthRow == null) {
        break missingId;
      }

      id = R.id.table_text_on_second_row;
      TextView tableTextOnSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnSecondRow == null) {
        break missingId;
      }

      id = R.id.table_text_on_third_row;
      TextView tableTextOnThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnThirdRow == null) {
        break missingId;
      }

      // Requires the layout's top-level view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemViewInstallmentsTableBinding((LinearLayout) rootView, tableTextOnFifthRow,
          tableTextOnFirstRow, tableTextOnFourthRow, tableTextOnSecondRow, tableTextOnThirdRow);
    }
    // For example, a missing third-row view leaves id as R.id.table_text_on_third_row, and
    // getResourceName turns it into a name such as package:id/table_text_on_third_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
