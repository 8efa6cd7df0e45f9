/*
 * Binds the accounts_list layout, which has a RelativeLayout root, to its ListView and ImageButton
 * children. Every inflate call delegates to bind, which finds both ids in turn and throws a
 * NullPointerException naming the first one absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccountsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView accountList;

  @NonNull
  public final ImageButton fabNfc;

  private AccountsListBinding(@NonNull RelativeLayout rootView, @NonNull ListView accountList,
      @NonNull ImageButton fabNfc) {
    this.rootView = rootView;
    this.accountList = accountList;
    this.fabNfc = fabNfc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.accounts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.account_list;
      ListView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.fab_nfc;
      ImageButton fabNfc = ViewBindings.findChildViewById(rootView, id);
      if (fabNfc == null) {
        break missingId;
      }

      // The cast happens only after both children are found, so a root that is not a
      // RelativeLayout fails here with ClassCastException.
      return new AccountsListBinding((RelativeLayout) rootView, accountList, fabNfc);
    }
    // Example: if account_list exists but fab_nfc does not, id is R.id.fab_nfc and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
