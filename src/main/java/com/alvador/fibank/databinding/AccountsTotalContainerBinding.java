/*
 * Binds the accounts_total_container layout, whose LinearLayout root holds a RelativeLayout and
 * three TextViews, all required. inflate creates the layout and passes its root to bind. bind
 * looks up first_list_item_shadow, total_date, total_sum and total_title in that order. It returns
 * a binding only when all four are found and otherwise throws, naming the first missing ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccountsTotalContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a RelativeLayout; findChildViewById returns a generic type, so a view of another type
   * under this ID fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RelativeLayout firstListItemShadow;

  @NonNull
  public final TextView totalDate;

  @NonNull
  public final TextView totalSum;

  @NonNull
  public final TextView totalTitle;

  private AccountsTotalContainerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout firstListItemShadow, @NonNull TextView totalDate,
      @NonNull TextView totalSum, @NonNull TextView totalTitle) {
    this.rootView = rootView;
    this.firstListItemShadow = firstListItemShadow;
    this.totalDate = totalDate;
    this.totalSum = totalSum;
    this.totalTitle = totalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsTotalContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsTotalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root rather than parent; the addView that
    // follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.accounts_total_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsTotalContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing view; for example,
    // if total_sum and total_title are both absent, the message names total_sum.
    missingId: {
      id = R.id.first_list_item_shadow;
      RelativeLayout firstListItemShadow = ViewBindings.findChildViewById(rootView, id);
      if (firstListItemShadow == null) {
        break missingId;
      }

      id = R.id.total_date;
      TextView totalDate = ViewBindings.findChildViewById(rootView, id);
      if (totalDate == null) {
        break missingId;
      }

      id = R.id.total_sum;
      TextView totalSum = ViewBindings.findChildViewById(rootView, id);
      if (totalSum == null) {
        break missingId;
      }

      id = R.id.total_title;
      TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new AccountsTotalContainerBinding((LinearLayout) rootView, firstListItemShadow,
          totalDate, totalSum, totalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
