/*
 * Holds the LinearLayout root of the dividing_horizontal_blue_dark_line layout; inflate creates
 * that view and hands it to bind, which only wraps it because no child views are looked up.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class DividingHorizontalBlueDarkLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalBlueDarkLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalBlueDarkLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalBlueDarkLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own root while parent still
    // supplies its layout params, so addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dividing_horizontal_blue_dark_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalBlueDarkLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new DividingHorizontalBlueDarkLineBinding((LinearLayout) rootView);
  }
}
