/*
 * Binds the layout R.layout.bottomsheet_place_to_get_card_city, exposing its LinearLayout root
 * twice, as the root and as bottomSheet, plus twenty children: four CardViews, six LinearLayouts,
 * six TextViews, a SearchView, a RecyclerView and two plain views. inflate builds the tree and
 * passes it to bind. bind finds each child by ID in a fixed order and throws on the first one that
 * is absent. Fields are set once in the private constructor and never change.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetPlaceToGetCardCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by ID; it is the root cast to LinearLayout, so it is always the same object
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final CardView cardViewCityBurgas;

  @NonNull
  public final CardView cardViewCityPlovdiv;

  @NonNull
  public final CardView cardViewCitySofia;

  @NonNull
  public final CardView cardViewCityVarna;

  @NonNull
  public final LinearLayout llCityBurgas;

  @NonNull
  public final LinearLayout llCityOneTwo;

  @NonNull
  public final LinearLayout llCityPlovdiv;

  @NonNull
  public final LinearLayout llCitySofia;

  @NonNull
  public final LinearLayout llCityThreeFour;

  @NonNull
  public final LinearLayout llCityVarna;

  /**
   * Holds the RecyclerView only; this binding sets no adapter or layout manager, so the caller
   * must supply them before it shows items.
   */
  @NonNull
  public final RecyclerView rvCityList;

  /**
   * This is the platform android.widget.SearchView, not the AndroidX one, so code handling it must
   * use the platform listener types.
   */
  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvLblCity;

  @NonNull
  public final TextView tvLblCityBurgas;

  @NonNull
  public final TextView tvLblCityPlovdiv;

  @NonNull
  public final TextView tvLblCitySofia;

  @NonNull
  public final TextView tvLblCityVarna;

  @NonNull
  public final TextView tvLblMostPopular;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Private; bind is the only caller and passes the same root twice, as rootView and as
   * bottomSheet.
   */
  private BottomsheetPlaceToGetCardCityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull CardView cardViewCityBurgas,
      @NonNull CardView cardViewCityPlovdiv, @NonNull CardView cardViewCitySofia,
      @NonNull CardView cardViewCityVarna, @NonNull LinearLayout llCityBurgas,
      @NonNull LinearLayout llCityOneTwo, @NonNull LinearLayout llCityPlovdiv,
      @NonNull LinearLayout llCitySofia, @NonNull LinearLayout llCityThreeFour,
      @NonNull LinearLayout llCityVarna, @NonNull RecyclerView rvCityList,
      @NonNull SearchView svSearch, @NonNull TextView tvLblCity, @NonNull TextView tvLblCityBurgas,
      @NonNull TextView tvLblCityPlovdiv, @NonNull TextView tvLblCitySofia,
      @NonNull TextView tvLblCityVarna, @NonNull TextView tvLblMostPopular, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardViewCityBurgas = cardViewCityBurgas;
    this.cardViewCityPlovdiv = cardViewCityPlovdiv;
    this.cardViewCitySofia = cardViewCitySofia;
    this.cardViewCityVarna = cardViewCityVarna;
    this.llCityBurgas = llCityBurgas;
    this.llCityOneTwo = llCityOneTwo;
    this.llCityPlovdiv = llCityPlovdiv;
    this.llCitySofia = llCitySofia;
    this.llCityThreeFour = llCityThreeFour;
    this.llCityVarna = llCityVarna;
    this.rvCityList = rvCityList;
    this.svSearch = svSearch;
    this.tvLblCity = tvLblCity;
    this.tvLblCityBurgas = tvLblCityBurgas;
    this.tvLblCityPlovdiv = tvLblCityPlovdiv;
    this.tvLblCitySofia = tvLblCitySofia;
    this.tvLblCityVarna = tvLblCityVarna;
    this.tvLblMostPopular = tvLblMostPopular;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetPlaceToGetCardCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach false and adds the root to parent afterwards when asked, so the
   * binding wraps the layout root; parent must be non-null in that case since addView is called on
   * it.
   */
  @NonNull
  public static BottomsheetPlaceToGetCardCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_place_to_get_card_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks twenty children in order and builds the binding only if all are found; otherwise it
   * throws a NullPointerException naming the first one missing.
   */
  @NonNull
  public static BottomsheetPlaceToGetCardCityBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the ID of the view that was not
    // found.
    int id;
    missingId: {
      // The root layout itself is exposed as the bottom sheet.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // The root was cast above before any lookup, so a root of another type throws a
      // ClassCastException before any ID is checked; the R.id names here mix letter case, and each
      // must match the layout exactly or the lookup returns null.
      id = R.id.card_view_city_Burgas;
      CardView cardViewCityBurgas = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCityBurgas == null) {
        break missingId;
      }

      id = R.id.card_view_city_plovdiv;
      CardView cardViewCityPlovdiv = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCityPlovdiv == null) {
        break missingId;
      }

      id = R.id.card_view_city_sofia;
      CardView cardViewCitySofia = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCitySofia == null) {
        break missingId;
      }

      id = R.id.card_view_city_varna;
      CardView cardViewCityVarna = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCityVarna == null) {
        break missingId;
      }

      id = R.id.ll_city_Burgas;
      LinearLayout llCityBurgas = ViewBindings.findChildViewById(rootView, id);
      if (llCityBurgas == null) {
        break missingId;
      }

      // findChildViewById searches every level beneath the root, so nesting the city rows inside
      // these containers does not change how they are found.
      id = R.id.ll_city_one_two;
      LinearLayout llCityOneTwo = ViewBindings.findChildViewById(rootView, id);
      if (llCityOneTwo == null) {
        break missingId;
      }

      id = R.id.ll_city_plovdiv;
      LinearLayout llCityPlovdiv = ViewBindings.findChildViewById(rootView, id);
      if (llCityPlovdiv == null) {
        break missingId;
      }

      id = R.id.ll_city_sofia;
      LinearLayout llCitySofia = ViewBindings.findChildViewById(rootView, id);
      if (llCitySofia == null) {
        break missingId;
      }

      id = R.id.ll_city_three_four;
      LinearLayout llCityThreeFour = ViewBindings.findChildViewById(rootView, id);
      if (llCityThreeFour == null) {
        break missingId;
      }

      id = R.id.ll_city_varna;
      LinearLayout llCityVarna = ViewBindings.findChildViewById(rootView, id);
      if (llCityVarna == null) {
        break missingId;
      }

      id = R.id.rv_city_list;
      RecyclerView rvCityList = ViewBindings.findChildViewById(rootView, id);
      if (rvCityList == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city;
      TextView tvLblCity = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCity == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city_Burgas;
      TextView tvLblCityBurgas = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCityBurgas == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city_plovdiv;
      TextView tvLblCityPlovdiv = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCityPlovdiv == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city_sofia;
      TextView tvLblCitySofia = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCitySofia == null) {
        break missingId;
      }

      id = R.id.tv_lbl_city_varna;
      TextView tvLblCityVarna = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCityVarna == null) {
        break missingId;
      }

      id = R.id.tv_lbl_most_popular;
      TextView tvLblMostPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMostPopular == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again here and passed
      // alongside bottomSheet, which refers to the same LinearLayout.
      return new BottomsheetPlaceToGetCardCityBinding((LinearLayout) rootView, bottomSheet,
          cardViewCityBurgas, cardViewCityPlovdiv, cardViewCitySofia, cardViewCityVarna,
          llCityBurgas, llCityOneTwo, llCityPlovdiv, llCitySofia, llCityThreeFour, llCityVarna,
          rvCityList, svSearch, tvLblCity, tvLblCityBurgas, tvLblCityPlovdiv, tvLblCitySofia,
          tvLblCityVarna, tvLblMostPopular, viewOne, viewTwo);
    }
    // Maps the remaining id to its full name; for example, if rv_city_list is the first absent
    // view, every earlier lookup passed, id equals R.id.rv_city_list, and the message ends with a
    // name of the form package:id/rv_city_list, while later views go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
