/*
 * Binds the authorized-device item layout, rooted at a RelativeLayout, which has four text views
 * and a radio button. Both inflate overloads end in bind. bind resolves the five children in order
 * and throws, naming the first one missing, so a returned binding always has all fields set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AuthDeviceItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceOs;

  @NonNull
  public final TextView loginTime;

  /**
   * The view with id radio_btn_ic must be a RadioButton or a subclass of it.
   */
  @NonNull
  public final RadioButton radioBtnIc;

  private AuthDeviceItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView authStatus,
      @NonNull TextView deviceId, @NonNull TextView deviceOs, @NonNull TextView loginTime,
      @NonNull RadioButton radioBtnIc) {
    this.rootView = rootView;
    this.authStatus = authStatus;
    this.deviceId = deviceId;
    this.deviceOs = deviceOs;
    this.loginTime = loginTime;
    this.radioBtnIc = radioBtnIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the item root. When attachToParent
    // is true, it is added to the parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.auth_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthDeviceItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // For example, if auth_status and device_id are found but device_os is not, id is
    // R.id.device_os when the block is left, and login_time and radio_btn_ic are never searched
    // for.
    missingId: {
      id = R.id.auth_status;
      TextView authStatus = ViewBindings.findChildViewById(rootView, id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_os;
      TextView deviceOs = ViewBindings.findChildViewById(rootView, id);
      if (deviceOs == null) {
        break missingId;
      }

      id = R.id.login_time;
      TextView loginTime = ViewBindings.findChildViewById(rootView, id);
      if (loginTime == null) {
        break missingId;
      }

      id = R.id.radio_btn_ic;
      RadioButton radioBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIc == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new AuthDeviceItemBinding((RelativeLayout) rootView, authStatus, deviceId, deviceOs,
          loginTime, radioBtnIc);
    }
    // The failing id's resource name is appended to the message in its "package:type/name" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
