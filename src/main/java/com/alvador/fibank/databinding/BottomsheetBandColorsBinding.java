/*
 * Binds bottomsheet_band_colors: the CoordinatorLayout root, exposed a second time as bottomSheet,
 * with the rv_my_accounts1 RecyclerView and the view_one view. bind casts the root first, then
 * looks up the two children in order. It throws a NullPointerException naming the first one
 * missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetBandColorsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final RecyclerView rvMyAccounts1;

  @NonNull
  public final View viewOne;

  private BottomsheetBandColorsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull RecyclerView rvMyAccounts1,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.rvMyAccounts1 = rvMyAccounts1;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBandColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetBandColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_band_colors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetBandColorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws a
      // ClassCastException before missing children are checked; id is still unassigned here, which
      // compiles because no break precedes the first lookup.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      id = R.id.rv_my_accounts1;
      RecyclerView rvMyAccounts1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAccounts1 == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // rootView and bottomSheet refer to the same object.
      return new BottomsheetBandColorsBinding((CoordinatorLayout) rootView, bottomSheet,
          rvMyAccounts1, viewOne);
    }
    // id is the view_one id when only that child is missing, and the rv_my_accounts1 id whenever
    // the RecyclerView is missing, whatever the state of view_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
