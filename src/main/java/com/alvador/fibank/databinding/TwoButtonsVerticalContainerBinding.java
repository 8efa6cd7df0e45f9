/*
 * Binds the two_buttons_vertical_container layout: a LinearLayout root with first and second sets,
 * each of a container, a text label and a RadioButton. Either inflate overload builds the view
 * tree and passes it to bind. bind fetches the six children in first-then-second order and throws
 * a NullPointerException naming the first ID it cannot find. A returned binding therefore has all
 * seven fields non-null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TwoButtonsVerticalContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstButtonContainer;

  @NonNull
  public final TextView firstButtonText;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final LinearLayout secondButtonContainer;

  @NonNull
  public final TextView secondButtonText;

  @NonNull
  public final RadioButton secondRadioButton;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private TwoButtonsVerticalContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout firstButtonContainer, @NonNull TextView firstButtonText,
      @NonNull RadioButton firstRadioButton, @NonNull LinearLayout secondButtonContainer,
      @NonNull TextView secondButtonText, @NonNull RadioButton secondRadioButton) {
    this.rootView = rootView;
    this.firstButtonContainer = firstButtonContainer;
    this.firstButtonText = firstButtonText;
    this.firstRadioButton = firstRadioButton;
    this.secondButtonContainer = secondButtonContainer;
    this.secondButtonText = secondButtonText;
    this.secondRadioButton = secondRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static TwoButtonsVerticalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonsVerticalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and attached separately, so the View returned here is always
    // the layout's root and never the parent.
    View root = inflater.inflate(R.layout.two_buttons_vertical_container, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsVerticalContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the ID; the check below turns that null into a break.
      id = R.id.first_button_container;
      LinearLayout firstButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.first_button_container);
      if (firstButtonContainer == null) {
        break missingId;
      }

      id = R.id.first_button_text;
      TextView firstButtonText = ViewBindings.findChildViewById(rootView, R.id.first_button_text);
      if (firstButtonText == null) {
        break missingId;
      }

      id = R.id.first_radio_button;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView,
          R.id.first_radio_button);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.second_button_container;
      LinearLayout secondButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.second_button_container);
      if (secondButtonContainer == null) {
        break missingId;
      }

      id = R.id.second_button_text;
      TextView secondButtonText = ViewBindings.findChildViewById(rootView, R.id.second_button_text);
      if (secondButtonText == null) {
        break missingId;
      }

      id = R.id.second_radio_button;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView,
          R.id.second_radio_button);
      if (secondRadioButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the inflated root to be a
      // LinearLayout.
      return new TwoButtonsVerticalContainerBinding((LinearLayout) rootView, firstButtonContainer,
          firstButtonText, firstRadioButton, secondButtonContainer, secondButtonText,
          secondRadioButton);
    }
    // Builds the error from the ID left in id; for example, it names second_radio_button when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
