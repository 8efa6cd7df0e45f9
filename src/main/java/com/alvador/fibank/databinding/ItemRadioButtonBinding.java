/*
 * Binds a single radio-button row laid out in a ConstraintLayout, giving typed access to its
 * container, its label text and the RadioButton itself. Callers inflate through one of the inflate
 * methods or pass an existing root to bind. bind resolves the three children by ID and throws
 * naming the first one absent, so a returned binding has all three.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID under the root, like the text and the button; none of the three is looked
   * up through another.
   */
  @NonNull
  public final LinearLayout firstButtonContainer;

  @NonNull
  public final TextView firstButtonText;

  @NonNull
  public final RadioButton firstRadioButton;

  private ItemRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstButtonContainer, @NonNull TextView firstButtonText,
      @NonNull RadioButton firstRadioButton) {
    this.rootView = rootView;
    this.firstButtonContainer = firstButtonContainer;
    this.firstButtonText = firstButtonText;
    this.firstRadioButton = firstRadioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters at inflation. When attachToParent is true the
    // root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRadioButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Checks run container, text, button. With the text and the button both absent, id holds
    // firstButtonText when the block is left.
    missingId: {
      id = R.id.firstButtonContainer;
      LinearLayout firstButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonContainer == null) {
        break missingId;
      }

      id = R.id.firstButtonText;
      TextView firstButtonText = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonText == null) {
        break missingId;
      }

      id = R.id.firstRadioButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws a ClassCastException
      // here.
      return new ItemRadioButtonBinding((ConstraintLayout) rootView, firstButtonContainer,
          firstButtonText, firstRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
