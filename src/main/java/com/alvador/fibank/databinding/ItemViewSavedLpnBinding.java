/*
 * Gives typed access to the item_view_saved_lpn layout: its LinearLayout root and one TextView
 * inside it. The inflate methods build the tree and call bind, which returns a binding only when
 * the TextView is found and otherwise throws naming its id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemViewSavedLpnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vehicleLPN;

  private ItemViewSavedLpnBinding(@NonNull LinearLayout rootView, @NonNull TextView vehicleLPN) {
    this.rootView = rootView;
    this.vehicleLPN = vehicleLPN;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSavedLpnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSavedLpnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so the returned view is the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_view_saved_lpn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSavedLpnBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vehicleLPN;
      // The search covers only views below rootView, so the root carrying this id does not count.
      TextView vehicleLPN = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLPN == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemViewSavedLpnBinding((LinearLayout) rootView, vehicleLPN);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
