/*
 * Holds typed references to the views of the card transaction details layout, so callers reach
 * each button, card, image, label and the nested toolbar without their own lookups. The inflate
 * overloads build the view tree from the layout resource and pass its root to bind. bind finds
 * every required child by id in a fixed order, then either builds the holder or throws, naming the
 * first id it could not find. Once built, the object only hands out the references it was given.
 * The root is reached through getRoot, and the toolbar is exposed as its own binding rather than
 * as a bare view.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Every field is final and is set once by the private constructor. An instance can therefore only
 * come from bind, directly or through inflate, and each field refers to a view that bind found
 * non-null.
 */
public final class FragmentCardTransactionDetailsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; it is the same object callers passed to bind, after
   * bind cast it to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayByInstalment;

  @NonNull
  public final CardView cardViewCardBalance;

  @NonNull
  public final CardView cardViewCardDetails;

  @NonNull
  public final CardView cardViewCardsCurrency;

  @NonNull
  public final CardView cardViewMap;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewTransactionCurrency;

  @NonNull
  public final CardView cardViewTransactionDetails;

  @NonNull
  public final ImageView ivCardCompany;

  @NonNull
  public final ImageView ivTransactionType;

  @NonNull
  public final LinearLayout llTransactionsCurrencies;

  /**
   * Wraps the included toolbar layout in its own binding object instead of exposing a View, so the
   * toolbar's children are reached through that binding's fields.
   */
  @NonNull
  public final ToolbarMainBinding toolbarCardTransactionHistoryFragment;

  @NonNull
  public final TextView tvAdditionalInformation;

  @NonNull
  public final TextView tvAfterTransaction;

  @NonNull
  public final TextView tvBeforeTransaction;

  @NonNull
  public final TextView tvCardCompany;

  @NonNull
  public final TextView tvCardCurrency;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLblAfterTransactionBalance;

  @NonNull
  public final TextView tvLblBeforeTransactionBalance;

  @NonNull
  public final TextView tvLblCardBalance;

  @NonNull
  public final TextView tvLblCardCurrency;

  @NonNull
  public final TextView tvLblCardDetails;

  @NonNull
  public final TextView tvLblDate;

  @NonNull
  public final TextView tvLblOperation;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblTransactionCurrency;

  @NonNull
  public final TextView tvLocationBlock;

  @NonNull
  public final TextView tvSeelocation;

  @NonNull
  public final TextView tvTransactionAmount;

  @NonNull
  public final TextView tvTransactionCurrency;

  @NonNull
  public final TextView tvTransactionName;

  @NonNull
  public final TextView tvTransactionType;

  /**
   * Private so that only bind can supply the arguments; it just stores them and relies on bind
   * having checked each one for null.
   */
  private FragmentCardTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayByInstalment, @NonNull CardView cardViewCardBalance,
      @NonNull CardView cardViewCardDetails, @NonNull CardView cardViewCardsCurrency,
      @NonNull CardView cardViewMap, @NonNull CardView cardViewPaymentDetails,
      @NonNull CardView cardViewTransactionCurrency, @NonNull CardView cardViewTransactionDetails,
      @NonNull ImageView ivCardCompany, @NonNull ImageView ivTransactionType,
      @NonNull LinearLayout llTransactionsCurrencies,
      @NonNull ToolbarMainBinding toolbarCardTransactionHistoryFragment,
      @NonNull TextView tvAdditionalInformation, @NonNull TextView tvAfterTransaction,
      @NonNull TextView tvBeforeTransaction, @NonNull TextView tvCardCompany,
      @NonNull TextView tvCardCurrency, @NonNull TextView tvCardNumber, @NonNull TextView tvCity,
      @NonNull TextView tvDate, @NonNull TextView tvLblAfterTransactionBalance,
      @NonNull TextView tvLblBeforeTransactionBalance, @NonNull TextView tvLblCardBalance,
      @NonNull TextView tvLblCardCurrency, @NonNull TextView tvLblCardDetails,
      @NonNull TextView tvLblDate, @NonNull TextView tvLblOperation,
      @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblTransactionCurrency,
      @NonNull TextView tvLocationBlock, @NonNull TextView tvSeelocation,
      @NonNull TextView tvTransactionAmount, @NonNull TextView tvTransactionCurrency,
      @NonNull TextView tvTransactionName, @NonNull TextView tvTransactionType) {
    this.rootView = rootView;
    this.btnPayByInstalment = btnPayByInstalment;
    this.cardViewCardBalance = cardViewCardBalance;
    this.cardViewCardDetails = cardViewCardDetails;
    this.cardViewCardsCurrency = cardViewCardsCurrency;
    this.cardViewMap = cardViewMap;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewTransactionCurrency = cardViewTransactionCurrency;
    this.cardViewTransactionDetails = cardViewTransactionDetails;
    this.ivCardCompany = ivCardCompany;
    this.ivTransactionType = ivTransactionType;
    this.llTransactionsCurrencies = llTransactionsCurrencies;
    this.toolbarCardTransactionHistoryFragment = toolbarCardTransactionHistoryFragment;
    this.tvAdditionalInformation = tvAdditionalInformation;
    this.tvAfterTransaction = tvAfterTransaction;
    this.tvBeforeTransaction = tvBeforeTransaction;
    this.tvCardCompany = tvCardCompany;
    this.tvCardCurrency = tvCardCurrency;
    this.tvCardNumber = tvCardNumber;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvLblAfterTransactionBalance = tvLblAfterTransactionBalance;
    this.tvLblBeforeTransactionBalance = tvLblBeforeTransactionBalance;
    this.tvLblCardBalance = tvLblCardBalance;
    this.tvLblCardCurrency = tvLblCardCurrency;
    this.tvLblCardDetails = tvLblCardDetails;
    this.tvLblDate = tvLblDate;
    this.tvLblOperation = tvLblOperation;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblTransactionCurrency = tvLblTransactionCurrency;
    this.tvLocationBlock = tvLocationBlock;
    this.tvSeelocation = tvSeelocation;
    this.tvTransactionAmount = tvTransactionAmount;
    this.tvTransactionCurrency = tvTransactionCurrency;
    this.tvTransactionName = tvTransactionName;
    this.tvTransactionType = tvTransactionType;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, which the ViewBinding contract allows because
   * ConstraintLayout is a View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentCardTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater uses parent only to build layout params
    // for the root. With attachToRoot true, inflate would return parent instead of the new root,
    // and bind would then search the wrong tree; adding the root by hand below keeps root as the
    // value handed to bind.
    View root = inflater.inflate(R.layout.fragment_card_transaction_details, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true needs a non-null parent, otherwise this call throws
      // NullPointerException before any lookup runs.
      parent.addView(root);
    }
    // bind runs after any attach, so the missing-view check covers the inflated tree in both
    // cases.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout, and that root must be a ConstraintLayout. If
   * another view is passed, a lookup fails with the missing-id exception or the final cast throws
   * ClassCastException. Each id is searched among rootView's descendants through
   * ViewBindings.findChildViewById.
   */
  @NonNull
  public static FragmentCardTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Labeled block: any null lookup breaks straight out to the throw below, with id still holding
    // the failing lookup. Reaching the end returns from inside the block, so the code after it
    // runs only on failure.
    missingId: {
      // Lookups run in a fixed order and stop at the first miss. For example, if both
      // card_view_map and tv_city were absent, only card_view_map would be reported, because it is
      // checked first.
      id = R.id.btn_Pay_by_instalment;
      AppCompatButton btnPayByInstalment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayByInstalment == null) {
        break missingId;
      }

      id = R.id.card_view_card_balance;
      CardView cardViewCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardBalance == null) {
        break missingId;
      }

      id = R.id.card_view_card_details;
      CardView cardViewCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardDetails == null) {
        break missingId;
      }

      id = R.id.card_view_cards_currency;
      CardView cardViewCardsCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCardsCurrency == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.card_view_payment_details;
      CardView cardViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_currency;
      CardView cardViewTransactionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionCurrency == null) {
        break missingId;
      }

      id = R.id.card_view_transaction_details;
      CardView cardViewTransactionDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTransactionDetails == null) {
        break missingId;
      }

      id = R.id.iv_card_company;
      ImageView ivCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (ivCardCompany == null) {
        break missingId;
      }

      id = R.id.iv_transaction_type;
      ImageView ivTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransactionType == null) {
        break missingId;
      }

      id = R.id.ll_transactions_currencies;
      LinearLayout llTransactionsCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionsCurrencies == null) {
        break missingId;
      }

      id = R.id.toolbar_card_transaction_history_fragment;
      // The included toolbar is fetched as a plain View and null-checked like the other views
      // before it is wrapped.
      View toolbarCardTransactionHistoryFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardTransactionHistoryFragment == null) {
        break missingId;
      }
      // Wrapping happens only after the null check. If this nested bind throws for its own missing
      // children, that exception propagates unchanged and never reaches the missingId path.
      ToolbarMainBinding binding_toolbarCardTransactionHistoryFragment = ToolbarMainBinding.bind(toolbarCardTransactionHistoryFragment);

      id = R.id.tv_additional_information;
      TextView tvAdditionalInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.tv_after_transaction;
      TextView tvAfterTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTransaction == null) {
        break missingId;
      }

      id = R.id.tv_before_transaction;
      TextView tvBeforeTransaction = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTransaction == null) {
        break missingId;
      }

      id = R.id.tv_card_company;
      TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompany == null) {
        break missingId;
      }

      id = R.id.tv_card_currency;
      TextView tvCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_lbl_card_balance;
      TextView tvLblCardBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardBalance == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_currency;
      TextView tvLblCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_details;
      TextView tvLblCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardDetails == null) {
        break missingId;
      }

      id = R.id.tvLblDate;
      TextView tvLblDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_operation;
      TextView tvLblOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvLblOperation == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_transaction_currency;
      TextView tvLblTransactionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTransactionCurrency == null) {
        break missingId;
      }

      id = R.id.tv_location_block;
      TextView tvLocationBlock = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationBlock == null) {
        break missingId;
      }

      id = R.id.tv_seelocation;
      TextView tvSeelocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSeelocation == null) {
        break missingId;
      }

      id = R.id.tv_transaction_amount;
      TextView tvTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_currency;
      TextView tvTransactionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCurrency == null) {
        break missingId;
      }

      id = R.id.tv_transaction_name;
      TextView tvTransactionName = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionName == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      // Last lookup; past it every local is known non-null, so the constructor can receive them
      // all.
      TextView tvTransactionType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionType == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Argument order must
      // match the constructor's parameter order: many arguments share the type TextView or
      // CardView, so a swap would still compile but bind the wrong views.
      return new FragmentCardTransactionDetailsBinding((ConstraintLayout) rootView,
          btnPayByInstalment, cardViewCardBalance, cardViewCardDetails, cardViewCardsCurrency,
          cardViewMap, cardViewPaymentDetails, cardViewTransactionCurrency,
          cardViewTransactionDetails, ivCardCompany, ivTransactionType, llTransactionsCurrencies,
          binding_toolbarCardTransactionHistoryFragment, tvAdditionalInformation,
          tvAfterTransaction, tvBeforeTransaction, tvCardCompany, tvCardCurrency, tvCardNumber,
          tvCity, tvDate, tvLblAfterTransactionBalance, tvLblBeforeTransactionBalance,
          tvLblCardBalance, tvLblCardCurrency, tvLblCardDetails, tvLblDate, tvLblOperation,
          tvLblPaymentDetails, tvLblTransactionCurrency, tvLocationBlock, tvSeelocation,
          tvTransactionAmount, tvTransactionCurrency, tvTransactionName, tvTransactionType);
    }
    // Runs only after a break. getResourceName turns the numeric id into a name of the form
    // package:id/entry, so a missing tv_city gives a message ending in id/tv_city. An id unknown
    // to the resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // built holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
