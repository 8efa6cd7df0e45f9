/*
 * Binds the hms_map_view layout, a LinearLayout holding an HMS MapView, to a typed reference.
 * inflate builds the tree, bind finds the map under the root, and the holder exposes it as
 * hmsMapViewId. The class itself makes no MapView lifecycle calls; those rest with whoever owns
 * the binding.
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
import com.huawei.hms.maps.MapView;

public final class HmsMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView hmsMapViewId;

  private HmsMapViewBinding(@NonNull LinearLayout rootView, @NonNull MapView hmsMapViewId) {
    this.rootView = rootView;
    this.hmsMapViewId = hmsMapViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HmsMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HmsMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent. The
    // optional addView afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.hms_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HmsMapViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, reports its resource name.
    int id;
    missingId: {
      id = R.id.hms_map_view_id;
      MapView hmsMapViewId = ViewBindings.findChildViewById(rootView, id);
      if (hmsMapViewId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new HmsMapViewBinding((LinearLayout) rootView, hmsMapViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
