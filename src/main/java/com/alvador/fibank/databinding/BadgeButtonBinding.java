/*
 * Binds the badge_button layout, a RelativeLayout root holding a badge TextView and an ImageView
 * button, to typed fields. inflate builds the layout and passes its root to bind, which looks up
 * both children by id and throws a NullPointerException naming the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BadgeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView notificationBadge;

  @NonNull
  public final ImageView notificationButton;

  private BadgeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView notificationBadge, @NonNull ImageView notificationButton) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationButton = notificationButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns this layout's root for bind; when
    // attachToParent is true the parent, which must then be non-null, receives the view through
    // addView.
    View root = inflater.inflate(R.layout.badge_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    // The badge is checked before the button, so if both ids are absent the exception names
    // notificationBadge.
    missingId: {
      id = R.id.notificationBadge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      id = R.id.notificationButton;
      ImageView notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown.
      return new BadgeButtonBinding((RelativeLayout) rootView, notificationBadge,
          notificationButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
