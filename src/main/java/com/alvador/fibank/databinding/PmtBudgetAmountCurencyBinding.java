/*
 * Binds the pmt_budget_amount_curency layout, an amount input and a currency label under a
 * LinearLayout root. Inflation ends in bind, which looks up amount first and then budget_currency.
 * It throws on the first one that is missing, so a returned holder always carries both.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtBudgetAmountCurencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Of the app's FloatLabelEditText type. A view with this id but another type makes the
   * assignment in bind fail with ClassCastException.
   */
  @NonNull
  public final FloatLabelEditText amount;

  @NonNull
  public final TextView budgetCurrency;

  private PmtBudgetAmountCurencyBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText amount, @NonNull TextView budgetCurrency) {
    this.rootView = rootView;
    this.amount = amount;
    this.budgetCurrency = budgetCurrency;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtBudgetAmountCurencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtBudgetAmountCurencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_budget_amount_curency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtBudgetAmountCurencyBinding bind(@NonNull View rootView) {
    int id;
    // If amount is missing, budget_currency is never looked up and the message names amount.
    missingId: {
      id = R.id.amount;
      FloatLabelEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.budget_currency;
      TextView budgetCurrency = ViewBindings.findChildViewById(rootView, id);
      if (budgetCurrency == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new PmtBudgetAmountCurencyBinding((LinearLayout) rootView, amount, budgetCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
