/*
 * Gives typed access to the views of the account transaction details layout, so callers can reach
 * each card, row, image and text view without looking it up again. The inflate methods build the
 * view tree from the layout resource and pass its root to bind. bind looks up each required child
 * by ID, uses the root itself as clMain, and passes every reference to the private constructor. If
 * any required child is absent, bind stops at the first one it cannot find and throws a
 * NullPointerException naming that ID, so no half-filled binding is ever returned.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Instances can only come from bind, directly or through inflate, because the constructor is
 * private. After construction every field is final, so a binding always points at the same view
 * objects; to bind a fresh view tree, call inflate or bind again.
 */
public final class ActivityAccountTransactionDetailsBinding implements ViewBinding {
  /**
   * Holds the same object as clMain, since bind passes the cast root view for both arguments. It
   * is private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set exactly once by the constructor from a lookup in bind. bind
   * throws before construction when any lookup returns null, which is what makes the NonNull
   * annotations hold on a built instance.
   */
  @NonNull
  public final CardView cardViewAccountBalance;

  @NonNull
  public final CardView cardViewCardDetails;

  @NonNull
  public final CardView cardViewOrderingPartyAccountDetails;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewTransferDetails;

  @NonNull
  public final CardView cardviewBeneficiaryParty;

  @NonNull
  public final ConstraintLayout clBeneficiaryparty;

