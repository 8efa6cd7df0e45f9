/*
 * Binds the card_view_switch_accounts layout: a ConstraintLayout root containing an
 * account-details card, an inner ConstraintLayout, a star image and five text views for account
 * number, balance, currency and two labels. Callers get a binding from either inflate overload, or
 * from bind on an existing view. bind checks all eight children in field order and reports the
 * first absent one as a NullPointerException carrying its resource name. The fields are final, so
 * one binding refers to the same views for its whole lifetime.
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

public final class CardViewSwitchAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAccountDetails;

  /**
   * Found by id among the root's descendants, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivPrimaryAccountStar;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvLblAccounts;

  @NonNull
  public final TextView tvLblMyFirstAccount;

  @NonNull
  public final TextView txtCurrency;

  private CardViewSwitchAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAccountDetails, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivPrimaryAccountStar, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvLblAccounts,
      @NonNull TextView tvLblMyFirstAccount, @NonNull TextView txtCurrency) {
    this.rootView = rootView;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.clMain = clMain;
    this.ivPrimaryAccountStar = ivPrimaryAccountStar;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvLblAccounts = tvLblAccounts;
    this.tvLblMyFirstAccount = tvLblMyFirstAccount;
    this.txtCurrency = txtCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewSwitchAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for callers that attach the returned root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSwitchAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView attaches the view just as the inflater
    // would, but keeps root pointing at the layout's own top view for bind.
    View root = inflater.inflate(R.layout.card_view_switch_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewSwitchAccountsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the last id
    // assigned.
    int id;
    missingId: {
      id = R.id.card_view_account_details;
      CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetails == null) {
        break missingId;
      }

      id = R.id.clMain;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_primary_account_star;
      ImageView ivPrimaryAccountStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccountStar == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_accounts;
      TextView tvLblAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_first_account;
      TextView tvLblMyFirstAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyFirstAccount == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; any null jumps past this return to the
      // error path.
      return new CardViewSwitchAccountsBinding((ConstraintLayout) rootView, cardViewAccountDetails,
          clMain, ivPrimaryAccountStar, tvAccountNumber, tvBalanceAmount, tvLblAccounts,
          tvLblMyFirstAccount, txtCurrency);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
