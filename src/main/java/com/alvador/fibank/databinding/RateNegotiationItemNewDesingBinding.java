/*
 * Holds typed references to the views of the rate_negotiation_item_new_desing layout, which has a
 * ConstraintLayout root with amount, buy/sell, currency, date, month and status texts plus an
 * image. Both inflate overloads build the view tree and pass it to bind. bind looks up each child
 * by id in a fixed order and builds the instance only when all eight are found. Callers may also
 * call bind on a view they inflated themselves. The fields are final and set once, so a binding
 * always points at the tree it was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RateNegotiationItemNewDesingBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a ConstraintLayout rather than
   * a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountRateNegotiation;

  @NonNull
  public final TextView buySell;

  /**
   * Looked up under an id from another library's R class, not the app's, so the layout must give
   * this view that id. It is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currencyRateNegotiation;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView statusRateNegotiation;

  /**
   * Private, so instances come only from bind, which checks every argument for null before this
   * runs.
   */
  private RateNegotiationItemNewDesingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountRateNegotiation, @NonNull TextView buySell,
      @NonNull ConstraintLayout container, @NonNull TextView currencyRateNegotiation,
      @NonNull TextView dateTV, @NonNull ImageView imageView5, @NonNull TextView month,
      @NonNull TextView statusRateNegotiation) {
    this.rootView = rootView;
    this.amountRateNegotiation = amountRateNegotiation;
    this.buySell = buySell;
    this.container = container;
    this.currencyRateNegotiation = currencyRateNegotiation;
    this.dateTV = dateTV;
    this.imageView5 = imageView5;
    this.month = month;
    this.statusRateNegotiation = statusRateNegotiation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved against any container, and
   * nothing is attached.
   */
  @NonNull
  public static RateNegotiationItemNewDesingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies the root's layout
   * params. Attaching is done by hand below, so attachToParent true with a null parent fails on
   * addView with a NullPointerException.
   */
  @NonNull
  public static RateNegotiationItemNewDesingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rate_negotiation_item_new_desing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before the lookup, so a break leaves id naming the view that was not found.
   * For example, if amount_rate_negotiation exists but buy_sell does not, the block exits at the
   * second step and the message names buy_sell. Later ids are never checked, and only the first
   * missing view is reported.
   */
  @NonNull
  public static RateNegotiationItemNewDesingBinding bind(@NonNull View rootView) {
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

      id = com.github.quatatia.multiswipe.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currency_rate_negotiation;
      TextView currencyRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (currencyRateNegotiation == null) {
        break missingId;
      }

      id = R.id.date_TV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.status_rate_negotiation;
      TextView statusRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (statusRateNegotiation == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new RateNegotiationItemNewDesingBinding((ConstraintLayout) rootView,
          amountRateNegotiation, buySell, container, currencyRateNegotiation, dateTV, imageView5,
          month, statusRateNegotiation);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
