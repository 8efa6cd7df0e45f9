/*
 * Binds the notification_settings_item layout: a ConstraintLayout root with a Button, a
 * SwitchCompat and a TextView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Either way bind resolves the three children by id
 * and returns an instance only when each of them is present.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NotificationSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button notificationInfoButton;

  /**
   * Typed as SwitchCompat, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat prefsNotificationButton;

  @NonNull
  public final TextView prefsNotificationTitle;

  private NotificationSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button notificationInfoButton, @NonNull SwitchCompat prefsNotificationButton,
      @NonNull TextView prefsNotificationTitle) {
    this.rootView = rootView;
    this.notificationInfoButton = notificationInfoButton;
    this.prefsNotificationButton = prefsNotificationButton;
    this.prefsNotificationTitle = prefsNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no layout params from a parent
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSettingsItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The ids here are camelCase, so a missing-view message names them as written, for example
    // notificationInfoButton.
    missingId: {
      id = R.id.notificationInfoButton;
      Button notificationInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoButton == null) {
        break missingId;
      }

      id = R.id.prefsNotificationButton;
      SwitchCompat prefsNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationButton == null) {
        break missingId;
      }

      id = R.id.prefsNotificationTitle;
      TextView prefsNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationTitle == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; all three children have been found by this
      // point.
      return new NotificationSettingsItemBinding((ConstraintLayout) rootView, notificationInfoButton,
          prefsNotificationButton, prefsNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
