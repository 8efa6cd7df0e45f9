/*
 * Holds the LinearLayout root of the dividing_horizontal_line_light_gray layout; the inflate
 * overloads create that view and bind wraps it, looking up no children.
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

public final class DividingHorizontalLineLightGrayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalLineLightGrayBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalLineLightGrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalLineLightGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the root is returned rather than parent; when attachToParent
    // is true, addView attaches it, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dividing_horizontal_line_light_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalLineLightGrayBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming rootView instead of wrapping null; a root that is
    // not a LinearLayout fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividingHorizontalLineLightGrayBinding((LinearLayout) rootView);
  }
}
