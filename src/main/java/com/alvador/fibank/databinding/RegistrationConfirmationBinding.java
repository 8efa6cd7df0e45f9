/*
 * Gives typed access to the six views of the registration_confirmation layout under a LinearLayout
 * root: three FloatLabelEditText inputs, two TextViews and a ProgressBar. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each child by id and throws with the
 * name of the first one missing, or otherwise builds an instance whose fields stay fixed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class RegistrationConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressbarStep1;

  @NonNull
  public final FloatLabelEditText regCardNumber;

  @NonNull
  public final TextView regCardValidBtn;

  @NonNull
  public final FloatLabelEditText regCvc;

  @NonNull
  public final TextView regDateCard;

  @NonNull
  public final FloatLabelEditText regNamesOnCard;

  private RegistrationConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressbarStep1, @NonNull FloatLabelEditText regCardNumber,
      @NonNull TextView regCardValidBtn, @NonNull FloatLabelEditText regCvc,
      @NonNull TextView regDateCard, @NonNull FloatLabelEditText regNamesOnCard) {
    this.rootView = rootView;
    this.progressbarStep1 = progressbarStep1;
    this.regCardNumber = regCardNumber;
    this.regCardValidBtn = regCardValidBtn;
    this.regCvc = regCvc;
    this.regDateCard = regDateCard;
    this.regNamesOnCard = regNamesOnCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_confirmation, parent, false);
    // parent must be non-null when attachToParent is true. The inflation above uses parent only
    // for layout params, because attachToRoot is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in alphabetical order of the field names. With both reg_cvc and reg_date_card
    // absent, the message names reg_cvc and the return below is skipped.
    missingId: {
      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      id = R.id.reg_card_number;
      // A view that has this id but is of another type fails with ClassCastException at this
      // assignment, rather than being reported as missing.
      FloatLabelEditText regCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (regCardNumber == null) {
        break missingId;
      }

      id = R.id.reg_card_valid_Btn;
      TextView regCardValidBtn = ViewBindings.findChildViewById(rootView, id);
      if (regCardValidBtn == null) {
        break missingId;
      }

      id = R.id.reg_cvc;
      FloatLabelEditText regCvc = ViewBindings.findChildViewById(rootView, id);
      if (regCvc == null) {
        break missingId;
      }

      id = R.id.reg_date_card;
      TextView regDateCard = ViewBindings.findChildViewById(rootView, id);
      if (regDateCard == null) {
        break missingId;
      }

      id = R.id.reg_names_on_card;
      FloatLabelEditText regNamesOnCard = ViewBindings.findChildViewById(rootView, id);
      if (regNamesOnCard == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, which getRoot then returns with
      // that type.
      return new RegistrationConfirmationBinding((LinearLayout) rootView, progressbarStep1,
          regCardNumber, regCardValidBtn, regCvc, regDateCard, regNamesOnCard);
    }
    // id is the lookup that broke out of the block, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
