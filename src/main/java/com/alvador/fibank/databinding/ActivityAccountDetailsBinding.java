/*
 * Maps the activity_account_details layout onto one final field per required view, with a nested
 * ToolbarMainBinding for the toolbar, so screen code works with typed references. The inflate
 * overloads build the view tree and always end in bind. bind walks the ids in a fixed order, stops
 * at the first one it cannot find, and otherwise passes every view to the private constructor. A
 * partly filled binding is never returned: either all fields are set, or a NullPointerException
 * names the first missing id. Fields are set once and never reassigned, so a binding stays tied to
 * the tree it was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActivityAccountDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout; every other view field was found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseAccount;

  @NonNull
  public final AppCompatButton btnNewPayment;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewBalanceDetails;

  @NonNull
  public final CardView cardViewBlock;

  @NonNull
  public final AppCompatButton cardViewNewPaymentBtnMore;

  @NonNull
  public final CardView cardViewTransactionHistory;

  @NonNull
  public final ConstraintLayout clTransactionHistory;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivBlockDown;

  @NonNull
  public final ImageView ivBlockUp;

  @NonNull
  public final ImageView ivCopyDetails;

  @NonNull
  public final ImageView ivPrimaryAccount;

  @NonNull
  public final ImageView ivTransactionHistory;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a nested binding rather than a view: it comes from ToolbarMainBinding.bind applied to
   * the view found under R.id.toolbar_account_details, so toolbar children are reached through
   * this object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarAccountDetails;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvBlockedCards;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvDueAmount;

  @NonNull
  public final TextView tvLblBalance;

  @NonNull
  public final TextView tvLblBlockedCards;

  @NonNull
  public final TextView tvLblCreditLimit;

  @NonNull
  public final TextView tvLblCurrentBalance;

  @NonNull
  public final TextView tvLblCustomer;

  @NonNull
  public final TextView tvLblDueAmount;

  @NonNull
  public final TextView tvLblOtherBlocks;

  @NonNull
  public final TextView tvLblRole;

  @NonNull
  public final TextView tvLblTotalBlocked;

  @NonNull
  public final TextView tvNameOfClient;

  @NonNull
  public final TextView tvOtherBlock;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTotalBlocked;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Typed as plain View, so any view class that carries the view_block id satisfies the lookup;
   * viewOne works the same way.
   */
  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewOne;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each argument is non-null.
   * Many parameters share a type, so the argument order in bind must match this list exactly.
   * Swapping two TextViews would still compile but would wire the wrong views.
   */
  private ActivityAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAccount, @NonNull AppCompatButton btnNewPayment,
      @NonNull CardView cardViewAccountDetails, @NonNull CardView cardViewBalanceDetails,
      @NonNull CardView cardViewBlock, @NonNull AppCompatButton cardViewNewPaymentBtnMore,
      @NonNull CardView cardViewTransactionHistory, @NonNull ConstraintLayout clTransactionHistory,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ImageView ivBlock,
      @NonNull ImageView ivBlockDown, @NonNull ImageView ivBlockUp,
      @NonNull ImageView ivCopyDetails, @NonNull ImageView ivPrimaryAccount,
      @NonNull ImageView ivTransactionHistory, @NonNull ScrollView scrollView,
      @NonNull ToolbarMainBinding toolbarAccountDetails, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvBlockedCards,
      @NonNull TextView tvBlocks, @NonNull TextView tvCreditLimit, @NonNull TextView tvDueAmount,
      @NonNull TextView tvLblBalance, @NonNull TextView tvLblBlockedCards,
      @NonNull TextView tvLblCreditLimit, @NonNull TextView tvLblCurrentBalance,
      @NonNull TextView tvLblCustomer, @NonNull TextView tvLblDueAmount,
      @NonNull TextView tvLblOtherBlocks, @NonNull TextView tvLblRole,
      @NonNull TextView tvLblTotalBlocked, @NonNull TextView tvNameOfClient,
      @NonNull TextView tvOtherBlock, @NonNull TextView tvRole, @NonNull TextView tvTotalBlocked,
      @NonNull TextView tvTransactionHistory, @NonNull View viewBlock, @NonNull View viewOne) {
    this.rootView = rootView;
    this.btnCloseAccount = btnCloseAccount;
    this.btnNewPayment = btnNewPayment;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewBalanceDetails = cardViewBalanceDetails;
    this.cardViewBlock = cardViewBlock;
    this.cardViewNewPaymentBtnMore = cardViewNewPaymentBtnMore;
    this.cardViewTransactionHistory = cardViewTransactionHistory;
    this.clTransactionHistory = clTransactionHistory;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivBlock = ivBlock;
    this.ivBlockDown = ivBlockDown;
    this.ivBlockUp = ivBlockUp;
    this.ivCopyDetails = ivCopyDetails;
    this.ivPrimaryAccount = ivPrimaryAccount;
    this.ivTransactionHistory = ivTransactionHistory;
    this.scrollView = scrollView;
    this.toolbarAccountDetails = toolbarAccountDetails;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBalance = tvBalance;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBlockedCards = tvBlockedCards;
    this.tvBlocks = tvBlocks;
    this.tvCreditLimit = tvCreditLimit;
    this.tvDueAmount = tvDueAmount;
    this.tvLblBalance = tvLblBalance;
    this.tvLblBlockedCards = tvLblBlockedCards;
    this.tvLblCreditLimit = tvLblCreditLimit;
    this.tvLblCurrentBalance = tvLblCurrentBalance;
    this.tvLblCustomer = tvLblCustomer;
    this.tvLblDueAmount = tvLblDueAmount;
    this.tvLblOtherBlocks = tvLblOtherBlocks;
    this.tvLblRole = tvLblRole;
    this.tvLblTotalBlocked = tvLblTotalBlocked;
    this.tvNameOfClient = tvNameOfClient;
    this.tvOtherBlock = tvOtherBlock;
    this.tvRole = tvRole;
    this.tvTotalBlocked = tvTotalBlocked;
    this.tvTransactionHistory = tvTransactionHistory;
    this.viewBlock = viewBlock;
    this.viewOne = viewOne;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no container to be
    // resolved against. The new tree is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return parent
    // instead of the inflated root that bind needs. parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_account_details, parent, false);
    // When attachToParent is true, the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so an inflated layout that lacks any required id throws before
    // the caller gets a binding.
    return bind(root);
  }

  /**
   * Works on an already inflated tree. The view must be this layout's root, because every id is
   * searched beneath it and it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static ActivityAccountDetailsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a failed lookup can name it.
    int id;
    // Any break leaves this block past the return and falls through to the throw below, carrying
    // the id that was assigned just before the failed lookup.
    missingId: {
      id = R.id.btn_close_account;
      // The result type is inferred from the variable, so a view that has this id but is not an
      // AppCompatButton fails with ClassCastException instead of the missing-view error.
      AppCompatButton btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      id = R.id.btn_new_payment;
      AppCompatButton btnNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPayment == null) {
        break missingId;
      }

      id = R.id.card_view_account_details;
      CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_balance_details;
      CardView cardViewBalanceDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBalanceDetails == null) {
        break missingId;
      }

      id = R.id.card_view_block;
      CardView cardViewBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBlock == null) {
        break missingId;
      }

      id = R.id.card_view_new_payment_btn_more;
      AppCompatButton cardViewNewPaymentBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNewPaymentBtnMore == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_history;
      CardView cardViewTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistory == null) {
        break missingId;
      }

      id = R.id.cl_transaction_history;
      ConstraintLayout clTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (clTransactionHistory == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_block_down;
      ImageView ivBlockDown = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockDown == null) {
        break missingId;
      }

      id = R.id.iv_block_up;
      ImageView ivBlockUp = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockUp == null) {
        break missingId;
      }

      id = R.id.iv_copy_details;
      ImageView ivCopyDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyDetails == null) {
        break missingId;
      }

      id = R.id.iv_primary_account;
      ImageView ivPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.iv_transaction_history;
      ImageView ivTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionHistory == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Containers such as this scroll view are only stored. Later lookups still search from
      // rootView rather than inside them, so a view's nesting depth does not change whether it is
      // found.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_account_details;
      // The toolbar is looked up as a plain View, because its own fields live in a separate
      // binding built from it on the next line.
      View toolbarAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountDetails == null) {
        break missingId;
      }
      // The child binding is built before the remaining lookups. If a later id is missing, this
      // object is dropped along with the other partial results.
      ToolbarMainBinding binding_toolbarAccountDetails = ToolbarMainBinding.bind(toolbarAccountDetails);

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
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

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_blocked_cards;
      TextView tvBlockedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedCards == null) {
        break missingId;
      }

      id = R.id.tv_blocks;
      TextView tvBlocks = ViewBindings.findChildViewById(rootView, id);
      if (tvBlocks == null) {
        break missingId;
      }

      id = R.id.tv_credit_limit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_due_amount;
      TextView tvDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDueAmount == null) {
        break missingId;
      }

      // Label views are required just like the value views, so a layout that removes a static
      // label still makes bind fail.
      id = R.id.tv_lbl_balance;
      TextView tvLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_blocked_cards;
      TextView tvLblBlockedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBlockedCards == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_limit;
      TextView tvLblCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_lbl_current_balance;
      TextView tvLblCurrentBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCurrentBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_customer;
      TextView tvLblCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomer == null) {
        break missingId;
      }

      id = R.id.tv_lbl_due_amount;
      TextView tvLblDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDueAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_other_blocks;
      TextView tvLblOtherBlocks = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOtherBlocks == null) {
        break missingId;
      }

      id = R.id.tv_lbl_role;
      TextView tvLblRole = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRole == null) {
        break missingId;
      }

      id = R.id.tv_lbl_total_blocked;
      TextView tvLblTotalBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTotalBlocked == null) {
        break missingId;
      }

      id = R.id.tv_name_of_client;
      TextView tvNameOfClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfClient == null) {
        break missingId;
      }

      id = R.id.tv_other_block;
      TextView tvOtherBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBlock == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_total_blocked;
      TextView tvTotalBlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBlocked == null) {
        break missingId;
      }

      id = R.id.tv_transaction_history;
      TextView tvTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionHistory == null) {
        break missingId;
      }

      id = R.id.view_block;
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_one;
      // This is the last lookup; only when it succeeds does control reach the constructor call.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all children were found. A root of
      // another type therefore fails with ClassCastException even though every lookup passed.
      return new ActivityAccountDetailsBinding((ConstraintLayout) rootView, btnCloseAccount,
          btnNewPayment, cardViewAccountDetails, cardViewBalanceDetails, cardViewBlock,
          cardViewNewPaymentBtnMore, cardViewTransactionHistory, clTransactionHistory,
          constraintLayoutOne, ivBlock, ivBlockDown, ivBlockUp, ivCopyDetails, ivPrimaryAccount,
          ivTransactionHistory, scrollView, binding_toolbarAccountDetails, tvAccountName,
          tvAccountNumber, tvBalance, tvBalanceAmount, tvBlockedCards, tvBlocks, tvCreditLimit,
          tvDueAmount, tvLblBalance, tvLblBlockedCards, tvLblCreditLimit, tvLblCurrentBalance,
          tvLblCustomer, tvLblDueAmount, tvLblOtherBlocks, tvLblRole, tvLblTotalBlocked,
          tvNameOfClient, tvOtherBlock, tvRole, tvTotalBlocked, tvTransactionHistory, viewBlock,
          viewOne);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. For example, a
    // missing tv_role yields a message ending in id/tv_role rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
