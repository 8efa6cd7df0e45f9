/*
 * Binds the cash_deposit_ccy_item layout: a LinearLayout root containing the cash_ccy_tv TextView
 * and a shadow_line view. inflate creates the tree and passes it to bind. bind requires both
 * children and throws a NullPointerException naming the first missing one.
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

public final class CashDepositCcyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashCcyTv;

  /**
   * Typed as plain View, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View shadowLine;

  private CashDepositCcyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cashCcyTv,
      @NonNull View shadowLine) {
    this.rootView = rootView;
    this.cashCcyTv = cashCcyTv;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDepositCcyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDepositCcyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root is the LinearLayout itself; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.cash_deposit_ccy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDepositCcyItemBinding bind(@NonNull View rootView) {
    int id;
    // cash_ccy_tv is checked before shadow_line; only the first absent id is reported.
    missingId: {
      id = R.id.cash_ccy_tv;
      TextView cashCcyTv = ViewBindings.findChildViewById(rootView, R.id.cash_ccy_tv);
      if (cashCcyTv == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      View shadowLine = ViewBindings.findChildViewById(rootView, R.id.shadow_line);
      if (shadowLine == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new CashDepositCcyItemBinding((LinearLayout) rootView, cashCcyTv, shadowLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
