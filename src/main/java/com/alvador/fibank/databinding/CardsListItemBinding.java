/*
 * Binds a card row layout, a RelativeLayout root with nineteen required children: thirteen
 * TextViews, two ImageViews, a Button, two nested RelativeLayouts and an included layout that gets
 * its own binding object. inflate creates the tree from the cards_list_item resource and hands it
 * to bind. bind walks the ids in field order and either returns a binding with every reference set
 * or throws naming the first id it could not find. The binding keeps no state beyond these final
 * references, so one instance belongs to exactly one inflated row.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding of the included layout; its contents come from
   * AddToGooglePayButtonDarkBinding.bind on the view found under add_to_google_pay_button, not
   * from lookups in this layout.
   */
  @NonNull
  public final AddToGooglePayButtonDarkBinding addToGooglePayButton;

  @NonNull
  public final Button cardActivation;

  @NonNull
  public final TextView cardActive;

  @NonNull
  public final TextView cardBal;

  @NonNull
  public final TextView cardBalanceText;

  @NonNull
  public final TextView cardCreditLimit;

  @NonNull
  public final TextView cardCreditLimitText;

  @NonNull
  public final TextView cardCurrBal;

  @NonNull
  public final TextView cardCurrBalText;

  @NonNull
  public final ImageView cardManufacterImg;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView cardNum;

  @NonNull
  public final TextView cardOwner;

  @NonNull
  public final TextView cardType;

  @NonNull
  public final TextView cardValidity;

  @NonNull
  public final ImageView defaultCardImg;

  /**
   * img is a RelativeLayout, not an ImageView; the image views of this row are cardManufacterImg
   * and defaultCardImg.
   */
  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final TextView validityText;

  /**
   * Private, so instances are created only by bind after every reference has been checked to be
   * non-null.
   */
  private CardsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AddToGooglePayButtonDarkBinding addToGooglePayButton,
      @NonNull Button cardActivation, @NonNull TextView cardActive, @NonNull TextView cardBal,
      @NonNull TextView cardBalanceText, @NonNull TextView cardCreditLimit,
      @NonNull TextView cardCreditLimitText, @NonNull TextView cardCurrBal,
      @NonNull TextView cardCurrBalText, @NonNull ImageView cardManufacterImg,
      @NonNull TextView cardName, @NonNull TextView cardNum, @NonNull TextView cardOwner,
      @NonNull TextView cardType, @NonNull TextView cardValidity, @NonNull ImageView defaultCardImg,
      @NonNull RelativeLayout img, @NonNull RelativeLayout r, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.addToGooglePayButton = addToGooglePayButton;
    this.cardActivation = cardActivation;
    this.cardActive = cardActive;
    this.cardBal = cardBal;
    this.cardBalanceText = cardBalanceText;
    this.cardCreditLimit = cardCreditLimit;
    this.cardCreditLimitText = cardCreditLimitText;
    this.cardCurrBal = cardCurrBal;
    this.cardCurrBalText = cardCurrBalText;
    this.cardManufacterImg = cardManufacterImg;
    this.cardName = cardName;
    this.cardNum = cardNum;
    this.cardOwner = cardOwner;
    this.cardType = cardType;
    this.cardValidity = cardValidity;
    this.defaultCardImg = defaultCardImg;
    this.img = img;
    this.r = r;
    this.validityText = validityText;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, is used only to compute layout params; the row is attached by addView
    // below only if attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.cards_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsListItemBinding bind(@NonNull View rootView) {
    // Each lookup assigns id first, so on any break id names the view that was missing and all
    // lookups after it are skipped.
    int id;
    missingId: {
      id = R.id.add_to_google_pay_button;
      // The include is found as a plain View because its type depends on the included layout's
      // root; checking for null before the nested bind keeps the error on
      // add_to_google_pay_button.
      View addToGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGooglePayButton == null) {
        break missingId;
      }
      // Whatever AddToGooglePayButtonDarkBinding.bind throws is not caught here and leaves this
      // method before card_activation is checked.
      AddToGooglePayButtonDarkBinding _addToGooglePayButton = AddToGooglePayButtonDarkBinding.bind(addToGooglePayButton);

      id = R.id.card_activation;
      Button cardActivation = ViewBindings.findChildViewById(rootView, id);
      if (cardActivation == null) {
        break missingId;
      }

      id = R.id.card_active;
      TextView cardActive = ViewBindings.findChildViewById(rootView, id);
      if (cardActive == null) {
        break missingId;
      }

      id = R.id.card_bal;
      TextView cardBal = ViewBindings.findChildViewById(rootView, id);
      if (cardBal == null) {
        break missingId;
      }

      id = R.id.card_balance_text;
      TextView cardBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (cardBalanceText == null) {
        break missingId;
      }

      id = R.id.card_credit_limit;
      TextView cardCreditLimit = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditLimit == null) {
        break missingId;
      }

      id = R.id.card_credit_limit_text;
      TextView cardCreditLimitText = ViewBindings.findChildViewById(rootView, id);
      if (cardCreditLimitText == null) {
        break missingId;
      }

      id = R.id.card_curr_bal;
      TextView cardCurrBal = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrBal == null) {
        break missingId;
      }

      id = R.id.card_curr_bal_text;
      TextView cardCurrBalText = ViewBindings.findChildViewById(rootView, id);
      if (cardCurrBalText == null) {
        break missingId;
      }

      id = R.id.card_manufacter_img;
      ImageView cardManufacterImg = ViewBindings.findChildViewById(rootView, id);
      if (cardManufacterImg == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_num;
      TextView cardNum = ViewBindings.findChildViewById(rootView, id);
      if (cardNum == null) {
        break missingId;
      }

      id = R.id.card_owner;
      TextView cardOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardOwner == null) {
        break missingId;
      }

      id = R.id.card_type;
      TextView cardType = ViewBindings.findChildViewById(rootView, id);
      if (cardType == null) {
        break missingId;
      }

      id = R.id.card_validity;
      TextView cardValidity = ViewBindings.findChildViewById(rootView, id);
      if (cardValidity == null) {
        break missingId;
      }

      id = R.id.default_card_img;
      ImageView defaultCardImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultCardImg == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      // All nineteen references are non-null at this point; the cast requires the layout root to
      // be a RelativeLayout.
      return new CardsListItemBinding((RelativeLayout) rootView, _addToGooglePayButton,
          cardActivation, cardActive, cardBal, cardBalanceText, cardCreditLimit,
          cardCreditLimitText, cardCurrBal, cardCurrBalText, cardManufacterImg, cardName, cardNum,
          cardOwner, cardType, cardValidity, defaultCardImg, img, r, validityText);
    }
    // Example: a row layout lacking card_owner passes the first twelve checks and breaks at
    // card_owner, so the message ends in id/card_owner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
