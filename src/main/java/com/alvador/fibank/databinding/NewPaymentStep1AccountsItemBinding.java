/*
 * Binds the views of the new_payment_step1_accounts_item layout, whose root is a ConstraintLayout,
 * into final non-null fields. inflate creates the layout and hands its root to bind. bind finds
 * eight children by id in a fixed order and passes them to the private constructor. The first id
 * with no matching view stops bind with a NullPointerException carrying that id's resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NewPaymentStep1AccountsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewAccountDetailsOne;

  @NonNull
  public final LinearLayout clMainOne;

  @NonNull
  public final ImageView ivPrimaryAccountStarOne;

  /**
   * tvAccountNumber, tvBalanceAmount and tvCurrency are separate TextViews. This class sets no
   * text, so filling and formatting them is left to the code that holds the binding.
   */
  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvCurrency;

  @NonNull
  public final TextView tvLblAccounts;

  @NonNull
  public final TextView tvLblMyFirstAccount;

  /**
   * Only bind calls this, after every argument has been checked for null.
   */
  private NewPaymentStep1AccountsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAccountDetailsOne, @NonNull LinearLayout clMainOne,
      @NonNull ImageView ivPrimaryAccountStarOne, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvCurrency,
      @NonNull TextView tvLblAccounts, @NonNull TextView tvLblMyFirstAccount) {
    this.rootView = rootView;
    this.cardViewAccountDetailsOne = cardViewAccountDetailsOne;
    this.clMainOne = clMainOne;
    this.ivPrimaryAccountStarOne = ivPrimaryAccountStarOne;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvCurrency = tvCurrency;
    this.tvLblAccounts = tvLblAccounts;
    this.tvLblMyFirstAccount = tvLblMyFirstAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentStep1AccountsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentStep1AccountsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item's own root. parent is used only to
    // build the root's LayoutParams.
    View root = inflater.inflate(R.layout.new_payment_step1_accounts_item, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentStep1AccountsItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the id that failed.
    missingId: {
      id = R.id.card_view_account_details_one;
      CardView cardViewAccountDetailsOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetailsOne == null) {
        break missingId;
      }

      id = R.id.clMain_one;
      LinearLayout clMainOne = ViewBindings.findChildViewById(rootView, id);
      if (clMainOne == null) {
        break missingId;
      }

      id = R.id.iv_primary_account_star_one;
      ImageView ivPrimaryAccountStarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccountStarOne == null) {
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

      id = R.id.tv_currency;
      TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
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

      // The cast to ConstraintLayout comes last, so any other root type throws ClassCastException
      // here, after all children were found.
      return new NewPaymentStep1AccountsItemBinding((ConstraintLayout) rootView,
          cardViewAccountDetailsOne, clMainOne, ivPrimaryAccountStarOne, tvAccountNumber,
          tvBalanceAmount, tvCurrency, tvLblAccounts, tvLblMyFirstAccount);
    }
    // Reached only through a break; the full resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
