/*
 * Binds the accounts_stmt_info_footer_item layout: three plain Views and six TextViews, all
 * required. inflate creates the layout and passes its root to bind. bind looks up each view by ID
 * in a fixed order and builds the instance only when all nine are found. The first missing ID
 * stops the lookups and is reported by resource name in a NullPointerException. The three sqr
 * views are typed only as View, while the six text fields come as stmt and sum pairs for period
 * income, period expense and closing balance.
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

public final class AccountsStmtInfoFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, as are sqrMiddle and sqrTop, so only View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View sqrBottom;

  @NonNull
  public final View sqrMiddle;

  @NonNull
  public final View sqrTop;

  @NonNull
  public final TextView stmtAccClsBalance;

  @NonNull
  public final TextView stmtAccPeriodExp;

  @NonNull
  public final TextView stmtAccPeriodIncome;

  @NonNull
  public final TextView sumAccClsBalance;

  @NonNull
  public final TextView sumAccPeriodExp;

  @NonNull
  public final TextView sumAccPeriodIncome;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private AccountsStmtInfoFooterItemBinding(@NonNull LinearLayout rootView,
      @NonNull View sqrBottom, @NonNull View sqrMiddle, @NonNull View sqrTop,
      @NonNull TextView stmtAccClsBalance, @NonNull TextView stmtAccPeriodExp,
      @NonNull TextView stmtAccPeriodIncome, @NonNull TextView sumAccClsBalance,
      @NonNull TextView sumAccPeriodExp, @NonNull TextView sumAccPeriodIncome) {
    this.rootView = rootView;
    this.sqrBottom = sqrBottom;
    this.sqrMiddle = sqrMiddle;
    this.sqrTop = sqrTop;
    this.stmtAccClsBalance = stmtAccClsBalance;
    this.stmtAccPeriodExp = stmtAccPeriodExp;
    this.stmtAccPeriodIncome = stmtAccPeriodIncome;
    this.sumAccClsBalance = sumAccClsBalance;
    this.sumAccPeriodExp = sumAccPeriodExp;
    this.sumAccPeriodIncome = sumAccPeriodIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsStmtInfoFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root are not turned into layout
    // params until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsStmtInfoFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; the addView below then
    // attaches it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.accounts_stmt_info_footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsStmtInfoFooterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Lookups run in declaration order and id is set before each one, so after a break it names
    // the first missing view; for example, if sqr_bottom is present and sqr_middle is not, the
    // message names sqr_middle whatever the later views are.
    missingId: {
      id = R.id.sqr_bottom;
      View sqrBottom = ViewBindings.findChildViewById(rootView, id);
      if (sqrBottom == null) {
        break missingId;
      }

      id = R.id.sqr_middle;
      View sqrMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sqrMiddle == null) {
        break missingId;
      }

      id = R.id.sqr_top;
      View sqrTop = ViewBindings.findChildViewById(rootView, id);
      if (sqrTop == null) {
        break missingId;
      }

      id = R.id.stmt_acc_cls_balance;
      TextView stmtAccClsBalance = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccClsBalance == null) {
        break missingId;
      }

      id = R.id.stmt_acc_period_exp;
      TextView stmtAccPeriodExp = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccPeriodExp == null) {
        break missingId;
      }

      id = R.id.stmt_acc_period_income;
      TextView stmtAccPeriodIncome = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccPeriodIncome == null) {
        break missingId;
      }

      id = R.id.sum_acc_cls_balance;
      TextView sumAccClsBalance = ViewBindings.findChildViewById(rootView, id);
      if (sumAccClsBalance == null) {
        break missingId;
      }

      id = R.id.sum_acc_period_exp;
      TextView sumAccPeriodExp = ViewBindings.findChildViewById(rootView, id);
      if (sumAccPeriodExp == null) {
        break missingId;
      }

      id = R.id.sum_acc_period_income;
      TextView sumAccPeriodIncome = ViewBindings.findChildViewById(rootView, id);
      if (sumAccPeriodIncome == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails with ClassCastException if
      // rootView is not a LinearLayout.
      return new AccountsStmtInfoFooterItemBinding((LinearLayout) rootView, sqrBottom, sqrMiddle,
          sqrTop, stmtAccClsBalance, stmtAccPeriodExp, stmtAccPeriodIncome, sumAccClsBalance,
          sumAccPeriodExp, sumAccPeriodIncome);
    }
    // getResourceName gives the full package:type/entry name, which is more useful in the message
    // than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
