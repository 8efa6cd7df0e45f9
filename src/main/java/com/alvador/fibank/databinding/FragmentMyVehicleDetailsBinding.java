/*
 * Gives typed access to twelve views of the fragment_my_vehicle_details layout, paired by name as
 * a LinearLayout and a TextView for each of six entries. inflate creates the view tree from the
 * layout resource, optionally attaches it, and hands the root to bind. bind looks up each of the
 * twelve ids in order and builds the binding only if all are present. Otherwise it throws with the
 * resource name of the first id it could not resolve. The root here is a LinearLayout, so getRoot
 * returns that type rather than View.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentMyVehicleDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts its argument to LinearLayout, so a layout with a
   * different root type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields come in matching pairs, each a ...Layout and a ...Text sharing a prefix. bind requires
   * both members of every pair; no field is optional.
   */
  @NonNull
  public final LinearLayout axleCountLayout;

  @NonNull
  public final TextView axleCountText;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final LinearLayout emissionsLayout;

  @NonNull
  public final TextView emissionsText;

  @NonNull
  public final LinearLayout lpnLayout;

  @NonNull
  public final TextView lpnText;

  @NonNull
  public final LinearLayout vehicleLayout;

  @NonNull
  public final TextView vehicleText;

  @NonNull
  public final LinearLayout weightLayout;

  @NonNull
  public final TextView weightText;

  private FragmentMyVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout axleCountLayout, @NonNull TextView axleCountText,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull LinearLayout emissionsLayout, @NonNull TextView emissionsText,
      @NonNull LinearLayout lpnLayout, @NonNull TextView lpnText,
      @NonNull LinearLayout vehicleLayout, @NonNull TextView vehicleText,
      @NonNull LinearLayout weightLayout, @NonNull TextView weightText) {
    this.rootView = rootView;
    this.axleCountLayout = axleCountLayout;
    this.axleCountText = axleCountText;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.emissionsLayout = emissionsLayout;
    this.emissionsText = emissionsText;
    this.lpnLayout = lpnLayout;
    this.lpnText = lpnText;
    this.vehicleLayout = vehicleLayout;
    this.vehicleText = vehicleText;
    this.weightLayout = weightLayout;
    this.weightText = weightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVehicleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, because attachToRoot is false, so the returned view
    // is always the layout root. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_my_vehicle_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVehicleDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the field names, and the first failure ends the
      // block. If both countryText and weightText are missing, only countryText is reported,
      // because its check comes earlier.
      id = R.id.axleCountLayout;
      LinearLayout axleCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (axleCountLayout == null) {
        break missingId;
      }

      id = R.id.axleCountText;
      TextView axleCountText = ViewBindings.findChildViewById(rootView, id);
      if (axleCountText == null) {
        break missingId;
      }

      id = R.id.countryLayout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.emissionsLayout;
      LinearLayout emissionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (emissionsLayout == null) {
        break missingId;
      }

      id = R.id.emissionsText;
      TextView emissionsText = ViewBindings.findChildViewById(rootView, id);
      if (emissionsText == null) {
        break missingId;
      }

      id = R.id.lpnLayout;
      LinearLayout lpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (lpnLayout == null) {
        break missingId;
      }

      id = R.id.lpnText;
      TextView lpnText = ViewBindings.findChildViewById(rootView, id);
      if (lpnText == null) {
        break missingId;
      }

      id = R.id.vehicleLayout;
      LinearLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      id = R.id.vehicleText;
      TextView vehicleText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleText == null) {
        break missingId;
      }

      id = R.id.weightLayout;
      LinearLayout weightLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightLayout == null) {
        break missingId;
      }

      id = R.id.weightText;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText == null) {
        break missingId;
      }

      // Every one of the twelve lookups has succeeded by this point, so all NonNull fields hold
      // real views.
      return new FragmentMyVehicleDetailsBinding((LinearLayout) rootView, axleCountLayout,
          axleCountText, countryLayout, countryText, emissionsLayout, emissionsText, lpnLayout,
          lpnText, vehicleLayout, vehicleText, weightLayout, weightText);
    }
    // For example, with everything present except lpnText, the block exits at that check with id
    // equal to R.id.lpnText. getResourceName renders it as text of the form package:id/lpnText for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
