/*
 * Binds the layout from_account_item, whose root is a CardView, to typed fields for its child
 * views. The root is taken directly by cast rather than searched for, so rootView and
 * cardViewFromAccount point to the same object. bind looks up the other ids in order, and the
 * first one missing raises an exception naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FromAccountItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind fills both from a cast of the root, because the lookup helper
   * only searches below the root.
   */
  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final TextView ccy;

  @NonNull
  public final ImageView ivPrimaryAccountStar;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvFromAccountNumber;

  @NonNull
  public final TextView tvLblMyFirstAccount;

  private FromAccountItemBinding(@NonNull CardView rootView, @NonNull CardView cardViewFromAccount,
      @NonNull TextView ccy, @NonNull ImageView ivPrimaryAccountStar,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvFromAccountNumber,
      @NonNull TextView tvLblMyFirstAccount) {
    this.rootView = rootView;
    this.cardViewFromAccount = cardViewFromAccount;
    this.ccy = ccy;
    this.ivPrimaryAccountStar = ivPrimaryAccountStar;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvFromAccountNumber = tvFromAccountNumber;
    this.tvLblMyFirstAccount = tvLblMyFirstAccount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FromAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FromAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card itself; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.from_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: for a root lacking tv_balance_amount, ccy and iv_primary_account_star resolve, the
   * third lookup returns null, and the exception names tv_balance_amount; tv_from_account_number
   * and tv_lbl_my_first_account are not checked.
   */
  @NonNull
  public static FromAccountItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A root that is not a CardView throws ClassCastException here, before any id is checked,
      // instead of the missing-view exception.
      CardView cardViewFromAccount = (CardView) rootView;

      id = R.id.ccy;
      TextView ccy = ViewBindings.findChildViewById(rootView, id);
      if (ccy == null) {
        break missingId;
      }

      id = R.id.iv_primary_account_star;
      ImageView ivPrimaryAccountStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccountStar == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_from_account_number;
      TextView tvFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_first_account;
      TextView tvLblMyFirstAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyFirstAccount == null) {
        break missingId;
      }

      return new FromAccountItemBinding((CardView) rootView, cardViewFromAccount, ccy,
          ivPrimaryAccountStar, tvBalanceAmount, tvFromAccountNumber, tvLblMyFirstAccount);
    }
    // After a break, id holds the last id tried, which is the missing one, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
