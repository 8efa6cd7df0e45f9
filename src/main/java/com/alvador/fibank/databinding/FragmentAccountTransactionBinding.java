/*
 * Looks up, by resource id, each view of the fragment_account_transaction layout that this class
 * exposes, and keeps it in a final public field so callers reach views without their own
 * findViewById calls. An instance is made either through inflate, which builds the layout and
 * hands its root to bind, or by calling bind directly on a view tree that already exists. bind
 * checks the ids one after another and calls the private constructor only once all of them have
 * resolved, so a built instance has no null field. The first id that cannot be found ends the
 * search, and bind reports that id by name in a NullPointerException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentAccountTransactionBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and handed out only through getRoot. It is typed
   * FrameLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found under the id of matching spelling; this one,
   * for example, comes from R.id.card_view_transaction_history_last. The fields are final, so they
   * keep pointing at the views found when the binding was made, even if the tree changes later.
   */
  @NonNull
  public final CardView cardViewTransactionHistoryLast;

  @NonNull
  public final CardView cardViewTransactionHistoryToday;

  @NonNull
  public final CardView cardViewTransactionHistoryYesterday;

  @NonNull
  public final CardView cardViewTurnover;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Not a view but the binding object for the view with id custom_date_block, built by
   * CustomDatePeriodBlockBinding.bind. Its inner views are reached as fields of this object rather
   * than through lookups in this class.
   */
  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final ImageView ivDownTurnover;

  @NonNull
  public final ImageView ivNoTransactions;

  @NonNull
  public final ImageView ivUpTurnover;

  @NonNull
  public final LinearLayout llTransactions;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbIncome;

  @NonNull
  public final RadioButton rbPayment;

  @NonNull
  public final RadioGroup rgAccounts;

  /**
   * The Last, Today and Yesterday lists each sit in their own RecyclerView field, paired with the
   * three CardView fields above by the same suffix.
   */
  @NonNull
  public final RecyclerView rvTransactionHistoryLast;

  @NonNull
  public final RecyclerView rvTransactionHistoryToday;

  @NonNull
  public final RecyclerView rvTransactionHistoryYesterday;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCloseBalance;

  @NonNull
  public final TextView tvExpenseForPeriod;

  @NonNull
  public final TextView tvExpenseTurnover;

  @NonNull
  public final TextView tvIncomeForPeriod;

  @NonNull
  public final TextView tvIncomeTurnover;

  @NonNull
  public final TextView tvLblCloseBalance;

  @NonNull
  public final TextView tvLblExpenseForPeriod;

  @NonNull
  public final TextView tvLblExpenseTurnover;

  @NonNull
  public final TextView tvLblIncomeForPeriod;

  @NonNull
  public final TextView tvLblIncomeTurnover;

  @NonNull
  public final TextView tvLblLast;

  @NonNull
  public final TextView tvLblNoTransactions;

  @NonNull
  public final TextView tvLblOpenBalance;

  @NonNull
  public final TextView tvLblToday;

  @NonNull
  public final TextView tvLblTurnover;

  @NonNull
  public final TextView tvLblYesterday;

  @NonNull
  public final TextView tvOpenBalance;

  /**
   * Typed only as View, so bind accepts any view class under R.id.view_one, and callers must cast
   * before using anything more specific.
   */
  @NonNull
  public final View viewOne;

  private FragmentAccountTransactionBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewTransactionHistoryLast,
      @NonNull CardView cardViewTransactionHistoryToday,
      @NonNull CardView cardViewTransactionHistoryYesterday, @NonNull CardView cardViewTurnover,
      @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull CustomDatePeriodBlockBinding customDateBlock, @NonNull ImageView ivDownTurnover,
      @NonNull ImageView ivNoTransactions, @NonNull ImageView ivUpTurnover,
      @NonNull LinearLayout llTransactions, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbIncome, @NonNull RadioButton rbPayment, @NonNull RadioGroup rgAccounts,
      @NonNull RecyclerView rvTransactionHistoryLast,
      @NonNull RecyclerView rvTransactionHistoryToday,
      @NonNull RecyclerView rvTransactionHistoryYesterday, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvCloseBalance, @NonNull TextView tvExpenseForPeriod,
      @NonNull TextView tvExpenseTurnover, @NonNull TextView tvIncomeForPeriod,
      @NonNull TextView tvIncomeTurnover, @NonNull TextView tvLblCloseBalance,
      @NonNull TextView tvLblExpenseForPeriod, @NonNull TextView tvLblExpenseTurnover,
      @NonNull TextView tvLblIncomeForPeriod, @NonNull TextView tvLblIncomeTurnover,
      @NonNull TextView tvLblLast, @NonNull TextView tvLblNoTransactions,
      @NonNull TextView tvLblOpenBalance, @NonNull TextView tvLblToday,
      @NonNull TextView tvLblTurnover, @NonNull TextView tvLblYesterday,
      @NonNull TextView tvOpenBalance, @NonNull View viewOne) {
    // The constructor and bind match arguments by position, not by name. A view added to this
    // binding therefore needs a field, a parameter, an assignment here and an argument in bind,
    // all in the same order.
    this.rootView = rootView;
    this.cardViewTransactionHistoryLast = cardViewTransactionHistoryLast;
    this.cardViewTransactionHistoryToday = cardViewTransactionHistoryToday;
    this.cardViewTransactionHistoryYesterday = cardViewTransactionHistoryYesterday;
    this.cardViewTurnover = cardViewTurnover;
    this.constraintLayoutOne = constraintLayoutOne;
    this.customDateBlock = customDateBlock;
    this.ivDownTurnover = ivDownTurnover;
    this.ivNoTransactions = ivNoTransactions;
    this.ivUpTurnover = ivUpTurnover;
    this.llTransactions = llTransactions;
    this.rbAll = rbAll;
    this.rbIncome = rbIncome;
    this.rbPayment = rbPayment;
    this.rgAccounts = rgAccounts;
    this.rvTransactionHistoryLast = rvTransactionHistoryLast;
    this.rvTransactionHistoryToday = rvTransactionHistoryToday;
    this.rvTransactionHistoryYesterday = rvTransactionHistoryYesterday;
    this.scrollView = scrollView;
    this.tvCloseBalance = tvCloseBalance;
    this.tvExpenseForPeriod = tvExpenseForPeriod;
    this.tvExpenseTurnover = tvExpenseTurnover;
    this.tvIncomeForPeriod = tvIncomeForPeriod;
    this.tvIncomeTurnover = tvIncomeTurnover;
    this.tvLblCloseBalance = tvLblCloseBalance;
    this.tvLblExpenseForPeriod = tvLblExpenseForPeriod;
    this.tvLblExpenseTurnover = tvLblExpenseTurnover;
    this.tvLblIncomeForPeriod = tvLblIncomeForPeriod;
    this.tvLblIncomeTurnover = tvLblIncomeTurnover;
    this.tvLblLast = tvLblLast;
    this.tvLblNoTransactions = tvLblNoTransactions;
    this.tvLblOpenBalance = tvLblOpenBalance;
    this.tvLblToday = tvLblToday;
    this.tvLblTurnover = tvLblTurnover;
    this.tvLblYesterday = tvLblYesterday;
    this.tvOpenBalance = tvOpenBalance;
    this.viewOne = viewOne;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The FrameLayout return type narrows the
   * interface's View, so callers can use FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false. With no parent, LayoutInflater has nothing to build
   * the root's layout params from, so the root's layout attributes take effect only once some
   * container adds the view.
   */
  @NonNull
  public static FragmentAccountTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because LayoutInflater would then return
    // parent instead of the layout root, and bind needs the layout root itself. Parent is still
    // passed so the root's layout params are built against it.
    View root = inflater.inflate(R.layout.fragment_account_transaction, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind always receives the freshly inflated root, so its lookups search the new tree whether
    // or not the tree was attached.
    return bind(root);
  }

  /**
   * Works on any view tree already built, provided its root is a FrameLayout and every id looked
   * up below is present under it.
   */
  @NonNull
  public static FragmentAccountTransactionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup returned null and can be named in the exception.
    int id;
    // Each step stores its id first and breaks out of this block on null, which skips the
    // remaining lookups and falls through to the throw below. Example: if
    // card_view_transaction_history_last is found but card_view_transaction_history_today is not,
    // id equals R.id.card_view_transaction_history_today at the break, and the message names that
    // resource.
    missingId: {
      id = R.id.card_view_transaction_history_last;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      // The result's type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException instead of breaking out of the block.
      CardView cardViewTransactionHistoryLast = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistoryLast == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_history_today;
      CardView cardViewTransactionHistoryToday = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistoryToday == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_history_yesterday;
      CardView cardViewTransactionHistoryYesterday = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistoryYesterday == null) {
        break missingId;
      }

      id = R.id.card_view_turnover;
      CardView cardViewTurnover = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTurnover == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      // The included block is first fetched as a plain View, so its null check works exactly like
      // the others.
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      // Wrapped right after its null check. This binding, not the raw view, is what the
      // constructor receives for customDateBlock.
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.iv_down_turnover;
      ImageView ivDownTurnover = ViewBindings.findChildViewById(rootView, id);
      if (ivDownTurnover == null) {
        break missingId;
      }

      id = R.id.iv_no_transactions;
      ImageView ivNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTransactions == null) {
        break missingId;
      }

      id = R.id.iv_up_turnover;
      ImageView ivUpTurnover = ViewBindings.findChildViewById(rootView, id);
      if (ivUpTurnover == null) {
        break missingId;
      }

      // This id and the three rv ids below are camelCase, unlike the snake_case ids around them.
      // Each name must match the layout's id exactly, or the lookup returns null.
      id = R.id.llTransactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_income;
      RadioButton rbIncome = ViewBindings.findChildViewById(rootView, id);
      if (rbIncome == null) {
        break missingId;
      }

      id = R.id.rb_payment;
      RadioButton rbPayment = ViewBindings.findChildViewById(rootView, id);
      if (rbPayment == null) {
        break missingId;
      }

      id = R.id.rg_accounts;
      RadioGroup rgAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rgAccounts == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistoryLast;
      RecyclerView rvTransactionHistoryLast = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistoryLast == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistoryToday;
      RecyclerView rvTransactionHistoryToday = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistoryToday == null) {
        break missingId;
      }

      id = R.id.rvTransactionHistoryYesterday;
      RecyclerView rvTransactionHistoryYesterday = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionHistoryYesterday == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_close_balance;
      TextView tvCloseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBalance == null) {
        break missingId;
      }

      id = R.id.tv_expense_for_period;
      TextView tvExpenseForPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseForPeriod == null) {
        break missingId;
      }

      id = R.id.tv_expense_turnover;
      TextView tvExpenseTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvExpenseTurnover == null) {
        break missingId;
      }

      id = R.id.tv_income_for_period;
      TextView tvIncomeForPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeForPeriod == null) {
        break missingId;
      }

      id = R.id.tv_income_turnover;
      TextView tvIncomeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomeTurnover == null) {
        break missingId;
      }

      id = R.id.tv_lbl_close_balance;
      TextView tvLblCloseBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCloseBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_expense_for_period;
      TextView tvLblExpenseForPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExpenseForPeriod == null) {
        break missingId;
      }

      id = R.id.tv_lbl_expense_turnover;
      TextView tvLblExpenseTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExpenseTurnover == null) {
        break missingId;
      }

      id = R.id.tv_lbl_income_for_period;
      TextView tvLblIncomeForPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIncomeForPeriod == null) {
        break missingId;
      }

      id = R.id.tv_lbl_income_turnover;
      TextView tvLblIncomeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvLblIncomeTurnover == null) {
        break missingId;
      }

      id = R.id.tv_lbl_last;
      TextView tvLblLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLast == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_transactions;
      TextView tvLblNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_lbl_open_balance;
      TextView tvLblOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOpenBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_today;
      TextView tvLblToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLblToday == null) {
        break missingId;
      }

      id = R.id.tv_lbl_turnover;
      TextView tvLblTurnover = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTurnover == null) {
        break missingId;
      }

      id = R.id.tv_lbl_yesterday;
      TextView tvLblYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvLblYesterday == null) {
        break missingId;
      }

      id = R.id.tv_open_balance;
      TextView tvOpenBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBalance == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast throws ClassCastException if bind
      // was handed a root that is not a FrameLayout.
      return new FragmentAccountTransactionBinding((FrameLayout) rootView,
          cardViewTransactionHistoryLast, cardViewTransactionHistoryToday,
          cardViewTransactionHistoryYesterday, cardViewTurnover, constraintLayoutOne,
          binding_customDateBlock, ivDownTurnover, ivNoTransactions, ivUpTurnover, llTransactions,
          rbAll, rbIncome, rbPayment, rgAccounts, rvTransactionHistoryLast,
          rvTransactionHistoryToday, rvTransactionHistoryYesterday, scrollView, tvCloseBalance,
          tvExpenseForPeriod, tvExpenseTurnover, tvIncomeForPeriod, tvIncomeTurnover,
          tvLblCloseBalance, tvLblExpenseForPeriod, tvLblExpenseTurnover, tvLblIncomeForPeriod,
          tvLblIncomeTurnover, tvLblLast, tvLblNoTransactions, tvLblOpenBalance, tvLblToday,
          tvLblTurnover, tvLblYesterday, tvOpenBalance, viewOne);
    }
    // Turns the numeric id left by the break into its full resource name, looked up through the
    // resources of rootView's context, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so a caller never receives a partly filled binding. The
    // exception names only the first missing id in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
