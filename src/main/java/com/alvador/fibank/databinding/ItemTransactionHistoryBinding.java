/*
 * Binds the item_transaction_history layout: an inner ConstraintLayout, a transfer-type image and
 * four text views for day, amount, date and type. inflate creates the tree and passes it to bind,
 * which looks up the six children in order and throws on the first one absent. The returned holder
 * keeps the root and the six views in final fields for callers to fill in.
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

public final class ItemTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clItemMain;

  @NonNull
  public final ImageView ivTransferType;

  @NonNull
  public final TextView tvLblDay;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferDate;

  @NonNull
  public final TextView tvTransferType;

  private ItemTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItemMain, @NonNull ImageView ivTransferType,
      @NonNull TextView tvLblDay, @NonNull TextView tvTransferAmount,
      @NonNull TextView tvTransferDate, @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.clItemMain = clItemMain;
    this.ivTransferType = ivTransferType;
    this.tvLblDay = tvLblDay;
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
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given the parent only for LayoutParams. Any attaching is done below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_transaction_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks out on null. For example, if tv_transfer_date is
    // missing, the first four lookups succeed, id becomes that view's id, and the block ends
    // before the type label is searched.
    missingId: {
      id = R.id.cl_item_main;
      // clItemMain is found below the root, so it is a separate view from rootView even though
      // both are ConstraintLayouts.
      ConstraintLayout clItemMain = ViewBindings.findChildViewById(rootView, id);
      if (clItemMain == null) {
        break missingId;
      }

      id = R.id.iv_transfer_type;
      ImageView ivTransferType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_day;
      TextView tvLblDay = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDay == null) {
        break missingId;
      }

      // tvTransferAmount, tvTransferDate and tvTransferType are all TextViews, so a mixed-up id
      // would still compile and only show up as text in the wrong place.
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

      // The root cast runs after all six lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new ItemTransactionHistoryBinding((ConstraintLayout) rootView, clItemMain,
          ivTransferType, tvLblDay, tvTransferAmount, tvTransferDate, tvTransferType);
    }
    // getResourceName expands the id stored before the failed lookup, so the message names that
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
