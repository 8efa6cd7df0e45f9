/*
 * Wraps the LinearLayout root of the dividing_horizontal_line_cash_branch layout; inflate and bind
 * both yield a binding whose getRoot returns that same view, with no child lookups.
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

public final class DividingHorizontalLineCashBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalLineCashBranchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividingHorizontalLineCashBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalLineCashBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent shape the layout params while the
    // inflater still returns the layout's root, which is what bind expects; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dividing_horizontal_line_cash_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalLineCashBranchBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividingHorizontalLineCashBranchBinding((LinearLayout) rootView);
  }
}
