/*
 * Inflates pmt_comm_history_new_list, or binds a view that already exists, and exposes a nested
 * binding for an included panel, a ViewStub and a paging list under a LinearLayout root. bind
 * finds the panel's root view under comm_history_period and wraps it with
 * PannelWithDropdownNewDesignBinding.bind, which resolves the panel's own children. The stub and
 * the list are plain lookups, checked after it, and a NullPointerException names the first missing
 * id.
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

public final class PmtCommHistoryNewListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a View; it wraps the view found under comm_history_period.
   */
  @NonNull
  public final PannelWithDropdownNewDesignBinding commHistoryPeriod;

  /**
   * Refers to the stub itself. Once ViewStub.inflate swaps it out of the hierarchy, this field no
   * longer refers to a displayed view.
   */
  @NonNull
  public final ViewStub empty;

  @NonNull
  public final PagingListView tmplList;

  private PmtCommHistoryNewListBinding(@NonNull LinearLayout rootView,
      @NonNull PannelWithDropdownNewDesignBinding commHistoryPeriod, @NonNull ViewStub empty,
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
  public static PmtCommHistoryNewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommHistoryNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_history_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommHistoryNewListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order: panel, stub, list. A missing panel stops the method before the stub or
    // the list is searched.
    missingId: {
      id = R.id.comm_history_period;
      View commHistoryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (commHistoryPeriod == null) {
        break missingId;
      }
      // Runs before id is reassigned, so an error thrown inside the nested bind comes from that
      // call, not from the message built below.
      PannelWithDropdownNewDesignBinding binding_commHistoryPeriod = PannelWithDropdownNewDesignBinding.bind(commHistoryPeriod);

      // Uses the platform id android.R.id.empty, not an app id.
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

      // The cast requires a LinearLayout root and runs only once the panel, the stub and the list
      // are all found.
      return new PmtCommHistoryNewListBinding((LinearLayout) rootView, binding_commHistoryPeriod,
          empty, tmplList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
