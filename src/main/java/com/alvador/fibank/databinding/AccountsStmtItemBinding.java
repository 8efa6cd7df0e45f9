/*
 * Binds the accounts_stmt_item layout: five TextViews and a nested LinearLayout named date, all
 * required. inflate creates the layout and passes its root to bind. bind looks up amount,
 * credit_debit, date, stmt_day, stmt_month, stmt_period and trn_desc in that order and builds the
 * instance only when all seven are found. The first missing ID is reported by resource name in a
 * NullPointerException.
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

public final class AccountsStmtItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView creditDebit;

  /**
   * Bound as a LinearLayout rather than a TextView; stmtDay and stmtMonth are bound as separate
   * fields of their own.
   */
  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView stmtDay;

  @NonNull
  public final TextView stmtMonth;

  @NonNull
  public final TextView stmtPeriod;

  @NonNull
  public final TextView trnDesc;

  private AccountsStmtItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView creditDebit, @NonNull LinearLayout date, @NonNull TextView stmtDay,
      @NonNull TextView stmtMonth, @NonNull TextView stmtPeriod, @NonNull TextView trnDesc) {
    this.rootView = rootView;
    this.amount = amount;
    this.creditDebit = creditDebit;
    this.date = date;
    this.stmtDay = stmtDay;
    this.stmtMonth = stmtMonth;
    this.stmtPeriod = stmtPeriod;
    this.trnDesc = trnDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsStmtItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsStmtItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind needs; attaching follows
    // by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.accounts_stmt_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsStmtItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id tracks the lookup in progress, so after a break it holds the first absent ID; for
    // example, if date and trn_desc are both missing, the message names date.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.credit_debit;
      TextView creditDebit = ViewBindings.findChildViewById(rootView, id);
      if (creditDebit == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.stmt_day;
      TextView stmtDay = ViewBindings.findChildViewById(rootView, id);
      if (stmtDay == null) {
        break missingId;
      }

      id = R.id.stmt_month;
      TextView stmtMonth = ViewBindings.findChildViewById(rootView, id);
      if (stmtMonth == null) {
        break missingId;
      }

      id = R.id.stmt_period;
      TextView stmtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (stmtPeriod == null) {
        break missingId;
      }

      id = R.id.trn_desc;
      TextView trnDesc = ViewBindings.findChildViewById(rootView, id);
      if (trnDesc == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new AccountsStmtItemBinding((LinearLayout) rootView, amount, creditDebit, date,
          stmtDay, stmtMonth, stmtPeriod, trnDesc);
    }
    // getResourceName makes the message show package:type/entry instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
