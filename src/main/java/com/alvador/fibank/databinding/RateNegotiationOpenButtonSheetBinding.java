/*
 * Wraps the rate_negotiation_open_button_sheet layout, a ConstraintLayout holding a RecyclerView,
 * a button and a plain View, and exposes each as a final field. inflate builds the tree and defers
 * to bind. bind finds the three children by id in order, then either returns the binding or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RateNegotiationOpenButtonSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accountsAndDepositRV;

  @NonNull
  public final Button newRequestBtnOpenButtonSheet;

  /**
   * Typed as a plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View viewOne2;

  private RateNegotiationOpenButtonSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accountsAndDepositRV, @NonNull Button newRequestBtnOpenButtonSheet,
      @NonNull View viewOne2) {
    this.rootView = rootView;
    this.accountsAndDepositRV = accountsAndDepositRV;
    this.newRequestBtnOpenButtonSheet = newRequestBtnOpenButtonSheet;
    this.viewOne2 = viewOne2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateNegotiationOpenButtonSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateNegotiationOpenButtonSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rate_negotiation_open_button_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateNegotiationOpenButtonSheetBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and can be named in
    // the exception.
    int id;
    missingId: {
      id = R.id.accounts_and_deposit_RV;
      RecyclerView accountsAndDepositRV = ViewBindings.findChildViewById(rootView, id);
      if (accountsAndDepositRV == null) {
        break missingId;
      }

      id = R.id.new_request_btn_open_button_sheet;
      Button newRequestBtnOpenButtonSheet = ViewBindings.findChildViewById(rootView, id);
      if (newRequestBtnOpenButtonSheet == null) {
        break missingId;
      }

      id = R.id.view_one2;
      View viewOne2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOne2 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new RateNegotiationOpenButtonSheetBinding((ConstraintLayout) rootView,
          accountsAndDepositRV, newRequestBtnOpenButtonSheet, viewOne2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
