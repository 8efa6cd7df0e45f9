/*
 * Binds the item_installment_authorization_status layout, whose root is a LinearLayout, exposing
 * three text views and one included sub-layout. inflate builds the tree and calls bind. bind first
 * finds the included view and wraps it with ItemInstallmentsStatusDetailsBinding.bind, then finds
 * the text views. Any missing required view ends in a NullPointerException that names its id.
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

public final class ItemInstallmentAuthorizationStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a View; the views inside the included layout are reached through
   * it.
   */
  @NonNull
  public final ItemInstallmentsStatusDetailsBinding installmentDescription;

  @NonNull
  public final TextView itemPaymentInstallment;

  @NonNull
  public final TextView monthlyPaymentText;

  @NonNull
  public final TextView periodText;

  private ItemInstallmentAuthorizationStatusBinding(@NonNull LinearLayout rootView,
      @NonNull ItemInstallmentsStatusDetailsBinding installmentDescription,
      @NonNull TextView itemPaymentInstallment, @NonNull TextView monthlyPaymentText,
      @NonNull TextView periodText) {
    this.rootView = rootView;
    this.installmentDescription = installmentDescription;
    this.itemPaymentInstallment = itemPaymentInstallment;
    this.monthlyPaymentText = monthlyPaymentText;
    this.periodText = periodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentAuthorizationStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentAuthorizationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only gives layout params. The root is added by hand below
    // when requested.
    View root = inflater.inflate(R.layout.item_installment_authorization_status, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentAuthorizationStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.installmentDescription;
      // Found as a plain View because only its presence is checked here. The typed wrapper comes
      // from the next call.
      View installmentDescription = ViewBindings.findChildViewById(rootView, id);
      if (installmentDescription == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups. If it throws, that exception surfaces
      // and the text views below are never checked.
      ItemInstallmentsStatusDetailsBinding binding_installmentDescription = ItemInstallmentsStatusDetailsBinding.bind(installmentDescription);

      id = R.id.itemPaymentInstallment;
      TextView itemPaymentInstallment = ViewBindings.findChildViewById(rootView, id);
      if (itemPaymentInstallment == null) {
        break missingId;
      }

      id = R.id.monthlyPaymentText;
      TextView monthlyPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (monthlyPaymentText == null) {
        break missingId;
      }

      id = R.id.periodText;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // Casts the root, which must be a LinearLayout, and passes the nested binding in place of a
      // raw view.
      return new ItemInstallmentAuthorizationStatusBinding((LinearLayout) rootView,
          binding_installmentDescription, itemPaymentInstallment, monthlyPaymentText, periodText);
    }
    // id holds whichever lookup failed last, for example periodText if the first three views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
