/*
 * Holds references to the fourteen child views of the card_view_accounts_details_new_design
 * layout, under a ConstraintLayout root. The views are two AppCompatButtons, a CardView, two
 * ImageViews, eight TextViews and one plain View. Both inflate overloads inflate the layout and
 * hand the root to bind, and bind can also be called on a root from elsewhere. bind searches for
 * each child in field order and throws at the first one it cannot find, naming that id. Because
 * the private constructor runs only after all fourteen lookups succeed, each public field is
 * guaranteed non-null for the life of the instance.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardViewAccountsDetailsNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDetails;

  @NonNull
  public final AppCompatButton btnNewPayment;

  @NonNull
  public final CardView cardViewPrimaryAccount;

  @NonNull
  public final ImageView ivCopyIban;

  @NonNull
  public final ImageView ivPrimaryAccount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvLblAccountType;

  @NonNull
  public final TextView tvLblAlias;

  @NonNull
  public final TextView tvLblBalance;

  @NonNull
  public final TextView tvLblBalanceAmount;

  @NonNull
  public final TextView tvLblIban;

  @NonNull
  public final TextView tvLblIbanAccountNumber;

  @NonNull
  public final TextView tvLblMyAccount1;

  /**
   * Typed as a plain View, so callers get only View methods unless they cast it.
   */
  @NonNull
  public final View viewOne;

  private CardViewAccountsDetailsNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDetails, @NonNull AppCompatButton btnNewPayment,
      @NonNull CardView cardViewPrimaryAccount, @NonNull ImageView ivCopyIban,
      @NonNull ImageView ivPrimaryAccount, @NonNull TextView tvBankName,
      @NonNull TextView tvLblAccountType, @NonNull TextView tvLblAlias,
      @NonNull TextView tvLblBalance, @NonNull TextView tvLblBalanceAmount,
      @NonNull TextView tvLblIban, @NonNull TextView tvLblIbanAccountNumber,
      @NonNull TextView tvLblMyAccount1, @NonNull View viewOne) {
    this.rootView = rootView;
    this.btnDetails = btnDetails;
    this.btnNewPayment = btnNewPayment;
    this.cardViewPrimaryAccount = cardViewPrimaryAccount;
    this.ivCopyIban = ivCopyIban;
    this.ivPrimaryAccount = ivPrimaryAccount;
    this.tvBankName = tvBankName;
    this.tvLblAccountType = tvLblAccountType;
    this.tvLblAlias = tvLblAlias;
    this.tvLblBalance = tvLblBalance;
    this.tvLblBalanceAmount = tvLblBalanceAmount;
    this.tvLblIban = tvLblIban;
    this.tvLblIbanAccountNumber = tvLblIbanAccountNumber;
    this.tvLblMyAccount1 = tvLblMyAccount1;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewAccountsDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller receives a detached root whose
    // layout params do not come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewAccountsDetailsNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and bind searches the
    // right view. parent only supplies layout params here. If attachToParent is true, parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.card_view_accounts_details_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewAccountsDetailsNewDesignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break the variable still holds the
      // id that failed. For example, if btn_new_payment and iv_copy_iban are both missing, the
      // loop stops at btn_new_payment and the later views are never searched.
      id = R.id.btn_details;
      AppCompatButton btnDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnDetails == null) {
        break missingId;
      }

      id = R.id.btn_new_payment;
      AppCompatButton btnNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayment == null) {
        break missingId;
      }

      // The declared type of each local must match the view the layout actually has under that id,
      // or the assignment from findChildViewById fails with ClassCastException.
      id = R.id.card_view_primary_account;
      CardView cardViewPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.iv_copy_iban;
      ImageView ivCopyIban = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyIban == null) {
        break missingId;
      }

      id = R.id.iv_primary_account;
      ImageView ivPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_lbl_account_type;
      TextView tvLblAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_alias;
      TextView tvLblAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAlias == null) {
        break missingId;
      }

      id = R.id.tv_lbl_balance;
      TextView tvLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_balance_amount;
      TextView tvLblBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_iban;
      TextView tvLblIban = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIban == null) {
        break missingId;
      }

      id = R.id.tv_lbl_iban_account_number;
      TextView tvLblIbanAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIbanAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account_1;
      TextView tvLblMyAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount1 == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups returned views. The cast to
      // ConstraintLayout throws ClassCastException if the root is another type.
      return new CardViewAccountsDetailsNewDesignBinding((ConstraintLayout) rootView, btnDetails,
          btnNewPayment, cardViewPrimaryAccount, ivCopyIban, ivPrimaryAccount, tvBankName,
          tvLblAccountType, tvLblAlias, tvLblBalance, tvLblBalanceAmount, tvLblIban,
          tvLblIbanAccountNumber, tvLblMyAccount1, viewOne);
    }
    // getResourceName gives the package:type/entry form, so a layout lacking view_one yields a
    // message ending in id/view_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
