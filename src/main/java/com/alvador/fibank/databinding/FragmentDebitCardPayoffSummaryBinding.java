/*
 * Binds the views of the fragment_debit_card_payoff_summary layout to typed, final fields, so
 * callers can reach each one without searching the tree themselves. An instance comes from
 * inflate, which builds the tree from the layout and then passes its root to bind, or from bind
 * directly on a tree that already exists. bind looks up the required child IDs one after another,
 * and at the first one it cannot find it throws a NullPointerException that names that ID. An
 * instance is therefore built only when every looked-up view is present. After construction the
 * object holds only references to views plus one nested binding, and it neither creates nor
 * changes any view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Implements ViewBinding so that getRoot hands out the layout's root. The class is final and its
 * constructor private, so bind is the one way an instance comes to exist, and inflate reaches it
 * through bind.
 */
@SuppressWarnings("all")
public final class FragmentDebitCardPayoffSummaryBinding implements ViewBinding {
  /**
   * The ConstraintLayout at the top of the tree, returned by getRoot. It is the same object as
   * container, because bind casts its single rootView argument for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every view field is set only from a lookup in bind that succeeded, so a built instance never
   * holds null in one. The fields are public and final: callers read them directly but cannot
   * replace them.
   */
  @NonNull
  public final AppCompatButton btnPayOff;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardView5;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final CardView cardViewLiablePerson;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewPaymentFee;

  @NonNull
  public final CardView cardViewSaveAsFavourite;

  @NonNull
  public final CardView cardViewSaveAsTemplate;

  @NonNull
  public final CardView cardViewSendTo;

  @NonNull
  public final TextView ccy;

  @NonNull
  public final TextView ccyPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Not looked up by ID: it is rootView itself, cast to ConstraintLayout. Changes made through
   * container and through getRoot therefore act on one and the same view.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A separate view from tvDetails4: this one comes from R.id.details4 and the other from
   * R.id.tv_details_4.
   */
  @NonNull
  public final TextView details4;

  /**
   * A separate view from tvDocDate4: this one is bound from R.id.doc_date_4 and that one from
   * R.id.tv_doc_date_4.
   */
  @NonNull
  public final TextView docDate4;

  /**
   * A separate view from tvDocumentNo4, which is looked up under R.id.tv_document_no4 rather than
   * R.id.documentNo4.
   */
  @NonNull
  public final TextView documentNo4;

  @NonNull
  public final LinearLayout exchageFeeLinearLayout;

  @NonNull
  public final TextView expenses;

  @NonNull
  public final TextView expensesTitle;

  /**
   * A separate view from tvFromDate4: this field comes from R.id.from_date4 and the other from
   * R.id.tvFromDate4.
   */
  @NonNull
  public final TextView fromDate4;

  @NonNull
  public final ImageView ivPaymentFee;

  @NonNull
  public final ImageView ivPrimaryAccountStar;

  @NonNull
  public final LinearLayout llAmount4;

  @NonNull
  public final LinearLayout llAmountPayment;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final CardView paymentDetailsContainer;

  /**
   * Holds a nested binding rather than a View. bind finds the R.id.progress_bar_custom view,
   * passes it to CustomProgressBarBinding.bind and stores what that call returns.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  /**
   * A SwitchCompat from R.id.saveAsFavorite, separate from the cardViewSaveAsFavourite card found
   * under its own ID. This class never reads or sets the switch's checked state.
   */
  @NonNull
  public final SwitchCompat saveAsFavorite;

  @NonNull
  public final SwitchCompat saveAsTemplate;

  @NonNull
  public final ScrollView scrollView;

  /**
   * A separate view from tvToDate4: this one is bound from R.id.to_date_4 and that one from
   * R.id.tv_to_date_4.
   */
  @NonNull
  public final TextView toDate4;

  @NonNull
  public final TextView tvAmoun4;

  @NonNull
  public final TextView tvAmountPayment;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvCharges;

  @NonNull
  public final TextView tvDescriptionType;

