/*
 * Binds the map_google layout to typed fields: a RelativeLayout root holding a Google Maps
 * MapView, a LinearLayout and the app's SearchBarNewDesign. The inflate overloads inflate detached
 * and pass the root to bind. bind looks up the three children in order and either returns a
 * binding or throws with the name of the first id that is absent. This class makes no lifecycle
 * calls on the MapView; it only stores the reference.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarNewDesign;
import com.google.android.gms.maps.MapView;

public final class MapGoogleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the MapView class from the Google Play services maps library; it shares its simple
   * name with the HMS class used in MapHuaweiBinding.
   */
  @NonNull
  public final MapView googleMapView;

  @NonNull
  public final LinearLayout mapLinearLayout;

  @NonNull
  public final SearchBarNewDesign searchByCityNameSearchBarInMap;

  private MapGoogleBinding(@NonNull RelativeLayout rootView, @NonNull MapView googleMapView,
      @NonNull LinearLayout mapLinearLayout,
      @NonNull SearchBarNewDesign searchByCityNameSearchBarInMap) {
    this.rootView = rootView;
    this.googleMapView = googleMapView;
    this.mapLinearLayout = mapLinearLayout;
    this.searchByCityNameSearchBarInMap = searchByCityNameSearchBarInMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching happens only through addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapGoogleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.google_map_view;
      MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.map_linear_layout;
      LinearLayout mapLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_by_cityName_search_bar_in_map;
      SearchBarNewDesign searchByCityNameSearchBarInMap = ViewBindings.findChildViewById(rootView, id);
      if (searchByCityNameSearchBarInMap == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all three lookups succeed, so a root
      // of any other type throws ClassCastException rather than the missing-view message.
      return new MapGoogleBinding((RelativeLayout) rootView, googleMapView, mapLinearLayout,
          searchByCityNameSearchBarInMap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
