/*
 * Binds the prefs_notifications_item layout, a LinearLayout root holding two buttons and a title
 * TextView. Both inflate overloads inflate the layout and pass the root to bind. bind resolves the
 * three views by id in field order and either returns a binding holding them or throws naming the
 * first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PrefsNotificationsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button notificationInfoButton;

  @NonNull
  public final Button prefsNotificationButton;

  @NonNull
  public final TextView prefsNotificationTitle;

  private PrefsNotificationsItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button notificationInfoButton, @NonNull Button prefsNotificationButton,
      @NonNull TextView prefsNotificationTitle) {
    this.rootView = rootView;
    this.notificationInfoButton = notificationInfoButton;
    this.prefsNotificationButton = prefsNotificationButton;
    this.prefsNotificationTitle = prefsNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefsNotificationsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefsNotificationsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. The addView below attaches the
    // root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prefs_notifications_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefsNotificationsItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      // The id is set before each lookup so the code after the block can name the view that
      // failed. Since the lookups stop at the first null, only one missing view is ever reported.
      id = R.id.notificationInfoButton;
      Button notificationInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfoButton == null) {
        break missingId;
      }

      id = R.id.prefsNotificationButton;
      Button prefsNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationButton == null) {
        break missingId;
      }

      id = R.id.prefsNotificationTitle;
      // Both buttons are already resolved by now; the binding is built only after this last lookup
      // succeeds too.
      TextView prefsNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type fails with
      // ClassCastException.
      return new PrefsNotificationsItemBinding((LinearLayout) rootView, notificationInfoButton,
          prefsNotificationButton, prefsNotificationTitle);
    }
    // getResourceName converts the id into its resource name so the error identifies the absent
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
