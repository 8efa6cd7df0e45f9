/*
 * Binds the new_payment_step1_history_item layout, with a LinearLayout root, to five non-null
 * child views. inflate produces the root, and bind looks up each child by id in order. bind throws
 * a NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NewPaymentStep1HistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView here, while the virtual card summary binding's container is a LinearLayout; both
   * are looked up with the same multiswipe id.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivHistoryOne;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumberHistory;

  @NonNull
  public final TextView tvLblHistory;

  private NewPaymentStep1HistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView container, @NonNull ImageView ivHistoryOne,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumberHistory,
      @NonNull TextView tvLblHistory) {
    this.rootView = rootView;
    this.container = container;
    this.ivHistoryOne = ivHistoryOne;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumberHistory = tvAccountNumberHistory;
    this.tvLblHistory = tvLblHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPaymentStep1HistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPaymentStep1HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the item root rather than parent because attachToRoot is false. Attaching, when
    // asked, happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_payment_step1_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPaymentStep1HistoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id comes from the multiswipe library's R class; the lookup matches only its int value.
      id = com.github.quatatia.multiswipe.R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_history_one;
      ImageView ivHistoryOne = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryOne == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number_history;
      TextView tvAccountNumberHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberHistory == null) {
        break missingId;
      }

      id = R.id.tv_lbl_history;
      TextView tvLblHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvLblHistory == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only once all five children are found; any other root
      // type throws ClassCastException.
      return new NewPaymentStep1HistoryItemBinding((LinearLayout) rootView, container, ivHistoryOne,
          tvAccountName, tvAccountNumberHistory, tvLblHistory);
    }
    // Reached only by a break, with id naming the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
