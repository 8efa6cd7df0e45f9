/*
 * Holds the views of the item_services_grid layout: an image, an inner ConstraintLayout, a card
 * and a label. inflate creates the tree and bind resolves each view by id, failing on the first
 * one that is absent. Callers keep the returned instance and read its public fields instead of
 * searching the tree again.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemServicesGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgServices;

  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final CardView servicesOne;

  @NonNull
  public final TextView tvLblFrequentFeatures;

  private ItemServicesGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgServices, @NonNull ConstraintLayout mainConstraint,
      @NonNull CardView servicesOne, @NonNull TextView tvLblFrequentFeatures) {
    this.rootView = rootView;
    this.imgServices = imgServices;
    this.mainConstraint = mainConstraint;
    this.servicesOne = servicesOne;
    this.tvLblFrequentFeatures = tvLblFrequentFeatures;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets its LayoutParams size the root. The attach step below
    // calls addView on parent, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.item_services_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesGridBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in a fixed order: image, inner layout, card, label. If both the card and
    // the label are missing, only the card is reported, because the break happens at the first
    // null.
    missingId: {
      id = R.id.img_services;
      ImageView imgServices = ViewBindings.findChildViewById(rootView, id);
      if (imgServices == null) {
        break missingId;
      }

      id = R.id.main_constraint;
      // mainConstraint is searched for below the root, so it is a separate view from rootView even
      // though both are ConstraintLayouts.
      ConstraintLayout mainConstraint = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraint == null) {
        break missingId;
      }

      id = R.id.services_one;
      CardView servicesOne = ViewBindings.findChildViewById(rootView, id);
      if (servicesOne == null) {
        break missingId;
      }

      id = R.id.tv_lbl_frequent_features;
      TextView tvLblFrequentFeatures = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFrequentFeatures == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed. A root of the wrong type
      // therefore surfaces as ClassCastException, not as a missing-view error.
      return new ItemServicesGridBinding((ConstraintLayout) rootView, imgServices, mainConstraint,
          servicesOne, tvLblFrequentFeatures);
    }
    // id still holds the value assigned just before the failed lookup, so the resource name points
    // at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
