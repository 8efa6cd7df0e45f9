/*
 * Wraps the btn_rounded_green_directions layout, a RelativeLayout root holding one Button, and
 * exposes that button as the navigation field. The inflate overloads create the layout and pass
 * its root to bind. bind looks the button up by the navigation id and either builds the binding or
 * throws with that id's resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BtnRoundedGreenDirectionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button navigation;

  private BtnRoundedGreenDirectionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button navigation) {
    this.rootView = rootView;
    this.navigation = navigation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BtnRoundedGreenDirectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BtnRoundedGreenDirectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the layout root; addView below attaches
    // it only on request.
    View root = inflater.inflate(R.layout.btn_rounded_green_directions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BtnRoundedGreenDirectionsBinding bind(@NonNull View rootView) {
    Button navigation = ViewBindings.findChildViewById(rootView, R.id.navigation);
    if (navigation == null) {
      // The name is resolved only on failure, so the message reads "Missing required view with ID:
      // " followed by the package:id/navigation name.
      String missingId = rootView.getResources().getResourceName(R.id.navigation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a RelativeLayout or this cast throws ClassCastException.
    return new BtnRoundedGreenDirectionsBinding((RelativeLayout) rootView, navigation);
  }
}
