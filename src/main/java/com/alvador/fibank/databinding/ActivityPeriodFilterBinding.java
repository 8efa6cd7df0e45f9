/*
 * Gives typed access to eighteen child views of the activity_period_filter layout and to its
 * ConstraintLayout root. Either inflate overload inflates that layout and passes its root to bind.
 * bind looks up the eighteen ids one after another, stops at the first one absent and throws a
 * NullPointerException carrying its resource name. An instance therefore exists only with every
 * field non-null. Its fields refer to the very view objects in the tree, so date picker values or
 * radio button checks changed through them show in that tree.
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

public final class ActivityPeriodFilterBinding implements ViewBinding {
  /**
   * The root the instance was bound from, returned by getRoot; bind casts it to ConstraintLayout.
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
   * The two date pickers are found independently. Nothing in this class links their values or
   * enforces an order between the from and to dates.
   */
  @NonNull
  public final DatePicker datePickerFromDate;

  @NonNull
  public final DatePicker datePickerToDate;

  /**
   * The two radio buttons are looked up separately by id; this class neither groups them nor reads
   * or sets their checked state.
   */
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

  /**
   * Declared as a plain View, like viewFor2, so bind accepts any view type for view_for and
   * view_for2, and no cast can fail for these two.
   */
  @NonNull
  public final View viewFor;

  @NonNull
  public final View viewFor2;

  /**
   * Private, so only bind builds instances, after checking each view for null. The long parameter
   * list must match bind's argument order; many neighbours share a type, so a swap would compile
   * silently.
   */
  private ActivityPeriodFilterBinding(@NonNull ConstraintLayout rootView,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPeriodFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only for layout params and never lets it attach, so bind gets
   * the layout root. With attachToParent true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityPeriodFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_period_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any existing tree that carries these ids. Assigning id before every lookup lets a
   * break leave the labelled block with id naming the view that was not found.
   */
  @NonNull
  public static ActivityPeriodFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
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

      id = R.id.date_picker_from_date;
      DatePicker datePickerFromDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerFromDate == null) {
        break missingId;
      }

      id = R.id.date_picker_to_date;
      DatePicker datePickerToDate = ViewBindings.findChildViewById(rootView, id);
      if (datePickerToDate == null) {
        break missingId;
      }

      id = R.id.rb_thismonth;
      RadioButton rbThismonth = ViewBindings.findChildViewById(rootView, id);
      if (rbThismonth == null) {
        break missingId;
      }

      id = R.id.rb_thisweek;
      RadioButton rbThisweek = ViewBindings.findChildViewById(rootView, id);
      if (rbThisweek == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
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

      // All eighteen lookups passed. A root that is not a ConstraintLayout still fails here with a
      // ClassCastException.
      return new ActivityPeriodFilterBinding((ConstraintLayout) rootView, cardViewSelectperaid,
          cardViewTimePeriod, clWeekmonth, customtoolbar, datePickerFromDate, datePickerToDate,
          rbThismonth, rbThisweek, tvApply, tvCancel, tvLblFromdate, tvLblTimePeriod, tvThisMonth,
          tvToMonth, tvenddate, tvfromdate, viewFor, viewFor2);
    }
    // Example: if only view_for2 is missing, seventeen lookups succeed first. id then equals
    // R.id.view_for2, and the message is "Missing required view with ID: " plus that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
