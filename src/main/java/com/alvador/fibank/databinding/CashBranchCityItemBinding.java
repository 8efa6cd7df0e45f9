/*
 * Binds the cash_branch_city_item layout, a LinearLayout root with one required TextView,
 * cash_city_tv. Both inflate overloads end in bind. bind throws if that text view is missing and
 * otherwise returns the wrapper.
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

public final class CashBranchCityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashCityTv;

  private CashBranchCityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cashCityTv) {
    this.rootView = rootView;
    this.cashCityTv = cashCityTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashBranchCityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashBranchCityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so root is the layout's LinearLayout; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cash_branch_city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashBranchCityItemBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means cash_city_tv was not found.
    missingId: {
      id = R.id.cash_city_tv;
      TextView cashCityTv = ViewBindings.findChildViewById(rootView, R.id.cash_city_tv);
      if (cashCityTv == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new CashBranchCityItemBinding((LinearLayout) rootView, cashCityTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
