/*
 * Binds the account-selection layout, whose only named child is a RecyclerView, to a typed field.
 * Both inflate methods end in bind, which looks that list up by id and throws, naming the
 * resource, if it is absent. The root must be a ConstraintLayout for the cast in bind to succeed.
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

public final class FragmentNewPaymentStep1AccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list found under the accounts_and_deposit_RV_step_1_accounts id; this class sets no
   * adapter on it.
   */
  @NonNull
  public final RecyclerView accountsAndDepositRVStep1Accounts;

  private FragmentNewPaymentStep1AccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsAndDepositRVStep1Accounts) {
    this.rootView = rootView;
    this.accountsAndDepositRVStep1Accounts = accountsAndDepositRVStep1Accounts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentStep1AccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentStep1AccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, so parent only supplies layout params during
    // inflation.
    View root = inflater.inflate(R.layout.fragment_new_payment_step1_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentStep1AccountsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.accounts_and_deposit_RV_step_1_accounts;
      RecyclerView accountsAndDepositRVStep1Accounts = ViewBindings.findChildViewById(rootView, id);
      if (accountsAndDepositRVStep1Accounts == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a root of another type that contains the list fails
      // with ClassCastException instead.
      return new FragmentNewPaymentStep1AccountsBinding((ConstraintLayout) rootView,
          accountsAndDepositRVStep1Accounts);
    }
    // Reachable only when the single lookup fails, so the message always names the list's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
