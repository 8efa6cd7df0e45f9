/*
 * Binds the cash_desk_summary_view layout, whose root is a RefreshLayout, to typed fields for four
 * PmtSummaryView rows and a cancel Button. Both inflate overloads delegate to bind, which looks up
 * each id in a fixed order and throws NullPointerException naming the first one that is absent, so
 * every field of a returned instance is set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class CashDeskSummaryViewBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  @NonNull
  public final PmtSummaryView accountSummaryView;

  @NonNull
  public final PmtSummaryView amountSummaryView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final PmtSummaryView officeSummaryView;

  @NonNull
  public final PmtSummaryView operationSummaryView;

  private CashDeskSummaryViewBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtSummaryView accountSummaryView, @NonNull PmtSummaryView amountSummaryView,
      @NonNull Button cancelBtn, @NonNull PmtSummaryView officeSummaryView,
      @NonNull PmtSummaryView operationSummaryView) {
    this.rootView = rootView;
    this.accountSummaryView = accountSummaryView;
    this.amountSummaryView = amountSummaryView;
    this.cancelBtn = cancelBtn;
    this.officeSummaryView = officeSummaryView;
    this.operationSummaryView = operationSummaryView;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDeskSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind expects; parent only
    // provides layout params, and it must be non-null when attachToParent is true because addView
    // is called on it.
    View root = inflater.inflate(R.layout.cash_desk_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view that contains these ids, but the cast at construction throws
   * ClassCastException if the root is not a RefreshLayout.
   */
  @NonNull
  public static CashDeskSummaryViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.account_summary_view;
      // Lookups run in this fixed order, so if both the account and amount views were absent, the
      // error would name only account_summary_view.
      PmtSummaryView accountSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (accountSummaryView == null) {
        break missingId;
      }

      id = R.id.amount_summary_view;
      PmtSummaryView amountSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (amountSummaryView == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.office_summary_view;
      PmtSummaryView officeSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (officeSummaryView == null) {
        break missingId;
      }

      id = R.id.operation_summary_view;
      PmtSummaryView operationSummaryView = ViewBindings.findChildViewById(rootView, id);
      if (operationSummaryView == null) {
        break missingId;
      }

      // The root cast comes last, after every child lookup, so a wrong root type is only detected
      // once every id has been found.
      return new CashDeskSummaryViewBinding((RefreshLayout) rootView, accountSummaryView,
          amountSummaryView, cancelBtn, officeSummaryView, operationSummaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
