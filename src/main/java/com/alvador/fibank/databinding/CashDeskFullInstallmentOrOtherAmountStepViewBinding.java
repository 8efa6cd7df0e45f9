/*
 * Binds the cash_desk_full_installment_or_other_amount_step_view layout, whose root must be a
 * LinearLayout, to nine typed view fields. inflate builds the tree and passes its root to bind.
 * bind looks up each id in turn and creates the binding only when all nine are found; otherwise it
 * throws, naming the first missing id. The ids form a full_payment group and a min_payment group
 * of four each, plus one other_payment container.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CashDeskFullInstallmentOrOtherAmountStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fullPayment;

  @NonNull
  public final TextView fullPaymentCurrency;

  /**
   * One of three RelativeLayout containers; the lookup result is assigned to this type, so the
   * matching layout element must be a RelativeLayout or bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout fullPaymentRelativeLayout;

  @NonNull
  public final TextView fullPaymentSum;

  @NonNull
  public final TextView minPayment;

  @NonNull
  public final TextView minPaymentCurrency;

  @NonNull
  public final RelativeLayout minPaymentRelativeLayout;

  @NonNull
  public final TextView minPaymentSum;

  @NonNull
  public final RelativeLayout otherPaymentRelativeLayout;

  private CashDeskFullInstallmentOrOtherAmountStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fullPayment, @NonNull TextView fullPaymentCurrency,
      @NonNull RelativeLayout fullPaymentRelativeLayout, @NonNull TextView fullPaymentSum,
      @NonNull TextView minPayment, @NonNull TextView minPaymentCurrency,
      @NonNull RelativeLayout minPaymentRelativeLayout, @NonNull TextView minPaymentSum,
      @NonNull RelativeLayout otherPaymentRelativeLayout) {
    this.rootView = rootView;
    this.fullPayment = fullPayment;
    this.fullPaymentCurrency = fullPaymentCurrency;
    this.fullPaymentRelativeLayout = fullPaymentRelativeLayout;
    this.fullPaymentSum = fullPaymentSum;
    this.minPayment = minPayment;
    this.minPaymentCurrency = minPaymentCurrency;
    this.minPaymentRelativeLayout = minPaymentRelativeLayout;
    this.minPaymentSum = minPaymentSum;
    this.otherPaymentRelativeLayout = otherPaymentRelativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDeskFullInstallmentOrOtherAmountStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskFullInstallmentOrOtherAmountStepViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent supply layout params while inflate still returns the
    // layout's own root for bind.
    View root = inflater.inflate(R.layout.cash_desk_full_installment_or_other_amount_step_view, parent, false);
    // With attachToParent true, parent must be non-null despite @Nullable, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the LinearLayout root of this layout; the nine ids are searched for below it.
   */
  @NonNull
  public static CashDeskFullInstallmentOrOtherAmountStepViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, and the block is left at the first null. For example, if both
    // full_payment_sum and min_payment are missing, full_payment_sum comes first and is the id
    // reported.
    missingId: {
      id = R.id.full_payment;
      TextView fullPayment = ViewBindings.findChildViewById(rootView, id);
      if (fullPayment == null) {
        break missingId;
      }

      id = R.id.full_payment_currency;
      TextView fullPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.full_payment_relative_layout;
      RelativeLayout fullPaymentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.full_payment_sum;
      TextView fullPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (fullPaymentSum == null) {
        break missingId;
      }

      id = R.id.min_payment;
      TextView minPayment = ViewBindings.findChildViewById(rootView, id);
      if (minPayment == null) {
        break missingId;
      }

      id = R.id.min_payment_currency;
      TextView minPaymentCurrency = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentCurrency == null) {
        break missingId;
      }

      id = R.id.min_payment_relative_layout;
      RelativeLayout minPaymentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentRelativeLayout == null) {
        break missingId;
      }

      id = R.id.min_payment_sum;
      TextView minPaymentSum = ViewBindings.findChildViewById(rootView, id);
      if (minPaymentSum == null) {
        break missingId;
      }

      id = R.id.other_payment_relative_layout;
      RelativeLayout otherPaymentRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentRelativeLayout == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast comes last, so a missing view
      // is reported before a wrong root type.
      return new CashDeskFullInstallmentOrOtherAmountStepViewBinding((LinearLayout) rootView,
          fullPayment, fullPaymentCurrency, fullPaymentRelativeLayout, fullPaymentSum, minPayment,
          minPaymentCurrency, minPaymentRelativeLayout, minPaymentSum, otherPaymentRelativeLayout);
    }
    // Resolves the numeric id to its package:type/entry name for the message; an id unknown to the
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
