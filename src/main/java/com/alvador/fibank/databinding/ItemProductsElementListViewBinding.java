/*
 * Binds a products and services list element whose root is the custom
 * ProductsServicesElementListView, exposing its arrow icon, inner RelativeLayout, image and label
 * text. inflate creates the layout and hands it to bind, and bind can also wrap a root obtained
 * another way. bind resolves the four children by ID in a fixed order and raises an error naming
 * the first absent one. A returned binding always holds all four.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.products.productsServicesMenu.views.ProductsServicesElementListView;

public final class ItemProductsElementListViewBinding implements ViewBinding {
  @NonNull
  private final ProductsServicesElementListView rootView;

  @NonNull
  public final ImageView itemElementArrow;

  @NonNull
  public final RelativeLayout itemElementLayout;

  @NonNull
  public final ImageView itemProductElementImage;

  @NonNull
  public final TextView itemProductElementText;

  /**
   * Private; only bind calls it, after each child has been found.
   */
  private ItemProductsElementListViewBinding(@NonNull ProductsServicesElementListView rootView,
      @NonNull ImageView itemElementArrow, @NonNull RelativeLayout itemElementLayout,
      @NonNull ImageView itemProductElementImage, @NonNull TextView itemProductElementText) {
    this.rootView = rootView;
    this.itemElementArrow = itemElementArrow;
    this.itemElementLayout = itemElementLayout;
    this.itemProductElementImage = itemProductElementImage;
    this.itemProductElementText = itemProductElementText;
  }

  @Override
  @NonNull
  public ProductsServicesElementListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductsElementListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductsElementListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false limits the parent to supplying layout parameters. The explicit addView
    // below then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_products_element_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductsElementListViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // The search order is arrow, layout, image, text, and id is set before each search. With the
    // image and text both absent, the message names itemProductElementImage.
    missingId: {
      id = R.id.itemElementArrow;
      ImageView itemElementArrow = ViewBindings.findChildViewById(rootView, id);
      if (itemElementArrow == null) {
        break missingId;
      }

      id = R.id.itemElementLayout;
      RelativeLayout itemElementLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemElementLayout == null) {
        break missingId;
      }

      id = R.id.itemProductElementImage;
      ImageView itemProductElementImage = ViewBindings.findChildViewById(rootView, id);
      if (itemProductElementImage == null) {
        break missingId;
      }

      id = R.id.itemProductElementText;
      TextView itemProductElementText = ViewBindings.findChildViewById(rootView, id);
      if (itemProductElementText == null) {
        break missingId;
      }

      // The root must be a ProductsServicesElementListView; if the layout's root is another type,
      // this cast throws a ClassCastException instead.
      return new ItemProductsElementListViewBinding((ProductsServicesElementListView) rootView,
          itemElementArrow, itemElementLayout, itemProductElementImage, itemProductElementText);
    }
    // The ID is converted to its resource name, of the form package:id/entry, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
