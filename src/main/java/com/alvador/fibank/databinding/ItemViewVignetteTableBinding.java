/*
 * Gives typed access to the item_view_vignette_table layout: its LinearLayout root, two ImageViews
 * and six TextViews. Both inflate methods end in bind, which can also wrap a view tree inflated
 * elsewhere. bind checks the eight ids one at a time. It either returns a binding whose fields are
 * all non-null or throws naming the first id that was absent. The fields are final, so a binding
 * keeps referring to the views it was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemViewVignetteTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView greenDot;

  @NonNull
  public final ImageView redDot;

  @NonNull
  public final TextView tableTextOnFifthRow;

  @NonNull
  public final TextView tableTextOnFirstRow;

  @NonNull
  public final TextView tableTextOnFourthRow;

  @NonNull
  public final TextView tableTextOnSecondRow;

  @NonNull
  public final TextView tableTextOnSixthRow;

  @NonNull
  public final TextView tableTextOnThirdRow;

  /**
   * Private; instances come only from bind once all eight lookups have succeeded.
   */
  private ItemViewVignetteTableBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView greenDot, @NonNull ImageView redDot,
      @NonNull TextView tableTextOnFifthRow, @NonNull TextView tableTextOnFirstRow,
      @NonNull TextView tableTextOnFourthRow, @NonNull TextView tableTextOnSecondRow,
      @NonNull TextView tableTextOnSixthRow, @NonNull TextView tableTextOnThirdRow) {
    this.rootView = rootView;
    this.greenDot = greenDot;
    this.redDot = redDot;
    this.tableTextOnFifthRow = tableTextOnFifthRow;
    this.tableTextOnFirstRow = tableTextOnFirstRow;
    this.tableTextOnFourthRow = tableTextOnFourthRow;
    this.tableTextOnSecondRow = tableTextOnSecondRow;
    this.tableTextOnSixthRow = tableTextOnSixthRow;
    this.tableTextOnThirdRow = tableTextOnThirdRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewVignetteTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewVignetteTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the layout root rather than parent;
    // parent must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.item_view_vignette_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewVignetteTableBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the fields' alphabetical order, not row order: if the first-row and
      // fifth-row texts are both absent, the error names tableTextOnFifthRow, because it is
      // checked before tableTextOnFirstRow.
      id = R.id.greenDot;
      ImageView greenDot = ViewBindings.findChildViewById(rootView, id);
      if (greenDot == null) {
        break missingId;
      }

      id = R.id.redDot;
      ImageView redDot = ViewBindings.findChildViewById(rootView, id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tableTextOnFifthRow;
      // A view of a class other than TextView at this id makes the assignment throw
      // ClassCastException instead of reaching the break.
      TextView tableTextOnFifthRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFifthRow == null) {
        break missingId;
      }

      id = R.id.tableTextOnFirstRow;
      TextView tableTextOnFirstRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFirstRow == null) {
        break missingId;
      }

      id = R.id.tableTextOnFourthRow;
      TextView tableTextOnFourthRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnFourthRow == null) {
        break missingId;
      }

      id = R.id.tableTextOnSecondRow;
      TextView tableTextOnSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnSecondRow == null) {
        break missingId;
      }

      id = R.id.tableTextOnSixthRow;
      TextView tableTextOnSixthRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnSixthRow == null) {
        break missingId;
      }

      id = R.id.tableTextOnThirdRow;
      TextView tableTextOnThirdRow = ViewBindings.findChildViewById(rootView, id);
      if (tableTextOnThirdRow == null) {
        break missingId;
      }

      // Reached only when all eight lookups found a view; rootView must be a LinearLayout for the
      // cast to succeed.
      return new ItemViewVignetteTableBinding((LinearLayout) rootView, greenDot, redDot,
          tableTextOnFifthRow, tableTextOnFirstRow, tableTextOnFourthRow, tableTextOnSecondRow,
          tableTextOnSixthRow, tableTextOnThirdRow);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
