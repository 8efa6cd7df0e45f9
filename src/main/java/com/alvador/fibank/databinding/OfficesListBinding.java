/*
 * Binds the offices_list layout, a RelativeLayout holding an included grey panel, a list, a
 * LinearLayout and a search bar. inflate delegates to bind, which first looks up the included
 * panel and wraps it in a GreyPannelWithDropdownBinding. It then finds the ListView, the
 * LinearLayout and the SearchBarNewDesign custom view. Binding stops with a NullPointerException
 * naming the first id that is not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.SearchBar.SearchBarNewDesign;

public final class OfficesListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included panel's root, so the panel's inner views are reached
   * through this object.
   */
  @NonNull
  public final GreyPannelWithDropdownBinding greyPanel;

  @NonNull
  public final ListView listOffices;

  @NonNull
  public final LinearLayout mapLinearLayout;

  /**
   * The app's own search bar type; the lookup casts to it, so the view with search_in_list must be
   * a SearchBarNewDesign.
   */
  @NonNull
  public final SearchBarNewDesign searchInList;

  private OfficesListBinding(@NonNull RelativeLayout rootView,
      @NonNull GreyPannelWithDropdownBinding greyPanel, @NonNull ListView listOffices,
      @NonNull LinearLayout mapLinearLayout, @NonNull SearchBarNewDesign searchInList) {
    this.rootView = rootView;
    this.greyPanel = greyPanel;
    this.listOffices = listOffices;
    this.mapLinearLayout = mapLinearLayout;
    this.searchInList = searchInList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so that inflate returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.offices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grey_panel;
      // Found as a plain View because it is the root of an included layout, then handed to the
      // nested bind.
      View greyPanel = ViewBindings.findChildViewById(rootView, id);
      if (greyPanel == null) {
        break missingId;
      }
      GreyPannelWithDropdownBinding binding_greyPanel = GreyPannelWithDropdownBinding.bind(greyPanel);

      id = R.id.list_offices;
      ListView listOffices = ViewBindings.findChildViewById(rootView, id);
      if (listOffices == null) {
        break missingId;
      }

      id = R.id.map_linear_layout;
      LinearLayout mapLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLinearLayout == null) {
        break missingId;
      }

      id = R.id.search_in_list;
      SearchBarNewDesign searchInList = ViewBindings.findChildViewById(rootView, id);
      if (searchInList == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new OfficesListBinding((RelativeLayout) rootView, binding_greyPanel, listOffices,
          mapLinearLayout, searchInList);
    }
    // Example: a layout without map_linear_layout passes the grey panel and list lookups, leaves
    // id at R.id.map_linear_layout, and the message names it; search_in_list is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
