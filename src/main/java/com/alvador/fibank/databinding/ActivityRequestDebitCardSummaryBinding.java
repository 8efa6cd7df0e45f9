/*
 * Gives typed access to the views of the activity_request_debit_card_summary layout. inflate
 * builds the view tree from that layout and hands its root to bind, which looks up each required
 * child by id and stores it in a public final field. bind can also be used on a tree that was
 * inflated elsewhere. If a required child is absent, bind stops at the first one it misses in its
 * lookup order and throws a NullPointerException naming that id, so it never returns a binding
 * with a missing view. The binding keeps only references; the views stay owned by the tree under
 * getRoot().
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Implementing ViewBinding lets code that handles any binding reach the view tree through
 * getRoot(), which here narrows the return type to ConstraintLayout.
 */
public final class ActivityRequestDebitCardSummaryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; unlike the child fields it is private and
   * exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final CardView cardViewPlaceToGetCard;

  @NonNull
  public final CardView cardViewUserDetails;

  /**
   * A ConstraintLayout found by id beneath the root, held in its own field apart from the root
   * that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds the binding of an included layout, not a view: bind finds the view with id
   * progress_bar_custom and stores what CustomProgressBarFiveBinding.bind returns for it, so the
   * included views are reached through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCardCompany;

  /**
   * Each TextView field is found by its id alone; bind does not check the text, visibility or
   * position of any of them.
   */
  @NonNull
  public final TextView tvLblAccountDetails;

  @NonNull
  public final TextView tvLblAddress;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblPlaceToGetCardRequestSummary;

  @NonNull
  public final TextView tvLblPostcode;

  @NonNull
  public final TextView tvLblRequestCardAccount;

  @NonNull
  public final TextView tvLblRequestCardCurrency;

  @NonNull
  public final TextView tvLblRequestCardIban;

  @NonNull
  public final TextView tvLblRequestCardKeyword;

  @NonNull
  public final TextView tvLblRequestCardNameOnCard;

  @NonNull
  public final TextView tvLblRequestCardSummaryCity;

  @NonNull
  public final TextView tvLblRequestCardSummaryEgn;

  @NonNull
  public final TextView tvLblRequestCardSummaryNames;

  @NonNull
  public final TextView tvLblRequestCardSummaryOffice;

  @NonNull
  public final TextView tvLblUserDetails;

  @NonNull
  public final TextView tvRequestAddress;

  @NonNull
  public final TextView tvRequestCardAccount;

  @NonNull
  public final TextView tvRequestCardCurrency;

  @NonNull
  public final TextView tvRequestCardIban;

  @NonNull
  public final TextView tvRequestCardKeyword;

  @NonNull
  public final TextView tvRequestCardNameOnCard;

  @NonNull
  public final TextView tvRequestCardSummaryCity;

  @NonNull
  public final TextView tvRequestCardSummaryEgn;

  @NonNull
  public final TextView tvRequestCardSummaryNames;

  @NonNull
  public final TextView tvRequestCardSummaryOffice;

  @NonNull
  public final TextView tvRequestPostcode;

  /**
   * Only bind calls this, and it passes arguments by position; most parameters share the TextView
   * type, so a swapped pair would still compile and silently put one view in another's field, and
   * the order here must match the call in bind.
   */
  private ActivityRequestDebitCardSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewAccountDetails,
      @NonNull CardView cardViewFromAccount, @NonNull CardView cardViewPlaceToGetCard,
      @NonNull CardView cardViewUserDetails, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivCard, @NonNull ImageView ivInfo, @NonNull LinearLayout llContinue,
      @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull ScrollView scrollView,
      @NonNull TextView tvCardCompany, @NonNull TextView tvLblAccountDetails,
      @NonNull TextView tvLblAddress, @NonNull TextView tvLblFromAccount,
      @NonNull TextView tvLblPlaceToGetCardRequestSummary, @NonNull TextView tvLblPostcode,
      @NonNull TextView tvLblRequestCardAccount, @NonNull TextView tvLblRequestCardCurrency,
      @NonNull TextView tvLblRequestCardIban, @NonNull TextView tvLblRequestCardKeyword,
      @NonNull TextView tvLblRequestCardNameOnCard, @NonNull TextView tvLblRequestCardSummaryCity,
      @NonNull TextView tvLblRequestCardSummaryEgn,
      @NonNull TextView tvLblRequestCardSummaryNames, @NonNull TextView tvLblRequestCardSummaryOffice,
      @NonNull TextView tvLblUserDetails, @NonNull TextView tvRequestAddress,
      @NonNull TextView tvRequestCardAccount, @NonNull TextView tvRequestCardCurrency,
      @NonNull TextView tvRequestCardIban, @NonNull TextView tvRequestCardKeyword,
      @NonNull TextView tvRequestCardNameOnCard, @NonNull TextView tvRequestCardSummaryCity,
      @NonNull TextView tvRequestCardSummaryEgn, @NonNull TextView tvRequestCardSummaryNames,
      @NonNull TextView tvRequestCardSummaryOffice, @NonNull TextView tvRequestPostcode) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewPlaceToGetCard = cardViewPlaceToGetCard;
    this.cardViewUserDetails = cardViewUserDetails;
    this.clMain = clMain;
    this.ivCard = ivCard;
    this.ivInfo = ivInfo;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tvCardCompany = tvCardCompany;
    this.tvLblAccountDetails = tvLblAccountDetails;
    this.tvLblAddress = tvLblAddress;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblPlaceToGetCardRequestSummary = tvLblPlaceToGetCardRequestSummary;
    this.tvLblPostcode = tvLblPostcode;
    this.tvLblRequestCardAccount = tvLblRequestCardAccount;
    this.tvLblRequestCardCurrency = tvLblRequestCardCurrency;
    this.tvLblRequestCardIban = tvLblRequestCardIban;
    this.tvLblRequestCardKeyword = tvLblRequestCardKeyword;
    this.tvLblRequestCardNameOnCard = tvLblRequestCardNameOnCard;
    this.tvLblRequestCardSummaryCity = tvLblRequestCardSummaryCity;
    this.tvLblRequestCardSummaryEgn = tvLblRequestCardSummaryEgn;
    this.tvLblRequestCardSummaryNames = tvLblRequestCardSummaryNames;
    this.tvLblRequestCardSummaryOffice = tvLblRequestCardSummaryOffice;
    this.tvLblUserDetails = tvLblUserDetails;
    this.tvRequestAddress = tvRequestAddress;
    this.tvRequestCardAccount = tvRequestCardAccount;
    this.tvRequestCardCurrency = tvRequestCardCurrency;
    this.tvRequestCardIban = tvRequestCardIban;
    this.tvRequestCardKeyword = tvRequestCardKeyword;
    this.tvRequestCardNameOnCard = tvRequestCardNameOnCard;
    this.tvRequestCardSummaryCity = tvRequestCardSummaryCity;
    this.tvRequestCardSummaryEgn = tvRequestCardSummaryEgn;
    this.tvRequestCardSummaryNames = tvRequestCardSummaryNames;
    this.tvRequestCardSummaryOffice = tvRequestCardSummaryOffice;
    this.tvRequestPostcode = tvRequestPostcode;
  }

  /**
   * Returns the same root on every call; this is the view to attach to a window or a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere; the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityRequestDebitCardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDebitCardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it build layout
    // params for the root that match the parent's type, while attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_request_debit_card_summary, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if a required view is missing the exception
    // comes after the root is already attached to the parent.
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout; that cast runs only after every lookup has
   * succeeded, so a root of another class fails with ClassCastException rather than a missing-id
   * error.
   */
  @NonNull
  public static ActivityRequestDebitCardSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    // Lookups run in a fixed order, and when several views are missing only the first in this
    // order is reported. For example, if iv_card and tv_request_postcode are both absent, id still
    // holds R.id.iv_card when the block is left, and the message names iv_card.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches below rootView for the id and returns null when nothing
      // matches. The result takes the type of the variable it is assigned to, so a view of another
      // class under this id fails with ClassCastException instead of returning null.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_account_details;
      CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_place_to_get_card;
      CardView cardViewPlaceToGetCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPlaceToGetCard == null) {
        break missingId;
      }

      id = R.id.card_view_user_details;
      CardView cardViewUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserDetails == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View, since only the id matters here; the typed wrapper comes from
      // the nested bind call below.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested binding is built at this point in the sequence, so
      // CustomProgressBarFiveBinding.bind runs before the later lookups. Any exception it throws
      // surfaces instead of a missing-id error for views further down.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_company;
      TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompany == null) {
        break missingId;
      }

      id = R.id.tv_lbl_account_details;
      TextView tvLblAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_address;
      TextView tvLblAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAddress == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_place_to_get_card_request_summary;
      TextView tvLblPlaceToGetCardRequestSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPlaceToGetCardRequestSummary == null) {
        break missingId;
      }

      id = R.id.tv_lbl_postcode;
      TextView tvLblPostcode = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPostcode == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_account;
      TextView tvLblRequestCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_currency;
      TextView tvLblRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_iban;
      TextView tvLblRequestCardIban = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardIban == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_keyword;
      TextView tvLblRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardKeyword == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_name_on_card;
      TextView tvLblRequestCardNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardNameOnCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_summary_city;
      TextView tvLblRequestCardSummaryCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardSummaryCity == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_summary_egn;
      TextView tvLblRequestCardSummaryEgn = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardSummaryEgn == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_summary_names;
      TextView tvLblRequestCardSummaryNames = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardSummaryNames == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_summary_office;
      TextView tvLblRequestCardSummaryOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardSummaryOffice == null) {
        break missingId;
      }

      id = R.id.tv_lbl_user_details;
      TextView tvLblUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUserDetails == null) {
        break missingId;
      }

      id = R.id.tv_request_address;
      TextView tvRequestAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestAddress == null) {
        break missingId;
      }

      id = R.id.tv_request_card_account;
      TextView tvRequestCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardAccount == null) {
        break missingId;
      }

      id = R.id.tv_request_card_currency;
      TextView tvRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_request_card_iban;
      TextView tvRequestCardIban = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardIban == null) {
        break missingId;
      }

      id = R.id.tv_request_card_keyword;
      TextView tvRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardKeyword == null) {
        break missingId;
      }

      id = R.id.tv_request_card_name_on_card;
      TextView tvRequestCardNameOnCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardNameOnCard == null) {
        break missingId;
      }

      id = R.id.tv_request_card_summary_city;
      TextView tvRequestCardSummaryCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardSummaryCity == null) {
        break missingId;
      }

      id = R.id.tv_request_card_summary_egn;
      TextView tvRequestCardSummaryEgn = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardSummaryEgn == null) {
        break missingId;
      }

      id = R.id.tv_request_card_summary_names;
      TextView tvRequestCardSummaryNames = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardSummaryNames == null) {
        break missingId;
      }

      id = R.id.tv_request_card_summary_office;
      TextView tvRequestCardSummaryOffice = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardSummaryOffice == null) {
        break missingId;
      }

      id = R.id.tv_request_postcode;
      TextView tvRequestPostcode = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPostcode == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments follow the constructor's
      // parameter order, with the nested binding in place of the raw progress bar view.
      return new ActivityRequestDebitCardSummaryBinding((ConstraintLayout) rootView, btnContinue,
          cardViewAccountDetails, cardViewFromAccount, cardViewPlaceToGetCard, cardViewUserDetails,
          clMain, ivCard, ivInfo, llContinue, binding_progressBarCustom, scrollView, tvCardCompany,
          tvLblAccountDetails, tvLblAddress, tvLblFromAccount, tvLblPlaceToGetCardRequestSummary,
          tvLblPostcode, tvLblRequestCardAccount, tvLblRequestCardCurrency, tvLblRequestCardIban,
          tvLblRequestCardKeyword, tvLblRequestCardNameOnCard, tvLblRequestCardSummaryCity,
          tvLblRequestCardSummaryEgn, tvLblRequestCardSummaryNames, tvLblRequestCardSummaryOffice,
          tvLblUserDetails, tvRequestAddress, tvRequestCardAccount, tvRequestCardCurrency,
          tvRequestCardIban, tvRequestCardKeyword, tvRequestCardNameOnCard,
          tvRequestCardSummaryCity, tvRequestCardSummaryEgn, tvRequestCardSummaryNames,
          tvRequestCardSummaryOffice, tvRequestPostcode);
    }
    // getResourceName turns the numeric id into its full resource name (package, type and entry),
    // so the message names the view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws instead of returning null, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
