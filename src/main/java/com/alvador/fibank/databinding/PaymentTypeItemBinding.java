/*
 * Binds the payment_type_item layout. inflate creates the ConstraintLayout tree, bind finds the
 * check and image ImageViews and the paymentType TextView beneath it, and the constructor stores
 * them together with the root. The lookups run in that order, and the first one that is absent
 * aborts with a NullPointerException naming its id, so a returned holder always has every field
 * set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PaymentTypeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView paymentType;

  private PaymentTypeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView check,
      @NonNull ConstraintLayout container, @NonNull ImageView image,
      @NonNull TextView paymentType) {
    this.rootView = rootView;
    this.check = check;
    this.container = container;
    this.image = image;
    this.paymentType = paymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentTypeItemBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // container is the root cast, not a child lookup, so it cannot be missing and is the same
      // object as rootView. A root of another type throws ClassCastException here, after check has
      // been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // This id comes from another package's R class rather than the app's own, so the layout's
      // image view has to carry that resource id for the lookup to match.
      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.paymentType;
      TextView paymentType = ViewBindings.findChildViewById(rootView, id);
      if (paymentType == null) {
        break missingId;
      }

      // check and image are both ImageView, so swapping them in this call would still compile but
      // bind each field to the other view.
      return new PaymentTypeItemBinding((ConstraintLayout) rootView, check, container, image,
          paymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
