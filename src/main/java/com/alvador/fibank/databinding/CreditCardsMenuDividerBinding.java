/*
 * Wraps the LinearLayout root of R.layout.credit_cards_menu_divider without any child lookups. The
 * root is exposed both through getRoot() and as container.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class CreditCardsMenuDividerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  private CreditCardsMenuDividerBinding(LinearLayout rootView, LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreditCardsMenuDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreditCardsMenuDividerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params. Attaching
    // waits for the attachToParent check below.
    View root = inflater.inflate(R.layout.credit_cards_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditCardsMenuDividerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the same object as rootView. A root of any other type throws ClassCastException
    // here.
    LinearLayout container = (LinearLayout) rootView;

    return new CreditCardsMenuDividerBinding((LinearLayout) rootView, container);
  }
}
