/*
 * Binds the menu_expandable_login layout, a LinearLayout root holding a TextView and a
 * RecyclerView, to typed fields. The inflate overloads inflate without attaching and pass the root
 * to bind. bind must find both children to build the binding, and otherwise it throws, naming the
 * first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MenuExpandableLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noInternetView;

  @NonNull
  public final RecyclerView recyclerView;

  private MenuExpandableLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView noInternetView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noInternetView = noInternetView;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same view that bind received, narrowed to LinearLayout by the cast in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuExpandableLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuExpandableLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; attaching is done by addView when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_expandable_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuExpandableLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.no_internet_view;
      TextView noInternetView = ViewBindings.findChildViewById(rootView, id);
      if (noInternetView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, not RelativeLayout as in MenuExpandableBinding, so a
      // root of another type throws ClassCastException here after both lookups succeed.
      return new MenuExpandableLoginBinding((LinearLayout) rootView, noInternetView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
