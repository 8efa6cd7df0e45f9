/*
 * Binds a city chip layout: a LinearLayout root, which is also exposed as cityLayout, plus a
 * delete image and two text views. inflate builds the tree and calls bind. bind finds the three
 * children by id and throws naming the first one missing, otherwise it stores them through the
 * private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemViewRoutePassCityChipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cityDel;

  @NonNull
  public final LinearLayout cityLayout;

  @NonNull
  public final TextView cityNumber;

  @NonNull
  public final TextView cityTv;

  private ItemViewRoutePassCityChipBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cityDel, @NonNull LinearLayout cityLayout,
      @NonNull TextView cityNumber, @NonNull TextView cityTv) {
    this.rootView = rootView;
    this.cityDel = cityDel;
    this.cityLayout = cityLayout;
    this.cityNumber = cityNumber;
    this.cityTv = cityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRoutePassCityChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRoutePassCityChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The chip is inflated against parent for its layout params and attached to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_view_route_pass_city_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRoutePassCityChipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup is preceded by setting id, so a break leaves id on the view that failed:
    // city_del, then city_number, then city_tv.
    missingId: {
      id = R.id.city_del;
      ImageView cityDel = ViewBindings.findChildViewById(rootView, id);
      if (cityDel == null) {
        break missingId;
      }

      // cityLayout is the root itself, since findChildViewById only searches the root's
      // descendants; cityLayout and getRoot() are the same object.
      LinearLayout cityLayout = (LinearLayout) rootView;

      id = R.id.city_number;
      TextView cityNumber = ViewBindings.findChildViewById(rootView, id);
      if (cityNumber == null) {
        break missingId;
      }

      id = R.id.city_tv;
      TextView cityTv = ViewBindings.findChildViewById(rootView, id);
      if (cityTv == null) {
        break missingId;
      }

      // The second cast of the root matches the first, so a non-LinearLayout root would already
      // have failed on the cityLayout line.
      return new ItemViewRoutePassCityChipBinding((LinearLayout) rootView, cityDel, cityLayout,
          cityNumber, cityTv);
    }
    // For example, if city_tv is absent, the message ends with a resource name such as
    // package:id/city_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
