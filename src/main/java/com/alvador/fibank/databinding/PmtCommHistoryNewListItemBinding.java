/*
 * Inflates pmt_comm_history_new_list_item, or binds a view that already exists, and exposes a
 * HistItem view and a RelativeLayout under a RelativeLayout root. bind checks hist_item and then
 * line, and throws NullPointerException naming the first id it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.HistItemNewDesign.HistItem;

public final class PmtCommHistoryNewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id hist_item must be a HistItem, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final HistItem histItem;

  @NonNull
  public final RelativeLayout line;

  private PmtCommHistoryNewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull HistItem histItem, @NonNull RelativeLayout line) {
    this.rootView = rootView;
    this.histItem = histItem;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static PmtCommHistoryNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_history_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Two lookups in order. If hist_item is absent, line is never searched and the message names
   * hist_item.
   */
  @NonNull
  public static PmtCommHistoryNewListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.hist_item;
      HistItem histItem = ViewBindings.findChildViewById(rootView, id);
      if (histItem == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; the cast runs only after both children are found.
      return new PmtCommHistoryNewListItemBinding((RelativeLayout) rootView, histItem, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
