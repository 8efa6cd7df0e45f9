/*
 * Gives typed access to the digit_input_field_layout layout: a CirclePinField, a title text, and
 * the root LinearLayout, which is exposed a second time as the container field. inflate loads the
 * layout and passes it to bind. bind looks up the pin field and the title and builds the binding
 * only when both exist; otherwise it throws with the missing id's name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.pin.CirclePinField;

public final class DigitInputFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirclePinField circleField;

  /**
   * Holds the same object as rootView; bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout digitInputFieldContainer;

  @NonNull
  public final TextView inputFieldTitle;

  private DigitInputFieldLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CirclePinField circleField, @NonNull LinearLayout digitInputFieldContainer,
      @NonNull TextView inputFieldTitle) {
    this.rootView = rootView;
    this.circleField = circleField;
    this.digitInputFieldContainer = digitInputFieldContainer;
    this.inputFieldTitle = inputFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitInputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitInputFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.digit_input_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitInputFieldLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circle_field;
      // The generic lookup casts the found view to CirclePinField, so a view with this id of
      // another class throws ClassCastException instead of reaching the error path.
      CirclePinField circleField = ViewBindings.findChildViewById(rootView, id);
      if (circleField == null) {
        break missingId;
      }

      // This runs after the pin field lookup, so a root that is not a LinearLayout throws
      // ClassCastException here only once that lookup has succeeded.
      LinearLayout digitInputFieldContainer = (LinearLayout) rootView;

      id = R.id.input_field_title;
      TextView inputFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldTitle == null) {
        break missingId;
      }

      return new DigitInputFieldLayoutBinding((LinearLayout) rootView, circleField,
          digitInputFieldContainer, inputFieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
