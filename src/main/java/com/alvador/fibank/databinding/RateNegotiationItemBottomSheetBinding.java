/*
 * Binds the rate_negotiation_item_bottom_sheet layout: a CardView container and three text views
 * for the amount, the buy/sell side and the currency. inflate builds the tree from the resource,
 * and bind looks up the four children by id, throwing if any is missing. Otherwise it casts the
 * root to ConstraintLayout for the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RateNegotiationItemBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountRateNegotiation;

  @NonNull
  public final TextView buySell;

  /**
   * A CardView here, while the yes/no questionnaire binding has a LinearLayout under the same
   * R.id.container; the id is shared across layouts, but the view class is not.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView currencyRateNegotiation;

  private RateNegotiationItemBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountRateNegotiation, @NonNull TextView buySell,
      @NonNull CardView container, @NonNull TextView currencyRateNegotiation) {
    this.rootView = rootView;
    this.amountRateNegotiation = amountRateNegotiation;
    this.buySell = buySell;
    this.container = container;
    this.currencyRateNegotiation = currencyRateNegotiation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateNegotiationItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateNegotiationItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment stays false in the inflater call and is done below with addView, so the view
    // handed to bind is the layout's own root.
    View root = inflater.inflate(R.layout.rate_negotiation_item_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateNegotiationItemBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.amount_rate_negotiation;
      TextView amountRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (amountRateNegotiation == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      TextView buySell = ViewBindings.findChildViewById(rootView, id);
      if (buySell == null) {
        break missingId;
      }

      // The lookup searches only under this binding's root, so another layout's view with the same
      // container id cannot be picked up.
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currency_rate_negotiation;
      TextView currencyRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (currencyRateNegotiation == null) {
        break missingId;
      }

      return new RateNegotiationItemBottomSheetBinding((ConstraintLayout) rootView,
          amountRateNegotiation, buySell, container, currencyRateNegotiation);
    }
    // id still holds the failed lookup from the block above, so the message names the first of the
    // four views that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
