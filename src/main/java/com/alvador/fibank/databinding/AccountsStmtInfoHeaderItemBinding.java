/*
 * Binds the accounts_stmt_info_header_item layout: three plain Views and seven TextViews, all
 * required. inflate creates the layout and passes its root to bind. bind looks up each view by ID
 * in a fixed order and builds the instance only when all ten are found. The first missing ID stops
 * the lookups and is reported by resource name in a NullPointerException. The text fields pair
 * stmt and sum views for opening balance, total expense and total income, plus a single
 * stmtPeriod.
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

public final class AccountsStmtInfoHeaderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are sqrMiddleTop and sqrTopTop, so only View methods apply to them
   * without a cast.
   */
  @NonNull
  public final View sqrBottomTop;

  @NonNull
  public final View sqrMiddleTop;

  @NonNull
  public final View sqrTopTop;

  @NonNull
  public final TextView stmtAccOpenBalance;

  @NonNull
  public final TextView stmtAccTotalExpense;

  @NonNull
  public final TextView stmtAccTotalIncome;

  /**
   * The stmt_period ID is also bound in AccountsStmtHeaderBinding and AccountsStmtItemBinding;
   * each bind searches only under its own root, so the lookups never meet.
   */
  @NonNull
  public final TextView stmtPeriod;

  @NonNull
  public final TextView sumAccOpenBalance;

  @NonNull
  public final TextView sumAccTotalExpense;

  @NonNull
  public final TextView sumAccTotalIncome;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AccountsStmtInfoHeaderItemBinding(@NonNull LinearLayout rootView,
      @NonNull View sqrBottomTop, @NonNull View sqrMiddleTop, @NonNull View sqrTopTop,
      @NonNull TextView stmtAccOpenBalance, @NonNull TextView stmtAccTotalExpense,
      @NonNull TextView stmtAccTotalIncome, @NonNull TextView stmtPeriod,
      @NonNull TextView sumAccOpenBalance, @NonNull TextView sumAccTotalExpense,
      @NonNull TextView sumAccTotalIncome) {
    this.rootView = rootView;
    this.sqrBottomTop = sqrBottomTop;
    this.sqrMiddleTop = sqrMiddleTop;
    this.sqrTopTop = sqrTopTop;
    this.stmtAccOpenBalance = stmtAccOpenBalance;
    this.stmtAccTotalExpense = stmtAccTotalExpense;
    this.stmtAccTotalIncome = stmtAccTotalIncome;
    this.stmtPeriod = stmtPeriod;
    this.sumAccOpenBalance = sumAccOpenBalance;
    this.sumAccTotalExpense = sumAccTotalExpense;
    this.sumAccTotalIncome = sumAccTotalIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsStmtInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root are not applied until the view
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsStmtInfoHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent; the addView
    // below attaches it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.accounts_stmt_info_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsStmtInfoHeaderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it on the first missing view in this order;
    // for example, if only stmt_period and sum_acc_total_income are absent, the message names
    // stmt_period.
    missingId: {
      id = R.id.sqr_bottom_top;
      View sqrBottomTop = ViewBindings.findChildViewById(rootView, id);
      if (sqrBottomTop == null) {
        break missingId;
      }

      id = R.id.sqr_middle_top;
      View sqrMiddleTop = ViewBindings.findChildViewById(rootView, id);
      if (sqrMiddleTop == null) {
        break missingId;
      }

      id = R.id.sqr_top_top;
      View sqrTopTop = ViewBindings.findChildViewById(rootView, id);
      if (sqrTopTop == null) {
        break missingId;
      }

      id = R.id.stmt_acc_open_balance;
      TextView stmtAccOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccOpenBalance == null) {
        break missingId;
      }

      id = R.id.stmt_acc_total_expense;
      TextView stmtAccTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccTotalExpense == null) {
        break missingId;
      }

      id = R.id.stmt_acc_total_income;
      TextView stmtAccTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccTotalIncome == null) {
        break missingId;
      }

      id = R.id.stmt_period;
      TextView stmtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (stmtPeriod == null) {
        break missingId;
      }

      id = R.id.sum_acc_open_balance;
      TextView sumAccOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (sumAccOpenBalance == null) {
        break missingId;
      }

      id = R.id.sum_acc_total_expense;
      TextView sumAccTotalExpense = ViewBindings.findChildViewById(rootView, id);
      if (sumAccTotalExpense == null) {
        break missingId;
      }

      id = R.id.sum_acc_total_income;
      TextView sumAccTotalIncome = ViewBindings.findChildViewById(rootView, id);
      if (sumAccTotalIncome == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new AccountsStmtInfoHeaderItemBinding((LinearLayout) rootView, sqrBottomTop,
          sqrMiddleTop, sqrTopTop, stmtAccOpenBalance, stmtAccTotalExpense, stmtAccTotalIncome,
          stmtPeriod, sumAccOpenBalance, sumAccTotalExpense, sumAccTotalIncome);
    }
    // Converts the integer ID to its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
