/*
 * Binds bottomsheet_code: a CoordinatorLayout root with three required views inside it. These are
 * bottomSheetConstraintLayout (typed CoordinatorLayout), the rv_session_time RecyclerView and
 * view_one. bind looks them up in that order and throws a NullPointerException naming the first
 * absent id.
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

public final class BottomsheetCodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Unlike the root-derived fields in sibling bindings, this is looked up by its own id and must
   * be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetConstraintLayout;

  @NonNull
  public final RecyclerView rvSessionTime;

  @NonNull
  public final View viewOne;

  private BottomsheetCodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetConstraintLayout, @NonNull RecyclerView rvSessionTime,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.bottomSheetConstraintLayout = bottomSheetConstraintLayout;
    this.rvSessionTime = rvSessionTime;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheetConstraintLayout;
      // findChildViewById is generic, so a view of another class carrying this id fails with a
      // ClassCastException at this assignment rather than being reported as missing.
      CoordinatorLayout bottomSheetConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetConstraintLayout == null) {
        break missingId;
      }

      id = R.id.rv_session_time;
      RecyclerView rvSessionTime = ViewBindings.findChildViewById(rootView, id);
      if (rvSessionTime == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root cast comes last, after all three lookups succeed.
      return new BottomsheetCodeBinding((CoordinatorLayout) rootView, bottomSheetConstraintLayout,
          rvSessionTime, viewOne);
    }
    // e.g. a layout that has the first two views but not view_one yields a message naming
    // view_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
