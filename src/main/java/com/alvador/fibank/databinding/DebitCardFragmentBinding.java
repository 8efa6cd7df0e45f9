/*
 * Gives typed, non-null references to the views of the debit_card_fragment layout, so callers
 * reach them as fields instead of looking them up again and again. Both inflate overloads inflate
 * that layout and pass its root to bind. bind finds each required view by ID beneath the root, in
 * a fixed order, and hands them all to the private constructor. The first ID that cannot be found
 * stops binding with a NullPointerException naming that ID, so a caller gets either a complete
 * binding or none. The root must be a ConstraintLayout; it is kept as rootView, returned by
 * getRoot and also exposed as clCardMain.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.dashboard.cards.view.adapter.CardsAdapterNew;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/**
 * Every public field is final and set once in the constructor, so a binding stays tied to the one
 * view tree it was built from. Binding a freshly inflated tree needs a new instance from bind or
 * inflate.
 */
public final class DebitCardFragmentBinding implements ViewBinding {
  /**
   * Holds the root of the bound tree, already cast to ConstraintLayout by bind. It is the very
   * object also stored in clCardMain, so either reference reaches the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from btn_activation, the first ID bind checks. Because the field is an AppCompatButton,
   * the layout must declare that class or a subclass under this ID, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnActivation;

  /**
   * The full-payment and min-payment pay-off buttons have separate IDs and are both required. bind
   * has no optional views, so each must be present in the layout even when it is not shown.
   */
  @NonNull
  public final AppCompatButton btnPayOffRemainingFullPayment;

  @NonNull
  public final AppCompatButton btnPayOffRemainingMinPayment;

  /**
   * A ConstraintLayout nested below the root and found by its own ID. It is a different view from
   * clCardMain, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout cardActivationBlock;

  @NonNull
  public final CardView cardViewActivationMessage;

  @NonNull
  public final CardView cardViewCardNumber;

  @NonNull
  public final CardView cardViewCardRedirection;

  @NonNull
  public final CardView cardViewCreditCardDetails;

  @NonNull
  public final CardView cardViewCreditCardInstallment;

  @NonNull
  public final CardView cardViewCreditCardRedirection;

  @NonNull
  public final CardView cardViewDebitCardDetails;

  @NonNull
  public final CardView cardViewRemainingFullPayment;

  @NonNull
  public final CardView cardViewRemainingMinPayment;

  @NonNull
  public final CardView cardViewTransactionHistoryCredit;

  @NonNull
  public final CardView cardViewTransactionHistoryDebit;

  /**
   * Not looked up by ID: bind stores the root view here directly. As a result clCardMain ==
   * getRoot() holds for every binding, and the root's own ID plays no part in binding.
   */
  @NonNull
  public final ConstraintLayout clCardMain;

  @NonNull
  public final ConstraintLayout clCardRedirection;

  @NonNull
  public final ConstraintLayout clCreditCard;

  @NonNull
  public final ConstraintLayout clCreditCardRedirection;

  @NonNull
  public final ConstraintLayout clDebitCard;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPaymentCredit;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Type comes from the dots-indicator library, so the view under dots_indicator must be that
   * class or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flCards;

  /**
   * Guideline is a ConstraintLayout helper view that draws nothing, yet guideline3 through
   * guideline8 are required like any other view. Removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivAddCard;

  /**
   * ivAddCard and ivAddCardEmpty are distinct required IDs. Since bind accepts no missing view,
   * any view meant for only some states must stay in the tree and be hidden rather than removed
   * from the layout.
   */
  @NonNull
  public final ImageView ivAddCardEmpty;

  @NonNull
  public final ImageView ivAlias;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivArrowRightCardRedi;

  @NonNull
  public final ImageView ivArrowRightCreditCardRedi;

  @NonNull
  public final ImageView ivArrowRightDebit;

  @NonNull
  public final ImageView ivArrowRightInstallment;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final ImageView ivCardRedi;

  @NonNull
  public final ImageView ivCreditCard;

  @NonNull
  public final ImageView ivCreditCardRedi;

  @NonNull
  public final ImageView ivDebitCard;

  @NonNull
  public final ImageView ivDownCredit;

  @NonNull
  public final ImageView ivFreeze;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final ImageView ivLimit;

  @NonNull
  public final ImageView ivNoCards;

  @NonNull
  public final ImageView ivRedTringle;

  @NonNull
  public final ImageView ivRedTringleCredit;

  @NonNull
  public final ImageView ivShowDetails;

  @NonNull
  public final ImageView ivUpCredit;

