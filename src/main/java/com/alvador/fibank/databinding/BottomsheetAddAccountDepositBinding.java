/*
 * Binds bottomsheet_add_account_deposit: a ConstraintLayout root holding buttons for a new
 * account, a new deposit and another bank's account, plus the ll_switch_account LinearLayout and
 * the view_one view. inflate builds the tree and hands it to bind, which looks up the five
 * children in declaration order. The binding is built only when every child is found. A missing
 * child ends the lookups at once and becomes a NullPointerException naming that id, so later ids
 * are not checked.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetAddAccountDepositBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnOpenNewAccount;

  @NonNull
  public final AppCompatButton btnOpenNewDeposit;

  @NonNull
  public final AppCompatButton btnOtherBankAccount;

  @NonNull
  public final LinearLayout llSwitchAccount;

  @NonNull
  public final View viewOne;

  private BottomsheetAddAccountDepositBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnOpenNewAccount, @NonNull AppCompatButton btnOpenNewDeposit,
      @NonNull AppCompatButton btnOtherBankAccount, @NonNull LinearLayout llSwitchAccount,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.btnOpenNewAccount = btnOpenNewAccount;
    this.btnOpenNewDeposit = btnOpenNewDeposit;
    this.btnOtherBankAccount = btnOtherBankAccount;
    this.llSwitchAccount = llSwitchAccount;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the addView call below decides it; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_add_account_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddAccountDepositBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_open_new_account;
      AppCompatButton btnOpenNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNewAccount == null) {
        break missingId;
      }

      id = R.id.btn_open_new_deposit;
      AppCompatButton btnOpenNewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNewDeposit == null) {
        break missingId;
      }

      id = R.id.btn_other_bank_account;
      AppCompatButton btnOtherBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherBankAccount == null) {
        break missingId;
      }

      id = R.id.ll_switch_account;
      LinearLayout llSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAccount == null) {
        break missingId;
      }

      id = R.id.view_one;
      // viewOne is typed as a plain View, so any view class carrying view_one satisfies the
      // lookup.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a wrong root type surfaces as a
      // ClassCastException only after all five children are found.
      return new BottomsheetAddAccountDepositBinding((ConstraintLayout) rootView,
          btnOpenNewAccount, btnOpenNewDeposit, btnOtherBankAccount, llSwitchAccount, viewOne);
    }
    // e.g. when btn_open_new_deposit is absent, the first button has already been found, id holds
    // R.id.btn_open_new_deposit, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