  @NonNull
  public final TextView tvDetails4;

  @NonNull
  public final TextView tvDocDate4;

  @NonNull
  public final TextView tvDocumentNo4;

  @NonNull
  public final TextView tvExchangeFee;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvFromAccountNumber;

  @NonNull
  public final TextView tvFromDate4;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblAmount4;

  @NonNull
  public final TextView tvLblCharges;

  @NonNull
  public final TextView tvLblCurrenc4;

  @NonNull
  public final TextView tvLblDescription;

  @NonNull
  public final TextView tvLblExchangeFee;

  @NonNull
  public final TextView tvLblExecutionDate;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblInfo;

  @NonNull
  public final TextView tvLblMyFirstAccount;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblPaymentFee;

  @NonNull
  public final TextView tvLblPaymentSystem;

  @NonNull
  public final TextView tvLblSendTo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentFee;

  @NonNull
  public final TextView tvPaymentSystem;

  @NonNull
  public final TextView tvSendToAccountNumber;

  @NonNull
  public final TextView tvToDate4;

  @NonNull
  public final TextView tvTypeOfDocument4;

  @NonNull
  public final TextView tvTypeOfPayment4;

  /**
   * A separate view from tvTypeOfDocument4: this field uses R.id.typeOfDocuments4 and the other
   * uses R.id.tv_type_of_document_4.
   */
  @NonNull
  public final TextView typeOfDocuments4;

  /**
   * A separate view from tvTypeOfPayment4, which is bound from R.id.tv_type_of_payment_4.
   */
  @NonNull
  public final TextView typeOfPayment4;

  @NonNull
  public final TextView valueDate;

  /**
   * A separate view from valueDate: the two come from the IDs R.id.valueDateTv and R.id.valueDate.
   */
  @NonNull
  public final TextView valueDateTv;

