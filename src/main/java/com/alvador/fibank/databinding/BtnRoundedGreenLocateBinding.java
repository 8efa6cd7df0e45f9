/*
 * Wraps the RelativeLayout root of the btn_rounded_green_locate layout so callers reach it through
 * getRoot; inflate builds the view tree and bind wraps an existing one, with no child views looked
 * up.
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

import java.util.Objects;

public final class BtnRoundedGreenLocateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private BtnRoundedGreenLocateBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnRoundedGreenLocateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnRoundedGreenLocateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root, which bind needs, while parent
    // still supplies layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.btn_rounded_green_locate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnRoundedGreenLocateBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new BtnRoundedGreenLocateBinding((RelativeLayout) rootView);
  }
}
