/*
 * Binds the acc_open_transaction_third_container layout, which has a LinearLayout root, to typed
 * fields. The fields are three two-row items, two dividers and two plain TextViews. Every inflate
 * call goes through bind, which checks seven ids in field order and stops at the first absent one
 * with a NullPointerException naming it. Row and divider children are wrapped in nested binding
 * objects, while the date fields hold the found TextViews directly.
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

public final class AccOpenTransactionThirdContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccOpenTransactionItem2RowBinding description;

  @NonNull
  public final AccOpenTransactionItem2RowBinding description2;

  @NonNull
  public final DividingHorizontalLineBinding description2Line;

  @NonNull
  public final AccOpenTransactionItem2RowBinding paymentSystem;

  @NonNull
  public final DividingHorizontalLineBinding paymentSystemLine;

  /**
   * Unlike the other fields, the two date fields are raw TextViews with no nested binding, so bind
   * does no extra wrapping for them.
   */
  @NonNull
  public final TextView trnDate;

  @NonNull
  public final TextView valueDate;

  /**
   * Only reachable from bind, so no instance exists with some children unresolved.
   */
  private AccOpenTransactionThirdContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AccOpenTransactionItem2RowBinding description,
      @NonNull AccOpenTransactionItem2RowBinding description2,
      @NonNull DividingHorizontalLineBinding description2Line,
      @NonNull AccOpenTransactionItem2RowBinding paymentSystem,
      @NonNull DividingHorizontalLineBinding paymentSystemLine, @NonNull TextView trnDate,
      @NonNull TextView valueDate) {
    this.rootView = rootView;
    this.description = description;
    this.description2 = description2;
    this.description2Line = description2Line;
    this.paymentSystem = paymentSystem;
    this.paymentSystemLine = paymentSystemLine;
    this.trnDate = trnDate;
    this.valueDate = valueDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccOpenTransactionThirdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccOpenTransactionThirdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so the view passed to bind is always the layout root
    // rather than parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.acc_open_transaction_third_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccOpenTransactionThirdContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.description;
      View description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }
      // Each nested bind gets the found child view as its own root and resolves that child's inner
      // views. The outer lookup only ensures the child itself exists.
      AccOpenTransactionItem2RowBinding binding_description = AccOpenTransactionItem2RowBinding.bind(description);

      id = R.id.description2;
      View description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }
      AccOpenTransactionItem2RowBinding binding_description2 = AccOpenTransactionItem2RowBinding.bind(description2);

      id = R.id.description2_line;
      View description2Line = ViewBindings.findChildViewById(rootView, id);
      if (description2Line == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_description2Line = DividingHorizontalLineBinding.bind(description2Line);

      id = R.id.payment_system;
      View paymentSystem = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystem == null) {
        break missingId;
      }
      AccOpenTransactionItem2RowBinding binding_paymentSystem = AccOpenTransactionItem2RowBinding.bind(paymentSystem);

      id = R.id.payment_system_line;
      View paymentSystemLine = ViewBindings.findChildViewById(rootView, id);
      if (paymentSystemLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_paymentSystemLine = DividingHorizontalLineBinding.bind(paymentSystemLine);

      id = R.id.trn_date;
      // findChildViewById is generic, so the result is cast to TextView on assignment. A view of
      // another class under this id throws ClassCastException here instead of breaking out of the
      // block.
      TextView trnDate = ViewBindings.findChildViewById(rootView, id);
      if (trnDate == null) {
        break missingId;
      }

      id = R.id.value_date;
      TextView valueDate = ViewBindings.findChildViewById(rootView, id);
      if (valueDate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, and the cast assumes the layout root is a
      // LinearLayout.
      return new AccOpenTransactionThirdContainerBinding((LinearLayout) rootView,
          binding_description, binding_description2, binding_description2Line,
          binding_paymentSystem, binding_paymentSystemLine, trnDate, valueDate);
    }
    // Example: with every row and divider present but value_date missing, id is R.id.value_date
    // and the exception names it. The nested bindings already created for earlier children are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
