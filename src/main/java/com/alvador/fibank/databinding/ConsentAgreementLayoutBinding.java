/*
 * Binds R.layout.consent_agreement_layout, whose LinearLayout root holds an ImageView and a
 * TextView found by id and also serves as checkBoxLayout. inflate builds the tree and hands it to
 * bind, which throws an exception naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ConsentAgreementLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView checkBoxIv;

  public final LinearLayout checkBoxLayout;

  public final TextView checkBoxText;

  private ConsentAgreementLayoutBinding(LinearLayout rootView, ImageView checkBoxIv,
      LinearLayout checkBoxLayout, TextView checkBoxText) {
    this.rootView = rootView;
    this.checkBoxIv = checkBoxIv;
    this.checkBoxLayout = checkBoxLayout;
    this.checkBoxText = checkBoxText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConsentAgreementLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConsentAgreementLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.consent_agreement_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConsentAgreementLayoutBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in order: check_box_iv, then check_box_text. A break skips to the error path
    // with id still set to the view that was not found.
    missingId: {
      id = R.id.check_box_iv;
      ImageView checkBoxIv = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxIv == null) {
        break missingId;
      }

      // checkBoxLayout is the root itself, taken by cast rather than by lookup, so checkBoxLayout
      // and getRoot() return the same object. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      LinearLayout checkBoxLayout = (LinearLayout) rootView;

      id = R.id.check_box_text;
      TextView checkBoxText = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxText == null) {
        break missingId;
      }

      return new ConsentAgreementLayoutBinding((LinearLayout) rootView, checkBoxIv, checkBoxLayout,
          checkBoxText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
