/*
 * Maps the navigations_buttons resource, whose root is a ConstraintLayout, to typed fields. bind
 * finds the back button, the next button and the LinearLayout that contains them, and only then
 * builds the binding. Any child that is absent makes bind throw, naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NavigationsButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button goToNext;

  /**
   * Unlike the root-typed LinearLayout fields in the other navigation bindings, this LinearLayout
   * is a child found by its own id, R.id.nav_buttons.
   */
  @NonNull
  public final LinearLayout navButtons;

  /**
   * Private; bind is the only path to an instance, so all three child fields are non-null.
   */
  private NavigationsButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull Button goToNext, @NonNull LinearLayout navButtons) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.goToNext = goToNext;
    this.navButtons = navButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the caller's attachToParent flag alone decides whether addView
    // runs.
    View root = inflater.inflate(R.layout.navigations_buttons, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationsButtonsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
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

      id = R.id.nav_buttons;
      // Any view carrying nav_buttons under this root must be a LinearLayout, or the assignment's
      // cast fails.
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new NavigationsButtonsBinding((ConstraintLayout) rootView, backButton, goToNext,
          navButtons);
    }
    // id is the lookup that failed; with both go_to_next and nav_buttons absent, go_to_next is
    // named since it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
