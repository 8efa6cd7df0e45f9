/*
 * Gives typed access to the item_yellow_info_rectangle layout: a LinearLayout root and one
 * LinearLayout inside it found by id. inflate builds the tree and calls bind, which returns a
 * binding only when that inner layout exists and otherwise throws naming the id.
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

public final class ItemYellowInfoRectangleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout textInfoLayout;

  private ItemYellowInfoRectangleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout textInfoLayout) {
    this.rootView = rootView;
    this.textInfoLayout = textInfoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYellowInfoRectangleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYellowInfoRectangleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_yellow_info_rectangle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYellowInfoRectangleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textInfoLayout;
      // Only views below rootView are searched, so an id on the root itself does not satisfy this
      // lookup.
      LinearLayout textInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLayout == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemYellowInfoRectangleBinding((LinearLayout) rootView, textInfoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
