/*
 * Binds the blue_dividing_horizontal_line layout, which exposes no child views, only its
 * LinearLayout root.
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

import java.util.Objects;

public final class BlueDividingHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BlueDividingHorizontalLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueDividingHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlueDividingHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.blue_dividing_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlueDividingHorizontalLineBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check: a null root fails here with the message
    // rootView, and a root that is not a LinearLayout fails the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new BlueDividingHorizontalLineBinding((LinearLayout) rootView);
  }
}
