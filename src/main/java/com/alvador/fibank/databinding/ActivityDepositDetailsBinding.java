/*
 * Connects the deposit-details screen layout to typed, final view fields. The inflate overloads
 * load R.layout.activity_deposit_details, optionally add it to a parent, and pass the root to
 * bind. bind looks up each required child by id in a fixed order. It then either builds the
 * binding through the private constructor or throws, naming the first id it could not find. The
 * toolbar entry is wrapped in its own ToolbarMainBinding instead of being kept as a raw view, and
 * each instance stays tied to the one view tree it was built from.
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

/**
 * Callers reach the views through the public final fields instead of calling findViewById
 * themselves. None of them can be null once an instance exists, because bind only constructs one
 * after every lookup succeeds.
 */
public final class ActivityDepositDetailsBinding implements ViewBinding {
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
   * Not a view but a nested binding; its own fields reach the children of the toolbar, and its
   * root is the view found under R.id.toolbar_account_details.
   */
  @NonNull
  public final ToolbarMainBinding toolbarAccountDetails;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccurateCreditIntrest;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvBalanceInBgn;

  @NonNull
  public final TextView tvBlockedCards;

  @NonNull
  public final TextView tvBlocks;

  @NonNull
  public final TextView tvLblAccurateCreditIntrest;

  @NonNull
  public final TextView tvLblBalance;

  @NonNull
  public final TextView tvLblBalanceInBgn;

  @NonNull
  public final TextView tvLblBlockedCards;

  @NonNull
  public final TextView tvLblCustomer;

  @NonNull
  public final TextView tvLblMaturityDate;

  @NonNull
  public final TextView tvLblOpenDate;

  @NonNull
  public final TextView tvLblOtherBlocks;

  @NonNull
  public final TextView tvLblRole;

  @NonNull
  public final TextView tvLblTotalBlocked;

  @NonNull
  public final TextView tvMaturityDate;

  @NonNull
  public final TextView tvNameOfClient;

  @NonNull
  public final TextView tvOpenDate;

  @NonNull
  public final TextView tvOtherBlock;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvTotalBlocked;

  @NonNull
  public final TextView tvTransactionHistory;

  /**
   * Typed as plain View, so only View methods are available on it, and on viewOne, without a cast.
   */
  @NonNull
  public final View viewBlock;

