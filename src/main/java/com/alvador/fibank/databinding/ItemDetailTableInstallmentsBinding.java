/*
 * Binds the two text views of the item_detail_table_installments layout, whose root is a
 * LinearLayout, to fields. inflate builds the tree and hands its root to bind, which finds both
 * views by id and stops at the first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemDetailTableInstallmentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installmentAmount;

  @NonNull
  public final TextView installmentNumber;

  private ItemDetailTableInstallmentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installmentAmount, @NonNull TextView installmentNumber) {
    this.rootView = rootView;
    this.installmentAmount = installmentAmount;
    this.installmentNumber = installmentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailTableInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailTableInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching
    // happens by hand so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.item_detail_table_installments, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailTableInstallmentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // installment_amount is checked first, so if both views are absent the exception names
      // installment_amount.
      id = R.id.installment_amount;
      TextView installmentAmount = ViewBindings.findChildViewById(rootView, id);
      if (installmentAmount == null) {
        break missingId;
      }

      id = R.id.installment_number;
      TextView installmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (installmentNumber == null) {
        break missingId;
      }

      // The root is cast rather than looked up and must be a LinearLayout.
      return new ItemDetailTableInstallmentsBinding((LinearLayout) rootView, installmentAmount,
          installmentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the failing lookup's id, which is reported by resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
