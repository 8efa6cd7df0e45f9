/*
 * Binds one row from the muntax_item layout: four TextViews for merchant name, municipality,
 * parcel and registration number, plus a RadioButton, under a RelativeLayout root. inflate builds
 * the row and passes its root to bind. bind resolves the five children in a fixed order and
 * returns an immutable holder only when every one is found. A missing child ends the search and
 * raises a NullPointerException naming that id, so callers never see a partly filled holder.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MuntaxItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final TextView municipality;

  @NonNull
  public final TextView parcel;

  @NonNull
  public final RadioButton radioBtnIc;

  @NonNull
  public final TextView registrationNumber;

  private MuntaxItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView merchantName,
      @NonNull TextView municipality, @NonNull TextView parcel, @NonNull RadioButton radioBtnIc,
      @NonNull TextView registrationNumber) {
    this.rootView = rootView;
    this.merchantName = merchantName;
    this.municipality = municipality;
    this.parcel = parcel;
    this.radioBtnIc = radioBtnIc;
    this.registrationNumber = registrationNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuntaxItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuntaxItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params; the inflater never attaches, and addView below does when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.muntax_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuntaxItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.merchant_name;
      TextView merchantName = ViewBindings.findChildViewById(rootView, id);
      if (merchantName == null) {
        break missingId;
      }

      id = R.id.municipality;
      TextView municipality = ViewBindings.findChildViewById(rootView, id);
      if (municipality == null) {
        break missingId;
      }

      id = R.id.parcel;
      TextView parcel = ViewBindings.findChildViewById(rootView, id);
      if (parcel == null) {
        break missingId;
      }

      // The RadioButton is looked up fourth, so a layout missing both radio_btn_ic and
      // registration_number reports radio_btn_ic.
      id = R.id.radio_btn_ic;
      RadioButton radioBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIc == null) {
        break missingId;
      }

      id = R.id.registration_number;
      TextView registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type throws ClassCastException after all five
      // lookups succeeded.
      return new MuntaxItemBinding((RelativeLayout) rootView, merchantName, municipality, parcel,
          radioBtnIc, registrationNumber);
    }
    // id still holds the failing constant, for example R.id.parcel when only parcel is missing,
    // and getResourceName turns it into a full name ending in :id/parcel for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
