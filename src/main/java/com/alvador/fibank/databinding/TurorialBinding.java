/*
 * Wraps the turorial layout: a RelativeLayout root containing the app's CustomScrollView and a
 * LinearLayout with the ID scroll_container. inflate builds the view, and bind returns a binding
 * only after both children are found; otherwise it throws and names the missing ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CustomScrollView;

public final class TurorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CustomScrollView is a view class from com.alvador.fibank.ui.widget. The layout must declare
   * that class under horizontal_scroll, or the assignment from findChildViewById fails with
   * ClassCastException.
   */
  @NonNull
  public final CustomScrollView horizontalScroll;

  @NonNull
  public final LinearLayout scrollContainer;

  private TurorialBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomScrollView horizontalScroll, @NonNull LinearLayout scrollContainer) {
    this.rootView = rootView;
    this.horizontalScroll = horizontalScroll;
    this.scrollContainer = scrollContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TurorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TurorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so bind receives the layout's own RelativeLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.turorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TurorialBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_scroll;
      CustomScrollView horizontalScroll = ViewBindings.findChildViewById(rootView,
          R.id.horizontal_scroll);
      if (horizontalScroll == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, R.id.scroll_container);
      if (scrollContainer == null) {
        break missingId;
      }

      // Both children were found. The final cast requires the layout root to be a RelativeLayout.
      return new TurorialBinding((RelativeLayout) rootView, horizontalScroll, scrollContainer);
    }
    // If horizontal_scroll is absent, id still equals R.id.horizontal_scroll. scroll_container is
    // then never checked, and the message names horizontal_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
