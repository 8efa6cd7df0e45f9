/*
 * Wraps an inflated transaction-history row and exposes its six child views as typed final fields,
 * so callers use fields instead of repeated lookups. Both inflate overloads build the view tree
 * and pass it to bind, and bind can also be called on a tree that already exists. bind looks each
 * view up in a fixed order, passes the results to the private constructor and throws on the first
 * view it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemTransactionHistoryTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMain;

  @NonNull
  public final ImageView ivTransferType;

  @NonNull
  public final TextView tvLblBgn;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferDate;

  @NonNull
  public final TextView tvTransferType;

  private ItemTransactionHistoryTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMain, @NonNull ImageView ivTransferType,
      @NonNull TextView tvLblBgn, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvTransferDate, @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.clItemMain = clItemMain;
    this.ivTransferType = ivTransferType;
    this.tvLblBgn = tvLblBgn;
    this.tvTransferAmount = tvTransferAmount;
    this.tvTransferDate = tvTransferDate;
    this.tvTransferType = tvTransferType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_* attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView lets parent supply the root's layout params while
    // attaching stays under attachToParent's control; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_history_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryTransactionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so after any break id names the view that was
    // missing; with several views missing, only the first in this order is reported.
    missingId: {
      id = R.id.cl_item_main;
      ConstraintLayout clItemMain = ViewBindings.findChildViewById(rootView, id);
      if (clItemMain == null) {
        break missingId;
      }

      id = R.id.iv_transfer_type;
      ImageView ivTransferType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_bgn;
      TextView tvLblBgn = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBgn == null) {
        break missingId;
      }

      id = R.id.tv_transfer_amount;
      TextView tvTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferAmount == null) {
        break missingId;
      }

      id = R.id.tv_transfer_date;
      TextView tvTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDate == null) {
        break missingId;
      }

      id = R.id.tv_transfer_type;
      TextView tvTransferType = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferType == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout; any other root
      // type fails here with ClassCastException.
      return new ItemTransactionHistoryTransactionBinding((ConstraintLayout) rootView,
          clItemMain, ivTransferType, tvLblBgn, tvTransferAmount, tvTransferDate,
          tvTransferType);
    }
    // For example, if only tv_transfer_amount is absent, id still holds R.id.tv_transfer_amount
    // and the message ends with a resource name of the form package:id/tv_transfer_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
