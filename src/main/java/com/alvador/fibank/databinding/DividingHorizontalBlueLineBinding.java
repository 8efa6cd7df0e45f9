/*
 * Wraps the LinearLayout root of the dividing_horizontal_blue_line layout; both inflate overloads
 * end in bind, which checks and casts the view without looking up any children.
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

public final class DividingHorizontalBlueLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalBlueLineBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalBlueLineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalBlueLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dividing_horizontal_blue_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalBlueLineBinding bind(@NonNull View rootView) {
    // This check catches callers that pass null despite the annotation, and the message names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividingHorizontalBlueLineBinding((LinearLayout) rootView);
  }
}
