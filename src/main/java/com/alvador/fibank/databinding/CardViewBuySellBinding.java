/*
 * Binds the card_view_buy_sell layout, a CardView root holding a RadioGroup and two RadioButtons.
 * Each view is found by its own id, so bind does not rely on the buttons sitting inside the group.
 * Both inflate overloads call bind on the inflated root, and bind throws if any of the three views
 * is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardViewBuySellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RadioButton buyRb;

  @NonNull
  public final RadioGroup exchangeModeRg;

  @NonNull
  public final RadioButton sellRb;

  private CardViewBuySellBinding(@NonNull CardView rootView, @NonNull RadioButton buyRb,
      @NonNull RadioGroup exchangeModeRg, @NonNull RadioButton sellRb) {
    this.rootView = rootView;
    this.buyRb = buyRb;
    this.exchangeModeRg = exchangeModeRg;
    this.sellRb = sellRb;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewBuySellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewBuySellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning parent, so bind gets the CardView root. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.card_view_buy_sell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewBuySellBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The buttons and the group are checked in the order buyRb, exchangeModeRg, sellRb, and the
      // first one missing is the one named in the exception.
      id = R.id.buyRb;
      RadioButton buyRb = ViewBindings.findChildViewById(rootView, id);
      if (buyRb == null) {
        break missingId;
      }

      id = R.id.exchangeModeRg;
      RadioGroup exchangeModeRg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeModeRg == null) {
        break missingId;
      }

      id = R.id.sellRb;
      RadioButton sellRb = ViewBindings.findChildViewById(rootView, id);
      if (sellRb == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException here.
      return new CardViewBuySellBinding((CardView) rootView, buyRb, exchangeModeRg, sellRb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
