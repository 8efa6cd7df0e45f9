/*
 * Binds a layout that exposes only its FrameLayout root, with no child views looked up. inflate
 * builds the tree and bind wraps it, so getRoot returns the inflated frame.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class FragmentPmt10DigitCodePayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentPmt10DigitCodePayBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPmt10DigitCodePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPmt10DigitCodePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the frame as the returned root. Attaching is done by hand and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pmt10_digit_code_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPmt10DigitCodePayBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this explicit null test and the FrameLayout
    // cast below, which throws ClassCastException for any other root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentPmt10DigitCodePayBinding((FrameLayout) rootView);
  }
}
