/*
 * Wraps the fragment_my_vehicles layout so callers reach its root ConstraintLayout, a TextView and
 * a RecyclerView through typed final fields instead of repeated id lookups. Both inflate overloads
 * end in bind, the one place that finds each child by id and builds the instance through the
 * private constructor. Callers holding an already inflated view can call bind directly, and no
 * further lookups happen after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentMyVehiclesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noVehiclesTv;

  @NonNull
  public final RecyclerView vehiclesRecyclerList;

  private FragmentMyVehiclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noVehiclesTv, @NonNull RecyclerView vehiclesRecyclerList) {
    this.rootView = rootView;
    this.noVehiclesTv = noVehiclesTv;
    this.vehiclesRecyclerList = vehiclesRecyclerList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and is left
    // unattached; the caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attach is false; adding to the parent is
    // done separately so that the inflater returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_my_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVehiclesBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.no_vehicles_tv;
      TextView noVehiclesTv = ViewBindings.findChildViewById(rootView, id);
      if (noVehiclesTv == null) {
        break missingId;
      }

      id = R.id.vehicles_recycler_list;
      RecyclerView vehiclesRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (vehiclesRecyclerList == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new FragmentMyVehiclesBinding((ConstraintLayout) rootView, noVehiclesTv,
          vehiclesRecyclerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
