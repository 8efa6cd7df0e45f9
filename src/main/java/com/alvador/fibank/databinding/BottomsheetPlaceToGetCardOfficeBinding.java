/*
 * Binds the layout R.layout.bottomsheet_place_to_get_card_office, giving typed access to its
 * LinearLayout root, a RecyclerView, a platform SearchView, a TextView and one more view. inflate
 * builds the tree and calls bind, which looks up the four children by ID in order and throws a
 * NullPointerException naming the first absent one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetPlaceToGetCardOfficeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rvOfficeList;

  @NonNull
  public final SearchView svSearchOffice;

  @NonNull
  public final TextView tvLblCity;

  @NonNull
  public final View viewOne;

  private BottomsheetPlaceToGetCardOfficeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvOfficeList, @NonNull SearchView svSearchOffice,
      @NonNull TextView tvLblCity, @NonNull View viewOne) {
    this.rootView = rootView;
    this.rvOfficeList = rvOfficeList;
    this.svSearchOffice = svSearchOffice;
    this.tvLblCity = tvLblCity;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPlaceToGetCardOfficeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added to it by hand after
   * inflating with attach false.
   */
  @NonNull
  public static BottomsheetPlaceToGetCardOfficeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_place_to_get_card_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetPlaceToGetCardOfficeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID; the order
    // is rv_office_list, sv_search_office, tv_lbl_city, view_one, so with the first two present
    // and tv_lbl_city absent, the error names tv_lbl_city and view_one is never checked.
    missingId: {
      id = R.id.rv_office_list;
      RecyclerView rvOfficeList = ViewBindings.findChildViewById(rootView, id);
      if (rvOfficeList == null) {
        break missingId;
      }

      id = R.id.sv_search_office;
      SearchView svSearchOffice = ViewBindings.findChildViewById(rootView, id);
      if (svSearchOffice == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city;
      TextView tvLblCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCity == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all four views were found, so a root of another
      // type throws a ClassCastException here.
      return new BottomsheetPlaceToGetCardOfficeBinding((LinearLayout) rootView, rvOfficeList,
          svSearchOffice, tvLblCity, viewOne);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
