/*
 * Wraps the inflated cash_desk_office_choice_step_view layout in typed, final references to its
 * views, so callers can reach them without their own lookups. Both inflate overloads end in bind,
 * which is the one place views are looked up; bind can also be called on a view inflated
 * elsewhere. bind checks each id in a fixed order and throws at the first missing one, so an
 * instance exists only when every view was found. Two divider views are wrapped in their own
 * DividingHorizontalLineCashBranchBinding, and the root ScrollView is exposed twice: through
 * getRoot() and as cashDeskOfficeChoiseStepScrollView.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;

/**
 * Every field is final and set once in the private constructor, so the only ways to get an
 * instance are inflate and bind.
 */
public final class CashDeskOfficeChoiceStepViewBinding implements ViewBinding {
  /**
   * Same object as cashDeskOfficeChoiseStepScrollView, because bind casts the root to ScrollView,
   * so a layout with another root type fails in bind with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout cashDeskLayoutTimeWeekend;

  /**
   * Refers to the same ScrollView instance that getRoot() returns, not to a separate child view.
   */
  @NonNull
  public final ScrollView cashDeskOfficeChoiseStepScrollView;

  @NonNull
  public final TextView cashDeskOfficeTime;

  @NonNull
  public final TextView cashDeskOfficeTimeWeekend;

  @NonNull
  public final ImageView cashDeskQueryIv;

  @NonNull
  public final LinearLayout cashDeskQueryLayout;

  @NonNull
  public final ImageView cashDeskTermsIv;

  @NonNull
  public final LinearLayout cashDeskTermsLayout;

  @NonNull
  public final TextView cashDeskTermsTv;

  @NonNull
  public final RecyclerView cityRView;

  @NonNull
  public final TextView citySelectedTv;

  @NonNull
  public final RelativeLayout layoutOfficeTime;

  /**
   * Holds a binding object for an included layout rather than a view, and so does the field below;
   * reach the divider views through these bindings.
   */
  @NonNull
  public final DividingHorizontalLineCashBranchBinding layoutOfficeTimeLineAbove;

  @NonNull
  public final DividingHorizontalLineCashBranchBinding layoutOfficeTimeLineBetween;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final MapViewWrapper mapView;

  @NonNull
  public final RecyclerView officeRView;

  @NonNull
  public final TextView officeSelectedTv;

  @NonNull
  public final LinearLayout showCity;

