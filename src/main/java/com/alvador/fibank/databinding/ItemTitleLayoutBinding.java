/*
 * Binds the item_title_layout layout, whose root is a ProductsServicesTitleListView holding a
 * single required titleText child. inflate builds the tree and bind resolves the child, throwing
 * if it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.products.productsServicesMenu.views.ProductsServicesTitleListView;

public final class ItemTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final ProductsServicesTitleListView rootView;

  @NonNull
  public final TextView titleText;

  private ItemTitleLayoutBinding(@NonNull ProductsServicesTitleListView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ProductsServicesTitleListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper LayoutParams but returns
    // the root itself. bind below relies on receiving that root.
    View root = inflater.inflate(R.layout.item_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ProductsServicesTitleListView only after titleText is found. A layout
      // whose root is another type fails here with ClassCastException.
      return new ItemTitleLayoutBinding((ProductsServicesTitleListView) rootView, titleText);
    }
    // Reached only when title_text is not found, so the message always names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
