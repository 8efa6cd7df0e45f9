/*
 * Binds R.layout.currency_button_container_layout: a LinearLayout root holding three
 * CurrencyButton views found by id. The inflate overloads create the tree and call bind, which
 * either sets all three public fields or throws. The private constructor fixes each field to a
 * view from that one tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CurrencyButton;

public final class CurrencyButtonContainerLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CurrencyButton firstCurrencyButton;

  public final CurrencyButton secondCurrencyButton;

  public final CurrencyButton thirdCurrencyButton;

  private CurrencyButtonContainerLayoutBinding(LinearLayout rootView,
      CurrencyButton firstCurrencyButton, CurrencyButton secondCurrencyButton,
      CurrencyButton thirdCurrencyButton) {
    this.rootView = rootView;
    this.firstCurrencyButton = firstCurrencyButton;
    this.secondCurrencyButton = secondCurrencyButton;
    this.thirdCurrencyButton = thirdCurrencyButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CurrencyButtonContainerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CurrencyButtonContainerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, while attaching is left to the explicit
    // addView. addView runs only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.currency_button_container_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrencyButtonContainerLayoutBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Buttons are checked first, second, then third, and the first absent one ends the block by
    // break. If only third_currency_button is missing, id is R.id.third_currency_button when the
    // message is built.
    missingId: {
      id = R.id.first_currency_button;
      CurrencyButton firstCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (firstCurrencyButton == null) {
        break missingId;
      }

      id = R.id.second_currency_button;
      CurrencyButton secondCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (secondCurrencyButton == null) {
        break missingId;
      }

      id = R.id.third_currency_button;
      CurrencyButton thirdCurrencyButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdCurrencyButton == null) {
        break missingId;
      }

      return new CurrencyButtonContainerLayoutBinding((LinearLayout) rootView,
          firstCurrencyButton, secondCurrencyButton, thirdCurrencyButton);
    }
    // getResourceName gives the entry name, for example one ending in id/first_currency_button, so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
