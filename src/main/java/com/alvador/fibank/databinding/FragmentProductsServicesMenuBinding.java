/*
 * Binds the products and services menu layout to typed references for its root ScrollView, an
 * inner LinearLayout and a RecyclerView. The root is also exposed as containerProducts. inflate
 * creates the layout and hands it to bind, which casts the root, looks up the two children in
 * order, and throws a NullPointerException naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentProductsServicesMenuBinding implements ViewBinding {
  /**
   * rootView and containerProducts refer to the same ScrollView object, since bind passes the same
   * root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView containerProducts;

  @NonNull
  public final LinearLayout productsServicesLayout;

  @NonNull
  public final RecyclerView productsServicesRecyclerView;

  private FragmentProductsServicesMenuBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView containerProducts, @NonNull LinearLayout productsServicesLayout,
      @NonNull RecyclerView productsServicesRecyclerView) {
    this.rootView = rootView;
    this.containerProducts = containerProducts;
    this.productsServicesLayout = productsServicesLayout;
    this.productsServicesRecyclerView = productsServicesRecyclerView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsServicesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsServicesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root that bind expects. parent
    // only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_products_services_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsServicesMenuBinding bind(@NonNull View rootView) {
    // Ids are checked in order; the first missing one is reported.
    int id;
    missingId: {
      // findChildViewById only searches below the root, so the root is cast directly instead of
      // looked up. A root that is not a ScrollView throws ClassCastException before any id is
      // checked.
      ScrollView containerProducts = (ScrollView) rootView;

      id = R.id.products_services_layout;
      LinearLayout productsServicesLayout = ViewBindings.findChildViewById(rootView, id);
      if (productsServicesLayout == null) {
        break missingId;
      }

      // Checked only after the LinearLayout lookup succeeds, so if both views are missing,
      // products_services_layout is the id reported.
      id = R.id.products_services_recycler_view;
      RecyclerView productsServicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productsServicesRecyclerView == null) {
        break missingId;
      }

      return new FragmentProductsServicesMenuBinding((ScrollView) rootView, containerProducts,
          productsServicesLayout, productsServicesRecyclerView);
    }
    // id still holds the last lookup attempted, so the message names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
