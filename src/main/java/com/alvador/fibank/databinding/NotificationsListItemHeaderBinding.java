/*
 * Binds the notifications_list_item_header layout, a LinearLayout root with one TextView.
 * Inflation builds the view unattached and adds it to the parent only on request. bind fails with
 * the notification_date_header resource name when that TextView is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NotificationsListItemHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notificationDateHeader;

  private NotificationsListItemHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notificationDateHeader) {
    this.rootView = rootView;
    this.notificationDateHeader = notificationDateHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root, which bind needs; the parent is used only
    // for layout params.
    View root = inflater.inflate(R.layout.notifications_list_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notification_date_header;
      TextView notificationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (notificationDateHeader == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new NotificationsListItemHeaderBinding((LinearLayout) rootView, notificationDateHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
