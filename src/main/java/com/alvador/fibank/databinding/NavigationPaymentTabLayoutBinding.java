/*
 * Maps the navigation_payment_tab_layout resource to an image view, a title view and the root
 * LinearLayout. inflate creates the tree and bind looks up the two children under its root, then
 * wraps everything in a new binding. A missing child stops bind with an exception naming that
 * child's resource id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NavigationPaymentTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tabBarImageView;

  @NonNull
  public final TextView tabBarTitleView;

  /**
   * The same object as rootView, not a separate child; bind assigns it by casting the root.
   */
  @NonNull
  public final LinearLayout tabLayoutButton;

  /**
   * Only bind calls this, after both lookups returned non-null views, so no field is ever null.
   */
  private NavigationPaymentTabLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tabBarImageView, @NonNull TextView tabBarTitleView,
      @NonNull LinearLayout tabLayoutButton) {
    this.rootView = rootView;
    this.tabBarImageView = tabBarImageView;
    this.tabBarTitleView = tabBarTitleView;
    this.tabLayoutButton = tabLayoutButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationPaymentTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the returned root has no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationPaymentTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.navigation_payment_tab_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationPaymentTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tab_bar_image_view;
      // The generic result is cast to ImageView on assignment, so a view with this id of another
      // type throws ClassCastException.
      ImageView tabBarImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarImageView == null) {
        break missingId;
      }

      id = R.id.tab_bar_title_view;
      TextView tabBarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarTitleView == null) {
        break missingId;
      }

      // The root is reused because the child lookup never matches the root's own id.
      LinearLayout tabLayoutButton = (LinearLayout) rootView;

      return new NavigationPaymentTabLayoutBinding((LinearLayout) rootView, tabBarImageView,
          tabBarTitleView, tabLayoutButton);
    }
    // id holds the last id tried; if the image view is missing, the title lookup never runs and
    // the message names tab_bar_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
