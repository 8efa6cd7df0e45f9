/*
 * Wraps the LinearLayout root of the dividing_vertical_line layout; inflate builds the view,
 * optionally attaches it, and bind wraps it without looking up children.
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

public final class DividingVerticalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingVerticalLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingVerticalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingVerticalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params keeps the returned view the layout's root;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dividing_vertical_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingVerticalLineBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Accepts only a LinearLayout root; any other view type throws ClassCastException.
    return new DividingVerticalLineBinding((LinearLayout) rootView);
  }
}
