/*
 * Binds the card_selection_button_layout layout, whose LinearLayout root holds an image, a radio
 * button, a second image and a CardView, so callers reach them without repeated lookups. An
 * instance comes either from an inflate overload or from handing an existing root to bind. bind
 * searches for the four child views, fails on the first absent one and builds the object only when
 * all are found. The layout's root is exposed twice, through getRoot and through
 * cardSelectionLinearLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSelectionButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardSelectionLinearLayout;

  @NonNull
  public final ImageView imageSource;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView virtualCarLabelIv;

  @NonNull
  public final CardView virtualCardLabel1;

  private CardSelectionButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardSelectionLinearLayout, @NonNull ImageView imageSource,
      @NonNull RadioButton radioButton, @NonNull ImageView virtualCarLabelIv,
      @NonNull CardView virtualCardLabel1) {
    this.rootView = rootView;
    this.cardSelectionLinearLayout = cardSelectionLinearLayout;
    this.imageSource = imageSource;
    this.radioButton = radioButton;
    this.virtualCarLabelIv = virtualCarLabelIv;
    this.virtualCardLabel1 = virtualCardLabel1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardSelectionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardSelectionButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from returning the parent, so bind always gets the
    // layout root. Attaching is done by hand afterwards, and a true attachToParent with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.card_selection_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardSelectionButtonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than looked up, so cardSelectionLinearLayout and getRoot() return
      // the same object and no id check applies to it. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout cardSelectionLinearLayout = (LinearLayout) rootView;

      id = R.id.imageSource;
      ImageView imageSource = ViewBindings.findChildViewById(rootView, id);
      if (imageSource == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.virtual_car_label_iv;
      ImageView virtualCarLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (virtualCarLabelIv == null) {
        break missingId;
      }

      id = R.id.virtual_card_label_1;
      CardView virtualCardLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardLabel1 == null) {
        break missingId;
      }

      return new CardSelectionButtonLayoutBinding((LinearLayout) rootView,
          cardSelectionLinearLayout, imageSource, radioButton, virtualCarLabelIv, virtualCardLabel1);
    }
    // getResourceName turns the int id into package:type/entry form, so a layout without the radio
    // button yields a message ending in id/radioButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
