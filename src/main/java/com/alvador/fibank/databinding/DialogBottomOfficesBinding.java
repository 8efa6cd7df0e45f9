/*
 * Gives typed access to the dialog_bottom_offices views: a nested BarSearchBinding for the search
 * bar, the dragger frame and the offices list. inflate creates the tree and hands its root to
 * bind. bind checks the three children in order and throws with the name of the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogBottomOfficesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by BarSearchBinding.bind from the bar_search child, not the raw child view.
   */
  @NonNull
  public final BarSearchBinding barSearch;

  @NonNull
  public final FrameLayout dragger;

  @NonNull
  public final RecyclerView officesRecyclerView;

  private DialogBottomOfficesBinding(@NonNull LinearLayout rootView, @NonNull BarSearchBinding barSearch,
      @NonNull FrameLayout dragger, @NonNull RecyclerView officesRecyclerView) {
    this.rootView = rootView;
    this.barSearch = barSearch;
    this.dragger = dragger;
    this.officesRecyclerView = officesRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomOfficesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomOfficesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.dialog_bottom_offices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomOfficesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the lookup that just ran, so a break lands at the throw with the right id to
    // report.
    missingId: {
      id = R.id.bar_search;
      View barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }
      // Runs only once the bar_search child is known to exist.
      BarSearchBinding binding_barSearch = BarSearchBinding.bind(barSearch);

      id = R.id.dragger;
      FrameLayout dragger = ViewBindings.findChildViewById(rootView, id);
      if (dragger == null) {
        break missingId;
      }

      id = R.id.offices_recycler_view;
      RecyclerView officesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (officesRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs the layout's root to be a
      // LinearLayout.
      return new DialogBottomOfficesBinding((LinearLayout) rootView, binding_barSearch, dragger,
          officesRecyclerView);
    }
    // getResourceName maps the failed numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
