/*
 * Binds the views of the action_button_layout resource to typed fields, so callers reach its image
 * and text children without repeated lookups. The inflate overloads build the view tree and pass
 * it to bind. bind checks each required child in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionButtonLayout;

  @NonNull
  public final ImageView buttonImageView;

  @NonNull
  public final TextView buttonText;

  private ActionButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionButtonLayout, @NonNull ImageView buttonImageView,
      @NonNull TextView buttonText) {
    this.rootView = rootView;
    this.actionButtonLayout = actionButtonLayout;
    this.buttonImageView = buttonImageView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root, which bind needs, while parent still
    // supplies the root's layout params. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.action_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonLayoutBinding bind(@NonNull View rootView) {
    // The root view itself serves as the LinearLayout field, so actionButtonLayout and getRoot()
    // return the same object. A root of any other type throws ClassCastException here, before any
    // lookup runs.
    LinearLayout actionButtonLayout = (LinearLayout) rootView;

    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.button_image_view;
      ImageView buttonImageView = ViewBindings.findChildViewById(rootView, id);
      if (buttonImageView == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      return new ActionButtonLayoutBinding((LinearLayout) rootView, actionButtonLayout,
          buttonImageView, buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
