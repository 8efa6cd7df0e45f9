/*
 * Binds the lower_credit_limit_offer layout to ten public view fields, including a RecyclerView
 * and the app widgets NavigationButtons, RefreshLayout and PmtSummaryViewNewDesign. Both inflate
 * overloads create the root detached and hand it to bind, which is also the entry point for a root
 * inflated elsewhere. bind checks the children one by one in a fixed order. It builds the binding
 * with all of them, or it throws naming the first id that was not found. No state is kept beyond
 * the final fields, which the constructor sets once.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.widget.NavigationButtons;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class LowerCreditLimitOfferBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chooseLimit;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final ImageView lowerCreditImage;

  /**
   * mainView is the root RelativeLayout itself, not a child, so it and getRoot return the same
   * object.
   */
  @NonNull
  public final RelativeLayout mainView;

  @NonNull
  public final NavigationButtons navigationButtonsLowerLimit;

  @NonNull
  public final PmtSummaryViewNewDesign offerDescription;

  @NonNull
  public final TextView offerHeader;

  @NonNull
  public final RecyclerView optionsTableRecyclerView;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final RelativeLayout textInfoLayout;

  private LowerCreditLimitOfferBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chooseLimit, @NonNull LinearLayout detailsContainer,
      @NonNull ImageView lowerCreditImage, @NonNull RelativeLayout mainView,
      @NonNull NavigationButtons navigationButtonsLowerLimit,
      @NonNull PmtSummaryViewNewDesign offerDescription, @NonNull TextView offerHeader,
      @NonNull RecyclerView optionsTableRecyclerView, @NonNull RefreshLayout refreshContainer,
      @NonNull RelativeLayout textInfoLayout) {
    this.rootView = rootView;
    this.chooseLimit = chooseLimit;
    this.detailsContainer = detailsContainer;
    this.lowerCreditImage = lowerCreditImage;
    this.mainView = mainView;
    this.navigationButtonsLowerLimit = navigationButtonsLowerLimit;
    this.offerDescription = offerDescription;
    this.offerHeader = offerHeader;
    this.optionsTableRecyclerView = optionsTableRecyclerView;
    this.refreshContainer = refreshContainer;
    this.textInfoLayout = textInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LowerCreditLimitOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a container, and the
    // caller must attach it, for example through setContentView or addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LowerCreditLimitOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lower_credit_limit_offer, parent, false);
    // Only attachToParent decides attachment; if it is true, parent must not be null or addView
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LowerCreditLimitOfferBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.choose_limit;
      TextView chooseLimit = ViewBindings.findChildViewById(rootView, id);
      if (chooseLimit == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.lower_credit_image;
      ImageView lowerCreditImage = ViewBindings.findChildViewById(rootView, id);
      if (lowerCreditImage == null) {
        break missingId;
      }

      // Unlike the other fields, this one needs no lookup, so it can never be the missing id; a
      // root that is not a RelativeLayout throws ClassCastException here, before the remaining six
      // lookups run.
      RelativeLayout mainView = (RelativeLayout) rootView;

      id = R.id.navigation_buttons_lower_limit;
      NavigationButtons navigationButtonsLowerLimit = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsLowerLimit == null) {
        break missingId;
      }

      id = R.id.offer_description;
      PmtSummaryViewNewDesign offerDescription = ViewBindings.findChildViewById(rootView, id);
      if (offerDescription == null) {
        break missingId;
      }

      id = R.id.offer_header;
      TextView offerHeader = ViewBindings.findChildViewById(rootView, id);
      if (offerHeader == null) {
        break missingId;
      }

      id = R.id.options_table_recycler_view;
      RecyclerView optionsTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.text_info_layout;
      RelativeLayout textInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLayout == null) {
        break missingId;
      }

      // All the lookups have returned non-null references by this point, which is what the
      // @NonNull fields rely on.
      return new LowerCreditLimitOfferBinding((RelativeLayout) rootView, chooseLimit,
          detailsContainer, lowerCreditImage, mainView, navigationButtonsLowerLimit,
          offerDescription, offerHeader, optionsTableRecyclerView, refreshContainer,
          textInfoLayout);
    }
    // id still holds the last value assigned before the break, for example R.id.refresh_container
    // if that was the first lookup to return null, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