  @NonNull
  public final LinearLayout showOffice;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final TextView weekendDays;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaching it is null.
   */
  private CashDeskOfficeChoiceStepViewBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout cashDeskLayoutTimeWeekend,
      @NonNull ScrollView cashDeskOfficeChoiseStepScrollView,
      @NonNull TextView cashDeskOfficeTime, @NonNull TextView cashDeskOfficeTimeWeekend,
      @NonNull ImageView cashDeskQueryIv, @NonNull LinearLayout cashDeskQueryLayout,
      @NonNull ImageView cashDeskTermsIv, @NonNull LinearLayout cashDeskTermsLayout,
      @NonNull TextView cashDeskTermsTv, @NonNull RecyclerView cityRView,
      @NonNull TextView citySelectedTv, @NonNull RelativeLayout layoutOfficeTime,
      @NonNull DividingHorizontalLineCashBranchBinding layoutOfficeTimeLineAbove,
      @NonNull DividingHorizontalLineCashBranchBinding layoutOfficeTimeLineBetween,
      @NonNull RelativeLayout mapLayout, @NonNull MapViewWrapper mapView,
      @NonNull RecyclerView officeRView, @NonNull TextView officeSelectedTv,
      @NonNull LinearLayout showCity, @NonNull LinearLayout showOffice,
      @NonNull ImageView transparentImage, @NonNull TextView weekendDays) {
    this.rootView = rootView;
    this.cashDeskLayoutTimeWeekend = cashDeskLayoutTimeWeekend;
    this.cashDeskOfficeChoiseStepScrollView = cashDeskOfficeChoiseStepScrollView;
    this.cashDeskOfficeTime = cashDeskOfficeTime;
    this.cashDeskOfficeTimeWeekend = cashDeskOfficeTimeWeekend;
    this.cashDeskQueryIv = cashDeskQueryIv;
    this.cashDeskQueryLayout = cashDeskQueryLayout;
    this.cashDeskTermsIv = cashDeskTermsIv;
    this.cashDeskTermsLayout = cashDeskTermsLayout;
    this.cashDeskTermsTv = cashDeskTermsTv;
    this.cityRView = cityRView;
    this.citySelectedTv = citySelectedTv;
    this.layoutOfficeTime = layoutOfficeTime;
    this.layoutOfficeTimeLineAbove = layoutOfficeTimeLineAbove;
    this.layoutOfficeTimeLineBetween = layoutOfficeTimeLineBetween;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.officeRView = officeRView;
    this.officeSelectedTv = officeSelectedTv;
    this.showCity = showCity;
    this.showOffice = showOffice;
    this.transparentImage = transparentImage;
    this.weekendDays = weekendDays;
  }

  /**
   * Returns the view that inflate created, or the view that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached until the caller adds it, and any layout
   * params it declares in XML get no parent to produce them.
   */
  @NonNull
  public static CashDeskOfficeChoiceStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskOfficeChoiceStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind receives the right view; the parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.cash_desk_office_choice_step_view, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDeskOfficeChoiceStepViewBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // The labelled block lets each failed lookup jump straight to the throw below while id still
    // holds the failing resource; reaching the return means no break ran.
    missingId: {
      id = R.id.cash_desk_layout_time_weekend;
      LinearLayout cashDeskLayoutTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskLayoutTimeWeekend == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the view it is given; a root that is not a ScrollView throws ClassCastException at this
      // point.
      ScrollView cashDeskOfficeChoiseStepScrollView = (ScrollView) rootView;

      id = R.id.cash_desk_office_time;
      TextView cashDeskOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTime == null) {
        break missingId;
      }

      id = R.id.cash_desk_office_time_weekend;
      TextView cashDeskOfficeTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTimeWeekend == null) {
        break missingId;
      }

      id = R.id.cash_desk_query_iv;
      ImageView cashDeskQueryIv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskQueryIv == null) {
        break missingId;
      }

      id = R.id.cash_desk_query_layout;
      LinearLayout cashDeskQueryLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskQueryLayout == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_iv;
      ImageView cashDeskTermsIv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsIv == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_layout;
      LinearLayout cashDeskTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsLayout == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_tv;
      TextView cashDeskTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsTv == null) {
        break missingId;
      }

      id = R.id.city_rView;
      RecyclerView cityRView = ViewBindings.findChildViewById(rootView, id);
      if (cityRView == null) {
        break missingId;
      }

      id = R.id.city_selected_tv;
      TextView citySelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (citySelectedTv == null) {
        break missingId;
      }

      id = R.id.layout_office_time;
      RelativeLayout layoutOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTime == null) {
        break missingId;
      }

      id = R.id.layout_office_time_line_above;
      // Looked up as a plain View and wrapped only after the null check, so the divider binding's
      // bind never receives null.
      View layoutOfficeTimeLineAbove = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTimeLineAbove == null) {
        break missingId;
      }
      // The field stores this wrapper, not the raw view found above.
      DividingHorizontalLineCashBranchBinding binding_layoutOfficeTimeLineAbove = DividingHorizontalLineCashBranchBinding.bind(layoutOfficeTimeLineAbove);

      id = R.id.layout_office_time_line_between;
      View layoutOfficeTimeLineBetween = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTimeLineBetween == null) {
        break missingId;
      }
      DividingHorizontalLineCashBranchBinding binding_layoutOfficeTimeLineBetween = DividingHorizontalLineCashBranchBinding.bind(layoutOfficeTimeLineBetween);

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // MapViewWrapper fails with ClassCastException instead of the missing-view error.
      MapViewWrapper mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.office_rView;
      RecyclerView officeRView = ViewBindings.findChildViewById(rootView, id);
      if (officeRView == null) {
        break missingId;
      }

      id = R.id.office_selected_tv;
      TextView officeSelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (officeSelectedTv == null) {
        break missingId;
      }

      id = R.id.showCity;
      LinearLayout showCity = ViewBindings.findChildViewById(rootView, id);
      if (showCity == null) {
        break missingId;
      }

      id = R.id.showOffice;
      LinearLayout showOffice = ViewBindings.findChildViewById(rootView, id);
      if (showOffice == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      id = R.id.weekend_days;
      TextView weekendDays = ViewBindings.findChildViewById(rootView, id);
      if (weekendDays == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the same root object goes in both as rootView
      // and, through the earlier cast, as the scroll view field.
      return new CashDeskOfficeChoiceStepViewBinding((ScrollView) rootView,
          cashDeskLayoutTimeWeekend, cashDeskOfficeChoiseStepScrollView, cashDeskOfficeTime,
          cashDeskOfficeTimeWeekend, cashDeskQueryIv, cashDeskQueryLayout, cashDeskTermsIv,
          cashDeskTermsLayout, cashDeskTermsTv, cityRView, citySelectedTv, layoutOfficeTime,
          binding_layoutOfficeTimeLineAbove, binding_layoutOfficeTimeLineBetween, mapLayout, mapView,
          officeRView, officeSelectedTv, showCity, showOffice, transparentImage, weekendDays);
    }
    // getResourceName turns the numeric id into a package:id/entry string, so if the layout lacked
    // cash_desk_office_time but had every view checked before it, the message would end in
    // id/cash_desk_office_time.
    String missingId = rootView.getResources().getResourceName(id);
    // Views later in the order than the missing one are never examined, so the message names only
    // the first absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
