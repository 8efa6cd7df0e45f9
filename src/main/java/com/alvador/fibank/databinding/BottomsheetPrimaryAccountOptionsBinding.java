package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Holds typed references to the views of R.layout.bottomsheet_primary_account_options. Instances come only from bind,
 * which rejects a tree missing any of the 22 looked-up views.
 */
public final class BottomsheetPrimaryAccountOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clCopyIban;

  @NonNull
  public final ConstraintLayout clCurrencyExchange;

  @NonNull
  public final ConstraintLayout clExchangeRate;

  @NonNull
  public final ConstraintLayout clHideBalance;

  @NonNull
  public final ConstraintLayout clRateNegotiations;

  @NonNull
  public final ConstraintLayout clRenameAccount;

  @NonNull
  public final ConstraintLayout clShowBalance;

  @NonNull
  public final ImageView ivCopyIbanBottomsheet;

  @NonNull
  public final ImageView ivCorrectCurrencyExchange;

  @NonNull
  public final ImageView ivCorrectRenameAccount;

  @NonNull
  public final ImageView ivCorrrectCopyIban;

  @NonNull
  public final ImageView ivCorrrectExchangeRate;

  @NonNull
  public final ImageView ivCorrrectHideBalance;

  @NonNull
  public final ImageView ivCorrrectRateNegotiation;

  @NonNull
  public final ImageView ivCorrrectShowBalance;

  @NonNull
  public final ImageView ivCurrencyExchange;

  @NonNull
  public final ImageView ivExchangeRate;

  @NonNull
  public final ImageView ivHideBalance;

  @NonNull
  public final ImageView ivRateNegotiations;

  @NonNull
  public final ImageView ivRenameAccount;

  @NonNull
  public final ImageView ivShowBalance;

  @NonNull
  public final TextView tvLblOperations;

  private BottomsheetPrimaryAccountOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clCopyIban,
      @NonNull ConstraintLayout clCurrencyExchange,
      @NonNull ConstraintLayout clExchangeRate,
      @NonNull ConstraintLayout clHideBalance,
      @NonNull ConstraintLayout clRateNegotiations,
      @NonNull ConstraintLayout clRenameAccount,
      @NonNull ConstraintLayout clShowBalance,
      @NonNull ImageView ivCopyIbanBottomsheet,
      @NonNull ImageView ivCorrectCurrencyExchange,
      @NonNull ImageView ivCorrectRenameAccount,
      @NonNull ImageView ivCorrrectCopyIban,
      @NonNull ImageView ivCorrrectExchangeRate,
      @NonNull ImageView ivCorrrectHideBalance,
      @NonNull ImageView ivCorrrectRateNegotiation,
      @NonNull ImageView ivCorrrectShowBalance,
      @NonNull ImageView ivCurrencyExchange,
      @NonNull ImageView ivExchangeRate,
      @NonNull ImageView ivHideBalance,
      @NonNull ImageView ivRateNegotiations,
      @NonNull ImageView ivRenameAccount,
      @NonNull ImageView ivShowBalance,
      @NonNull TextView tvLblOperations) {
    this.rootView = rootView;
    this.clCopyIban = clCopyIban;
    this.clCurrencyExchange = clCurrencyExchange;
    this.clExchangeRate = clExchangeRate;
    this.clHideBalance = clHideBalance;
    this.clRateNegotiations = clRateNegotiations;
    this.clRenameAccount = clRenameAccount;
    this.clShowBalance = clShowBalance;
    this.ivCopyIbanBottomsheet = ivCopyIbanBottomsheet;
    this.ivCorrectCurrencyExchange = ivCorrectCurrencyExchange;
    this.ivCorrectRenameAccount = ivCorrectRenameAccount;
    this.ivCorrrectCopyIban = ivCorrrectCopyIban;
    this.ivCorrrectExchangeRate = ivCorrrectExchangeRate;
    this.ivCorrrectHideBalance = ivCorrrectHideBalance;
    this.ivCorrrectRateNegotiation = ivCorrrectRateNegotiation;
    this.ivCorrrectShowBalance = ivCorrrectShowBalance;
    this.ivCurrencyExchange = ivCurrencyExchange;
    this.ivExchangeRate = ivExchangeRate;
    this.ivHideBalance = ivHideBalance;
    this.ivRateNegotiations = ivRateNegotiations;
    this.ivRenameAccount = ivRenameAccount;
    this.ivShowBalance = ivShowBalance;
    this.tvLblOperations = tvLblOperations;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPrimaryAccountOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetPrimaryAccountOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_primary_account_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in a fixed order and stops at the first absent ID.
   */
  @NonNull
  public static BottomsheetPrimaryAccountOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_copy_iban;
      ConstraintLayout clCopyIban = ViewBindings.findChildViewById(rootView, id);
      if (clCopyIban == null) {
        break missingId;
      }

      id = R.id.cl_currency_exchange;
      ConstraintLayout clCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (clCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.cl_exchange_rate;
      ConstraintLayout clExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (clExchangeRate == null) {
        break missingId;
      }

      id = R.id.cl_hide_balance;
      ConstraintLayout clHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (clHideBalance == null) {
        break missingId;
      }

      id = R.id.cl_rate_negotiations;
      ConstraintLayout clRateNegotiations = ViewBindings.findChildViewById(rootView, id);
      if (clRateNegotiations == null) {
        break missingId;
      }

      id = R.id.cl_rename_account;
      ConstraintLayout clRenameAccount = ViewBindings.findChildViewById(rootView, id);
      if (clRenameAccount == null) {
        break missingId;
      }

      id = R.id.cl_show_balance;
      ConstraintLayout clShowBalance = ViewBindings.findChildViewById(rootView, id);
      if (clShowBalance == null) {
        break missingId;
      }

      id = R.id.iv_copy_iban_bottomsheet;
      ImageView ivCopyIbanBottomsheet = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIbanBottomsheet == null) {
        break missingId;
      }

      id = R.id.iv_correct_currency_exchange;
      ImageView ivCorrectCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.iv_correct_rename_account;
      ImageView ivCorrectRenameAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectRenameAccount == null) {
        break missingId;
      }

      id = R.id.iv_corrrect_copy_iban;
      ImageView ivCorrrectCopyIban = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrrectCopyIban == null) {
        break missingId;
      }

      id = R.id.iv_corrrect_exchange_rate;
      ImageView ivCorrrectExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrrectExchangeRate == null) {
        break missingId;
      }

      id = R.id.iv_corrrect_hide_balance;
      ImageView ivCorrrectHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrrectHideBalance == null) {
        break missingId;
      }

      id = R.id.iv_corrrect_rate_negotiation;
      ImageView ivCorrrectRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrrectRateNegotiation == null) {
        break missingId;
      }

      id = R.id.iv_corrrect_show_balance;
      ImageView ivCorrrectShowBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrrectShowBalance == null) {
        break missingId;
      }

      id = R.id.iv_currency_exchange;
      ImageView ivCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.iv_exchange_rate;
      ImageView ivExchangeRate = ViewBindings.findChildViewById(rootView, id);
      if (ivExchangeRate == null) {
        break missingId;
      }

      id = R.id.iv_hide_balance;
      ImageView ivHideBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivHideBalance == null) {
        break missingId;
      }

      id = R.id.iv_rate_negotiations;
      ImageView ivRateNegotiations = ViewBindings.findChildViewById(rootView, id);
      if (ivRateNegotiations == null) {
        break missingId;
      }

      id = R.id.iv_rename_account;
      ImageView ivRenameAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivRenameAccount == null) {
        break missingId;
      }

      id = R.id.iv_show_balance;
      ImageView ivShowBalance = ViewBindings.findChildViewById(rootView, id);
      if (ivShowBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_operations;
      TextView tvLblOperations = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOperations == null) {
        break missingId;
      }

      return new BottomsheetPrimaryAccountOptionsBinding((LinearLayout) rootView, clCopyIban, clCurrencyExchange, clExchangeRate, clHideBalance, clRateNegotiations, clRenameAccount, clShowBalance, ivCopyIbanBottomsheet, ivCorrectCurrencyExchange, ivCorrectRenameAccount, ivCorrrectCopyIban, ivCorrrectExchangeRate, ivCorrrectHideBalance, ivCorrrectRateNegotiation, ivCorrrectShowBalance, ivCurrencyExchange, ivExchangeRate, ivHideBalance, ivRateNegotiations, ivRenameAccount, ivShowBalance, tvLblOperations);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
