/*
 * Binds the item_installments_choose_period layout, whose root is a LinearLayout, exposing one
 * image view, two text views and a ConstraintLayout. inflate builds the tree and passes its root
 * to bind. bind finds each view by id in order and throws on the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemInstallmentsChoosePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView installmentChoosePeriodImage;

  /**
   * The same ids also appear in ItemInstallmentPaymentsBinding. Lookups here search only under
   * this binding's root, so the two layouts do not interfere.
   */
  @NonNull
  public final TextView itemInstallmentPaymentText;

  @NonNull
  public final TextView itemInstallmentPaymentTypeText;

  @NonNull
  public final ConstraintLayout itemInstallmentPaymentsLayout;

  private ItemInstallmentsChoosePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView installmentChoosePeriodImage,
      @NonNull TextView itemInstallmentPaymentText,
      @NonNull TextView itemInstallmentPaymentTypeText,
      @NonNull ConstraintLayout itemInstallmentPaymentsLayout) {
    this.rootView = rootView;
    this.installmentChoosePeriodImage = installmentChoosePeriodImage;
    this.itemInstallmentPaymentText = itemInstallmentPaymentText;
    this.itemInstallmentPaymentTypeText = itemInstallmentPaymentTypeText;
    this.itemInstallmentPaymentsLayout = itemInstallmentPaymentsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentsChoosePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentsChoosePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.item_installments_choose_period, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentsChoosePeriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that fails breaks to the throw below with id set to that view. Only a full set
    // of matches reaches the constructor.
    missingId: {
      // installmentChoosePeriodImage is checked first. If it is missing, no other view is looked
      // at.
      id = R.id.installmentChoosePeriodImage;
      ImageView installmentChoosePeriodImage = ViewBindings.findChildViewById(rootView, id);
      if (installmentChoosePeriodImage == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentText;
      TextView itemInstallmentPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentText == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentTypeText;
      TextView itemInstallmentPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentsLayout;
      ConstraintLayout itemInstallmentPaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentsLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      return new ItemInstallmentsChoosePeriodBinding((LinearLayout) rootView,
          installmentChoosePeriodImage, itemInstallmentPaymentText, itemInstallmentPaymentTypeText,
          itemInstallmentPaymentsLayout);
    }
    // For example, a missing itemInstallmentPaymentsLayout leaves id at that value, and its
    // resource name is reported in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
