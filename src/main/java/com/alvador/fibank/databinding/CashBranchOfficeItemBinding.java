/*
 * Binds the cash_branch_office_item layout, a LinearLayout root with two required TextViews.
 * inflate creates the tree and delegates to bind. bind must find cash_office_address_tv and
 * cash_office_tv before it builds the wrapper, and throws for the first one that is missing. The
 * two references are final and set once.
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

public final class CashBranchOfficeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashOfficeAddressTv;

  @NonNull
  public final TextView cashOfficeTv;

  private CashBranchOfficeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cashOfficeAddressTv, @NonNull TextView cashOfficeTv) {
    this.rootView = rootView;
    this.cashOfficeAddressTv = cashOfficeAddressTv;
    this.cashOfficeTv = cashOfficeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBranchOfficeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBranchOfficeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so root is always the layout's own root, keeping the cast
    // in bind valid. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.cash_branch_office_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBranchOfficeItemBinding bind(@NonNull View rootView) {
    int id;
    // The address view is checked first, so if both views are absent the error names
    // cash_office_address_tv.
    missingId: {
      id = R.id.cash_office_address_tv;
      TextView cashOfficeAddressTv = ViewBindings.findChildViewById(rootView, R.id.cash_office_address_tv);
      if (cashOfficeAddressTv == null) {
        break missingId;
      }

      id = R.id.cash_office_tv;
      TextView cashOfficeTv = ViewBindings.findChildViewById(rootView, R.id.cash_office_tv);
      if (cashOfficeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new CashBranchOfficeItemBinding((LinearLayout) rootView, cashOfficeAddressTv,
          cashOfficeTv);
    }
    // Reached only after a break; id holds the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
