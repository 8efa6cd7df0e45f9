/*
 * Wraps the pmt_step2_new_bnf form, a ScrollView holding ten FloatLabelEditText fields and a save
 * button. inflate builds the tree and passes it to bind, which looks the eleven views up one at a
 * time in a fixed order. The first one absent ends the search, and its id is reported in a
 * NullPointerException. If several are missing, only the earliest in that order is named. On
 * success the private constructor stores every view once in final fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtStep2NewBnfBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatLabelEditText accNum;

  @NonNull
  public final FloatLabelEditText bankAdrs1;

  @NonNull
  public final FloatLabelEditText bankAdrs2;

  @NonNull
  public final FloatLabelEditText bankBicCode;

  @NonNull
  public final FloatLabelEditText bankName;

  @NonNull
  public final FloatLabelEditText bnfAdrs1;

  @NonNull
  public final FloatLabelEditText bnfAdrs2;

  @NonNull
  public final FloatLabelEditText corespondentBankBic;

  @NonNull
  public final FloatLabelEditText corespondentBankName;

  @NonNull
  public final FloatLabelEditText name;

  @NonNull
  public final Button saveBtn;

  /**
   * Private, so instances come only from bind, which passes views it has already found; the
   * argument order must match the call at the end of bind, since ten arguments share one type and
   * a swap would still compile.
   */
  private PmtStep2NewBnfBinding(@NonNull ScrollView rootView, @NonNull FloatLabelEditText accNum,
      @NonNull FloatLabelEditText bankAdrs1, @NonNull FloatLabelEditText bankAdrs2,
      @NonNull FloatLabelEditText bankBicCode, @NonNull FloatLabelEditText bankName,
      @NonNull FloatLabelEditText bnfAdrs1, @NonNull FloatLabelEditText bnfAdrs2,
      @NonNull FloatLabelEditText corespondentBankBic,
      @NonNull FloatLabelEditText corespondentBankName, @NonNull FloatLabelEditText name,
      @NonNull Button saveBtn) {
    this.rootView = rootView;
    this.accNum = accNum;
    this.bankAdrs1 = bankAdrs1;
    this.bankAdrs2 = bankAdrs2;
    this.bankBicCode = bankBicCode;
    this.bankName = bankName;
    this.bnfAdrs1 = bnfAdrs1;
    this.bnfAdrs2 = bnfAdrs2;
    this.corespondentBankBic = corespondentBankBic;
    this.corespondentBankName = corespondentBankName;
    this.name = name;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep2NewBnfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep2NewBnfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the view is attached by
    // addView below, so parent must not be null then.
    View root = inflater.inflate(R.layout.pmt_step2_new_bnf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep2NewBnfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, which decides what is reported. For
      // example, with both acc_num and name absent, the search breaks at acc_num first, so only
      // acc_num is named.
      id = R.id.acc_num;
      FloatLabelEditText accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.bank_adrs_1;
      FloatLabelEditText bankAdrs1 = ViewBindings.findChildViewById(rootView, id);
      if (bankAdrs1 == null) {
        break missingId;
      }

      id = R.id.bank_adrs_2;
      FloatLabelEditText bankAdrs2 = ViewBindings.findChildViewById(rootView, id);
      if (bankAdrs2 == null) {
        break missingId;
      }

      id = R.id.bank_bic_code;
      FloatLabelEditText bankBicCode = ViewBindings.findChildViewById(rootView, id);
      if (bankBicCode == null) {
        break missingId;
      }

      id = R.id.bank_name;
      FloatLabelEditText bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bnf_adrs_1;
      FloatLabelEditText bnfAdrs1 = ViewBindings.findChildViewById(rootView, id);
      if (bnfAdrs1 == null) {
        break missingId;
      }

      id = R.id.bnf_adrs_2;
      FloatLabelEditText bnfAdrs2 = ViewBindings.findChildViewById(rootView, id);
      if (bnfAdrs2 == null) {
        break missingId;
      }

      id = R.id.corespondent_bank_bic;
      FloatLabelEditText corespondentBankBic = ViewBindings.findChildViewById(rootView, id);
      if (corespondentBankBic == null) {
        break missingId;
      }

      id = R.id.corespondent_bank_name;
      FloatLabelEditText corespondentBankName = ViewBindings.findChildViewById(rootView, id);
      if (corespondentBankName == null) {
        break missingId;
      }

      id = R.id.name;
      FloatLabelEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new PmtStep2NewBnfBinding((ScrollView) rootView, accNum, bankAdrs1, bankAdrs2,
          bankBicCode, bankName, bnfAdrs1, bnfAdrs2, corespondentBankBic, corespondentBankName,
          name, saveBtn);
    }
    // id still holds the id whose lookup failed, and its full resource name is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
