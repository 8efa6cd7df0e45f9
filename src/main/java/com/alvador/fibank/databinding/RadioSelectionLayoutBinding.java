/*
 * Binds the radio_selection_layout: two RadioButtons, each paired with a TextView and wrapped in
 * its own LinearLayout. Unlike the other fields, constraintLayout4 is not searched for; bind takes
 * the root view itself, so that field and getRoot return the same RelativeLayout. The six other
 * children are found by id, and any missing one makes bind throw before construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RadioSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Despite the name it holds a RelativeLayout, the same instance as rootView, so a change made
   * through either reference affects one view.
   */
  @NonNull
  public final RelativeLayout constraintLayout4;

  @NonNull
  public final RadioButton radioOption1;

  @NonNull
  public final TextView radioOption1Tv;

  @NonNull
  public final RadioButton radioOption2;

  @NonNull
  public final TextView radioOption2Tv;

  @NonNull
  public final LinearLayout radioOptionLayout1;

  @NonNull
  public final LinearLayout radioOptionLayout2;

  private RadioSelectionLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintLayout4, @NonNull RadioButton radioOption1,
      @NonNull TextView radioOption1Tv, @NonNull RadioButton radioOption2,
      @NonNull TextView radioOption2Tv, @NonNull LinearLayout radioOptionLayout1,
      @NonNull LinearLayout radioOptionLayout2) {
    this.rootView = rootView;
    this.constraintLayout4 = constraintLayout4;
    this.radioOption1 = radioOption1;
    this.radioOption1Tv = radioOption1Tv;
    this.radioOption2 = radioOption2;
    this.radioOption2Tv = radioOption2Tv;
    this.radioOptionLayout1 = radioOptionLayout1;
    this.radioOptionLayout2 = radioOptionLayout2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadioSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.radio_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSelectionLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The root itself serves as this field, so it needs no lookup and can never cause a break.
      // The cast runs before any child is checked, so a root of another class fails here with
      // ClassCastException before any missing-view message.
      RelativeLayout constraintLayout4 = (RelativeLayout) rootView;

      // If radioOption1 is absent, id is R.id.radioOption1 when the block exits, and the message
      // below names that view.
      id = R.id.radioOption1;
      RadioButton radioOption1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1 == null) {
        break missingId;
      }

      id = R.id.radioOption1Tv;
      TextView radioOption1Tv = ViewBindings.findChildViewById(rootView, id);
      if (radioOption1Tv == null) {
        break missingId;
      }

      id = R.id.radioOption2;
      RadioButton radioOption2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2 == null) {
        break missingId;
      }

      id = R.id.radioOption2Tv;
      TextView radioOption2Tv = ViewBindings.findChildViewById(rootView, id);
      if (radioOption2Tv == null) {
        break missingId;
      }

      id = R.id.radioOptionLayout1;
      LinearLayout radioOptionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (radioOptionLayout1 == null) {
        break missingId;
      }

      id = R.id.radioOptionLayout2;
      LinearLayout radioOptionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (radioOptionLayout2 == null) {
        break missingId;
      }

      // rootView is cast again here, so both the root and constraintLayout4 arguments receive the
      // same instance.
      return new RadioSelectionLayoutBinding((RelativeLayout) rootView, constraintLayout4,
          radioOption1, radioOption1Tv, radioOption2, radioOption2Tv, radioOptionLayout1,
          radioOptionLayout2);
    }
    // Reached only by a break, with id left at the first child that was not found; the root itself
    // is never reported, since it is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
