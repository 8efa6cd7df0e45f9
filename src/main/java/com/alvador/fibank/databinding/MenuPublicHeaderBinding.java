/*
 * Binds the indicator_arrow image of the menu_public_header layout, whose root is a LinearLayout;
 * both inflate overloads end in bind, which succeeds only when that image is found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MenuPublicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorArrow;

  private MenuPublicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorArrow) {
    this.rootView = rootView;
    this.indicatorArrow = indicatorArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPublicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPublicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout parameters; the addView below
    // attaches the view when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_public_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPublicHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing indicator_arrow breaks out here, and the code below throws with its resource name
    // rather than its number.
    missingId: {
      id = R.id.indicator_arrow;
      ImageView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root other than LinearLayout.
      return new MenuPublicHeaderBinding((LinearLayout) rootView, indicatorArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
