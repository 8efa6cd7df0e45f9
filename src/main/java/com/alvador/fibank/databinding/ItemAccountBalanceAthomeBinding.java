/*
 * Binds one item of the home balance display, inflated from R.layout.item_account_balance_athome,
 * to a ConstraintLayout root and three required children. inflate passes the root to bind, which
 * looks up llCardView, tvHeadlnebalance and txtTotalBalance in that order. bind either passes all
 * three to the private constructor or stops at the first missing one and throws, naming its id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemAccountBalanceAthomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCardView;

  @NonNull
  public final TextView tvHeadlnebalance;

  @NonNull
  public final TextView txtTotalBalance;

  /**
   * Only copies the references; non-null values are guaranteed by bind's checks, not by this
   * constructor.
   */
  private ItemAccountBalanceAthomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCardView, @NonNull TextView tvHeadlnebalance,
      @NonNull TextView txtTotalBalance) {
    this.rootView = rootView;
    this.llCardView = llCardView;
    this.tvHeadlnebalance = tvHeadlnebalance;
    this.txtTotalBalance = txtTotalBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBalanceAthomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBalanceAthomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView when asked gives the same result as
    // attaching during inflation, but keeps bind working on the root view itself.
    View root = inflater.inflate(R.layout.item_account_balance_athome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBalanceAthomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookups stop at the first failure, so later ids are never checked once one is missing.
    // For example, if ll_card_view is found but tv_headlnebalance is not, txt_total_balance is
    // never searched and the error names tv_headlnebalance.
    missingId: {
      id = R.id.ll_card_view;
      LinearLayout llCardView = ViewBindings.findChildViewById(rootView, id);
      if (llCardView == null) {
        break missingId;
      }

      id = R.id.tv_headlnebalance;
      TextView tvHeadlnebalance = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadlnebalance == null) {
        break missingId;
      }

      id = R.id.txt_total_balance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      // All three children are non-null at this point; the remaining risk is the cast, which
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemAccountBalanceAthomeBinding((ConstraintLayout) rootView, llCardView,
          tvHeadlnebalance, txtTotalBalance);
    }
    // id holds the last value assigned before the break, which is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
