/*
 * Maps the navigation_buttons_layout resource to typed fields. inflate builds the view tree and
 * passes its root to bind, which finds the back and confirm buttons beneath it and stores them
 * with the root. bind throws before any binding is built if either button is absent or the root is
 * not a LinearLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NavigationButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the same LinearLayout object as rootView; bind fills it by casting the root rather than
   * by an id lookup.
   */
  @NonNull
  public final LinearLayout navigationButtons;

  /**
   * Private, so an instance exists only after bind has found every required view.
   */
  private NavigationButtonsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull Button confirmButton,
      @NonNull LinearLayout navigationButtons) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.navigationButtons = navigationButtons;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; it is added below only on request.
    View root = inflater.inflate(R.layout.navigation_buttons_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationButtonsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // findChildViewById searches below the root, not the root itself, so the root is cast
      // instead; a root of another type throws ClassCastException here.
      LinearLayout navigationButtons = (LinearLayout) rootView;

      return new NavigationButtonsLayoutBinding((LinearLayout) rootView, backButton, confirmButton,
          navigationButtons);
    }
    // Reached only by a break, so id still holds the failed lookup; a tree lacking confirm_button
    // gets here with id equal to R.id.confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
