/*
 * Holds typed references to the rate negotiation details screen: a scrolling layout of text views
 * for amounts, rates, currencies, dates, reference and status, plus two buttons. inflate loads the
 * layout and passes its root to bind. bind looks up all fourteen children by id in the order the
 * fields are declared and builds the binding only when every one is found. A missing view stops
 * the lookups and raises an exception naming that view's resource, so a returned binding never
 * holds a null field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentRateNegotiationDetailsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView amountNormal;

  @NonNull
  public final TextView amountRate;

  @NonNull
  public final TextView amountTv;

  @NonNull
  public final TextView buySellTv;

  @NonNull
  public final TextView ccyBuyTv;

  @NonNull
  public final TextView ccySellTv;

  @NonNull
  public final TextView expiryDate;

  @NonNull
  public final Button newFxPmtBtn;

  @NonNull
  public final Button newPmtBtn;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView rateDate;

  @NonNull
  public final TextView rateNormal;

  @NonNull
  public final TextView refTv;

  @NonNull
  public final TextView statusTv;

  private FragmentRateNegotiationDetailsBinding(@NonNull ScrollView rootView,
      @NonNull TextView amountNormal, @NonNull TextView amountRate, @NonNull TextView amountTv,
      @NonNull TextView buySellTv, @NonNull TextView ccyBuyTv, @NonNull TextView ccySellTv,
      @NonNull TextView expiryDate, @NonNull Button newFxPmtBtn, @NonNull Button newPmtBtn,
      @NonNull TextView rate, @NonNull TextView rateDate, @NonNull TextView rateNormal,
      @NonNull TextView refTv, @NonNull TextView statusTv) {
    this.rootView = rootView;
    this.amountNormal = amountNormal;
    this.amountRate = amountRate;
    this.amountTv = amountTv;
    this.buySellTv = buySellTv;
    this.ccyBuyTv = ccyBuyTv;
    this.ccySellTv = ccySellTv;
    this.expiryDate = expiryDate;
    this.newFxPmtBtn = newFxPmtBtn;
    this.newPmtBtn = newPmtBtn;
    this.rate = rate;
    this.rateDate = rateDate;
    this.rateNormal = rateNormal;
    this.refTv = refTv;
    this.statusTv = statusTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateNegotiationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateNegotiationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs as the search root.
    View root = inflater.inflate(R.layout.fragment_rate_negotiation_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since attaching is done here by
      // hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateNegotiationDetailsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // For example, if amount_normal exists but amount_rate does not, id holds R.id.amount_rate
    // when the break happens, and the later lookups never run.
    missingId: {
      id = R.id.amount_normal;
      TextView amountNormal = ViewBindings.findChildViewById(rootView, id);
      if (amountNormal == null) {
        break missingId;
      }

      id = R.id.amount_rate;
      TextView amountRate = ViewBindings.findChildViewById(rootView, id);
      if (amountRate == null) {
        break missingId;
      }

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

      id = R.id.expiry_date;
      TextView expiryDate = ViewBindings.findChildViewById(rootView, id);
      if (expiryDate == null) {
        break missingId;
      }

      id = R.id.new_fx_pmt_btn;
      // The generic lookup's result is cast at this assignment, so a view with this id that is not
      // a Button throws ClassCastException rather than being reported as missing.
      Button newFxPmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (newFxPmtBtn == null) {
        break missingId;
      }

      id = R.id.new_pmt_btn;
      Button newPmtBtn = ViewBindings.findChildViewById(rootView, id);
      if (newPmtBtn == null) {
        break missingId;
      }

      id = R.id.rate;
      TextView rate = ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_date;
      TextView rateDate = ViewBindings.findChildViewById(rootView, id);
      if (rateDate == null) {
        break missingId;
      }

      id = R.id.rate_normal;
      TextView rateNormal = ViewBindings.findChildViewById(rootView, id);
      if (rateNormal == null) {
        break missingId;
      }

      id = R.id.ref_tv;
      TextView refTv = ViewBindings.findChildViewById(rootView, id);
      if (refTv == null) {
        break missingId;
      }

      id = R.id.status_tv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new FragmentRateNegotiationDetailsBinding((ScrollView) rootView, amountNormal,
          amountRate, amountTv, buySellTv, ccyBuyTv, ccySellTv, expiryDate, newFxPmtBtn, newPmtBtn,
          rate, rateDate, rateNormal, refTv, statusTv);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