  /**
   * Private, and called only from bind once every lookup has succeeded. It only stores its
   * arguments. To add a view, a maintainer adds a field, a parameter, a lookup in bind, and an
   * argument in the matching position of the call at the end of bind.
   */
  private FragmentDebitCardPayoffSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayOff, @NonNull AppCompatButton btnSave,
      @NonNull CardView cardView5, @NonNull CardView cardViewFromAccount,
      @NonNull CardView cardViewLiablePerson, @NonNull CardView cardViewPaymentDetails,
      @NonNull CardView cardViewPaymentFee, @NonNull CardView cardViewSaveAsFavourite,
      @NonNull CardView cardViewSaveAsTemplate, @NonNull CardView cardViewSendTo,
      @NonNull TextView ccy, @NonNull TextView ccyPayment,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout container,
      @NonNull TextView details4, @NonNull TextView docDate4, @NonNull TextView documentNo4,
      @NonNull LinearLayout exchageFeeLinearLayout, @NonNull TextView expenses,
      @NonNull TextView expensesTitle, @NonNull TextView fromDate4, @NonNull ImageView ivPaymentFee,
      @NonNull ImageView ivPrimaryAccountStar, @NonNull LinearLayout llAmount4,
      @NonNull LinearLayout llAmountPayment, @NonNull LinearLayout llCompleteTransaction,
      @NonNull CardView paymentDetailsContainer, @NonNull CustomProgressBarBinding progressBarCustom,
      @NonNull SwitchCompat saveAsFavorite, @NonNull SwitchCompat saveAsTemplate,
      @NonNull ScrollView scrollView, @NonNull TextView toDate4, @NonNull TextView tvAmoun4,
      @NonNull TextView tvAmountPayment, @NonNull TextView tvBalanceAmount,
      @NonNull TextView tvBankName, @NonNull TextView tvCharges,
      @NonNull TextView tvDescriptionType, @NonNull TextView tvDetails4,
      @NonNull TextView tvDocDate4, @NonNull TextView tvDocumentNo4,
      @NonNull TextView tvExchangeFee, @NonNull TextView tvExecutionDate,
      @NonNull TextView tvFromAccountNumber, @NonNull TextView tvFromDate4,
      @NonNull TextView tvInfo, @NonNull TextView tvLblAmount4, @NonNull TextView tvLblCharges,
      @NonNull TextView tvLblCurrenc4, @NonNull TextView tvLblDescription,
      @NonNull TextView tvLblExchangeFee, @NonNull TextView tvLblExecutionDate,
      @NonNull TextView tvLblFromAccount, @NonNull TextView tvLblInfo,
      @NonNull TextView tvLblMyFirstAccount, @NonNull TextView tvLblPaymentDetails,
      @NonNull TextView tvLblPaymentFee, @NonNull TextView tvLblPaymentSystem,
      @NonNull TextView tvLblSendTo, @NonNull TextView tvName, @NonNull TextView tvPaymentFee,
      @NonNull TextView tvPaymentSystem, @NonNull TextView tvSendToAccountNumber,
      @NonNull TextView tvToDate4, @NonNull TextView tvTypeOfDocument4,
      @NonNull TextView tvTypeOfPayment4, @NonNull TextView typeOfDocuments4,
      @NonNull TextView typeOfPayment4, @NonNull TextView valueDate, @NonNull TextView valueDateTv) {
    // No checks are made here. The @NonNull annotations state the contract but do not enforce it
    // at run time, and bind has already rejected every null lookup before calling.
    this.rootView = rootView;
    this.btnPayOff = btnPayOff;
    this.btnSave = btnSave;
    this.cardView5 = cardView5;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewLiablePerson = cardViewLiablePerson;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewPaymentFee = cardViewPaymentFee;
    this.cardViewSaveAsFavourite = cardViewSaveAsFavourite;
    this.cardViewSaveAsTemplate = cardViewSaveAsTemplate;
    this.cardViewSendTo = cardViewSendTo;
    this.ccy = ccy;
    this.ccyPayment = ccyPayment;
    this.constraintLayoutOne = constraintLayoutOne;
    this.container = container;
    this.details4 = details4;
    this.docDate4 = docDate4;
    this.documentNo4 = documentNo4;
    this.exchageFeeLinearLayout = exchageFeeLinearLayout;
    this.expenses = expenses;
    this.expensesTitle = expensesTitle;
    this.fromDate4 = fromDate4;
    this.ivPaymentFee = ivPaymentFee;
    this.ivPrimaryAccountStar = ivPrimaryAccountStar;
    this.llAmount4 = llAmount4;
    this.llAmountPayment = llAmountPayment;
    this.llCompleteTransaction = llCompleteTransaction;
    this.paymentDetailsContainer = paymentDetailsContainer;
    this.progressBarCustom = progressBarCustom;
    this.saveAsFavorite = saveAsFavorite;
    this.saveAsTemplate = saveAsTemplate;
    this.scrollView = scrollView;
    this.toDate4 = toDate4;
    this.tvAmoun4 = tvAmoun4;
    this.tvAmountPayment = tvAmountPayment;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBankName = tvBankName;
    this.tvCharges = tvCharges;
    this.tvDescriptionType = tvDescriptionType;
    this.tvDetails4 = tvDetails4;
    this.tvDocDate4 = tvDocDate4;
    this.tvDocumentNo4 = tvDocumentNo4;
    this.tvExchangeFee = tvExchangeFee;
    this.tvExecutionDate = tvExecutionDate;
    this.tvFromAccountNumber = tvFromAccountNumber;
    this.tvFromDate4 = tvFromDate4;
    this.tvInfo = tvInfo;
    this.tvLblAmount4 = tvLblAmount4;
    this.tvLblCharges = tvLblCharges;
    this.tvLblCurrenc4 = tvLblCurrenc4;
    this.tvLblDescription = tvLblDescription;
    this.tvLblExchangeFee = tvLblExchangeFee;
    this.tvLblExecutionDate = tvLblExecutionDate;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblInfo = tvLblInfo;
    this.tvLblMyFirstAccount = tvLblMyFirstAccount;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblPaymentFee = tvLblPaymentFee;
    this.tvLblPaymentSystem = tvLblPaymentSystem;
    this.tvLblSendTo = tvLblSendTo;
    this.tvName = tvName;
    this.tvPaymentFee = tvPaymentFee;
    this.tvPaymentSystem = tvPaymentSystem;
    this.tvSendToAccountNumber = tvSendToAccountNumber;
    this.tvToDate4 = tvToDate4;
    this.tvTypeOfDocument4 = tvTypeOfDocument4;
    this.tvTypeOfPayment4 = tvTypeOfPayment4;
    this.typeOfDocuments4 = typeOfDocuments4;
    this.typeOfPayment4 = typeOfPayment4;
    this.valueDate = valueDate;
    this.valueDateTv = valueDateTv;
  }

  /**
   * Returns the same ConstraintLayout that bind received. The narrower return type lets callers
   * use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when the caller will place the root itself, for example by returning it
   * as a fragment's content view.
   */
  @NonNull
  public static FragmentDebitCardPayoffSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the addView branch never runs. With
    // no parent to supply them, the inflater generates no layout parameters for the root.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the view tree for R.layout.fragment_debit_card_payoff_summary and binds it. When
   * attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be either, and the root is left unattached.
   */
  @NonNull
  public static FragmentDebitCardPayoffSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching. With a non-null parent the inflater still
    // builds the root's layout parameters from it. With attachToRoot false it returns the inflated
    // layout's own top view rather than parent, and bind needs that view.
    View root = inflater.inflate(R.layout.fragment_debit_card_payoff_summary, parent, false);
    if (attachToParent) {
      // Adds the root as the parent's last child, keeping the layout parameters that the inflater
      // generated from parent.
      parent.addView(root);
    }
    // A missing ID surfaces here as the NullPointerException thrown by bind. When attachToParent
    // is true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Wraps an existing tree, which must have a ConstraintLayout at its root and contain every ID
   * looked up below. Lookups run in a fixed order and stop at the first null, so only the first
   * absent ID is reported even if several are missing. For example, if both btn_save and ccy are
   * absent, the message names btn_save because it is searched earlier.
   */
  @NonNull
  public static FragmentDebitCardPayoffSummaryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after the block can still read the ID that
    // was being searched when a break left it.
    int id;
    // Each break missingId jumps past the return to the code after this block. The label has the
    // same name as the String declared after the block, which Java permits because labels and
    // local variables live in separate namespaces.
    missingId: {
      // Each step assigns id before its lookup. If the lookup returns null, the value left in id
      // is exactly the one that failed.
      id = R.id.btn_pay_off;
      // findChildViewById searches among rootView's descendants, not rootView itself. The result
      // takes the type of the local variable, so a view of another class under this ID fails with
      // a ClassCastException here instead of the missing-ID error.
      AppCompatButton btnPayOff = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOff == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cardView5;
      CardView cardView5 = ViewBindings.findChildViewById(rootView, id);
      if (cardView5 == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_liable_person;
      CardView cardViewLiablePerson = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLiablePerson == null) {
        break missingId;
      }

      id = R.id.card_view_payment_details;
      CardView cardViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.card_view_payment_fee;
      CardView cardViewPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentFee == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_favourite;
      CardView cardViewSaveAsFavourite = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsFavourite == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_template;
      CardView cardViewSaveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsTemplate == null) {
        break missingId;
      }

      id = R.id.card_view_send_to;
      CardView cardViewSendTo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendTo == null) {
        break missingId;
      }

      id = R.id.ccy;
      TextView ccy = ViewBindings.findChildViewById(rootView, id);
      if (ccy == null) {
        break missingId;
      }

      id = R.id.ccyPayment;
      TextView ccyPayment = ViewBindings.findChildViewById(rootView, id);
      if (ccyPayment == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // No lookup is made for container; rootView is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException here, but only after the earlier lookups have
      // all succeeded, so a missing ID above is reported first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.details4;
      TextView details4 = ViewBindings.findChildViewById(rootView, id);
      if (details4 == null) {
        break missingId;
      }

      id = R.id.doc_date_4;
      TextView docDate4 = ViewBindings.findChildViewById(rootView, id);
      if (docDate4 == null) {
        break missingId;
      }

      id = R.id.documentNo4;
      TextView documentNo4 = ViewBindings.findChildViewById(rootView, id);
      if (documentNo4 == null) {
        break missingId;
      }

      id = R.id.exchage_fee_linear_layout;
      LinearLayout exchageFeeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchageFeeLinearLayout == null) {
        break missingId;
      }

      id = R.id.expenses;
      TextView expenses = ViewBindings.findChildViewById(rootView, id);
      if (expenses == null) {
        break missingId;
      }

      id = R.id.expensesTitle;
      TextView expensesTitle = ViewBindings.findChildViewById(rootView, id);
      if (expensesTitle == null) {
        break missingId;
      }

      id = R.id.from_date4;
      TextView fromDate4 = ViewBindings.findChildViewById(rootView, id);
      if (fromDate4 == null) {
        break missingId;
      }

      id = R.id.iv_payment_fee;
      ImageView ivPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentFee == null) {
        break missingId;
      }

      id = R.id.iv_primary_account_star;
      ImageView ivPrimaryAccountStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccountStar == null) {
        break missingId;
      }

      id = R.id.ll_amount4;
      LinearLayout llAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (llAmount4 == null) {
        break missingId;
      }

      id = R.id.ll_amountPayment;
      LinearLayout llAmountPayment = ViewBindings.findChildViewById(rootView, id);
      if (llAmountPayment == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.paymentDetailsContainer;
      CardView paymentDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentDetailsContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View, because only its presence is checked here. Its children are
      // reached through the nested binding created next.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The included view itself is passed as the nested binding's root. How a missing child
      // inside it is handled is decided by CustomProgressBarBinding.bind, not by this method's
      // missingId block.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.saveAsFavorite;
      SwitchCompat saveAsFavorite = ViewBindings.findChildViewById(rootView, id);
      if (saveAsFavorite == null) {
        break missingId;
      }

      id = R.id.saveAsTemplate;
      SwitchCompat saveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.to_date_4;
      TextView toDate4 = ViewBindings.findChildViewById(rootView, id);
      if (toDate4 == null) {
        break missingId;
      }

      id = R.id.tv_amoun4;
      TextView tvAmoun4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmoun4 == null) {
        break missingId;
      }

      id = R.id.tvAmountPayment;
      TextView tvAmountPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountPayment == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_charges;
      TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvCharges == null) {
        break missingId;
      }

      id = R.id.tv_description_type;
      TextView tvDescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionType == null) {
        break missingId;
      }

      id = R.id.tv_details_4;
      TextView tvDetails4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails4 == null) {
        break missingId;
      }

      id = R.id.tv_doc_date_4;
      TextView tvDocDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocDate4 == null) {
        break missingId;
      }

      id = R.id.tv_document_no4;
      TextView tvDocumentNo4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentNo4 == null) {
        break missingId;
      }

      id = R.id.tv_exchange_fee;
      TextView tvExchangeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeFee == null) {
        break missingId;
      }

      id = R.id.tv_execution_date;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tv_from_account_number;
      TextView tvFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.tvFromDate4;
      TextView tvFromDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvFromDate4 == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_amount4;
      TextView tvLblAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_lbl_charges;
      TextView tvLblCharges = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCharges == null) {
        break missingId;
      }

      id = R.id.tv_lbl_currenc4;
      TextView tvLblCurrenc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCurrenc4 == null) {
        break missingId;
      }

      id = R.id.tv_lbl_description;
      TextView tvLblDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDescription == null) {
        break missingId;
      }

      id = R.id.tv_lbl_exchange_fee;
      TextView tvLblExchangeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExchangeFee == null) {
        break missingId;
      }

      id = R.id.tv_lbl_execution_date;
      TextView tvLblExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExecutionDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_info;
      TextView tvLblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_first_account;
      TextView tvLblMyFirstAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyFirstAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_fee;
      TextView tvLblPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentFee == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_system;
      TextView tvLblPaymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentSystem == null) {
        break missingId;
      }

      id = R.id.tv_lbl_send_to;
      TextView tvLblSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSendTo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_fee;
      TextView tvPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFee == null) {
        break missingId;
      }

      id = R.id.tv_payment_system;
      TextView tvPaymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSystem == null) {
        break missingId;
      }

      id = R.id.tv_send_to_account_number;
      TextView tvSendToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_to_date_4;
      TextView tvToDate4 = ViewBindings.findChildViewById(rootView, id);
      if (tvToDate4 == null) {
        break missingId;
      }

      id = R.id.tv_type_of_document_4;
      TextView tvTypeOfDocument4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfDocument4 == null) {
        break missingId;
      }

      id = R.id.tv_type_of_payment_4;
      TextView tvTypeOfPayment4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPayment4 == null) {
        break missingId;
      }

      id = R.id.typeOfDocuments4;
      TextView typeOfDocuments4 = ViewBindings.findChildViewById(rootView, id);
      if (typeOfDocuments4 == null) {
        break missingId;
      }

      id = R.id.typeOfPayment4;
      TextView typeOfPayment4 = ViewBindings.findChildViewById(rootView, id);
      if (typeOfPayment4 == null) {
        break missingId;
      }

      id = R.id.valueDate;
      TextView valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      id = R.id.valueDateTv;
      TextView valueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (valueDateTv == null) {
        break missingId;
      }

      // This is the only successful exit, reached when every lookup found a view. rootView is cast
      // again for the root field, so root and container refer to the same object. The arguments
      // must stay in constructor parameter order: many share the TextView type, so a swap would
      // still compile but bind views to the wrong fields.
      return new FragmentDebitCardPayoffSummaryBinding((ConstraintLayout) rootView, btnPayOff,
          btnSave, cardView5, cardViewFromAccount, cardViewLiablePerson, cardViewPaymentDetails,
          cardViewPaymentFee, cardViewSaveAsFavourite, cardViewSaveAsTemplate, cardViewSendTo, ccy,
          ccyPayment, constraintLayoutOne, container, details4, docDate4, documentNo4,
          exchageFeeLinearLayout, expenses, expensesTitle, fromDate4, ivPaymentFee,
          ivPrimaryAccountStar, llAmount4, llAmountPayment, llCompleteTransaction,
          paymentDetailsContainer, binding_progressBarCustom, saveAsFavorite, saveAsTemplate,
          scrollView, toDate4, tvAmoun4, tvAmountPayment, tvBalanceAmount, tvBankName, tvCharges,
          tvDescriptionType, tvDetails4, tvDocDate4, tvDocumentNo4, tvExchangeFee, tvExecutionDate,
          tvFromAccountNumber, tvFromDate4, tvInfo, tvLblAmount4, tvLblCharges, tvLblCurrenc4,
          tvLblDescription, tvLblExchangeFee, tvLblExecutionDate, tvLblFromAccount, tvLblInfo,
          tvLblMyFirstAccount, tvLblPaymentDetails, tvLblPaymentFee, tvLblPaymentSystem,
          tvLblSendTo, tvName, tvPaymentFee, tvPaymentSystem, tvSendToAccountNumber, tvToDate4,
          tvTypeOfDocument4, tvTypeOfPayment4, typeOfDocuments4, typeOfPayment4, valueDate,
          valueDateTv);
    }
    // Reached only through a break. The recorded ID is turned into its resource name for the
    // message, in the form package:type/entry, for example com.alvador.fibank:id/btn_save when
    // btn_save is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so inflate and bind declare no checked
    // exception. The message is the fixed prefix joined by concat to the resource name resolved on
    // the previous line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
