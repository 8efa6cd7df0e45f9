/*
 * Inflates pmt_comm_history_list, or binds a view that already exists, and exposes a nested
 * binding for an included panel, a ViewStub and a paging list under a LinearLayout root. bind
 * finds the panel's root view by id and hands it to GreyPannelWithDropdownBinding.bind, so that
 * class resolves the panel's own children. The other two fields are plain lookups, checked in
 * order, and a NullPointerException names the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class PmtCommHistoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; its root is the view found under comm_history_period.
   */
  @NonNull
  public final GreyPannelWithDropdownBinding commHistoryPeriod;

  /**
   * Holds the stub itself. After ViewStub.inflate replaces the stub in the hierarchy, this
   * reference points to a detached view.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final PagingListView tmplList;

  private PmtCommHistoryListBinding(@NonNull LinearLayout rootView,
      @NonNull GreyPannelWithDropdownBinding commHistoryPeriod, @NonNull ViewStub empty,
      @NonNull PagingListView tmplList) {
    this.rootView = rootView;
    this.commHistoryPeriod = commHistoryPeriod;
    this.empty = empty;
    this.tmplList = tmplList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommHistoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in order: comm_history_period, then android.R.id.empty, then tmpl_list.
    missingId: {
      id = R.id.comm_history_period;
      View commHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (commHistoryPeriod == null) {
        break missingId;
      }
      // Called before id moves on, so a failure raised inside the nested bind leaves this method
      // from that call, not through the missing-id message below.
      GreyPannelWithDropdownBinding binding_commHistoryPeriod = GreyPannelWithDropdownBinding.bind(commHistoryPeriod);

      // A platform id, resolved through android.R rather than the app's resources.
      id = android.R.id.empty;
      ViewStub empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.tmpl_list;
      PagingListView tmplList = ViewBindings.findChildViewById(rootView, id);
      if (tmplList == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three children are found.
      return new PmtCommHistoryListBinding((LinearLayout) rootView, binding_commHistoryPeriod,
          empty, tmplList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
