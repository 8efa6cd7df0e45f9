/*
 * Binds the office_nearby_item layout, a RelativeLayout row holding text views, an image and two
 * buttons, so callers can fill one row without id lookups. inflate produces the view and passes it
 * to bind, which resolves eight child views by id in a fixed order. The binding is built only when
 * all eight are present. A missing view ends bind with a NullPointerException naming the missing
 * id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class OfficeNearbyItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; bind casts the given view to RelativeLayout to fill it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView image;

  /**
   * more and seeOnMap are only exposed here; this class sets no listeners on them, so click
   * handling rests with whoever holds the binding.
   */
  @NonNull
  public final Button more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView openClosed;

  @NonNull
  public final Button seeOnMap;

  @NonNull
  public final TextView workTimeDesc;

  /**
   * Private; bind is its only caller and passes views it has already null-checked.
   */
  private OfficeNearbyItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull ImageView image, @NonNull Button more,
      @NonNull TextView name, @NonNull TextView openClosed, @NonNull Button seeOnMap,
      @NonNull TextView workTimeDesc) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.image = image;
    this.more = more;
    this.name = name;
    this.openClosed = openClosed;
    this.seeOnMap = seeOnMap;
    this.workTimeDesc = workTimeDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeNearbyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeNearbyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens through addView, so bind gets
    // the row root instead of the parent.
    View root = inflater.inflate(R.layout.office_nearby_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeNearbyItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the exception after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app's, so the row's ImageView
      // must be declared with that id for the lookup to succeed.
      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      Button more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The same applies here: the id comes from eu.wellevex.sdk.R, and the row's name
      // TextView must resolve to it.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.open_closed;
      TextView openClosed = ViewBindings.findChildViewById(rootView, id);
      if (openClosed == null) {
        break missingId;
      }

      id = R.id.see_on_map;
      Button seeOnMap = ViewBindings.findChildViewById(rootView, id);
      if (seeOnMap == null) {
        break missingId;
      }

      id = R.id.work_time_desc;
      TextView workTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (workTimeDesc == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new OfficeNearbyItemBinding((RelativeLayout) rootView, address, distance, image, more,
          name, openClosed, seeOnMap, workTimeDesc);
    }
    // Example: with every view present except see_on_map, id still holds R.id.see_on_map here, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
