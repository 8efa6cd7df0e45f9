/*
 * Binds R.layout.currency_button_layout: the LinearLayout root, also exposed as currencyButton,
 * and one TextView found by id. inflate builds the tree and defers to bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CurrencyButtonLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout currencyButton;

  public final TextView currencyTv;

  private CurrencyButtonLayoutBinding(LinearLayout rootView, LinearLayout currencyButton,
      TextView currencyTv) {
    this.rootView = rootView;
    this.currencyButton = currencyButton;
    this.currencyTv = currencyTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CurrencyButtonLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CurrencyButtonLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. addView runs below when attachToParent is true, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.currency_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrencyButtonLayoutBinding bind(View rootView) {
    // currencyButton is the root itself, taken by cast before the lookup, so it equals getRoot().
    // A root of another type throws ClassCastException here.
    LinearLayout currencyButton = (LinearLayout) rootView;

    // Breaks out with the id of the missing view.
    int id;
    // Only currency_tv is looked up, so it is the one id the error path can name.
    missingId: {
      id = R.id.currency_tv;
      TextView currencyTv = ViewBindings.findChildViewById(rootView, id);
      if (currencyTv == null) {
        break missingId;
      }

      return new CurrencyButtonLayoutBinding((LinearLayout) rootView, currencyButton, currencyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
