/*
 * Binds the map_marker_info layout, which has a LinearLayout root, to nine typed TextView and
 * LinearLayout fields. Both inflate overloads inflate without attaching and pass the root to bind,
 * which can also be given a view inflated elsewhere. bind resolves the children in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it. The
 * binding is built only if all nine are found. The fields are final and set once, so a binding
 * keeps pointing at the views found at bind time.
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

public final class MapMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  /**
   * faxCont, phoneCont and workTimeCont are LinearLayout containers, separate from the TextView
   * fields faxNumber, phoneNumber and workTime, which bind looks up on their own.
   */
  @NonNull
  public final LinearLayout faxCont;

  @NonNull
  public final TextView faxNumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout phoneCont;

  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView workTime;

  @NonNull
  public final LinearLayout workTimeCont;

  private MapMarkerInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull LinearLayout faxCont, @NonNull TextView faxNumber,
      @NonNull TextView name, @NonNull LinearLayout phoneCont, @NonNull TextView phoneNumber,
      @NonNull TextView workTime, @NonNull LinearLayout workTimeCont) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.faxCont = faxCont;
    this.faxNumber = faxNumber;
    this.name = name;
    this.phoneCont = phoneCont;
    this.phoneNumber = phoneNumber;
    this.workTime = workTime;
    this.workTimeCont = workTimeCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached in every case; with attachToParent true the view is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.map_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerInfoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both address and
      // distance are missing, the message names address.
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

      id = R.id.fax_cont;
      LinearLayout faxCont = ViewBindings.findChildViewById(rootView, id);
      if (faxCont == null) {
        break missingId;
      }

      id = R.id.fax_number;
      TextView faxNumber = ViewBindings.findChildViewById(rootView, id);
      if (faxNumber == null) {
        break missingId;
      }

      // This id constant comes from the eu.wellevex.sdk R class rather than the app's, but the
      // lookup still searches only this layout's views.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone_cont;
      LinearLayout phoneCont = ViewBindings.findChildViewById(rootView, id);
      if (phoneCont == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      id = R.id.work_time_cont;
      LinearLayout workTimeCont = ViewBindings.findChildViewById(rootView, id);
      if (workTimeCont == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, unlike the RelativeLayout roots elsewhere, so a root of
      // another type throws ClassCastException here after all nine lookups pass.
      return new MapMarkerInfoBinding((LinearLayout) rootView, address, distance, faxCont,
          faxNumber, name, phoneCont, phoneNumber, workTime, workTimeCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
