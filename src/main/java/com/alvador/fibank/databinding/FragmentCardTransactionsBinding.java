/*
 * Gives typed access to the card transactions list layout: three card sections, each with a
 * RecyclerView and a label, an empty-state image and label, a scroll container, and a nested date
 * period block exposed through its own binding. inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each required child by id in a fixed order, then either
 * builds the holder or throws, naming the first id that was not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Fields are final and set only by the private constructor, so each instance reflects one
 * successful bind over one view tree.
 */
public final class FragmentCardTransactionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewLastTransactions;

  @NonNull
  public final CardView cardViewTodayTransactions;

  @NonNull
  public final CardView cardViewYesterdayTransactions;

  /**
   * Nested binding for the included date period block; that block's own child views are reached
   * through this object.
   */
  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final ImageView ivNoTransactions;

  @NonNull
  public final LinearLayout llTransactions;

  @NonNull
  public final RecyclerView rvLastTransactions;

  @NonNull
  public final RecyclerView rvTodayTransactions;

  @NonNull
  public final RecyclerView rvYesterdayTransactions;

  /**
   * The NestedScrollView found inside the root; the root itself is the ConstraintLayout returned
   * by getRoot, not this scroll view.
   */
  @NonNull
  public final NestedScrollView svCardTransactions;

  @NonNull
  public final TextView tvLblLast;

  @NonNull
  public final TextView tvLblLastTransactions;

  @NonNull
  public final TextView tvLblNoTransactions;

  @NonNull
  public final TextView tvLblToday;

  @NonNull
  public final TextView tvLblYesterday;

  private FragmentCardTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewLastTransactions, @NonNull CardView cardViewTodayTransactions,
      @NonNull CardView cardViewYesterdayTransactions,
      @NonNull CustomDatePeriodBlockBinding customDateBlock,
      @NonNull ImageView ivNoTransactions, @NonNull LinearLayout llTransactions,
      @NonNull RecyclerView rvLastTransactions, @NonNull RecyclerView rvTodayTransactions,
      @NonNull RecyclerView rvYesterdayTransactions, @NonNull NestedScrollView svCardTransactions,
      @NonNull TextView tvLblLast, @NonNull TextView tvLblLastTransactions,
      @NonNull TextView tvLblNoTransactions, @NonNull TextView tvLblToday,
      @NonNull TextView tvLblYesterday) {
    this.rootView = rootView;
    this.cardViewLastTransactions = cardViewLastTransactions;
    this.cardViewTodayTransactions = cardViewTodayTransactions;
    this.cardViewYesterdayTransactions = cardViewYesterdayTransactions;
    this.customDateBlock = customDateBlock;
    this.ivNoTransactions = ivNoTransactions;
    this.llTransactions = llTransactions;
    this.rvLastTransactions = rvLastTransactions;
    this.rvTodayTransactions = rvTodayTransactions;
    this.rvYesterdayTransactions = rvYesterdayTransactions;
    this.svCardTransactions = svCardTransactions;
    this.tvLblLast = tvLblLast;
    this.tvLblLastTransactions = tvLblLastTransactions;
    this.tvLblNoTransactions = tvLblNoTransactions;
    this.tvLblToday = tvLblToday;
    this.tvLblYesterday = tvLblYesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is neither attached nor given layout params from a container, so the
   * caller must place it.
   */
  @NonNull
  public static FragmentCardTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than parent, and the root is
    // attached by hand below; bind therefore always receives the layout's own root. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_card_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.card_view_last_transactions;
      CardView cardViewLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastTransactions == null) {
        break missingId;
      }

      id = R.id.card_view_today_transactions;
      CardView cardViewTodayTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTodayTransactions == null) {
        break missingId;
      }

      id = R.id.card_view_yesterday_transactions;
      CardView cardViewYesterdayTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewYesterdayTransactions == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      // Fetched as a plain View and checked for null before CustomDatePeriodBlockBinding wraps it;
      // exceptions from that nested bind propagate directly, not through missingId.
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.iv_no_transactions;
      ImageView ivNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTransactions == null) {
        break missingId;
      }

      id = R.id.llTransactions;
      LinearLayout llTransactions = ViewBindings.findChildViewById(rootView, id);
      if (llTransactions == null) {
        break missingId;
      }

      id = R.id.rv_last_transactions;
      RecyclerView rvLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvLastTransactions == null) {
        break missingId;
      }

      id = R.id.rv_today_transactions;
      RecyclerView rvTodayTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTodayTransactions == null) {
        break missingId;
      }

      id = R.id.rv_yesterday_transactions;
      RecyclerView rvYesterdayTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvYesterdayTransactions == null) {
        break missingId;
      }

      id = R.id.svCardTransactions;
      NestedScrollView svCardTransactions = ViewBindings.findChildViewById(rootView, id);
      if (svCardTransactions == null) {
        break missingId;
      }

      id = R.id.tv_lbl_last;
      TextView tvLblLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLast == null) {
        break missingId;
      }

      id = R.id.tv_lbl_last_transactions;
      TextView tvLblLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvLblLastTransactions == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_transactions;
      TextView tvLblNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoTransactions == null) {
        break missingId;
      }

      id = R.id.tv_lbl_today;
      TextView tvLblToday = ViewBindings.findChildViewById(rootView, id);
      if (tvLblToday == null) {
        break missingId;
      }

      id = R.id.tv_lbl_yesterday;
      TextView tvLblYesterday = ViewBindings.findChildViewById(rootView, id);
      if (tvLblYesterday == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. The three RecyclerView and five
      // TextView arguments share types, so their order must match the constructor, or views would
      // be swapped without any compile error.
      return new FragmentCardTransactionsBinding((ConstraintLayout) rootView,
          cardViewLastTransactions, cardViewTodayTransactions, cardViewYesterdayTransactions,
          binding_customDateBlock, ivNoTransactions, llTransactions, rvLastTransactions,
          rvTodayTransactions, rvYesterdayTransactions, svCardTransactions, tvLblLast,
          tvLblLastTransactions, tvLblNoTransactions, tvLblToday, tvLblYesterday);
    }
    // Reached only after a break; for example, a missing rv_today_transactions gives a message
    // ending in id/rv_today_transactions, and no partly built holder is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
