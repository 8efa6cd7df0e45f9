/*
 * Binds R.layout.currency: a LinearLayout root with a TextView footer and a ListView, both found
 * by id. Both inflate overloads end in bind. bind returns a binding with both fields set, or
 * throws an exception naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CurrencyBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView footer;

  public final ListView listRate;

  private CurrencyBinding(LinearLayout rootView, TextView footer, ListView listRate) {
    this.rootView = rootView;
    this.footer = footer;
    this.listRate = listRate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CurrencyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CurrencyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CurrencyBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // footer is looked up before list_rate. A break leaves id on the view that was not found, and
    // it is the only way to reach the code after the block.
    missingId: {
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.list_rate;
      ListView listRate = ViewBindings.findChildViewById(rootView, id);
      if (listRate == null) {
        break missingId;
      }

      return new CurrencyBinding((LinearLayout) rootView, footer, listRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
