/*
 * Binds the last_transaction_details_activity layout: a ConstraintLayout root plus twenty-four
 * child views, exposed as final fields. The children are one ScrollView, five CardViews, a second
 * ConstraintLayout, two ImageViews, one LinearLayout and fourteen TextViews. The inflate overloads
 * create the tree and hand it to bind. bind can also be called on a view that was inflated
 * elsewhere. bind looks up each child by id in a fixed order and builds the object only after all
 * twenty-four are found, so a returned binding has no null fields. The first missing id ends
 * binding with a NullPointerException that carries that id's resource name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * The class is final and its fields are final, so after bind returns, the set of view references
 * is fixed for the life of the binding.
 */
public final class LastTransactionDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five card fields are typed as androidx CardView. Each id must resolve to that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CardView cardViewCardDetails;

  @NonNull
  public final CardView cardViewCardsCurrency;

  @NonNull
  public final CardView cardViewLastTransactions;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewTransactionCurrency;

  /**
   * constraintLayoutOne is a separate ConstraintLayout that is found by id. It is distinct from
   * rootView, which bind obtains by casting the root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivCardDetails;

  @NonNull
  public final ImageView ivLastTransactionImage;

  @NonNull
  public final LinearLayout llTransactionsCurrencies;

  /**
   * scrollView is looked up like any other child. Because a ScrollView is not a ConstraintLayout,
   * getRoot can never return this view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCardCurrency;

  @NonNull
  public final TextView tvCardDetails;

  /**
   * tvCardNumber, tvCompanyName and tvStockRate have no tvLbl-prefixed companion among the bound
   * fields.
   */
  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  /**
   * The tvLbl fields are bound exactly like their unprefixed counterparts, such as tvDate. This
   * class sets no text on any TextView, so all shown text comes from the layout or from the
   * caller.
   */
  @NonNull
  public final TextView tvLblCardCurrency;

  @NonNull
  public final TextView tvLblCardDetails;

  @NonNull
  public final TextView tvLblDate;

  @NonNull
  public final TextView tvLblLocation;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblTransactionCurrency;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvStockRate;

  @NonNull
  public final TextView tvTransactionCurrency;

  /**
   * Only bind calls this, after every looked-up argument has been checked for null. The
   * annotations record that rule but do not check it.
   */
  private LastTransactionDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewCardDetails, @NonNull CardView cardViewCardsCurrency,
      @NonNull CardView cardViewLastTransactions, @NonNull CardView cardViewPaymentDetails,
      @NonNull CardView cardViewTransactionCurrency, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ImageView ivCardDetails, @NonNull ImageView ivLastTransactionImage,
      @NonNull LinearLayout llTransactionsCurrencies, @NonNull ScrollView scrollView,
      @NonNull TextView tvCardCurrency, @NonNull TextView tvCardDetails,
      @NonNull TextView tvCardNumber, @NonNull TextView tvCompanyName, @NonNull TextView tvDate,
      @NonNull TextView tvLblCardCurrency, @NonNull TextView tvLblCardDetails,
      @NonNull TextView tvLblDate, @NonNull TextView tvLblLocation,
      @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblTransactionCurrency,
      @NonNull TextView tvLocation, @NonNull TextView tvStockRate,
      @NonNull TextView tvTransactionCurrency) {
    this.rootView = rootView;
    this.cardViewCardDetails = cardViewCardDetails;
    this.cardViewCardsCurrency = cardViewCardsCurrency;
    this.cardViewLastTransactions = cardViewLastTransactions;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewTransactionCurrency = cardViewTransactionCurrency;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivCardDetails = ivCardDetails;
    this.ivLastTransactionImage = ivLastTransactionImage;
    this.llTransactionsCurrencies = llTransactionsCurrencies;
    this.scrollView = scrollView;
    this.tvCardCurrency = tvCardCurrency;
    this.tvCardDetails = tvCardDetails;
    this.tvCardNumber = tvCardNumber;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvLblCardCurrency = tvLblCardCurrency;
    this.tvLblCardDetails = tvLblCardDetails;
    this.tvLblDate = tvLblDate;
    this.tvLblLocation = tvLblLocation;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblTransactionCurrency = tvLblTransactionCurrency;
    this.tvLocation = tvLocation;
    this.tvStockRate = tvStockRate;
    this.tvTransactionCurrency = tvTransactionCurrency;
  }

  /**
   * Returns the concrete ConstraintLayout, which narrows the View type that ViewBinding declares,
   * so callers can use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastTransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root is
    // returned unattached and without generated params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastTransactionDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be generated. Attaching is left to the step
    // below, so that bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.last_transaction_details_activity, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastTransactionDetailsActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    // There are twenty-four lookups in fixed order. Example: if tv_lbl_date, the eighteenth, is
    // missing, the first seventeen succeed and the last six are skipped. Fixing that id may
    // therefore expose another missing view on the next run.
    missingId: {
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

      id = R.id.card_view_last_transactions;
      CardView cardViewLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastTransactions == null) {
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

      // This is searched by id like the other children, so the layout must hold a second
      // ConstraintLayout with this id besides the root.
      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_card_details;
      ImageView ivCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivCardDetails == null) {
        break missingId;
      }

      id = R.id.iv_last_transaction_image;
      ImageView ivLastTransactionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivLastTransactionImage == null) {
        break missingId;
      }

      id = R.id.ll_transactions_currencies;
      LinearLayout llTransactionsCurrencies = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionsCurrencies == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_currency;
      TextView tvCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_card_details;
      TextView tvCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_card_number;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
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

      id = R.id.tv_lbl_date;
      TextView tvLblDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_location;
      TextView tvLblLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLocation == null) {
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_stock_rate;
      TextView tvStockRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStockRate == null) {
        break missingId;
      }

      id = R.id.tv_transaction_currency;
      TextView tvTransactionCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionCurrency == null) {
        break missingId;
      }

      // This line is reached only when all twenty-four lookups succeed. The cast requires the
      // layout's root element to be a ConstraintLayout and throws ClassCastException otherwise.
      return new LastTransactionDetailsActivityBinding((ConstraintLayout) rootView,
          cardViewCardDetails, cardViewCardsCurrency, cardViewLastTransactions,
          cardViewPaymentDetails, cardViewTransactionCurrency, constraintLayoutOne,
          ivCardDetails, ivLastTransactionImage, llTransactionsCurrencies, scrollView,
          tvCardCurrency, tvCardDetails, tvCardNumber, tvCompanyName, tvDate, tvLblCardCurrency,
          tvLblCardDetails, tvLblDate, tvLblLocation, tvLblPaymentDetails, tvLblTransactionCurrency,
          tvLocation, tvStockRate, tvTransactionCurrency);
    }
    // This runs only after a break, because a full pass returns inside the block. id still holds
    // the failed id, and getResourceName renders it in package:type/entry form, for example ending
    // in id/tv_lbl_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent child ends here as an unchecked exception, so bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