  /**
   * Not found by ID like the other layouts. bind casts the root view itself into this field, so
   * clMain == getRoot() on every instance.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clOrderingparty;

  /**
   * Despite its name, this is not the root view. bind finds it by R.id.cl_root among the views
   * under the root, so it is a separate object from clMain.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAccountType;

  @NonNull
  public final ImageView ivAccountTypeBeneficiaryParty;

  @NonNull
  public final ImageView ivCardCompany;

  @NonNull
  public final ImageView ivCopyBenefeciaryIban;

  @NonNull
  public final ImageView ivCopyOrderingPartyIban;

  @NonNull
  public final ImageView ivTransferType;

  @NonNull
  public final LinearLayout llAdditionalDescription;

  @NonNull
  public final LinearLayout llBeneficiarypartyTextviews;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOrderingpartyTextviews;

  @NonNull
  public final LinearLayout llPaymentSystem;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final LinearLayout llValueDate;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAccountBeneficiaryParty;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAccountNumberBeneficiaryParty;

  @NonNull
  public final TextView tvAdditionalDescriptionType;

  @NonNull
  public final TextView tvAfterTransaction;

  @NonNull
  public final TextView tvBankBic;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNameBeneficiary;

  @NonNull
  public final TextView tvBeforeTransaction;

  @NonNull
  public final TextView tvBeneficiaryParty;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvDatePaymentDetails;

  @NonNull
  public final TextView tvDescriptionPaymentDetails;

  @NonNull
  public final TextView tvInfoTypePaymentDetails;

  @NonNull
  public final TextView tvLblAccountBalance;

  @NonNull
  public final TextView tvLblAdditionalDescriptionPaymentDetails;

  @NonNull
  public final TextView tvLblAfterTransactionBalance;

  @NonNull
  public final TextView tvLblBeforeTransactionBalance;

  @NonNull
  public final TextView tvLblDatePaymentDetails;

  @NonNull
  public final TextView tvLblDescriptionType;

  @NonNull
  public final TextView tvLblInfoPaymentDetails;

  @NonNull
  public final TextView tvLblOrderingParty;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblPaymentSystemPaymentDetails;

  @NonNull
  public final TextView tvLblReferencePaymentDetails;

  @NonNull
  public final TextView tvLblValueDatePaymentDetails;

  @NonNull
  public final TextView tvPaymentSystemPaymentDetails;

  @NonNull
  public final TextView tvReferenceTypePaymentDetails;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferType;

  @NonNull
  public final TextView tvTransferedTo;

  @NonNull
  public final TextView tvValueDatePaymentDetails;

  /**
   * Only assigns references and runs no checks. Null safety comes from bind, which calls this only
   * after every lookup has succeeded. The parameter order must match the argument order in bind
   * exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityAccountTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewAccountBalance, @NonNull CardView cardViewCardDetails,
      @NonNull CardView cardViewOrderingPartyAccountDetails,
      @NonNull CardView cardViewPaymentDetails, @NonNull CardView cardViewTransferDetails,
      @NonNull CardView cardviewBeneficiaryParty, @NonNull ConstraintLayout clBeneficiaryparty,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clOrderingparty,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAccountType,
      @NonNull ImageView ivAccountTypeBeneficiaryParty, @NonNull ImageView ivCardCompany,
      @NonNull ImageView ivCopyBenefeciaryIban, @NonNull ImageView ivCopyOrderingPartyIban,
      @NonNull ImageView ivTransferType, @NonNull LinearLayout llAdditionalDescription,
      @NonNull LinearLayout llBeneficiarypartyTextviews, @NonNull LinearLayout llDate,
      @NonNull LinearLayout llDescription, @NonNull LinearLayout llInfo,
      @NonNull LinearLayout llOrderingpartyTextviews, @NonNull LinearLayout llPaymentSystem,
      @NonNull LinearLayout llReference, @NonNull LinearLayout llValueDate,
      @NonNull TextView tvAccount, @NonNull TextView tvAccountBeneficiaryParty,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAccountNumberBeneficiaryParty,
      @NonNull TextView tvAdditionalDescriptionType, @NonNull TextView tvAfterTransaction,
      @NonNull TextView tvBankBic, @NonNull TextView tvBankName,
      @NonNull TextView tvBankNameBeneficiary, @NonNull TextView tvBeforeTransaction,
      @NonNull TextView tvBeneficiaryParty, @NonNull TextView tvCardName,
      @NonNull TextView tvCardNumber, @NonNull TextView tvDatePaymentDetails,
      @NonNull TextView tvDescriptionPaymentDetails, @NonNull TextView tvInfoTypePaymentDetails,
      @NonNull TextView tvLblAccountBalance, @NonNull TextView tvLblAdditionalDescriptionPaymentDetails,
      @NonNull TextView tvLblAfterTransactionBalance,
      @NonNull TextView tvLblBeforeTransactionBalance,
      @NonNull TextView tvLblDatePaymentDetails, @NonNull TextView tvLblDescriptionType,
      @NonNull TextView tvLblInfoPaymentDetails, @NonNull TextView tvLblOrderingParty,
      @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblPaymentSystemPaymentDetails,
      @NonNull TextView tvLblReferencePaymentDetails, @NonNull TextView tvLblValueDatePaymentDetails,
      @NonNull TextView tvPaymentSystemPaymentDetails,
      @NonNull TextView tvReferenceTypePaymentDetails, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvTransferType, @NonNull TextView tvTransferedTo,
      @NonNull TextView tvValueDatePaymentDetails) {
    // Plain reference assignments: the views stay part of their hierarchy, and this object only
    // keeps them reachable for as long as it is held.
    this.rootView = rootView;
    this.cardViewAccountBalance = cardViewAccountBalance;
    this.cardViewCardDetails = cardViewCardDetails;
    this.cardViewOrderingPartyAccountDetails = cardViewOrderingPartyAccountDetails;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewTransferDetails = cardViewTransferDetails;
    this.cardviewBeneficiaryParty = cardviewBeneficiaryParty;
    this.clBeneficiaryparty = clBeneficiaryparty;
    this.clMain = clMain;
    this.clOrderingparty = clOrderingparty;
    this.clRoot = clRoot;
    this.ivAccountType = ivAccountType;
    this.ivAccountTypeBeneficiaryParty = ivAccountTypeBeneficiaryParty;
    this.ivCardCompany = ivCardCompany;
    this.ivCopyBenefeciaryIban = ivCopyBenefeciaryIban;
    this.ivCopyOrderingPartyIban = ivCopyOrderingPartyIban;
    this.ivTransferType = ivTransferType;
    this.llAdditionalDescription = llAdditionalDescription;
    this.llBeneficiarypartyTextviews = llBeneficiarypartyTextviews;
    this.llDate = llDate;
    this.llDescription = llDescription;
    this.llInfo = llInfo;
    this.llOrderingpartyTextviews = llOrderingpartyTextviews;
    this.llPaymentSystem = llPaymentSystem;
    this.llReference = llReference;
    this.llValueDate = llValueDate;
    this.tvAccount = tvAccount;
    this.tvAccountBeneficiaryParty = tvAccountBeneficiaryParty;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAccountNumberBeneficiaryParty = tvAccountNumberBeneficiaryParty;
    this.tvAdditionalDescriptionType = tvAdditionalDescriptionType;
    this.tvAfterTransaction = tvAfterTransaction;
    this.tvBankBic = tvBankBic;
    this.tvBankName = tvBankName;
    this.tvBankNameBeneficiary = tvBankNameBeneficiary;
    this.tvBeforeTransaction = tvBeforeTransaction;
    this.tvBeneficiaryParty = tvBeneficiaryParty;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDatePaymentDetails = tvDatePaymentDetails;
    this.tvDescriptionPaymentDetails = tvDescriptionPaymentDetails;
    this.tvInfoTypePaymentDetails = tvInfoTypePaymentDetails;
    this.tvLblAccountBalance = tvLblAccountBalance;
    this.tvLblAdditionalDescriptionPaymentDetails = tvLblAdditionalDescriptionPaymentDetails;
    this.tvLblAfterTransactionBalance = tvLblAfterTransactionBalance;
    this.tvLblBeforeTransactionBalance = tvLblBeforeTransactionBalance;
    this.tvLblDatePaymentDetails = tvLblDatePaymentDetails;
    this.tvLblDescriptionType = tvLblDescriptionType;
    this.tvLblInfoPaymentDetails = tvLblInfoPaymentDetails;
    this.tvLblOrderingParty = tvLblOrderingParty;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblPaymentSystemPaymentDetails = tvLblPaymentSystemPaymentDetails;
    this.tvLblReferencePaymentDetails = tvLblReferencePaymentDetails;
    this.tvLblValueDatePaymentDetails = tvLblValueDatePaymentDetails;
    this.tvPaymentSystemPaymentDetails = tvPaymentSystemPaymentDetails;
    this.tvReferenceTypePaymentDetails = tvReferenceTypePaymentDetails;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferType = tvTransferType;
    this.tvTransferedTo = tvTransferedTo;
    this.tvValueDatePaymentDetails = tvValueDatePaymentDetails;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, so callers get the top of the
   * inflated tree rather than any inner layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree is inflated without parent layout params and is
   * not attached anywhere. The caller must place the returned root into a hierarchy itself.
   */
  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it to parent only when asked, and always returns a binding over
   * the layout's own root. Precondition: when attachToParent is true, parent must be non-null,
   * because parent.addView is then called on it directly. When parent is non-null but
   * attachToParent is false, parent is still used by the inflater for the root's layout params.
   */
  @NonNull
  public static ActivityAccountTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants attachment. With true,
    // LayoutInflater.inflate returns the parent instead of the layout root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_account_transaction_details, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps root pointing at the layout's top view while still
      // adding it to the caller's parent.
      parent.addView(root);
    }
    // Any missing child view surfaces here as the NullPointerException thrown by bind, after root
    // may already have been added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout that contains a view for each ID below. The lookups
   * run in a fixed order. The first null leaves the labeled block, and a root of the wrong type
   * fails with ClassCastException at the cast into clMain, but only if the seven lookups before
   * that cast all succeed. findChildViewById is generic, so each assignment also casts; a view
   * that has the right ID but a different class throws ClassCastException rather than breaking out
   * of the block.
   */
  @NonNull
  public static ActivityAccountTransactionDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // The labeled block lets every failed lookup share one exit point. A break skips the return
    // and falls through to the throw after the block. The id variable must be assigned before each
    // lookup, or the message would name the wrong view.
    missingId: {
      // Example: if the layout has no card_view_account_balance, the null check just below breaks
      // out with id still equal to R.id.card_view_account_balance, and none of the later lookups
      // run.
      id = R.id.card_view_account_balance;
      CardView cardViewAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountBalance == null) {
        break missingId;
      }

      id = R.id.card_view_card_details;
      CardView cardViewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardDetails == null) {
        break missingId;
      }

      id = R.id.card_view_ordering_party_account_details;
      CardView cardViewOrderingPartyAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewOrderingPartyAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_payment_details;
      CardView cardViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.card_view_transfer_details;
      CardView cardViewTransferDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransferDetails == null) {
        break missingId;
      }

      // The ID is spelled cardview_ rather than card_view_ like the lookups above. Each lookup
      // must use exactly the spelling declared in the layout resource.
      id = R.id.cardview_beneficiary_party;
      CardView cardviewBeneficiaryParty = ViewBindings.findChildViewById(rootView, id);
      if (cardviewBeneficiaryParty == null) {
        break missingId;
      }

      id = R.id.cl_beneficiaryparty;
      ConstraintLayout clBeneficiaryparty = ViewBindings.findChildViewById(rootView, id);
      if (clBeneficiaryparty == null) {
        break missingId;
      }

      // No lookup and no null check: the root is the only view bound without searching by ID, so
      // it can never trigger a break. A root that is not a ConstraintLayout throws
      // ClassCastException here instead.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cl_orderingparty;
      ConstraintLayout clOrderingparty = ViewBindings.findChildViewById(rootView, id);
      if (clOrderingparty == null) {
        break missingId;
      }

      id = R.id.cl_root;
      // Looked up like any child even though the root itself is already held in clMain. This line
      // matches a view under the root that carries R.id.cl_root, not the root itself.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.iv_account_type;
      ImageView ivAccountType = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountType == null) {
        break missingId;
      }

      id = R.id.iv_account_type_beneficiary_party;
      ImageView ivAccountTypeBeneficiaryParty = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountTypeBeneficiaryParty == null) {
        break missingId;
      }

      id = R.id.iv_card_company;
      ImageView ivCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCompany == null) {
        break missingId;
      }

      id = R.id.iv_copy_benefeciary_iban;
      ImageView ivCopyBenefeciaryIban = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyBenefeciaryIban == null) {
        break missingId;
      }

      id = R.id.iv_copy_ordering_party_iban;
      ImageView ivCopyOrderingPartyIban = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyOrderingPartyIban == null) {
        break missingId;
      }

      id = R.id.iv_transfer_type;
      ImageView ivTransferType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferType == null) {
        break missingId;
      }

      id = R.id.ll_additional_description;
      LinearLayout llAdditionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (llAdditionalDescription == null) {
        break missingId;
      }

      // From here, each LinearLayout lookup follows the same pattern: set id, search under the
      // root, and break out on null.
      id = R.id.ll_beneficiaryparty_textviews;
      LinearLayout llBeneficiarypartyTextviews = ViewBindings.findChildViewById(rootView, id);
      if (llBeneficiarypartyTextviews == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_description;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.ll_orderingparty_textviews;
      LinearLayout llOrderingpartyTextviews = ViewBindings.findChildViewById(rootView, id);
      if (llOrderingpartyTextviews == null) {
        break missingId;
      }

      id = R.id.ll_payment_system;
      LinearLayout llPaymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentSystem == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.ll_value_date;
      LinearLayout llValueDate = ViewBindings.findChildViewById(rootView, id);
      if (llValueDate == null) {
        break missingId;
      }

      // The TextView lookups run in alphabetical order of the field names, which fixes which view
      // gets reported when several are absent at once. Only the first missing one in this order is
      // named.
      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_account_beneficiary_party;
      TextView tvAccountBeneficiaryParty = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBeneficiaryParty == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_number_beneficiary_party;
      TextView tvAccountNumberBeneficiaryParty = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberBeneficiaryParty == null) {
        break missingId;
      }

      id = R.id.tv_additional_description_type;
      TextView tvAdditionalDescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalDescriptionType == null) {
        break missingId;
      }

      id = R.id.tv_after_transaction;
      TextView tvAfterTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTransaction == null) {
        break missingId;
      }

      id = R.id.tv_bank_bic;
      TextView tvBankBic = ViewBindings.findChildViewById(rootView, id);
      if (tvBankBic == null) {
        break missingId;
      }

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_bank_name_beneficiary;
      TextView tvBankNameBeneficiary = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNameBeneficiary == null) {
        break missingId;
      }

      id = R.id.tv_before_transaction;
      TextView tvBeforeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTransaction == null) {
        break missingId;
      }

      id = R.id.tv_beneficiary_party;
      TextView tvBeneficiaryParty = ViewBindings.findChildViewById(rootView, id);
      if (tvBeneficiaryParty == null) {
        break missingId;
      }

      // This ID is written in camelCase, unlike the snake_case IDs around it. Renaming it in the
      // layout changes both R.id.tvCardName and what this lookup must use.
      id = R.id.tvCardName;
      TextView tvCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_date_payment_details;
      TextView tvDatePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDatePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_description_payment_details;
      TextView tvDescriptionPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_info_type_payment_details;
      TextView tvInfoTypePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTypePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_account_balance;
      TextView tvLblAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_additional_description_payment_details;
      TextView tvLblAdditionalDescriptionPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAdditionalDescriptionPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_after_transaction_balance;
      TextView tvLblAfterTransactionBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAfterTransactionBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_before_transaction_balance;
      TextView tvLblBeforeTransactionBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBeforeTransactionBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_date_payment_details;
      TextView tvLblDatePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDatePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_description_type;
      TextView tvLblDescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDescriptionType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_info_payment_details;
      TextView tvLblInfoPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblInfoPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_ordering_party;
      TextView tvLblOrderingParty = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOrderingParty == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_system_payment_details;
      TextView tvLblPaymentSystemPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentSystemPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_reference_payment_details;
      TextView tvLblReferencePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblReferencePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_value_date_payment_details;
      TextView tvLblValueDatePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblValueDatePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_payment_system_payment_details;
      TextView tvPaymentSystemPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentSystemPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_reference_type_payment_details;
      TextView tvReferenceTypePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTypePaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_type;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }

      id = R.id.tv_transfered_to;
      TextView tvTransferedTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferedTo == null) {
        break missingId;
      }

      // This is the last lookup. Once it succeeds, every required view has been found and the
      // block cannot be left by a break.
      id = R.id.tv_value_date_payment_details;
      TextView tvValueDatePaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvValueDatePaymentDetails == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. This cannot fail here, since the
      // identical cast into clMain has already succeeded. The arguments must stay in the
      // constructor's parameter order: with so many TextView and LinearLayout parameters, a
      // swapped pair would compile and silently bind one field to another field's view.
      return new ActivityAccountTransactionDetailsBinding((ConstraintLayout) rootView,
          cardViewAccountBalance, cardViewCardDetails, cardViewOrderingPartyAccountDetails,
          cardViewPaymentDetails, cardViewTransferDetails, cardviewBeneficiaryParty,
          clBeneficiaryparty, clMain, clOrderingparty, clRoot, ivAccountType,
          ivAccountTypeBeneficiaryParty, ivCardCompany, ivCopyBenefeciaryIban,
          ivCopyOrderingPartyIban, ivTransferType, llAdditionalDescription,
          llBeneficiarypartyTextviews, llDate, llDescription, llInfo, llOrderingpartyTextviews,
          llPaymentSystem, llReference, llValueDate, tvAccount, tvAccountBeneficiaryParty,
          tvAccountNumber, tvAccountNumberBeneficiaryParty, tvAdditionalDescriptionType,
          tvAfterTransaction, tvBankBic, tvBankName, tvBankNameBeneficiary, tvBeforeTransaction,
          tvBeneficiaryParty, tvCardName, tvCardNumber, tvDatePaymentDetails,
          tvDescriptionPaymentDetails, tvInfoTypePaymentDetails, tvLblAccountBalance,
          tvLblAdditionalDescriptionPaymentDetails, tvLblAfterTransactionBalance,
          tvLblBeforeTransactionBalance, tvLblDatePaymentDetails, tvLblDescriptionType,
          tvLblInfoPaymentDetails, tvLblOrderingParty, tvLblPaymentDetails,
          tvLblPaymentSystemPaymentDetails, tvLblReferencePaymentDetails,
          tvLblValueDatePaymentDetails, tvPaymentSystemPaymentDetails,
          tvReferenceTypePaymentDetails, tvTransferAmount, tvTransferType, tvTransferedTo,
          tvValueDatePaymentDetails);
    }
    // On a break, id is the last ID tried, which is the missing one. getResourceName gives the
    // package-qualified form, for example "com.alvador.fibank:id/tv_account" when tv_account is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, ensures that callers of bind and of both inflate
    // methods never get a binding with an unset field. The message is the fixed prefix followed by
    // the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
