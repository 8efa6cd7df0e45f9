/*
 * Gives typed access to the back and next Buttons of the registration_nav_buttons layout, whose
 * root is a ConstraintLayout. inflate hands the inflated root to bind, which finds both buttons by
 * id and throws, naming the first one that is missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RegistrationNavButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button goToNext;

  /**
   * Private, so instances come only from bind, with both buttons non-null.
   */
  private RegistrationNavButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull Button goToNext) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.goToNext = goToNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationNavButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationNavButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.registration_nav_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationNavButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // back_button is checked first, so if neither button exists the message names back_button.
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.go_to_next;
      Button goToNext = ViewBindings.findChildViewById(rootView, id);
      if (goToNext == null) {
        break missingId;
      }

      return new RegistrationNavButtonsBinding((ConstraintLayout) rootView, backButton, goToNext);
    }
    // id holds whichever of the two lookups failed, converted to its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
