/*
 * Binds the accounts_stmt layout, whose LinearLayout root holds one required PagingListView.
 * inflate creates the layout and passes its root to bind, which finds the list by ID or throws an
 * exception naming the missing ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class AccountsStmtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PagingListView accStmtList;

  private AccountsStmtBinding(@NonNull LinearLayout rootView,
      @NonNull PagingListView accStmtList) {
    this.rootView = rootView;
    this.accStmtList = accStmtList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsStmtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsStmtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so bind receives the layout root; attaching
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.accounts_stmt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsStmtBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // With only one lookup, acc_stmt_list is the only ID this method can ever report as missing.
    missingId: {
      id = R.id.acc_stmt_list;
      PagingListView accStmtList = ViewBindings.findChildViewById(rootView, id);
      if (accStmtList == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new AccountsStmtBinding((LinearLayout) rootView, accStmtList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
