/*
 * Binds a LinearLayout row holding two text views, one for an account name and one for an IBAN.
 * The inflate methods build the layout and call bind, which finds both text views by ID and throws
 * naming the first one absent.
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

public final class ItemRecyclerDialogBottomBankAccountsBinding implements ViewBinding {
  /**
   * Returned by getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountNameTextView;

  @NonNull
  public final TextView ibanTextView;

  private ItemRecyclerDialogBottomBankAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountNameTextView, @NonNull TextView ibanTextView) {
    this.rootView = rootView;
    this.accountNameTextView = accountNameTextView;
    this.ibanTextView = ibanTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerDialogBottomBankAccountsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerDialogBottomBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent supplies layout parameters only. Attaching is done below and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_dialog_bottom_bank_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerDialogBottomBankAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // The account name is checked first, so when both views are absent the error names
    // account_name_textView.
    missingId: {
      id = R.id.account_name_textView;
      TextView accountNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (accountNameTextView == null) {
        break missingId;
      }

      id = R.id.iban_textView;
      TextView ibanTextView = ViewBindings.findChildViewById(rootView, id);
      if (ibanTextView == null) {
        break missingId;
      }

      return new ItemRecyclerDialogBottomBankAccountsBinding((LinearLayout) rootView,
          accountNameTextView, ibanTextView);
    }
    // Resolves the ID to a resource name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
