/*
 * Gives typed access to the views of the registration_personal_details layout, whose root is a
 * ScrollView: a ProgressBar, seven FloatLabelEditText inputs, a RadioGroup and three RadioButtons.
 * Both inflate overloads end in bind. bind looks up every child by id and stops at the first
 * absent one, throwing with its resource name. Otherwise it builds an instance whose public fields
 * are fixed for its lifetime.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * The RadioButtons are exposed as separate fields beside regRadioGroup, so callers can reach each
 * button directly without going through the group.
 */
public final class RegistrationPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressBar progressbarStep1;

  @NonNull
  public final FloatLabelEditText regAddress;

  @NonNull
  public final FloatLabelEditText regEgn;

  @NonNull
  public final FloatLabelEditText regEmail;

  @NonNull
  public final FloatLabelEditText regLnchNumber;

  @NonNull
  public final FloatLabelEditText regNames;

  @NonNull
  public final FloatLabelEditText regNamesLat;

  @NonNull
  public final FloatLabelEditText regPhoneNumber;

  @NonNull
  public final RadioGroup regRadioGroup;

  @NonNull
  public final RadioButton regWithCardChBtn;

  @NonNull
  public final RadioButton regWithConfChBtn;

  @NonNull
  public final RadioButton regWithEvrotrustChBtn;

  /**
   * Stores the views that bind found; the argument order matches the alphabetical order of the
   * lookups.
   */
  private RegistrationPersonalDetailsBinding(@NonNull ScrollView rootView,
      @NonNull ProgressBar progressbarStep1, @NonNull FloatLabelEditText regAddress,
      @NonNull FloatLabelEditText regEgn, @NonNull FloatLabelEditText regEmail,
      @NonNull FloatLabelEditText regLnchNumber, @NonNull FloatLabelEditText regNames,
      @NonNull FloatLabelEditText regNamesLat, @NonNull FloatLabelEditText regPhoneNumber,
      @NonNull RadioGroup regRadioGroup, @NonNull RadioButton regWithCardChBtn,
      @NonNull RadioButton regWithConfChBtn, @NonNull RadioButton regWithEvrotrustChBtn) {
    this.rootView = rootView;
    this.progressbarStep1 = progressbarStep1;
    this.regAddress = regAddress;
    this.regEgn = regEgn;
    this.regEmail = regEmail;
    this.regLnchNumber = regLnchNumber;
    this.regNames = regNames;
    this.regNamesLat = regNamesLat;
    this.regPhoneNumber = regPhoneNumber;
    this.regRadioGroup = regRadioGroup;
    this.regWithCardChBtn = regWithCardChBtn;
    this.regWithConfChBtn = regWithConfChBtn;
    this.regWithEvrotrustChBtn = regWithEvrotrustChBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params. Attaching happens by
    // hand below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.registration_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id pointing at the missing view, which skips
    // the constructor call at the block's end.
    missingId: {
      // progressbar_step1 is also an id in registration_confirmation. The search is limited to
      // views under this rootView, so the two layouts do not clash.
      id = R.id.progressbar_step1;
      ProgressBar progressbarStep1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1 == null) {
        break missingId;
      }

      id = R.id.reg_address;
      FloatLabelEditText regAddress = ViewBindings.findChildViewById(rootView, id);
      if (regAddress == null) {
        break missingId;
      }

      id = R.id.reg_egn;
      FloatLabelEditText regEgn = ViewBindings.findChildViewById(rootView, id);
      if (regEgn == null) {
        break missingId;
      }

      id = R.id.reg_email;
      FloatLabelEditText regEmail = ViewBindings.findChildViewById(rootView, id);
      if (regEmail == null) {
        break missingId;
      }

      id = R.id.reg_lnch_number;
      FloatLabelEditText regLnchNumber = ViewBindings.findChildViewById(rootView, id);
      if (regLnchNumber == null) {
        break missingId;
      }

      id = R.id.reg_names;
      FloatLabelEditText regNames = ViewBindings.findChildViewById(rootView, id);
      if (regNames == null) {
        break missingId;
      }

      id = R.id.reg_names_lat;
      FloatLabelEditText regNamesLat = ViewBindings.findChildViewById(rootView, id);
      if (regNamesLat == null) {
        break missingId;
      }

      // Order is alphabetical by field name, so if reg_phoneNumber and reg_radio_group were both
      // absent, reg_phoneNumber would be the one reported.
      id = R.id.reg_phoneNumber;
      FloatLabelEditText regPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (regPhoneNumber == null) {
        break missingId;
      }

      id = R.id.reg_radio_group;
      RadioGroup regRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (regRadioGroup == null) {
        break missingId;
      }

      id = R.id.reg_with_card_ChBtn;
      RadioButton regWithCardChBtn = ViewBindings.findChildViewById(rootView, id);
      if (regWithCardChBtn == null) {
        break missingId;
      }

      id = R.id.reg_with_conf_ChBtn;
      RadioButton regWithConfChBtn = ViewBindings.findChildViewById(rootView, id);
      if (regWithConfChBtn == null) {
        break missingId;
      }

      id = R.id.reg_with_evrotrust_ChBtn;
      RadioButton regWithEvrotrustChBtn = ViewBindings.findChildViewById(rootView, id);
      if (regWithEvrotrustChBtn == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type throws
      // ClassCastException here, even when every child was found.
      return new RegistrationPersonalDetailsBinding((ScrollView) rootView, progressbarStep1,
          regAddress, regEgn, regEmail, regLnchNumber, regNames, regNamesLat, regPhoneNumber,
          regRadioGroup, regWithCardChBtn, regWithConfChBtn, regWithEvrotrustChBtn);
    }
    // id is the first failing lookup, which getResourceName turns into its package-qualified name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
