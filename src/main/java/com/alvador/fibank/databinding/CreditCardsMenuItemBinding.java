/*
 * Binds R.layout.credit_cards_menu_item: its LinearLayout root, also exposed as container, and one
 * ImageView found by id. The inflate overloads pass the tree to bind, which throws an exception
 * naming image when that view is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CreditCardsMenuItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout container;

  public final ImageView image;

  private CreditCardsMenuItemBinding(LinearLayout rootView, LinearLayout container,
      ImageView image) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CreditCardsMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CreditCardsMenuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is used for layout params only. addView below runs just when attachToParent is
    // true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.credit_cards_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CreditCardsMenuItemBinding bind(View rootView) {
    // The root is cast before any lookup. A root that is not a LinearLayout therefore throws
    // ClassCastException before the missing-view check. Otherwise container and getRoot() return
    // the same object.
    LinearLayout container = (LinearLayout) rootView;

    // Breaks out with the id of the missing view.
    int id;
    // With a single lookup, R.id.image is the only id the error path can report.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new CreditCardsMenuItemBinding((LinearLayout) rootView, container, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