  /**
   * Typed EditTextWidget, not TextView. The layout must declare EditTextWidget, or a subclass,
   * under last_eight_digits, or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditTextWidget lastEightDigits;

  @NonNull
  public final LinearLayout llAlias;

  @NonNull
  public final LinearLayout llBlock;

  @NonNull
  public final LinearLayout llCardOptions;

  @NonNull
  public final LinearLayout llCreditCardInstallment;

  @NonNull
  public final LinearLayout llCreditCardPayOff;

  @NonNull
  public final LinearLayout llFreeze;

  @NonNull
  public final LinearLayout llGPay;

  @NonNull
  public final LinearLayout llLimits;

  @NonNull
  public final LinearLayout llTransactionHistoryCredit;

  @NonNull
  public final LinearLayout llTransactionHistoryDebit;

  /**
   * The ScrollView is found beneath the root, so the scrolling area lies inside the root
   * ConstraintLayout; the root is not the ScrollView.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAlias;

  @NonNull
  public final TextView tvAmountToFullRepayment;

  @NonNull
  public final TextView tvBlock;

  /**
   * Despite the tv prefix this field is an EditTextWidget, unlike the other tv fields. The view
   * under tv_card_number must be that class or a subclass.
   */
  @NonNull
  public final EditTextWidget tvCardNumber;

  @NonNull
  public final TextView tvCreditLimit;

  @NonNull
  public final TextView tvFreeze;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblAmountToFullRepayment;

  @NonNull
  public final TextView tvLblCardActivation;

  @NonNull
  public final TextView tvLblCardActivationDescription;

  @NonNull
  public final TextView tvLblCardRedi;

  @NonNull
  public final TextView tvLblCards;

  @NonNull
  public final TextView tvLblCreditAmount;

  @NonNull
  public final TextView tvLblCreditCard;

  @NonNull
  public final TextView tvLblCreditCardNumber;

  @NonNull
  public final TextView tvLblCreditCardRedi;

  @NonNull
  public final TextView tvLblCreditLimit;

  @NonNull
  public final TextView tvLblCreditOffice;

  @NonNull
  public final TextView tvLblDebitAmount;

  @NonNull
  public final TextView tvLblDebitCard;

  @NonNull
  public final TextView tvLblDebitCardNumber;

  @NonNull
  public final TextView tvLblMinimumRepayment;

  @NonNull
  public final TextView tvLblNoCards;

  @NonNull
  public final TextView tvLblOffice;

  @NonNull
  public final TextView tvLblRemainingFullPayment;

  @NonNull
  public final TextView tvLblRemainingMinPayment;

  @NonNull
  public final TextView tvLblRepaymentDueDate;

  @NonNull
  public final TextView tvLblStatementPeriod;

  @NonNull
  public final TextView tvLblTransactionHistoryDebit;

  @NonNull
  public final TextView tvLimits;

  @NonNull
  public final TextView tvMinimumRepayment;

  @NonNull
  public final TextView tvRemainingFullPayment;

  @NonNull
  public final TextView tvRemainingMinPayment;

  @NonNull
  public final TextView tvRepaymentDueDate;

  @NonNull
  public final TextView tvStatementPeriod;

  /**
   * Typed as plain View, so any view class declared under view_one satisfies bind. Code using it
   * gets only the View API without a cast.
   */
  @NonNull
  public final View viewOne;

  /**
   * The type CardsAdapterNew is stored as a view found by ID, so it is necessarily a View
   * subclass. Its ID, R.id.viewPagercard, is camel case like the field, unlike the snake-case IDs
   * of the other fields.
   */
  @NonNull
  public final CardsAdapterNew viewPagercard;

