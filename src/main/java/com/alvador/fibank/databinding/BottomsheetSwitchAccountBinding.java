/*
 * Binds the views of the bottomsheet_switch_account layout, whose root is a CoordinatorLayout, to
 * final typed fields. The inflate overloads inflate that layout and hand its root to bind, and
 * bind can also wrap a root inflated elsewhere. bind casts the root, then looks up thirteen
 * children by id in a fixed order and throws naming the first missing one. A returned binding
 * therefore has every field set, and the bottomSheet field and getRoot give back the same object.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; it is set by casting the root rather than by an id lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout bottomSheet;

  @NonNull
  public final AppCompatButton btnOpenNewAccount;

  @NonNull
  public final AppCompatButton btnOtherBankAccount;

  @NonNull
  public final LinearLayout llMyAccounts;

  @NonNull
  public final LinearLayout llSwitchAccount;

  @NonNull
  public final RecyclerView rvMyAccounts;

  @NonNull
  public final RecyclerView rvMyAccounts1;

  @NonNull
  public final RecyclerView rvMyDeposits;

  @NonNull
  public final TextView tvLblAccounts;

  @NonNull
  public final TextView tvLblBottomsheetNoAccounts;

  @NonNull
  public final TextView tvLblBottomsheetNoDeposits;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvLblMyDeposits;

  @NonNull
  public final View viewOne;

  /**
   * Private; bind is the only caller and passes the root twice, once as rootView and once as
   * bottomSheet.
   */
  private BottomsheetSwitchAccountBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheet, @NonNull AppCompatButton btnOpenNewAccount,
      @NonNull AppCompatButton btnOtherBankAccount, @NonNull LinearLayout llMyAccounts,
      @NonNull LinearLayout llSwitchAccount, @NonNull RecyclerView rvMyAccounts,
      @NonNull RecyclerView rvMyAccounts1, @NonNull RecyclerView rvMyDeposits,
      @NonNull TextView tvLblAccounts, @NonNull TextView tvLblBottomsheetNoAccounts,
      @NonNull TextView tvLblBottomsheetNoDeposits, @NonNull TextView tvLblMyAccount,
      @NonNull TextView tvLblMyDeposits, @NonNull View viewOne) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnOpenNewAccount = btnOpenNewAccount;
    this.btnOtherBankAccount = btnOtherBankAccount;
    this.llMyAccounts = llMyAccounts;
    this.llSwitchAccount = llSwitchAccount;
    this.rvMyAccounts = rvMyAccounts;
    this.rvMyAccounts1 = rvMyAccounts1;
    this.rvMyDeposits = rvMyDeposits;
    this.tvLblAccounts = tvLblAccounts;
    this.tvLblBottomsheetNoAccounts = tvLblBottomsheetNoAccounts;
    this.tvLblBottomsheetNoDeposits = tvLblBottomsheetNoDeposits;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvLblMyDeposits = tvLblMyDeposits;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BottomsheetSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachment, if requested, happens through
    // addView, so bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.bottomsheet_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSwitchAccountBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the one that came back
    // null.
    int id;
    missingId: {
      // The root view doubles as the bottom sheet.
      CoordinatorLayout bottomSheet = (CoordinatorLayout) rootView;

      // Lookups start only after the root cast above, so a root of another type fails with
      // ClassCastException before any missing-view check runs.
      id = R.id.btn_open_new_account;
      // The target type comes from the assignment; a view with this id that is not an
      // AppCompatButton causes a ClassCastException instead of a null result.
      AppCompatButton btnOpenNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenNewAccount == null) {
        break missingId;
      }

      id = R.id.btn_other_bank_account;
      AppCompatButton btnOtherBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherBankAccount == null) {
        break missingId;
      }

      id = R.id.ll_my_accounts;
      LinearLayout llMyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (llMyAccounts == null) {
        break missingId;
      }

      id = R.id.ll_switch_account;
      LinearLayout llSwitchAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchAccount == null) {
        break missingId;
      }

      id = R.id.rv_my_accounts;
      RecyclerView rvMyAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAccounts == null) {
        break missingId;
      }

      id = R.id.rv_my_accounts1;
      RecyclerView rvMyAccounts1 = ViewBindings.findChildViewById(rootView, id);
      if (rvMyAccounts1 == null) {
        break missingId;
      }

      id = R.id.rv_my_deposits;
      RecyclerView rvMyDeposits = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDeposits == null) {
        break missingId;
      }

      id = R.id.tv_lbl_accounts;
      TextView tvLblAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_bottomsheet_no_accounts;
      TextView tvLblBottomsheetNoAccounts = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBottomsheetNoAccounts == null) {
        break missingId;
      }

      id = R.id.tv_lbl_bottomsheet_no_deposits;
      TextView tvLblBottomsheetNoDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBottomsheetNoDeposits == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_deposits;
      TextView tvLblMyDeposits = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyDeposits == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast to CoordinatorLayout
      // already succeeded.
      return new BottomsheetSwitchAccountBinding((CoordinatorLayout) rootView,
          bottomSheet,
          btnOpenNewAccount,
          btnOtherBankAccount,
          llMyAccounts, llSwitchAccount, rvMyAccounts,
          rvMyAccounts1, rvMyDeposits, tvLblAccounts, tvLblBottomsheetNoAccounts,
          tvLblBottomsheetNoDeposits, tvLblMyAccount, tvLblMyDeposits, viewOne);
    }
    // Converts the failed id to its resource name for the message, for example one ending in
    // id/rv_my_deposits.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
