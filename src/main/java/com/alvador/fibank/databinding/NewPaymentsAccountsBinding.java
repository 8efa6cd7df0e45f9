/*
 * Holds typed references to the views of the new_payments_accounts layout, whose root is a
 * ConstraintLayout holding a RecyclerView and a plain View. Callers either inflate the layout
 * through inflate, which ends in bind, or pass an already inflated root to bind. bind looks up
 * each required child by ID and throws a NullPointerException naming the first one it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NewPaymentsAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsAndDepositRV;

  @NonNull
  public final View viewOne2;

  private NewPaymentsAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsAndDepositRV, @NonNull View viewOne2) {
    this.rootView = rootView;
    this.accountsAndDepositRV = accountsAndDepositRV;
    this.viewOne2 = viewOne2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentsAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentsAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only takes layout parameters from parent; attaching is
    // done just below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.new_payments_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentsAccountsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first absent view, and
    // that id becomes a name such as package:id/view_one2 in the message.
    missingId: {
      id = R.id.accounts_and_deposit_RV;
      RecyclerView accountsAndDepositRV = ViewBindings.findChildViewById(rootView, id);
      if (accountsAndDepositRV == null) {
        break missingId;
      }

      id = R.id.view_one2;
      View viewOne2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOne2 == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new NewPaymentsAccountsBinding((ConstraintLayout) rootView, accountsAndDepositRV,
          viewOne2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
