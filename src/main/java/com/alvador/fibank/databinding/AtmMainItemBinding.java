/*
 * Binds the ATM item layout, rooted at a RelativeLayout, which has eight required children: three
 * text views, three images, a plain View and a Button. Callers reach bind either directly with an
 * inflated view or through one of the two inflate overloads. bind resolves the children in
 * declaration order and throws at the first one missing, naming it by its resource name. A
 * returned binding therefore always has every field non-null.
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

public final class AtmMainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Typed as plain View, so a view of any type with this id satisfies the lookup, and only View
   * members are available through the field.
   */
  @NonNull
  public final View bluePattern;

  @NonNull
  public final ImageView cashin;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView icContainer;

  @NonNull
  public final ImageView impaired;

  @NonNull
  public final TextView name;

  /**
   * The view with id see_on_map must be a Button or a subclass of it.
   */
  @NonNull
  public final Button seeOnMap;

  private AtmMainItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull View bluePattern, @NonNull ImageView cashin, @NonNull TextView distance,
      @NonNull ImageView icContainer, @NonNull ImageView impaired, @NonNull TextView name,
      @NonNull Button seeOnMap) {
    this.rootView = rootView;
    this.address = address;
    this.bluePattern = bluePattern;
    this.cashin = cashin;
    this.distance = distance;
    this.icContainer = icContainer;
    this.impaired = impaired;
    this.name = name;
    this.seeOnMap = seeOnMap;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtmMainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtmMainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. If the caller asks to
    // attach, the root is added to the parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.atm_main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtmMainItemBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // For example, if address, blue_pattern and cashin are found but distance is missing, id holds
    // R.id.distance when the block is left, and the error names that view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.blue_pattern;
      View bluePattern = ViewBindings.findChildViewById(rootView, id);
      if (bluePattern == null) {
        break missingId;
      }

      id = R.id.cashin;
      ImageView cashin = ViewBindings.findChildViewById(rootView, id);
      if (cashin == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ic_container;
      ImageView icContainer = ViewBindings.findChildViewById(rootView, id);
      if (icContainer == null) {
        break missingId;
      }

      id = R.id.impaired;
      ImageView impaired = ViewBindings.findChildViewById(rootView, id);
      if (impaired == null) {
        break missingId;
      }

      // This id constant comes from eu.wellevex.sdk.R rather than com.alvador.fibank.R. The lookup
      // succeeds only if the TextView in this layout carries that same id value.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.see_on_map;
      Button seeOnMap = ViewBindings.findChildViewById(rootView, id);
      if (seeOnMap == null) {
        break missingId;
      }

      // The top element of the layout must be a RelativeLayout, otherwise this cast throws
      // ClassCastException.
      return new AtmMainItemBinding((RelativeLayout) rootView, address, bluePattern, cashin,
          distance, icContainer, impaired, name, seeOnMap);
    }
    // Only reached through a break. At that point id holds the one lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
