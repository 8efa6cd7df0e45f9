/*
 * Binds bottomsheet_limit_region: a ConstraintLayout root with the rv_limit_region RecyclerView
 * and view_one. bind checks the RecyclerView and then view_one, and throws a NullPointerException
 * naming the first one that is absent. When both exist, it casts the root and returns the binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetLimitRegionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLimitRegion;

  @NonNull
  public final View viewOne;

  private BottomsheetLimitRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLimitRegion, @NonNull View viewOne) {
    this.rootView = rootView;
    this.rvLimitRegion = rvLimitRegion;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetLimitRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetLimitRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_limit_region, parent, false);
    // attachToParent true with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetLimitRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup so the failure path can report it.
      id = R.id.rv_limit_region;
      RecyclerView rvLimitRegion = ViewBindings.findChildViewById(rootView, id);
      if (rvLimitRegion == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, after both
      // children are found.
      return new BottomsheetLimitRegionBinding((ConstraintLayout) rootView, rvLimitRegion, viewOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
