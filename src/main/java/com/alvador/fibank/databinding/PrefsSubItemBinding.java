/*
 * Binds the prefs_sub_item layout, a LinearLayout root holding TextViews with ids item and
 * sub_item. inflate builds the tree and passes the root to bind. bind finds both views in that
 * order and returns them with the root, or throws at the first one absent.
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

public final class PrefsSubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  @NonNull
  public final TextView subItem;

  private PrefsSubItemBinding(@NonNull LinearLayout rootView, @NonNull TextView item,
      @NonNull TextView subItem) {
    this.rootView = rootView;
    this.item = item;
    this.subItem = subItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefsSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefsSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching happens in the addView below, so
    // attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.prefs_sub_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefsSubItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      // The id item is searched only under this root, so its reuse in other layouts has no effect
      // here. If both views are missing, only item is reported, because lookup stops at the first
      // null.
      id = R.id.item;
      TextView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.sub_item;
      TextView subItem = ViewBindings.findChildViewById(rootView, id);
      if (subItem == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new PrefsSubItemBinding((LinearLayout) rootView, item, subItem);
    }
    // The missing id is turned back into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
