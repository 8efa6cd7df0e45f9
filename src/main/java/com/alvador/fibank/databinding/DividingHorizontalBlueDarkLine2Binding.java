/*
 * Wraps the dividing_horizontal_blue_dark_line_2 layout. Its LinearLayout root has no bound
 * children, so the binding keeps just the root returned by inflate or passed to bind.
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

public final class DividingHorizontalBlueDarkLine2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalBlueDarkLine2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalBlueDarkLine2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalBlueDarkLine2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, not the parent.
    View root = inflater.inflate(R.layout.dividing_horizontal_blue_dark_line_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalBlueDarkLine2Binding bind(@NonNull View rootView) {
    // With no child lookups to catch a null root, this check is the only guard. A cast of null
    // would succeed and leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividingHorizontalBlueDarkLine2Binding((LinearLayout) rootView);
  }
}
