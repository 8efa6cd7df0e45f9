/*
 * Binds the amount-and-currency row pmt_amount_currency: a LinearLayout root holding a
 * FloatLabelEditText for the amount and a Spinner for the currency. inflate creates the row and
 * hands its root to bind. bind looks up both children and throws a NullPointerException naming the
 * first one missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtAmountCurrencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelEditText amount;

  @NonNull
  public final Spinner currency;

  private PmtAmountCurrencyBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText amount, @NonNull Spinner currency) {
    this.rootView = rootView;
    this.amount = amount;
    this.currency = currency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtAmountCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching follows by hand and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_amount_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtAmountCurrencyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // amount is checked before currency, so if both are missing, the message names amount.
      id = R.id.amount;
      // A view with this id that is not a FloatLabelEditText fails at this assignment with
      // ClassCastException.
      FloatLabelEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.currency;
      Spinner currency = ViewBindings.findChildViewById(rootView, id);
      if (currency == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException even
      // though both children were found.
      return new PmtAmountCurrencyBinding((LinearLayout) rootView, amount, currency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
