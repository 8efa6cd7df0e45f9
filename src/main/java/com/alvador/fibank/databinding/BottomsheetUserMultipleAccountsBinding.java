/*
 * Binds the bottomsheet_user_multiple_accounts layout, a ConstraintLayout root holding a
 * RecyclerView and one other view, to typed final fields. inflate builds the layout and passes its
 * root to bind, which finds both children by id and throws naming the first absent one, so a
 * returned binding never holds a null field.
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

public final class BottomsheetUserMultipleAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final View viewOne;

  private BottomsheetUserMultipleAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAccounts, @NonNull View viewOne) {
    this.rootView = rootView;
    this.rvAccounts = rvAccounts;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BottomsheetUserMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetUserMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that bind receives the layout root; parent, if given, only
    // shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.bottomsheet_user_multiple_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetUserMultipleAccountsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv_accounts is checked before view_one, so if both are missing only rv_accounts appears in
      // the error.
      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new BottomsheetUserMultipleAccountsBinding((ConstraintLayout) rootView, rvAccounts,
          viewOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
