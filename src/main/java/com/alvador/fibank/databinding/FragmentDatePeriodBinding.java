/*
 * Holds typed references to the views of the fragment_date_period layout, so callers reach them
 * without doing their own ID lookups. An instance comes from one of the two inflate methods, which
 * inflate the layout and pass its root to bind. It can also come from bind directly, using a root
 * inflated elsewhere. bind looks up twenty child views by ID in a fixed order and throws on the
 * first one it cannot find, so a finished object never holds a null view. All fields are final and
 * are set once in the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentDatePeriodBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the inflated root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewSelectperaid;

  @NonNull
  public final CardView cardViewTimePeriod;

  @NonNull
  public final ConstraintLayout clSelectPeriod;

  @NonNull
  public final ConstraintLayout clWeekmonth;

  @NonNull
  public final DatePicker datePickerFromDate;

  @NonNull
  public final DatePicker datePickerToDate;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llThisMonth;

  @NonNull
  public final LinearLayout llThisWeek;

  @NonNull
  public final RadioButton rbThismonth;

  @NonNull
  public final RadioButton rbThisweek;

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
   * Typed as plain View, so the lookup for this ID accepts any view class the layout puts there.
   */
  @NonNull
  public final View viewFor;

  @NonNull
  public final View viewFor2;

  /**
   * Private, so bind is the only caller, and bind calls it only after every lookup has returned
   * non-null; the argument order here must match that call exactly.
   */
  private FragmentDatePeriodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewSelectperaid,
      @NonNull CardView cardViewTimePeriod, @NonNull ConstraintLayout clSelectPeriod,
      @NonNull ConstraintLayout clWeekmonth, @NonNull DatePicker datePickerFromDate,
      @NonNull DatePicker datePickerToDate, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llThisMonth, @NonNull LinearLayout llThisWeek,
      @NonNull RadioButton rbThismonth, @NonNull RadioButton rbThisweek,
      @NonNull TextView tvLblFromdate, @NonNull TextView tvLblTimePeriod,
      @NonNull TextView tvThisMonth, @NonNull TextView tvToMonth, @NonNull TextView tvenddate,
      @NonNull TextView tvfromdate, @NonNull View viewFor, @NonNull View viewFor2) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewSelectperaid = cardViewSelectperaid;
    this.cardViewTimePeriod = cardViewTimePeriod;
    this.clSelectPeriod = clSelectPeriod;
    this.clWeekmonth = clWeekmonth;
    this.datePickerFromDate = datePickerFromDate;
    this.datePickerToDate = datePickerToDate;
    this.llContinue = llContinue;
    this.llThisMonth = llThisMonth;
    this.llThisWeek = llThisWeek;
    this.rbThismonth = rbThismonth;
    this.rbThisweek = rbThisweek;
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

  /**
   * With no parent, the inflater has no container to build layout params from, so the layout_
   * attributes on the XML root are dropped until the caller adds the view somewhere.
   */
  @NonNull
  public static FragmentDatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; when
   * false, parent may be null or may be given just to supply layout params.
   */
  @NonNull
  public static FragmentDatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater only uses parent to generate layout params for
    // the root; any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_date_period, parent, false);
    // The root is added before bind runs, so if bind then throws, parent keeps the new child view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException after
   * all the lookups have passed.
   */
  @NonNull
  public static FragmentDatePeriodBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return inside it, so
    // reaching the code after the block means a view is missing and id still holds that view's ID.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the views below rootView for the ID and returns null when none
      // matches; its result is cast to the local variable's type, so a view of another class under
      // this ID throws ClassCastException here.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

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

      id = R.id.cl_select_period;
      ConstraintLayout clSelectPeriod = ViewBindings.findChildViewById(rootView, id);
      if (clSelectPeriod == null) {
        break missingId;
      }

      id = R.id.cl_weekmonth;
      ConstraintLayout clWeekmonth = ViewBindings.findChildViewById(rootView, id);
      if (clWeekmonth == null) {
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

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_this_month;
      LinearLayout llThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (llThisMonth == null) {
        break missingId;
      }

      id = R.id.ll_this_week;
      LinearLayout llThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (llThisWeek == null) {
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

      // Worked case: if tvenddate is the only view absent, the sixteen lookups before it pass,
      // this one returns null, and the break leaves id set to R.id.tvenddate, so the message ends
      // with a name like :id/tvenddate.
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

      // Reached only when all twenty lookups succeeded; the lookups never check the root itself,
      // so this cast is where a root of the wrong class fails.
      return new FragmentDatePeriodBinding((ConstraintLayout) rootView, btnContinue,
          cardViewSelectperaid, cardViewTimePeriod, clSelectPeriod, clWeekmonth, datePickerFromDate,
          datePickerToDate, llContinue, llThisMonth, llThisWeek, rbThismonth, rbThisweek,
          tvLblFromdate, tvLblTimePeriod, tvThisMonth, tvToMonth, tvenddate, tvfromdate, viewFor,
          viewFor2);
    }
    // getResourceName turns the integer ID back into the resource's full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
