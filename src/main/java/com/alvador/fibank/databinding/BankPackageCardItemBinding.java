/*
 * Binds the bank_package_card_item layout, a ConstraintLayout root with one required TextView.
 * bind looks up that child by id and exposes the root twice, through getRoot and as
 * itemCardConstraint, throwing a NullPointerException naming the id if the text view is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BankPackageCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView card;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final ConstraintLayout itemCardConstraint;

  private BankPackageCardItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView card,
      @NonNull ConstraintLayout itemCardConstraint) {
    this.rootView = rootView;
    this.card = card;
    this.itemCardConstraint = itemCardConstraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankPackageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankPackageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root, which bind casts to ConstraintLayout;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bank_package_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankPackageCardItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      TextView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the child lookup skips the
      // view it starts from and would never find the root itself.
      ConstraintLayout itemCardConstraint = (ConstraintLayout) rootView;

      return new BankPackageCardItemBinding((ConstraintLayout) rootView, card,
          itemCardConstraint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
