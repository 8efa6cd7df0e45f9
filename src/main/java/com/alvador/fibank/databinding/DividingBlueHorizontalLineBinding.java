/*
 * Wraps the dividing_blue_horizontal_line layout, whose LinearLayout root has no child views to
 * bind, so the binding holds only the root. inflate loads the layout, and bind checks the root and
 * casts it.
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

public final class DividingBlueHorizontalLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingBlueHorizontalLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingBlueHorizontalLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingBlueHorizontalLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dividing_blue_horizontal_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingBlueHorizontalLineBinding bind(@NonNull View rootView) {
    // Needed because there are no lookups to fail. Casting null succeeds in Java, so without this
    // check a null root would yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividingBlueHorizontalLineBinding((LinearLayout) rootView);
  }
}
