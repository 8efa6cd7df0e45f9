/*
 * Binds the rate_negotiation_item layout: text views for the amount, buy/sell side, both
 * currencies, day, month and status, a details text view, a date container, and an included
 * divider. bind finds each child by id in a fixed order. For the separator, it wraps the found
 * view with DividingHorizontalLineBinding.bind, so the divider comes back as a nested binding
 * instead of a plain view. The root is cast to ConstraintLayout, and all parts pass to the private
 * constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RateNegotiationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView buySellTv;

  @NonNull
  public final TextView ccyBuyTv;

  @NonNull
  public final TextView ccySellTv;

  @NonNull
  public final LinearLayout date;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView detailsBtn;

  @NonNull
  public final TextView monthTv;

  /**
   * Holds a nested binding object, not a View; the divider's views are reached through this
   * binding, which bind built from the view found under R.id.separator.
   */
  @NonNull
  public final DividingHorizontalLineBinding separator;

  @NonNull
  public final TextView statusTv;

  private RateNegotiationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountTv, @NonNull TextView buySellTv, @NonNull TextView ccyBuyTv,
      @NonNull TextView ccySellTv, @NonNull LinearLayout date, @NonNull TextView dayTv,
      @NonNull TextView detailsBtn, @NonNull TextView monthTv,
      @NonNull DividingHorizontalLineBinding separator, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amountTv = amountTv;
    this.buySellTv = buySellTv;
    this.ccyBuyTv = ccyBuyTv;
    this.ccySellTv = ccySellTv;
    this.date = date;
    this.dayTv = dayTv;
    this.detailsBtn = detailsBtn;
    this.monthTv = monthTv;
    this.separator = separator;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateNegotiationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateNegotiationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to LayoutInflater, so the returned view is always the item's
    // own root, which bind needs.
    View root = inflater.inflate(R.layout.rate_negotiation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateNegotiationItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.amount_tv;
      TextView amountTv = ViewBindings.findChildViewById(rootView, id);
      if (amountTv == null) {
        break missingId;
      }

      id = R.id.buy_sell_tv;
      TextView buySellTv = ViewBindings.findChildViewById(rootView, id);
      if (buySellTv == null) {
        break missingId;
      }

      id = R.id.ccy_buy_tv;
      TextView ccyBuyTv = ViewBindings.findChildViewById(rootView, id);
      if (ccyBuyTv == null) {
        break missingId;
      }

      id = R.id.ccy_sell_tv;
      TextView ccySellTv = ViewBindings.findChildViewById(rootView, id);
      if (ccySellTv == null) {
        break missingId;
      }

      id = R.id.date;
      LinearLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.day_tv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.details_btn;
      TextView detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.separator;
      // Looked up as a plain View because the id marks an included layout; the typed wrapper is
      // made on the next step.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }
      // If the nested bind throws, the exception leaves this method directly and skips the
      // missing-id message below, so that message never covers views inside the divider layout.
      DividingHorizontalLineBinding binding_separator = DividingHorizontalLineBinding.bind(separator);

      // status_tv is checked after the separator, so when both are missing the separator is the
      // one reported.
      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after every lookup, including the nested divider
      // binding, has succeeded.
      return new RateNegotiationItemBinding((ConstraintLayout) rootView, amountTv, buySellTv,
          ccyBuyTv, ccySellTv, date, dayTv, detailsBtn, monthTv, binding_separator, statusTv);
    }
    // Reached only by a break; id holds whichever lookup failed first in the order above, turned
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
