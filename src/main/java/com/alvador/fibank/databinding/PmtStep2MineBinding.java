/*
 * Wraps pmt_step2_mine, whose one required child is the acc_list view. inflate builds the tree and
 * delegates to bind, which finds that child by id and pairs it with the root, or throws a
 * NullPointerException naming acc_list when it is absent.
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
import com.alvador.fibank.ui.widget.ListViewWithSearch;

public final class PmtStep2MineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithSearch accList;

  private PmtStep2MineBinding(@NonNull LinearLayout rootView,
      @NonNull ListViewWithSearch accList) {
    this.rootView = rootView;
    this.accList = accList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2MineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2MineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added explicitly below; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_step2_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2MineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.acc_list;
      ListViewWithSearch accList = ViewBindings.findChildViewById(rootView, id);
      if (accList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // even after acc_list was found.
      return new PmtStep2MineBinding((LinearLayout) rootView, accList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