  @NonNull
  public final View viewOne;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. The
   * parameter order must match bind's call argument for argument. Many neighbours share the type
   * TextView, so swapping two of them still compiles but wires each field to the other's widget.
   */
  private ActivityDepositDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAccount, @NonNull AppCompatButton btnNewPayment,
      @NonNull CardView cardViewAccountDetails, @NonNull CardView cardViewBalanceDetails,
      @NonNull CardView cardViewBlock, @NonNull AppCompatButton cardViewNewPaymentBtnMore,
      @NonNull CardView cardViewTransactionHistory,
      @NonNull ConstraintLayout clTransactionHistory,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ImageView ivBlock,
      @NonNull ImageView ivBlockDown, @NonNull ImageView ivBlockUp,
      @NonNull ImageView ivCopyDetails, @NonNull ImageView ivPrimaryAccount,
      @NonNull ImageView ivTransactionHistory, @NonNull ScrollView scrollView,
      @NonNull ToolbarMainBinding toolbarAccountDetails, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccurateCreditIntrest,
      @NonNull TextView tvBalanceAmount, @NonNull TextView tvBalanceInBgn,
      @NonNull TextView tvBlockedCards, @NonNull TextView tvBlocks,
      @NonNull TextView tvLblAccurateCreditIntrest, @NonNull TextView tvLblBalance,
      @NonNull TextView tvLblBalanceInBgn, @NonNull TextView tvLblBlockedCards,
      @NonNull TextView tvLblCustomer, @NonNull TextView tvLblMaturityDate,
      @NonNull TextView tvLblOpenDate, @NonNull TextView tvLblOtherBlocks,
      @NonNull TextView tvLblRole, @NonNull TextView tvLblTotalBlocked,
      @NonNull TextView tvMaturityDate, @NonNull TextView tvNameOfClient,
      @NonNull TextView tvOpenDate, @NonNull TextView tvOtherBlock, @NonNull TextView tvRole,
      @NonNull TextView tvTotalBlocked, @NonNull TextView tvTransactionHistory,
      @NonNull View viewBlock, @NonNull View viewOne) {
    // Straight assignments with no checks; the non-null guarantee comes from bind, not from this
    // constructor.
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
    this.tvAccurateCreditIntrest = tvAccurateCreditIntrest;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceInBgn = tvBalanceInBgn;
    this.tvBlockedCards = tvBlockedCards;
    this.tvBlocks = tvBlocks;
    this.tvLblAccurateCreditIntrest = tvLblAccurateCreditIntrest;
    this.tvLblBalance = tvLblBalance;
    this.tvLblBalanceInBgn = tvLblBalanceInBgn;
    this.tvLblBlockedCards = tvLblBlockedCards;
    this.tvLblCustomer = tvLblCustomer;
    this.tvLblMaturityDate = tvLblMaturityDate;
    this.tvLblOpenDate = tvLblOpenDate;
    this.tvLblOtherBlocks = tvLblOtherBlocks;
    this.tvLblRole = tvLblRole;
    this.tvLblTotalBlocked = tvLblTotalBlocked;
    this.tvMaturityDate = tvMaturityDate;
    this.tvNameOfClient = tvNameOfClient;
    this.tvOpenDate = tvOpenDate;
    this.tvOtherBlock = tvOtherBlock;
    this.tvRole = tvRole;
    this.tvTotalBlocked = tvTotalBlocked;
    this.tvTransactionHistory = tvTransactionHistory;
    this.viewBlock = viewBlock;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout on every call; the narrower return type refines
    // ViewBinding's View, so callers need no cast to use ConstraintLayout methods.
    return rootView;
  }

  @NonNull
  public static ActivityDepositDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root element's
    // own layout_width and layout_height from the XML are not turned into layout params at this
    // step.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for that parent type.
    // attachToRoot is false so the call returns the inflated root itself; true would return the
    // parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.activity_deposit_details, parent, false);
    // Attaching happens here instead, after inflation. A true flag with a null parent reaches
    // parent.addView and throws NullPointerException, so attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path, attached or not, goes through bind, so a layout missing any required id fails
    // here before the caller gets a binding.
    return bind(root);
  }

  @NonNull
  public static ActivityDepositDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block is a single forward exit: a failed check breaks out with id still holding
    // the id that failed, and only a full pass reaches the return inside it, so code after the
    // block runs only on failure. For example, if btn_close_account is found but btn_new_payment
    // is not, id equals R.id.btn_new_payment at the break and the message names that entry. When
    // several are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_close_account;
      // findChildViewById is generic, so the assignment carries an implicit cast; a view of a
      // different class under this id throws ClassCastException here, not the missing-view error
      // below.
      AppCompatButton btnCloseAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseAccount == null) {
        break missingId;
      }

      // Each step sets id before the lookup, so at any break id matches the view that was just
      // checked.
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
      // The lookup casts to AppCompatButton, so the layout must declare a button of that class or
      // a subclass under this card-prefixed id.
      AppCompatButton cardViewNewPaymentBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNewPaymentBtnMore == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_history;
      CardView cardViewTransactionHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistory == null) {
        break missingId;
      }

      id = R.id.clTransactionHistory;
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
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_account_details;
      View toolbarAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccountDetails == null) {
        break missingId;
      }
      // Any exception thrown by ToolbarMainBinding.bind propagates straight out of this method,
      // not through the labeled break, so the message below never covers it. The toolbar lookup is
      // checked for null just before this call, so the nested bind never receives null from here.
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

      id = R.id.tv_accurate_credit_intrest;
      TextView tvAccurateCreditIntrest = ViewBindings.findChildViewById(rootView, id);
      if (tvAccurateCreditIntrest == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_in_bgn;
      TextView tvBalanceInBgn = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInBgn == null) {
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

      id = R.id.tv_lbl_accurate_credit_intrest;
      TextView tvLblAccurateCreditIntrest = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccurateCreditIntrest == null) {
        break missingId;
      }

      id = R.id.tv_lbl_balance;
      TextView tvLblBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_balance_in_bgn;
      TextView tvLblBalanceInBgn = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBalanceInBgn == null) {
        break missingId;
      }

      id = R.id.tv_lbl_blocked_cards;
      TextView tvLblBlockedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBlockedCards == null) {
        break missingId;
      }

      id = R.id.tv_lbl_customer;
      TextView tvLblCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomer == null) {
        break missingId;
      }

      id = R.id.tv_lbl_maturity_date;
      TextView tvLblMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_open_date;
      TextView tvLblOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOpenDate == null) {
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

      id = R.id.tv_maturity_date;
      TextView tvMaturityDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaturityDate == null) {
        break missingId;
      }

      id = R.id.tv_name_of_client;
      TextView tvNameOfClient = ViewBindings.findChildViewById(rootView, id);
      if (tvNameOfClient == null) {
        break missingId;
      }

      id = R.id.tv_open_date;
      TextView tvOpenDate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenDate == null) {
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
      // Looked up as plain View, so any widget class under view_block satisfies the check; only
      // its presence is required.
      View viewBlock = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // bind accepts any View, but the root is cast to ConstraintLayout only here, after every
      // child lookup. A layout whose root is another class fails with ClassCastException at this
      // point rather than with the missing-view message.
      return new ActivityDepositDetailsBinding((ConstraintLayout) rootView, btnCloseAccount,
          btnNewPayment, cardViewAccountDetails, cardViewBalanceDetails, cardViewBlock,
          cardViewNewPaymentBtnMore, cardViewTransactionHistory, clTransactionHistory,
          constraintLayoutOne, ivBlock, ivBlockDown, ivBlockUp, ivCopyDetails, ivPrimaryAccount,
          ivTransactionHistory, scrollView, binding_toolbarAccountDetails, tvAccountName,
          tvAccountNumber, tvAccurateCreditIntrest, tvBalanceAmount, tvBalanceInBgn,
          tvBlockedCards, tvBlocks, tvLblAccurateCreditIntrest, tvLblBalance, tvLblBalanceInBgn,
          tvLblBlockedCards, tvLblCustomer, tvLblMaturityDate, tvLblOpenDate, tvLblOtherBlocks,
          tvLblRole, tvLblTotalBlocked, tvMaturityDate, tvNameOfClient, tvOpenDate, tvOtherBlock,
          tvRole, tvTotalBlocked, tvTransactionHistory, viewBlock, viewOne);
    }
    // Turns the numeric id into its full resource name, such as
    // com.alvador.fibank:id/btn_close_account, so the message points at the entry in the layout file
    // rather than at a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it passes through both inflate overloads with no
    // throws clause; the lookup order above decides which single id appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
