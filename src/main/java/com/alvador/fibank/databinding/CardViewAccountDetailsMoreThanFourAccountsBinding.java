/*
 * Gives typed access to the two images and four text views of the
 * card_view_account_details_more_than_four_accounts layout, under a ConstraintLayout root. An
 * instance is made through inflate, which inflates the layout and calls bind, or by calling bind
 * directly with a root inflated elsewhere. bind checks the six views one at a time in field order
 * and gives up at the first one it cannot find. Only a complete set reaches the private
 * constructor, so every public field is usable without null checks.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardViewAccountDetailsMoreThanFourAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNewPayment;

  @NonNull
  public final ImageView ivPrimaryAccount;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvLblBalance;

  @NonNull
  public final TextView tvMyPrimaryAccount;

  private CardViewAccountDetailsMoreThanFourAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNewPayment, @NonNull ImageView ivPrimaryAccount,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBalance, @NonNull TextView tvLblBalance,
      @NonNull TextView tvMyPrimaryAccount) {
    this.rootView = rootView;
    this.ivNewPayment = ivNewPayment;
    this.ivPrimaryAccount = ivPrimaryAccount;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalance = tvBalance;
    this.tvLblBalance = tvLblBalance;
    this.tvMyPrimaryAccount = tvMyPrimaryAccount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewAccountDetailsMoreThanFourAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not derived from a container and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewAccountDetailsMoreThanFourAccountsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false for the inflater so it returns the inflated root instead of
    // the parent, and bind searches that root. If the caller asks to attach, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_view_account_details_more_than_four_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewAccountDetailsMoreThanFourAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id an error names: if tv_balance and
      // tv_lbl_balance are both absent, only tv_balance is reported.
      id = R.id.iv_new_payment;
      ImageView ivNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (ivNewPayment == null) {
        break missingId;
      }

      id = R.id.iv_primary_account;
      ImageView ivPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_balance;
      TextView tvLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalance == null) {
        break missingId;
      }

      id = R.id.tv_my_primary_account;
      TextView tvMyPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPrimaryAccount == null) {
        break missingId;
      }

      // Casting here throws ClassCastException when the root of the supplied view is not a
      // ConstraintLayout.
      return new CardViewAccountDetailsMoreThanFourAccountsBinding((ConstraintLayout) rootView,
          ivNewPayment, ivPrimaryAccount, tvAccountNumber, tvBalance, tvLblBalance,
          tvMyPrimaryAccount);
    }
    // The message gives a resource name in package:type/entry form, for example one ending in
    // id/tv_my_primary_account.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
