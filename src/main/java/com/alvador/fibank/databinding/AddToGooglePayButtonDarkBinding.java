/*
 * Wraps the root of a layout that has no child views bound by id. bind only checks that a root was
 * given and casts it to RelativeLayout, while inflate builds that layout and attaches it to the
 * parent only when asked.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class AddToGooglePayButtonDarkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private AddToGooglePayButtonDarkBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToGooglePayButtonDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToGooglePayButtonDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_to_google_pay_button_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToGooglePayButtonDarkBinding bind(@NonNull View rootView) {
    // With no lookups that could fail first, this check is the only guard, and its message holds
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AddToGooglePayButtonDarkBinding((RelativeLayout) rootView);
  }
}
