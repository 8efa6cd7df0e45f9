/*
 * Binds bottom_button_dual_option: the LinearLayout root, also exposed as wrapper, and the
 * continue and skip AppCompatButton children. inflate creates the tree, and bind checks
 * continue_button and then skip_button. It throws a NullPointerException naming the first one that
 * is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomButtonDualOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final AppCompatButton skipButton;

  @NonNull
  public final LinearLayout wrapper;

  private BottomButtonDualOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull AppCompatButton skipButton,
      @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomButtonDualOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomButtonDualOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done explicitly below, and
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.bottom_button_dual_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomButtonDualOptionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the failure path after the block can read the
    // last id tried.
    int id;
    missingId: {
      id = R.id.continue_button;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      AppCompatButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // wrapper is the root itself, so it is present whenever the cast succeeds; the cast is
      // reached only after both buttons are found.
      LinearLayout wrapper = (LinearLayout) rootView;

      return new BottomButtonDualOptionBinding((LinearLayout) rootView, continueButton, skipButton,
          wrapper);
    }
    // For a layout with skip_button missing, id is R.id.skip_button here, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
