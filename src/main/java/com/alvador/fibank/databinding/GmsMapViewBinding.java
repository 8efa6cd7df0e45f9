/*
 * Wraps the gms_map_view layout: a LinearLayout root holding one Google Maps MapView. bind finds
 * that MapView by id and throws a NullPointerException naming the id if it is absent. The inflate
 * methods create the layout first and always bind the layout's own root, adding it to the parent
 * afterwards only when asked.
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
import com.google.android.gms.maps.MapView;

public final class GmsMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView gmsMapViewId;

  private GmsMapViewBinding(@NonNull LinearLayout rootView, @NonNull MapView gmsMapViewId) {
    this.rootView = rootView;
    this.gmsMapViewId = gmsMapViewId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GmsMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GmsMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the inflated LinearLayout itself, which is what bind
    // casts. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.gms_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GmsMapViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This is the only lookup; on failure id still holds gms_map_view_id for the message.
    missingId: {
      id = R.id.gms_map_view_id;
      MapView gmsMapViewId = ViewBindings.findChildViewById(rootView, id);
      if (gmsMapViewId == null) {
        break missingId;
      }

      return new GmsMapViewBinding((LinearLayout) rootView, gmsMapViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
