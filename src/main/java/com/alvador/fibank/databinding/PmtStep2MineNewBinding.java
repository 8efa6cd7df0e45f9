/*
 * Wraps pmt_step2_mine_new, whose one required child is the acc_recycler view, typed as
 * RecyclerViewWithSearch. inflate builds the tree and delegates to bind, which finds that child by
 * id and pairs it with the root, or throws a NullPointerException naming acc_recycler when it is
 * absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.RecyclerViewWithSearch;

public final class PmtStep2MineNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewWithSearch accRecycler;

  private PmtStep2MineNewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewWithSearch accRecycler) {
    this.rootView = rootView;
    this.accRecycler = accRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2MineNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2MineNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.pmt_step2_mine_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2MineNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.acc_recycler;
      // The result is assigned as RecyclerViewWithSearch, so a view with this id but of another
      // class fails with ClassCastException, not the missing-view error.
      RecyclerViewWithSearch accRecycler = ViewBindings.findChildViewById(rootView, id);
      if (accRecycler == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new PmtStep2MineNewBinding((LinearLayout) rootView, accRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
