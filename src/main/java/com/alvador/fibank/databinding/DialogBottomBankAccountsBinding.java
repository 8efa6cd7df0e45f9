/*
 * Binds the dialog_bottom_bank_accounts layout, whose LinearLayout root holds a RecyclerView and a
 * FrameLayout called dragger, to typed fields. inflate builds the tree unattached, optionally adds
 * it to a parent, and hands it to bind. bind looks up both children by id and throws a
 * NullPointerException naming the first one not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogBottomBankAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView accountsRecyclerView;

  @NonNull
  public final FrameLayout dragger;

  private DialogBottomBankAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView accountsRecyclerView, @NonNull FrameLayout dragger) {
    this.rootView = rootView;
    this.accountsRecyclerView = accountsRecyclerView;
    this.dragger = dragger;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBankAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBankAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the LinearLayout itself, which bind casts. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bottom_bank_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBankAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it at the missing view. If
    // accounts_recycler_view is absent, dragger is never searched and the message names only the
    // first id.
    missingId: {
      id = R.id.accounts_recycler_view;
      RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, R.id.accounts_recycler_view);
      if (accountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.dragger;
      FrameLayout dragger = ViewBindings.findChildViewById(rootView, R.id.dragger);
      if (dragger == null) {
        break missingId;
      }

      return new DialogBottomBankAccountsBinding((LinearLayout) rootView, accountsRecyclerView,
          dragger);
    }
    // Resolves the kept id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
