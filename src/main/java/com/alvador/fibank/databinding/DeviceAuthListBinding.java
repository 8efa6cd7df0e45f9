/*
 * Binds the device_auth_list layout, a LinearLayout root holding a single PagingListView, to a
 * typed field. inflate creates the tree unattached, optionally adds it to the parent, and passes
 * it to bind. bind throws a NullPointerException naming device_list if that child is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class DeviceAuthListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView deviceList;

  private DeviceAuthListBinding(@NonNull LinearLayout rootView, @NonNull PagingListView deviceList) {
    this.rootView = rootView;
    this.deviceList = deviceList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceAuthListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceAuthListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned View the LinearLayout root, which bind casts.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.device_auth_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceAuthListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.device_list;
      PagingListView deviceList = ViewBindings.findChildViewById(rootView, R.id.device_list);
      if (deviceList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. With one lookup, the
      // exception below can only name device_list.
      return new DeviceAuthListBinding((LinearLayout) rootView, deviceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