  /**
   * Private: only bind calls it, and only after every lookup has succeeded, so no field ends up
   * null. Parameters follow the field order one to one, and many share a type; there are 34
   * TextView parameters alone. Adding or reordering a view means keeping the field, this parameter
   * list, the assignment, the lookup and the call in bind aligned. A swap between two same-typed
   * arguments still compiles and silently binds the wrong view.
   */
  private DebitCardFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnActivation, @NonNull AppCompatButton btnPayOffRemainingFullPayment,
      @NonNull AppCompatButton btnPayOffRemainingMinPayment,
      @NonNull ConstraintLayout cardActivationBlock, @NonNull CardView cardViewActivationMessage,
      @NonNull CardView cardViewCardNumber, @NonNull CardView cardViewCardRedirection,
      @NonNull CardView cardViewCreditCardDetails,
      @NonNull CardView cardViewCreditCardInstallment,
      @NonNull CardView cardViewCreditCardRedirection,
      @NonNull CardView cardViewDebitCardDetails,
      @NonNull CardView cardViewRemainingFullPayment,
      @NonNull CardView cardViewRemainingMinPayment,
      @NonNull CardView cardViewTransactionHistoryCredit,
      @NonNull CardView cardViewTransactionHistoryDebit, @NonNull ConstraintLayout clCardMain,
      @NonNull ConstraintLayout clCardRedirection, @NonNull ConstraintLayout clCreditCard,
      @NonNull ConstraintLayout clCreditCardRedirection, @NonNull ConstraintLayout clDebitCard,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull ConstraintLayout constraintLayoutCardNewPaymentCredit,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull DotsIndicator dotsIndicator,
      @NonNull FrameLayout flBackground, @NonNull FrameLayout flCards,
      @NonNull Guideline guideline3, @NonNull Guideline guideline4, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ImageView ivAddCard, @NonNull ImageView ivAddCardEmpty, @NonNull ImageView ivAlias,
      @NonNull ImageView ivArrowRight, @NonNull ImageView ivArrowRightCardRedi,
      @NonNull ImageView ivArrowRightCreditCardRedi, @NonNull ImageView ivArrowRightDebit,
      @NonNull ImageView ivArrowRightInstallment, @NonNull ImageView ivBlock,
      @NonNull ImageView ivCardRedi, @NonNull ImageView ivCreditCard,
      @NonNull ImageView ivCreditCardRedi, @NonNull ImageView ivDebitCard,
      @NonNull ImageView ivDownCredit, @NonNull ImageView ivFreeze, @NonNull ImageView ivInformation,
      @NonNull ImageView ivLimit, @NonNull ImageView ivNoCards, @NonNull ImageView ivRedTringle,
      @NonNull ImageView ivRedTringleCredit, @NonNull ImageView ivShowDetails,
      @NonNull ImageView ivUpCredit, @NonNull EditTextWidget lastEightDigits,
      @NonNull LinearLayout llAlias, @NonNull LinearLayout llBlock,
      @NonNull LinearLayout llCardOptions, @NonNull LinearLayout llCreditCardInstallment,
      @NonNull LinearLayout llCreditCardPayOff, @NonNull LinearLayout llFreeze,
      @NonNull LinearLayout llGPay, @NonNull LinearLayout llLimits,
      @NonNull LinearLayout llTransactionHistoryCredit,
      @NonNull LinearLayout llTransactionHistoryDebit, @NonNull ScrollView scrollView,
      @NonNull TextView tvAlias, @NonNull TextView tvAmountToFullRepayment,
      @NonNull TextView tvBlock, @NonNull EditTextWidget tvCardNumber,
      @NonNull TextView tvCreditLimit, @NonNull TextView tvFreeze, @NonNull TextView tvInfo,
      @NonNull TextView tvLblAmountToFullRepayment, @NonNull TextView tvLblCardActivation,
      @NonNull TextView tvLblCardActivationDescription, @NonNull TextView tvLblCardRedi,
      @NonNull TextView tvLblCards, @NonNull TextView tvLblCreditAmount,
      @NonNull TextView tvLblCreditCard, @NonNull TextView tvLblCreditCardNumber,
      @NonNull TextView tvLblCreditCardRedi, @NonNull TextView tvLblCreditLimit,
      @NonNull TextView tvLblCreditOffice, @NonNull TextView tvLblDebitAmount,
      @NonNull TextView tvLblDebitCard, @NonNull TextView tvLblDebitCardNumber,
      @NonNull TextView tvLblMinimumRepayment, @NonNull TextView tvLblNoCards,
      @NonNull TextView tvLblOffice, @NonNull TextView tvLblRemainingFullPayment,
      @NonNull TextView tvLblRemainingMinPayment, @NonNull TextView tvLblRepaymentDueDate,
      @NonNull TextView tvLblStatementPeriod, @NonNull TextView tvLblTransactionHistoryDebit,
      @NonNull TextView tvLimits, @NonNull TextView tvMinimumRepayment,
      @NonNull TextView tvRemainingFullPayment, @NonNull TextView tvRemainingMinPayment,
      @NonNull TextView tvRepaymentDueDate, @NonNull TextView tvStatementPeriod,
      @NonNull View viewOne, @NonNull CardsAdapterNew viewPagercard) {
    // Plain stores with no checks of their own. The @NonNull promises rest entirely on bind having
    // rejected every null before it calls here.
    this.rootView = rootView;
    this.btnActivation = btnActivation;
    this.btnPayOffRemainingFullPayment = btnPayOffRemainingFullPayment;
    this.btnPayOffRemainingMinPayment = btnPayOffRemainingMinPayment;
    this.cardActivationBlock = cardActivationBlock;
    this.cardViewActivationMessage = cardViewActivationMessage;
    this.cardViewCardNumber = cardViewCardNumber;
    this.cardViewCardRedirection = cardViewCardRedirection;
    this.cardViewCreditCardDetails = cardViewCreditCardDetails;
    this.cardViewCreditCardInstallment = cardViewCreditCardInstallment;
    this.cardViewCreditCardRedirection = cardViewCreditCardRedirection;
    this.cardViewDebitCardDetails = cardViewDebitCardDetails;
    this.cardViewRemainingFullPayment = cardViewRemainingFullPayment;
    this.cardViewRemainingMinPayment = cardViewRemainingMinPayment;
    this.cardViewTransactionHistoryCredit = cardViewTransactionHistoryCredit;
    this.cardViewTransactionHistoryDebit = cardViewTransactionHistoryDebit;
    this.clCardMain = clCardMain;
    this.clCardRedirection = clCardRedirection;
    this.clCreditCard = clCreditCard;
    this.clCreditCardRedirection = clCreditCardRedirection;
    this.clDebitCard = clDebitCard;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.constraintLayoutCardNewPaymentCredit = constraintLayoutCardNewPaymentCredit;
    this.constraintLayoutOne = constraintLayoutOne;
    this.dotsIndicator = dotsIndicator;
    this.flBackground = flBackground;
    this.flCards = flCards;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivAddCard = ivAddCard;
    this.ivAddCardEmpty = ivAddCardEmpty;
    this.ivAlias = ivAlias;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowRightCardRedi = ivArrowRightCardRedi;
    this.ivArrowRightCreditCardRedi = ivArrowRightCreditCardRedi;
    this.ivArrowRightDebit = ivArrowRightDebit;
    this.ivArrowRightInstallment = ivArrowRightInstallment;
    this.ivBlock = ivBlock;
    this.ivCardRedi = ivCardRedi;
    this.ivCreditCard = ivCreditCard;
    this.ivCreditCardRedi = ivCreditCardRedi;
    this.ivDebitCard = ivDebitCard;
    this.ivDownCredit = ivDownCredit;
    this.ivFreeze = ivFreeze;
    this.ivInformation = ivInformation;
    this.ivLimit = ivLimit;
    this.ivNoCards = ivNoCards;
    this.ivRedTringle = ivRedTringle;
    this.ivRedTringleCredit = ivRedTringleCredit;
    this.ivShowDetails = ivShowDetails;
    this.ivUpCredit = ivUpCredit;
    this.lastEightDigits = lastEightDigits;
    this.llAlias = llAlias;
    this.llBlock = llBlock;
    this.llCardOptions = llCardOptions;
    this.llCreditCardInstallment = llCreditCardInstallment;
    this.llCreditCardPayOff = llCreditCardPayOff;
    this.llFreeze = llFreeze;
    this.llGPay = llGPay;
    this.llLimits = llLimits;
    this.llTransactionHistoryCredit = llTransactionHistoryCredit;
    this.llTransactionHistoryDebit = llTransactionHistoryDebit;
    this.scrollView = scrollView;
    this.tvAlias = tvAlias;
    this.tvAmountToFullRepayment = tvAmountToFullRepayment;
    this.tvBlock = tvBlock;
    this.tvCardNumber = tvCardNumber;
    this.tvCreditLimit = tvCreditLimit;
    this.tvFreeze = tvFreeze;
    this.tvInfo = tvInfo;
    this.tvLblAmountToFullRepayment = tvLblAmountToFullRepayment;
    this.tvLblCardActivation = tvLblCardActivation;
    this.tvLblCardActivationDescription = tvLblCardActivationDescription;
    this.tvLblCardRedi = tvLblCardRedi;
    this.tvLblCards = tvLblCards;
    this.tvLblCreditAmount = tvLblCreditAmount;
    this.tvLblCreditCard = tvLblCreditCard;
    this.tvLblCreditCardNumber = tvLblCreditCardNumber;
    this.tvLblCreditCardRedi = tvLblCreditCardRedi;
    this.tvLblCreditLimit = tvLblCreditLimit;
    this.tvLblCreditOffice = tvLblCreditOffice;
    this.tvLblDebitAmount = tvLblDebitAmount;
    this.tvLblDebitCard = tvLblDebitCard;
    this.tvLblDebitCardNumber = tvLblDebitCardNumber;
    this.tvLblMinimumRepayment = tvLblMinimumRepayment;
    this.tvLblNoCards = tvLblNoCards;
    this.tvLblOffice = tvLblOffice;
    this.tvLblRemainingFullPayment = tvLblRemainingFullPayment;
    this.tvLblRemainingMinPayment = tvLblRemainingMinPayment;
    this.tvLblRepaymentDueDate = tvLblRepaymentDueDate;
    this.tvLblStatementPeriod = tvLblStatementPeriod;
    this.tvLblTransactionHistoryDebit = tvLblTransactionHistoryDebit;
    this.tvLimits = tvLimits;
    this.tvMinimumRepayment = tvMinimumRepayment;
    this.tvRemainingFullPayment = tvRemainingFullPayment;
    this.tvRemainingMinPayment = tvRemainingMinPayment;
    this.tvRepaymentDueDate = tvRepaymentDueDate;
    this.tvStatementPeriod = tvStatementPeriod;
    this.viewOne = viewOne;
    this.viewPagercard = viewPagercard;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast. The
   * result is the same object as clCardMain.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater does not turn the root's layout_ attributes into
   * LayoutParams, and nothing is attached. The caller must add getRoot() to a hierarchy itself.
   * Any exception from bind propagates unchanged.
   */
  @NonNull
  public static DebitCardFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. LayoutInflater.inflate
    // returns the parent, not the inflated root, when it attaches, and bind needs the layout root.
    // A non-null parent is still passed so that the root gets LayoutParams made by that parent.
    View root = inflater.inflate(R.layout.debit_card_fragment, parent, false);
    // Attaching is done by hand after inflation, which requires a non-null parent whenever
    // attachToParent is true. With a null parent the root is just returned unattached when the
    // flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If a required view is missing, the root
    // therefore stays in parent while bind's exception propagates to the caller.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one made by inflate. The given view must be the
   * root of a debit_card_fragment layout: it is cast to ConstraintLayout, and every required ID
   * must exist beneath it. Each call builds a new binding; nothing is cached.
   */
  @NonNull
  public static DebitCardFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The labeled block exists so a break can skip the return at its end and fall through to the
    // throw after it. Leaving the block normally is impossible without returning, so the code
    // after the block runs only when a view is missing.
    missingId: {
      // id is written before each lookup and read only after a break, so it always names the
      // lookup that failed. Example: if btn_activation is absent, findChildViewById returns null,
      // the break leaves id at R.id.btn_activation, and the message names that ID.
      id = R.id.btn_activation;
      // findChildViewById searches the children of rootView and their descendants, but never
      // rootView itself, and returns the first match in child order. With duplicate IDs under
      // different children, the earlier child's view wins. The result's type comes from this
      // local, so a view of another class under the ID throws ClassCastException here instead of
      // breaking.
      AppCompatButton btnActivation = ViewBindings.findChildViewById(rootView, id);
      if (btnActivation == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, so when several views are missing the
      // message reports the one earliest in this sequence. For example, with both pay-off buttons
      // absent, only btn_pay_off_remaining_full_payment is reported.
      id = R.id.btn_pay_off_remaining_full_payment;
      AppCompatButton btnPayOffRemainingFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOffRemainingFullPayment == null) {
        break missingId;
      }

      id = R.id.btn_pay_off_remaining_min_payment;
      AppCompatButton btnPayOffRemainingMinPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOffRemainingMinPayment == null) {
        break missingId;
      }

      // Found by ID like every view except the root. Its ConstraintLayout type must match the
      // layout's declaration for this ID.
      id = R.id.card_activation_block;
      ConstraintLayout cardActivationBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardActivationBlock == null) {
        break missingId;
      }

      // Eleven CardView lookups follow back to back, through card_view_transaction_history_debit.
      // Each needs a CardView, or a subclass, declared under its ID.
      id = R.id.card_view_activation_message;
      CardView cardViewActivationMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewActivationMessage == null) {
        break missingId;
      }

      id = R.id.card_view_card_number;
      CardView cardViewCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardNumber == null) {
        break missingId;
      }

      id = R.id.card_view_card_redirection;
      CardView cardViewCardRedirection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardRedirection == null) {
        break missingId;
      }

      id = R.id.card_view_credit_card_details;
      CardView cardViewCreditCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditCardDetails == null) {
        break missingId;
      }

      id = R.id.card_view_credit_card_installment;
      CardView cardViewCreditCardInstallment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditCardInstallment == null) {
        break missingId;
      }

      id = R.id.card_view_credit_card_redirection;
      CardView cardViewCreditCardRedirection = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCreditCardRedirection == null) {
        break missingId;
      }

      id = R.id.card_view_debit_card_details;
      CardView cardViewDebitCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDebitCardDetails == null) {
        break missingId;
      }

      id = R.id.card_view_remaining_full_payment;
      CardView cardViewRemainingFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRemainingFullPayment == null) {
        break missingId;
      }

      id = R.id.card_view_remaining_min_payment;
      CardView cardViewRemainingMinPayment = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRemainingMinPayment == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_history_credit;
      CardView cardViewTransactionHistoryCredit = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistoryCredit == null) {
        break missingId;
      }

      // This is the last ID assigned before the root is taken, so id still holds
      // card_view_transaction_history_debit while clCardMain is assigned just below.
      id = R.id.card_view_transaction_history_debit;
      CardView cardViewTransactionHistoryDebit = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionHistoryDebit == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, because findChildViewById never matches rootView.
      // id is not updated, and a root of another class throws ClassCastException rather than the
      // missing-view error. This cast runs after fifteen lookups, so a wrong-class root that also
      // lacks btn_activation reports the missing ID first.
      ConstraintLayout clCardMain = (ConstraintLayout) rootView;

      // Lookups resume. The cl_ and constraint_layout_ views from here to constraint_layout_one
      // are ConstraintLayouts nested under the root, each a separate required ID.
      id = R.id.cl_card_redirection;
      ConstraintLayout clCardRedirection = ViewBindings.findChildViewById(rootView, id);
      if (clCardRedirection == null) {
        break missingId;
      }

      id = R.id.cl_credit_card;
      ConstraintLayout clCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCard == null) {
        break missingId;
      }

      id = R.id.cl_credit_card_redirection;
      ConstraintLayout clCreditCardRedirection = ViewBindings.findChildViewById(rootView, id);
      if (clCreditCardRedirection == null) {
        break missingId;
      }

      id = R.id.cl_debit_card;
      ConstraintLayout clDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (clDebitCard == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      // constraint_layout_card_new_payment and constraint_layout_card_new_payment_credit are
      // distinct IDs. Both must exist, and a missing credit one is reported by its own name.
      id = R.id.constraint_layout_card_new_payment_credit;
      ConstraintLayout constraintLayoutCardNewPaymentCredit = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPaymentCredit == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // The declared type is DotsIndicator, so the cast at this assignment fails if the layout
      // puts a different class under dots_indicator.
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      // fl_background and fl_cards are both FrameLayouts. Any FrameLayout subclass in the layout
      // also matches.
      id = R.id.fl_background;
      FrameLayout flBackground = ViewBindings.findChildViewById(rootView, id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.fl_cards;
      FrameLayout flCards = ViewBindings.findChildViewById(rootView, id);
      if (flCards == null) {
        break missingId;
      }

      // Six guideline lookups, guideline3 to guideline8. A Guideline is still a view in the tree,
      // so it is found and required exactly like visible views.
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = ViewBindings.findChildViewById(rootView, id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      // Twenty-two ImageView lookups run from here through iv_up_credit. Any class extending
      // ImageView matches, including AppCompat image views.
      id = R.id.iv_add_card;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.iv_add_card_empty;
      ImageView ivAddCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCardEmpty == null) {
        break missingId;
      }

      id = R.id.iv_alias;
      ImageView ivAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivAlias == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_card_redi;
      ImageView ivArrowRightCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightCardRedi == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_credit_card_redi;
      ImageView ivArrowRightCreditCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightCreditCardRedi == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_debit;
      ImageView ivArrowRightDebit = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightDebit == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right_installment;
      ImageView ivArrowRightInstallment = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRightInstallment == null) {
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = ViewBindings.findChildViewById(rootView, id);
      if (ivBlock == null) {
        break missingId;
      }

      id = R.id.iv_card_redi;
      ImageView ivCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (ivCardRedi == null) {
        break missingId;
      }

      id = R.id.iv_credit_card;
      ImageView ivCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCard == null) {
        break missingId;
      }

      id = R.id.iv_credit_card_redi;
      ImageView ivCreditCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditCardRedi == null) {
        break missingId;
      }

      id = R.id.iv_debit_card;
      ImageView ivDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (ivDebitCard == null) {
        break missingId;
      }

      id = R.id.iv_down_credit;
      ImageView ivDownCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivDownCredit == null) {
        break missingId;
      }

      id = R.id.iv_freeze;
      ImageView ivFreeze = ViewBindings.findChildViewById(rootView, id);
      if (ivFreeze == null) {
        break missingId;
      }

      id = R.id.iv_information;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.iv_limit;
      ImageView ivLimit = ViewBindings.findChildViewById(rootView, id);
      if (ivLimit == null) {
        break missingId;
      }

      id = R.id.iv_no_cards;
      ImageView ivNoCards = ViewBindings.findChildViewById(rootView, id);
      if (ivNoCards == null) {
        break missingId;
      }

      // iv_red_tringle and iv_red_tringle_credit are separate IDs. R.id constants come from the
      // layout, so renaming an ID there changes the constant used here, and the two must be kept
      // matched.
      id = R.id.iv_red_tringle;
      ImageView ivRedTringle = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTringle == null) {
        break missingId;
      }

      id = R.id.iv_red_tringle_credit;
      ImageView ivRedTringleCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivRedTringleCredit == null) {
        break missingId;
      }

      id = R.id.iv_show_details;
      ImageView ivShowDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShowDetails == null) {
        break missingId;
      }

      id = R.id.iv_up_credit;
      ImageView ivUpCredit = ViewBindings.findChildViewById(rootView, id);
      if (ivUpCredit == null) {
        break missingId;
      }

      // Unlike its neighbours, this lookup expects EditTextWidget. A plain EditText or TextView
      // under last_eight_digits would fail the cast at this assignment.
      id = R.id.last_eight_digits;
      EditTextWidget lastEightDigits = ViewBindings.findChildViewById(rootView, id);
      if (lastEightDigits == null) {
        break missingId;
      }

      // Ten LinearLayout lookups follow, through ll_transaction_history_debit. Each is required
      // even if only some are shown at a time.
      id = R.id.ll_alias;
      LinearLayout llAlias = ViewBindings.findChildViewById(rootView, id);
      if (llAlias == null) {
        break missingId;
      }

      id = R.id.ll_block;
      LinearLayout llBlock = ViewBindings.findChildViewById(rootView, id);
      if (llBlock == null) {
        break missingId;
      }

      id = R.id.ll_card_options;
      LinearLayout llCardOptions = ViewBindings.findChildViewById(rootView, id);
      if (llCardOptions == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_installment;
      LinearLayout llCreditCardInstallment = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardInstallment == null) {
        break missingId;
      }

      id = R.id.ll_credit_card_pay_off;
      LinearLayout llCreditCardPayOff = ViewBindings.findChildViewById(rootView, id);
      if (llCreditCardPayOff == null) {
        break missingId;
      }

      id = R.id.ll_freeze;
      LinearLayout llFreeze = ViewBindings.findChildViewById(rootView, id);
      if (llFreeze == null) {
        break missingId;
      }

      id = R.id.ll_g_pay;
      LinearLayout llGPay = ViewBindings.findChildViewById(rootView, id);
      if (llGPay == null) {
        break missingId;
      }

      id = R.id.ll_limits;
      LinearLayout llLimits = ViewBindings.findChildViewById(rootView, id);
      if (llLimits == null) {
        break missingId;
      }

      id = R.id.ll_transaction_history_credit;
      LinearLayout llTransactionHistoryCredit = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistoryCredit == null) {
        break missingId;
      }

      id = R.id.ll_transaction_history_debit;
      LinearLayout llTransactionHistoryDebit = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionHistoryDebit == null) {
        break missingId;
      }

      // The single ScrollView lookup. If the layout moved scrolling onto the root, this ID would
      // no longer be found beneath the root and binding would fail.
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // From here most lookups are TextView. AppCompatTextView and other subclasses match, because
      // only assignability to TextView is checked.
      id = R.id.tv_alias;
      TextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_amount_to_full_repayment;
      TextView tvAmountToFullRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToFullRepayment == null) {
        break missingId;
      }

      id = R.id.tv_block;
      TextView tvBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvBlock == null) {
        break missingId;
      }

      // Expects EditTextWidget despite the tv_ prefix. The surrounding TextView lookups give no
      // hint of this, so changing this view's class in the layout needs a matching change here.
      id = R.id.tv_card_number;
      EditTextWidget tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_credit_limit;
      TextView tvCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_freeze;
      TextView tvFreeze = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeze == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Twenty-two tv_lbl_ TextView lookups follow, through tv_lbl_transaction_history_debit, in
      // alphabetical order like the rest.
      id = R.id.tv_lbl_amount_to_full_repayment;
      TextView tvLblAmountToFullRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmountToFullRepayment == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_activation;
      TextView tvLblCardActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardActivation == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_activation_description;
      TextView tvLblCardActivationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardActivationDescription == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_redi;
      TextView tvLblCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardRedi == null) {
        break missingId;
      }

      id = R.id.tv_lbl_cards;
      TextView tvLblCards = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCards == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_amount;
      TextView tvLblCreditAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_card;
      TextView tvLblCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_card_number;
      TextView tvLblCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_card_redi;
      TextView tvLblCreditCardRedi = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditCardRedi == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_limit;
      TextView tvLblCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditLimit == null) {
        break missingId;
      }

      id = R.id.tv_lbl_credit_office;
      TextView tvLblCreditOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCreditOffice == null) {
        break missingId;
      }

      id = R.id.tv_lbl_debit_amount;
      TextView tvLblDebitAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDebitAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_debit_card;
      TextView tvLblDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDebitCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_debit_card_number;
      TextView tvLblDebitCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDebitCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_minimum_repayment;
      TextView tvLblMinimumRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMinimumRepayment == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_cards;
      TextView tvLblNoCards = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoCards == null) {
        break missingId;
      }

      id = R.id.tv_lbl_office;
      TextView tvLblOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOffice == null) {
        break missingId;
      }

      id = R.id.tv_lbl_remaining_full_payment;
      TextView tvLblRemainingFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRemainingFullPayment == null) {
        break missingId;
      }

      id = R.id.tv_lbl_remaining_min_payment;
      TextView tvLblRemainingMinPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRemainingMinPayment == null) {
        break missingId;
      }

      id = R.id.tv_lbl_repayment_due_date;
      TextView tvLblRepaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRepaymentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_statement_period;
      TextView tvLblStatementPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblStatementPeriod == null) {
        break missingId;
      }

      id = R.id.tv_lbl_transaction_history_debit;
      TextView tvLblTransactionHistoryDebit = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTransactionHistoryDebit == null) {
        break missingId;
      }

      // The remaining tv_ TextViews come after the tv_lbl_ group only because of alphabetical
      // ordering. The order affects which ID an error reports, not how binding behaves otherwise.
      id = R.id.tv_limits;
      TextView tvLimits = ViewBindings.findChildViewById(rootView, id);
      if (tvLimits == null) {
        break missingId;
      }

      id = R.id.tv_minimum_repayment;
      TextView tvMinimumRepayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumRepayment == null) {
        break missingId;
      }

      id = R.id.tv_remaining_full_payment;
      TextView tvRemainingFullPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingFullPayment == null) {
        break missingId;
      }

      id = R.id.tv_remaining_min_payment;
      TextView tvRemainingMinPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingMinPayment == null) {
        break missingId;
      }

      id = R.id.tv_repayment_due_date;
      TextView tvRepaymentDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentDueDate == null) {
        break missingId;
      }

      id = R.id.tv_statement_period;
      TextView tvStatementPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvStatementPeriod == null) {
        break missingId;
      }

      // Declared as plain View, so this lookup can only fail by the ID being absent, never by a
      // class mismatch.
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The last lookup. If only this view is missing, the error names viewPagercard after every
      // other lookup has already succeeded.
      id = R.id.viewPagercard;
      CardsAdapterNew viewPagercard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagercard == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, and it is the same object passed as clCardMain. The argument order must match
      // the constructor's parameter list exactly.
      return new DebitCardFragmentBinding((ConstraintLayout) rootView, btnActivation,
          btnPayOffRemainingFullPayment, btnPayOffRemainingMinPayment, cardActivationBlock,
          cardViewActivationMessage, cardViewCardNumber, cardViewCardRedirection,
          cardViewCreditCardDetails, cardViewCreditCardInstallment, cardViewCreditCardRedirection,
          cardViewDebitCardDetails, cardViewRemainingFullPayment, cardViewRemainingMinPayment,
          cardViewTransactionHistoryCredit, cardViewTransactionHistoryDebit, clCardMain,
          clCardRedirection, clCreditCard, clCreditCardRedirection, clDebitCard,
          constraintLayoutCardNewPayment, constraintLayoutCardNewPaymentCredit,
          constraintLayoutOne, dotsIndicator, flBackground, flCards, guideline3, guideline4,
          guideline5, guideline6, guideline7, guideline8, ivAddCard, ivAddCardEmpty, ivAlias,
          ivArrowRight, ivArrowRightCardRedi, ivArrowRightCreditCardRedi, ivArrowRightDebit,
          ivArrowRightInstallment, ivBlock, ivCardRedi, ivCreditCard, ivCreditCardRedi, ivDebitCard,
          ivDownCredit, ivFreeze, ivInformation, ivLimit, ivNoCards, ivRedTringle,
          ivRedTringleCredit, ivShowDetails, ivUpCredit, lastEightDigits, llAlias, llBlock,
          llCardOptions, llCreditCardInstallment, llCreditCardPayOff, llFreeze, llGPay, llLimits,
          llTransactionHistoryCredit, llTransactionHistoryDebit, scrollView, tvAlias,
          tvAmountToFullRepayment, tvBlock, tvCardNumber, tvCreditLimit, tvFreeze, tvInfo,
          tvLblAmountToFullRepayment, tvLblCardActivation, tvLblCardActivationDescription,
          tvLblCardRedi, tvLblCards, tvLblCreditAmount, tvLblCreditCard, tvLblCreditCardNumber,
          tvLblCreditCardRedi, tvLblCreditLimit, tvLblCreditOffice, tvLblDebitAmount,
          tvLblDebitCard, tvLblDebitCardNumber, tvLblMinimumRepayment, tvLblNoCards, tvLblOffice,
          tvLblRemainingFullPayment, tvLblRemainingMinPayment, tvLblRepaymentDueDate,
          tvLblStatementPeriod, tvLblTransactionHistoryDebit, tvLimits, tvMinimumRepayment,
          tvRemainingFullPayment, tvRemainingMinPayment, tvRepaymentDueDate, tvStatementPeriod,
          viewOne, viewPagercard);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its resource name in
    // package:type/entry form; for R.id.tv_limits it ends in :id/tv_limits. The message therefore
    // shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null. Every caller of bind or inflate
    // either gets a complete binding or an exception, and no partial binding is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
