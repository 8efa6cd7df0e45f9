/*
 * Binds the help_navigation layout to typed references for its close button and dots container.
 * inflate builds the tree, and bind looks both views up under the RelativeLayout root. The
 * constructor keeps them with the root in final fields that callers read directly.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class HelpNavigationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final LinearLayout dotsContainer;

  private HelpNavigationBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton closeBtn,
      @NonNull LinearLayout dotsContainer) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dotsContainer = dotsContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because a true value would make the inflater return parent instead
    // of this layout's root. Attaching is done by addView afterwards, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.help_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpNavigationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dots_container;
      LinearLayout dotsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotsContainer == null) {
        break missingId;
      }

      // Reaching here means both views exist, but the cast still needs a RelativeLayout root.
      return new HelpNavigationBinding((RelativeLayout) rootView, closeBtn, dotsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
