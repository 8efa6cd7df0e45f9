/*
 * Wraps the password_field layout, whose root is a LinearLayout with no required children. bind
 * therefore only checks the root for null and casts it, and inflate builds the tree and delegates
 * to bind, adding the root to the parent when asked.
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

public final class PasswordFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  private PasswordFieldBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PasswordFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's root and not the parent, which is what bind
    // needs to cast.
    View root = inflater.inflate(R.layout.password_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PasswordFieldBinding bind(@NonNull View rootView) {
    // Checked explicitly despite the annotation, so a null argument fails with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root itself and not a child lookup, so both fields hold the same
    // LinearLayout and this step cannot fail for a missing id.
    LinearLayout container = (LinearLayout) rootView;

    return new PasswordFieldBinding((LinearLayout) rootView, container);
  }
}
