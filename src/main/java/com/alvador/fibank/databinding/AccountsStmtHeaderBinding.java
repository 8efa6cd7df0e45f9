/*
 * Binds the accounts_stmt_header layout, which holds one TextView and two included panels, each
 * wrapped in a GreyPannelWithDropdownBinding. inflate creates the layout and hands its root to
 * bind. bind looks up name_acc, stmt_acc_list and stmt_period in that order and builds the
 * instance only after all three are found. Otherwise it throws, naming the first missing ID.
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

public final class AccountsStmtHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameAcc;

  /**
   * Both panel fields hold nested bindings of the same type, so they are told apart by field, not
   * by type.
   */
  @NonNull
  public final GreyPannelWithDropdownBinding stmtAccList;

  @NonNull
  public final GreyPannelWithDropdownBinding stmtPeriod;

  private AccountsStmtHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView nameAcc,
      @NonNull GreyPannelWithDropdownBinding stmtAccList,
      @NonNull GreyPannelWithDropdownBinding stmtPeriod) {
    this.rootView = rootView;
    this.nameAcc = nameAcc;
    this.stmtAccList = stmtAccList;
    this.stmtPeriod = stmtPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsStmtHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsStmtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout root rather than parent, which bind
    // needs; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.accounts_stmt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsStmtHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.name_acc;
      TextView nameAcc = ViewBindings.findChildViewById(rootView, id);
      if (nameAcc == null) {
        break missingId;
      }

      id = R.id.stmt_acc_list;
      View stmtAccList = ViewBindings.findChildViewById(rootView, id);
      if (stmtAccList == null) {
        break missingId;
      }
      // Wraps the included panel before stmt_period is looked up, so this wrapping happens even
      // when that later lookup fails.
      GreyPannelWithDropdownBinding binding_stmtAccList = GreyPannelWithDropdownBinding.bind(stmtAccList);

      id = R.id.stmt_period;
      View stmtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (stmtPeriod == null) {
        break missingId;
      }
      GreyPannelWithDropdownBinding binding_stmtPeriod = GreyPannelWithDropdownBinding.bind(stmtPeriod);

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AccountsStmtHeaderBinding((LinearLayout) rootView, nameAcc, binding_stmtAccList,
          binding_stmtPeriod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
