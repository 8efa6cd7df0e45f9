/*
 * Wraps the view tree of the last transactions screen so callers reach eleven child views and two
 * nested bindings through typed final fields instead of repeated id lookups. inflate builds the
 * tree from R.layout.last_transactions_activity and hands its root to bind. bind finds each child
 * by id in a fixed order, wraps the two included layouts in their own binding types and passes
 * everything to the private constructor. Both routes end in bind, so a layout missing any required
 * id fails when the binding is created, not later when a field is read.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class LastTransactionsActivityBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ConstraintLayout, and bind casts the passed view to this
   * type, so binding only succeeds for a root of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewLastTransactions;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Holds the nested binding built from the view found under custom_date_block, not that view
   * itself.
   */
  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final ImageView ivNoTransactions;

  @NonNull
  public final ImageView ivTransferType;

  @NonNull
  public final RecyclerView rvLastTransactions;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Like customDateBlock, this is a nested binding wrapping the view found under R.id.toolbar.
   */
  @NonNull
  public final ToolbarMainBinding toolbar;

  @NonNull
  public final TextView tvLblLastTransactions;

  @NonNull
  public final TextView tvLblNoTransactions;

  @NonNull
  public final TextView tvTransferAmount;

  @NonNull
  public final TextView tvTransferDate;

  @NonNull
  public final TextView tvTransferType;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null,
   * and the fields are final and never reassigned afterwards.
   */
  private LastTransactionsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewLastTransactions, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull CustomDatePeriodBlockBinding customDateBlock, @NonNull ImageView ivNoTransactions,
      @NonNull ImageView ivTransferType, @NonNull RecyclerView rvLastTransactions,
      @NonNull ScrollView scrollView, @NonNull ToolbarMainBinding toolbar,
      @NonNull TextView tvLblLastTransactions, @NonNull TextView tvLblNoTransactions,
      @NonNull TextView tvTransferAmount, @NonNull TextView tvTransferDate,
      @NonNull TextView tvTransferType) {
    this.rootView = rootView;
    this.cardViewLastTransactions = cardViewLastTransactions;
    this.constraintLayoutOne = constraintLayoutOne;
    this.customDateBlock = customDateBlock;
    this.ivNoTransactions = ivNoTransactions;
    this.ivTransferType = ivTransferType;
    this.rvLastTransactions = rvLastTransactions;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvLblLastTransactions = tvLblLastTransactions;
    this.tvLblNoTransactions = tvLblNoTransactions;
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
  public static LastTransactionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is left
    // unattached, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LastTransactionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached (false) and attached by hand below, while passing
    // parent still lets the inflater create layout parameters suited to it.
    View root = inflater.inflate(R.layout.last_transactions_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LastTransactionsActivityBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order and the block breaks at the first one that returns null, so
    // only that id is reported; for example, if both iv_no_transactions and scroll_view are
    // absent, id still holds iv_no_transactions when the break occurs.
    missingId: {
      id = R.id.card_view_last_transactions;
      CardView cardViewLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (cardViewLastTransactions == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      // The included view is turned into its nested binding right away, before the remaining
      // lookups run.
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.iv_no_transactions;
      ImageView ivNoTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ivNoTransactions == null) {
        break missingId;
      }

      id = R.id.iv_transfer_type;
      ImageView ivTransferType = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferType == null) {
        break missingId;
      }

      id = R.id.rv_last_transactions;
      RecyclerView rvLastTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvLastTransactions == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbar = ToolbarMainBinding.bind(toolbar);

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

      // Reached only when every lookup succeeded, and the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new LastTransactionsActivityBinding((ConstraintLayout) rootView,
          cardViewLastTransactions, constraintLayoutOne, binding_customDateBlock, ivNoTransactions,
          ivTransferType, rvLastTransactions, scrollView, binding_toolbar, tvLblLastTransactions,
          tvLblNoTransactions, tvTransferAmount, tvTransferDate, tvTransferType);
    }
    // Reached only through a break, with id holding the first missing child, whose resource name
    // is resolved here to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
