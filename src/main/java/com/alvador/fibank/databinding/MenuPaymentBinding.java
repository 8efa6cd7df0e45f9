/*
 * Binds the make_payment button inside the menu_payment layout under a RelativeLayout root; each
 * inflate overload inflates the layout and hands it to bind, which insists on that button being
 * present.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MenuPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button makePayment;

  private MenuPaymentBinding(@NonNull RelativeLayout rootView, @NonNull Button makePayment) {
    this.rootView = rootView;
    this.makePayment = makePayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters without adding the view; addView
    // adds it when asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.menu_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out with id on make_payment sends control to the throw below, which reports the id
    // by resource name.
    missingId: {
      id = R.id.make_payment;
      Button makePayment = ViewBindings.findChildViewById(rootView, id);
      if (makePayment == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException.
      return new MenuPaymentBinding((RelativeLayout) rootView, makePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
