/*
 * Wraps the LinearLayout root of the dividing_horizontal_line_not_full_width layout; inflate
 * creates and optionally attaches the view, then bind casts it without looking up any children.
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

public final class DividingHorizontalLineNotFullWidthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalLineNotFullWidthBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalLineNotFullWidthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached and its XML layout_ attributes yield no
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalLineNotFullWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dividing_horizontal_line_not_full_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalLineNotFullWidthBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the view's type; a root that is not a LinearLayout throws
    // ClassCastException.
    return new DividingHorizontalLineNotFullWidthBinding((LinearLayout) rootView);
  }
}
