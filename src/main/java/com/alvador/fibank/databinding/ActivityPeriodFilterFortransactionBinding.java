/*
 * Wraps one inflated instance of the activity_period_filter_fortransaction layout and exposes
 * eighteen of its descendant views as final fields: two date pickers, two radio buttons, eight
 * text views, two cards, two constraint layouts and two plain views. Callers either inflate the
 * layout through one of the inflate overloads or hand an existing view to bind. Both routes end in
 * bind, which looks up every view id and builds the object only when all of them are present. Once
 * built, the object holds no other state and never changes which views it points to.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActivityPeriodFilterFortransactionBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it already
   * typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSelectperaid;

  @NonNull
  public final CardView cardViewTimePeriod;

  @NonNull
  public final ConstraintLayout clWeekmonth;

  @NonNull
  public final ConstraintLayout customtoolbar;

  /**
   * The two pickers are separate widgets; this class sets no dates on them and enforces no
   * ordering between the from-date and the to-date.
   */
  @NonNull
  public final DatePicker datePickerFromDate;

  @NonNull
  public final DatePicker datePickerToDate;

  @NonNull
  public final RadioButton rbThismonth;

  @NonNull
  public final RadioButton rbThisweek;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLblFromdate;

  @NonNull
  public final TextView tvLblTimePeriod;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvToMonth;

  @NonNull
  public final TextView tvenddate;

  @NonNull
  public final TextView tvfromdate;

  @NonNull
  public final View viewFor;

  @NonNull
  public final View viewFor2;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor itself does no checks.
   */
  private ActivityPeriodFilterFortransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSelectperaid, @NonNull CardView cardViewTimePeriod,
      @NonNull ConstraintLayout clWeekmonth, @NonNull ConstraintLayout customtoolbar,
      @NonNull DatePicker datePickerFromDate, @NonNull DatePicker datePickerToDate,
      @NonNull RadioButton rbThismonth, @NonNull RadioButton rbThisweek, @NonNull TextView tvApply,
      @NonNull TextView tvCancel, @NonNull TextView tvLblFromdate, @NonNull TextView tvLblTimePeriod,
      @NonNull TextView tvThisMonth, @NonNull TextView tvToMonth, @NonNull TextView tvenddate,
      @NonNull TextView tvfromdate, @NonNull View viewFor, @NonNull View viewFor2) {
    this.rootView = rootView;
    this.cardViewSelectperaid = cardViewSelectperaid;
    this.cardViewTimePeriod = cardViewTimePeriod;
    this.clWeekmonth = clWeekmonth;
    this.customtoolbar = customtoolbar;
    this.datePickerFromDate = datePickerFromDate;
    this.datePickerToDate = datePickerToDate;
    this.rbThismonth = rbThismonth;
    this.rbThisweek = rbThisweek;
    this.tvApply = tvApply;
    this.tvCancel = tvCancel;
    this.tvLblFromdate = tvLblFromdate;
    this.tvLblTimePeriod = tvLblTimePeriod;
    this.tvThisMonth = tvThisMonth;
    this.tvToMonth = tvToMonth;
    this.tvenddate = tvenddate;
    this.tvfromdate = tvfromdate;
    this.viewFor = viewFor;
    this.viewFor2 = viewFor2;
  }

  /**
   * Returns the exact view bind received, narrowed to ConstraintLayout by the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is left
   * detached.
   */
  @NonNull
  public static ActivityPeriodFilterFortransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPeriodFilterFortransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving root detached; the addView below then attaches it exactly once. A true
    // attachToParent needs a non-null parent for that addView call.
    View root = inflater.inflate(R.layout.activity_period_filter_fortransaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Going through bind gives freshly inflated and pre-existing trees the same id checks.
    return bind(root);
  }

  /**
   * Looks up each child in field order and returns a binding only if all eighteen exist; rootView
   * must itself be a ConstraintLayout, or the cast at the return throws ClassCastException.
   * Example: if every id but tvenddate is present, the fifteenth lookup breaks out with id holding
   * R.id.tvenddate, the two later ids are never checked, and the message names tvenddate.
   */
  @NonNull
  public static ActivityPeriodFilterFortransactionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    // The block ends in a return, so control leaves it without returning only through one of the
    // breaks.
    missingId: {
      id = R.id.card_view_selectperaid;
      CardView cardViewSelectperaid = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSelectperaid == null) {
        break missingId;
      }

      id = R.id.card_view_time_period;
      CardView cardViewTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTimePeriod == null) {
        break missingId;
      }

      id = R.id.cl_weekmonth;
      ConstraintLayout clWeekmonth = ViewBindings.findChildViewById(rootView, id);
      if (clWeekmonth == null) {
        break missingId;
      }

      id = R.id.customtoolbar;
      ConstraintLayout customtoolbar = ViewBindings.findChildViewById(rootView, id);
      if (customtoolbar == null) {
        break missingId;
      }

      id = R.id.datePickerFromDate;
      DatePicker datePickerFromDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFromDate == null) {
        break missingId;
      }

      id = R.id.datePickerToDate;
      DatePicker datePickerToDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerToDate == null) {
        break missingId;
      }

      id = R.id.rbThismonth;
      RadioButton rbThismonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThismonth == null) {
        break missingId;
      }

      id = R.id.rbThisweek;
      RadioButton rbThisweek = ViewBindings.findChildViewById(rootView, id);
      if (rbThisweek == null) {
        break missingId;
      }

      id = R.id.tvApply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_lbl_fromdate;
      TextView tvLblFromdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromdate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_time_period;
      TextView tvLblTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTimePeriod == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_to_month;
      TextView tvToMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvToMonth == null) {
        break missingId;
      }

      id = R.id.tvenddate;
      TextView tvenddate = ViewBindings.findChildViewById(rootView, id);
      if (tvenddate == null) {
        break missingId;
      }

      id = R.id.tvfromdate;
      TextView tvfromdate = ViewBindings.findChildViewById(rootView, id);
      if (tvfromdate == null) {
        break missingId;
      }

      id = R.id.view_for;
      View viewFor = ViewBindings.findChildViewById(rootView, id);
      if (viewFor == null) {
        break missingId;
      }

      id = R.id.view_for2;
      View viewFor2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFor2 == null) {
        break missingId;
      }

      return new ActivityPeriodFilterFortransactionBinding((ConstraintLayout) rootView,
          cardViewSelectperaid, cardViewTimePeriod, clWeekmonth, customtoolbar,
          datePickerFromDate, datePickerToDate, rbThismonth, rbThisweek, tvApply, tvCancel,
          tvLblFromdate, tvLblTimePeriod, tvThisMonth, tvToMonth, tvenddate, tvfromdate, viewFor,
          viewFor2);
    }
    // getResourceName renders the int id as package:type/entry, so the message names the view as
    // it appears in the layout rather than as a raw number. It throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
