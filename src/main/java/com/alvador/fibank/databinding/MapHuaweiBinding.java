/*
 * Binds the map_huawei layout, whose RelativeLayout root holds a single Huawei Mobile Services
 * MapView, to a typed field. Either inflate overload ends in bind, which finds that one child or
 * throws naming its id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.huawei.hms.maps.MapView;

public final class MapHuaweiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the HMS maps MapView, not the Google one used by MapGoogleBinding, even though both
   * share the simple name.
   */
  @NonNull
  public final MapView huaweiMapView;

  private MapHuaweiBinding(@NonNull RelativeLayout rootView, @NonNull MapView huaweiMapView) {
    this.rootView = rootView;
    this.huaweiMapView = huaweiMapView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapHuaweiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is given, it only supplies layout parameters here.
    View root = inflater.inflate(R.layout.map_huawei, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHuaweiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.huawei_map_view;
      MapView huaweiMapView = ViewBindings.findChildViewById(rootView, id);
      if (huaweiMapView == null) {
        break missingId;
      }

      // With only one lookup, huawei_map_view is the only id the error path below can report.
      return new MapHuaweiBinding((RelativeLayout) rootView, huaweiMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
