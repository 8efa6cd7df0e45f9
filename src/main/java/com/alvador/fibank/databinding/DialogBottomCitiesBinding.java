/*
 * Exposes the views of the dialog_bottom_cities layout as typed fields. The inflate overloads
 * build the view tree and pass its root to bind. bind finds each required child by id in a fixed
 * order, and either returns a filled instance or throws an error naming the first id it could not
 * find. The fields are final and set once in the private constructor, so an instance always refers
 * to the tree it was bound from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogBottomCitiesBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to LinearLayout, so a root of another type ends in a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a BarSearchBinding made from the bar_search child, not that child view itself.
   */
  @NonNull
  public final BarSearchBinding barSearch;

  @NonNull
  public final TextView citiesLabel;

  @NonNull
  public final RecyclerView citiesRecyclerView;

  @NonNull
  public final FrameLayout dragger;

  /**
   * The four popular-city buttons are separate lookups. bind checks them in first, fourth, second,
   * third order, which decides which id is reported when several are missing.
   */
  @NonNull
  public final AppCompatButton firstMostPopularCityButton;

  @NonNull
  public final AppCompatButton fourthMostPopularCityButton;

  @NonNull
  public final AppCompatButton secondMostPopularCityButton;

  @NonNull
  public final AppCompatButton thirdMostPopularCityButton;

  private DialogBottomCitiesBinding(@NonNull LinearLayout rootView, @NonNull BarSearchBinding barSearch,
      @NonNull TextView citiesLabel, @NonNull RecyclerView citiesRecyclerView,
      @NonNull FrameLayout dragger, @NonNull AppCompatButton firstMostPopularCityButton,
      @NonNull AppCompatButton fourthMostPopularCityButton,
      @NonNull AppCompatButton secondMostPopularCityButton,
      @NonNull AppCompatButton thirdMostPopularCityButton) {
    this.rootView = rootView;
    this.barSearch = barSearch;
    this.citiesLabel = citiesLabel;
    this.citiesRecyclerView = citiesRecyclerView;
    this.dragger = dragger;
    this.firstMostPopularCityButton = firstMostPopularCityButton;
    this.fourthMostPopularCityButton = fourthMostPopularCityButton;
    this.secondMostPopularCityButton = secondMostPopularCityButton;
    this.thirdMostPopularCityButton = thirdMostPopularCityButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while
    // attaching stays under this method's control.
    View root = inflater.inflate(R.layout.dialog_bottom_cities, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException, so callers must
    // give a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCitiesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id just searched, so
    // control reaches the throw below only on failure.
    missingId: {
      id = R.id.bar_search;
      // findChildViewById searches the root's descendants, not the root itself, and yields null
      // when nothing with this id exists.
      View barSearch = ViewBindings.findChildViewById(rootView, id);
      if (barSearch == null) {
        break missingId;
      }
      BarSearchBinding binding_barSearch = BarSearchBinding.bind(barSearch);

      id = R.id.cities_label;
      TextView citiesLabel = ViewBindings.findChildViewById(rootView, id);
      if (citiesLabel == null) {
        break missingId;
      }

      id = R.id.cities_recycler_view;
      RecyclerView citiesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (citiesRecyclerView == null) {
        break missingId;
      }

      id = R.id.dragger;
      FrameLayout dragger = ViewBindings.findChildViewById(rootView, id);
      if (dragger == null) {
        break missingId;
      }

      id = R.id.first_most_popular_city_button;
      AppCompatButton firstMostPopularCityButton = ViewBindings.findChildViewById(rootView, id);
      if (firstMostPopularCityButton == null) {
        break missingId;
      }

      id = R.id.fourth_most_popular_city_button;
      AppCompatButton fourthMostPopularCityButton = ViewBindings.findChildViewById(rootView, id);
      if (fourthMostPopularCityButton == null) {
        break missingId;
      }

      id = R.id.second_most_popular_city_button;
      AppCompatButton secondMostPopularCityButton = ViewBindings.findChildViewById(rootView, id);
      if (secondMostPopularCityButton == null) {
        break missingId;
      }

      id = R.id.third_most_popular_city_button;
      AppCompatButton thirdMostPopularCityButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdMostPopularCityButton == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new DialogBottomCitiesBinding((LinearLayout) rootView, binding_barSearch, citiesLabel,
          citiesRecyclerView, dragger, firstMostPopularCityButton, fourthMostPopularCityButton,
          secondMostPopularCityButton, thirdMostPopularCityButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for R.id.dragger the
    // name ends in id/dragger.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; ids later in the sequence are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
