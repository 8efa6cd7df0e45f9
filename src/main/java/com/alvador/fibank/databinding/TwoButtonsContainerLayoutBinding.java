/*
 * Binds the two_buttons_container_layout layout: a LinearLayout root with left and right sets,
 * each of a container, a text label and a RadioButton. inflate creates the tree, and bind checks
 * the six children in left-then-right order. It returns a binding only when every one is present.
 * The class adds no behaviour to the views; it only holds references to them.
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

public final class TwoButtonsContainerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container is looked up by ID only. Whether the label and radio button sit inside it is
   * decided by the layout XML and is not checked here.
   */
  @NonNull
  public final LinearLayout leftButtonContainer;

  @NonNull
  public final TextView leftButtonText;

  @NonNull
  public final RadioButton leftRadioButton;

  @NonNull
  public final LinearLayout rightButtonContainer;

  @NonNull
  public final TextView rightButtonText;

  @NonNull
  public final RadioButton rightRadioButton;

  private TwoButtonsContainerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout leftButtonContainer, @NonNull TextView leftButtonText,
      @NonNull RadioButton leftRadioButton, @NonNull LinearLayout rightButtonContainer,
      @NonNull TextView rightButtonText, @NonNull RadioButton rightRadioButton) {
    this.rootView = rootView;
    this.leftButtonContainer = leftButtonContainer;
    this.leftButtonText = leftButtonText;
    this.leftRadioButton = leftRadioButton;
    this.rightButtonContainer = rightButtonContainer;
    this.rightButtonText = rightButtonText;
    this.rightRadioButton = rightRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoButtonsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone, unattached view, for example one that the caller adds to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TwoButtonsContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false even when attachToParent is true, because inflate would then return the
    // parent and bind would search the wrong root.
    View root = inflater.inflate(R.layout.two_buttons_container_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoButtonsContainerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. With both
      // left_button_text and right_radio_button missing, the error names left_button_text.
      id = R.id.left_button_container;
      LinearLayout leftButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.left_button_container);
      if (leftButtonContainer == null) {
        break missingId;
      }

      id = R.id.left_button_text;
      TextView leftButtonText = ViewBindings.findChildViewById(rootView, R.id.left_button_text);
      if (leftButtonText == null) {
        break missingId;
      }

      id = R.id.left_radio_button;
      RadioButton leftRadioButton = ViewBindings.findChildViewById(rootView, R.id.left_radio_button);
      if (leftRadioButton == null) {
        break missingId;
      }

      id = R.id.right_button_container;
      LinearLayout rightButtonContainer = ViewBindings.findChildViewById(rootView,
          R.id.right_button_container);
      if (rightButtonContainer == null) {
        break missingId;
      }

      id = R.id.right_button_text;
      TextView rightButtonText = ViewBindings.findChildViewById(rootView, R.id.right_button_text);
      if (rightButtonText == null) {
        break missingId;
      }

      id = R.id.right_radio_button;
      RadioButton rightRadioButton = ViewBindings.findChildViewById(rootView,
          R.id.right_radio_button);
      if (rightRadioButton == null) {
        break missingId;
      }

      // The cast comes last, after all six lookups. A non-LinearLayout root throws
      // ClassCastException rather than the missing-view error.
      return new TwoButtonsContainerLayoutBinding((LinearLayout) rootView, leftButtonContainer,
          leftButtonText, leftRadioButton, rightButtonContainer, rightButtonText, rightRadioButton);
    }
    // id holds the last ID tried, which on this path is the one for which findChildViewById
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
