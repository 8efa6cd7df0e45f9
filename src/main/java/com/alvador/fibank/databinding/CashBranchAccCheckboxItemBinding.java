/*
 * Holds typed references into the cash_branch_acc_checkbox_item layout: nine required children
 * under a LinearLayout root. inflate produces the tree and always finishes in bind. bind looks up
 * each child in declaration order and either builds the object with all nine or throws for the
 * first one missing. Fields are public and final, fixed at construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CashBranchAccCheckboxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashAccBalance;

  @NonNull
  public final TextView cashAccBalanceLoan;

  @NonNull
  public final LinearLayout cashAccContainer;

  @NonNull
  public final LinearLayout cashAccContainerLoan;

  @NonNull
  public final TextView cashAccName;

  @NonNull
  public final TextView cashAccNum;

  @NonNull
  public final TextView cashAccType;

  @NonNull
  public final TextView cashDeskCcy;

  @NonNull
  public final TextView cashDeskCcyLoan;

  private CashBranchAccCheckboxItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashAccBalance, @NonNull TextView cashAccBalanceLoan,
      @NonNull LinearLayout cashAccContainer, @NonNull LinearLayout cashAccContainerLoan,
      @NonNull TextView cashAccName, @NonNull TextView cashAccNum, @NonNull TextView cashAccType,
      @NonNull TextView cashDeskCcy, @NonNull TextView cashDeskCcyLoan) {
    this.rootView = rootView;
    this.cashAccBalance = cashAccBalance;
    this.cashAccBalanceLoan = cashAccBalanceLoan;
    this.cashAccContainer = cashAccContainer;
    this.cashAccContainerLoan = cashAccContainerLoan;
    this.cashAccName = cashAccName;
    this.cashAccNum = cashAccNum;
    this.cashAccType = cashAccType;
    this.cashDeskCcy = cashDeskCcy;
    this.cashDeskCcyLoan = cashDeskCcyLoan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBranchAccCheckboxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back with no parent layout params and
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBranchAccCheckboxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled separately from inflation, so root is always the layout's root
    // LinearLayout. When the flag is true, parent must be non-null or addView fails with
    // NullPointerException.
    View root = inflater.inflate(R.layout.cash_branch_acc_checkbox_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBranchAccCheckboxItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits early on the first null lookup, and id then names that view. For example, if
    // cash_acc_balance and cash_acc_balance_loan exist but cash_acc_container does not, the break
    // happens with id equal to R.id.cash_acc_container. The six lookups after it are skipped.
    missingId: {
      id = R.id.cash_acc_balance;
      // findChildViewById returns null when no view under rootView has this id, which triggers the
      // break.
      TextView cashAccBalance = ViewBindings.findChildViewById(rootView, R.id.cash_acc_balance);
      if (cashAccBalance == null) {
        break missingId;
      }

      id = R.id.cash_acc_balance_loan;
      TextView cashAccBalanceLoan = ViewBindings.findChildViewById(rootView, R.id.cash_acc_balance_loan);
      if (cashAccBalanceLoan == null) {
        break missingId;
      }

      id = R.id.cash_acc_container;
      LinearLayout cashAccContainer = ViewBindings.findChildViewById(rootView, R.id.cash_acc_container);
      if (cashAccContainer == null) {
        break missingId;
      }

      id = R.id.cash_acc_container_loan;
      LinearLayout cashAccContainerLoan = ViewBindings.findChildViewById(rootView, R.id.cash_acc_container_loan);
      if (cashAccContainerLoan == null) {
        break missingId;
      }

      id = R.id.cash_acc_name;
      TextView cashAccName = ViewBindings.findChildViewById(rootView, R.id.cash_acc_name);
      if (cashAccName == null) {
        break missingId;
      }

      id = R.id.cash_acc_num;
      TextView cashAccNum = ViewBindings.findChildViewById(rootView, R.id.cash_acc_num);
      if (cashAccNum == null) {
        break missingId;
      }

      id = R.id.cash_acc_type;
      TextView cashAccType = ViewBindings.findChildViewById(rootView, R.id.cash_acc_type);
      if (cashAccType == null) {
        break missingId;
      }

      id = R.id.cash_desk_ccy;
      TextView cashDeskCcy = ViewBindings.findChildViewById(rootView, R.id.cash_desk_ccy);
      if (cashDeskCcy == null) {
        break missingId;
      }

      id = R.id.cash_desk_ccy_loan;
      TextView cashDeskCcyLoan = ViewBindings.findChildViewById(rootView, R.id.cash_desk_ccy_loan);
      if (cashDeskCcyLoan == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; any other type raises ClassCastException
      // before the object is built.
      return new CashBranchAccCheckboxItemBinding((LinearLayout) rootView, cashAccBalance,
          cashAccBalanceLoan, cashAccContainer, cashAccContainerLoan, cashAccName, cashAccNum,
          cashAccType, cashDeskCcy, cashDeskCcyLoan);
    }
    // Reachable only by break; builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
