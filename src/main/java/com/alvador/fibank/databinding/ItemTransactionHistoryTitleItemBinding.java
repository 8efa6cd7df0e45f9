/*
 * Binds the item_transaction_history_title_item layout, which exposes no child views, only its
 * ConstraintLayout root. inflate creates the view and bind wraps it after a null check.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class ItemTransactionHistoryTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemTransactionHistoryTitleItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionHistoryTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root. It is attached only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_transaction_history_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionHistoryTitleItemBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit check is the only validation. A null root throws
    // here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ItemTransactionHistoryTitleItemBinding((ConstraintLayout) rootView);
  }
}
