/*
 * Gives typed access to the views of the layout inflated from
 * R.layout.activity_request_debit_card_choose_service_office. inflate builds the view tree and
 * hands its root to bind. bind looks up every required child by id, wraps the two included layouts
 * in their own binding classes, and passes everything to the private constructor, which stores
 * each reference once in a final field. If any lookup fails, no instance is made and an exception
 * names the id that was absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;

/**
 * An instance can only be created through bind, so every public field is non-null and points into
 * the tree rooted at rootView for the instance's lifetime.
 */
public final class ActivityRequestDebitCardChooseServiceOfficeBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot; bind sets it to the same view it searched, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowOffice;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewBranchEdText;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final TextView etCity;

  @NonNull
  public final TextView etOffice;

  @NonNull
  public final EditTextWidget etWdCity;

  @NonNull
  public final EditTextWidget etWdOffice;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final LinearLayout llAliasType;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llOffice;

  @NonNull
  public final LinearLayout llOfficeHour;

  /**
   * This holds a nested binding object, not a View. The included progress bar's own views are
   * reached through its fields.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Like progressBarCustom, this wraps the included toolbar layout in its own binding rather than
   * exposing the bare view.
   */
  @NonNull
  public final ToolbarMainBinding toolbarRequestDebitCardCardForwarding;

  @NonNull
  public final TextView tvCitynameSmall;

  @NonNull
  public final TextView tvLblPlaceToGetCard;

  @NonNull
  public final TextView tvOfficenameSmall;

  @NonNull
  public final TextView tvOpeningDayToDay;

  @NonNull
  public final TextView tvOpeningTimeToTime;

  @NonNull
  public final TextView tvSelectedCityname;

  @NonNull
  public final TextView tvSelectedOfficename;

  @NonNull
  public final View viewTwo;

  /**
   * The constructor only stores its arguments and does no checks. It relies on bind having already
   * rejected every null, so a new caller must keep that guarantee itself.
   */
  private ActivityRequestDebitCardChooseServiceOfficeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowOffice, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewBranchEdText, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull TextView etCity, @NonNull TextView etOffice, @NonNull EditTextWidget etWdCity,
      @NonNull EditTextWidget etWdOffice, @NonNull ImageView imgRightArrow,
      @NonNull LinearLayout llAliasType, @NonNull LinearLayout llCity,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llOffice,
      @NonNull LinearLayout llOfficeHour, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull ToolbarMainBinding toolbarRequestDebitCardCardForwarding,
      @NonNull TextView tvCitynameSmall, @NonNull TextView tvLblPlaceToGetCard,
      @NonNull TextView tvOfficenameSmall, @NonNull TextView tvOpeningDayToDay,
      @NonNull TextView tvOpeningTimeToTime, @NonNull TextView tvSelectedCityname,
      @NonNull TextView tvSelectedOfficename, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.arrowOffice = arrowOffice;
    this.btnContinue = btnContinue;
    this.cardViewBranchEdText = cardViewBranchEdText;
    this.constraintLayoutOne = constraintLayoutOne;
    this.etCity = etCity;
    this.etOffice = etOffice;
    this.etWdCity = etWdCity;
    this.etWdOffice = etWdOffice;
    this.imgRightArrow = imgRightArrow;
    this.llAliasType = llAliasType;
    this.llCity = llCity;
    this.llContinue = llContinue;
    this.llOffice = llOffice;
    this.llOfficeHour = llOfficeHour;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.toolbarRequestDebitCardCardForwarding = toolbarRequestDebitCardCardForwarding;
    this.tvCitynameSmall = tvCitynameSmall;
    this.tvLblPlaceToGetCard = tvLblPlaceToGetCard;
    this.tvOfficenameSmall = tvOfficenameSmall;
    this.tvOpeningDayToDay = tvOpeningDayToDay;
    this.tvOpeningTimeToTime = tvOpeningTimeToTime;
    this.tvSelectedCityname = tvSelectedCityname;
    this.tvSelectedOfficename = tvSelectedOfficename;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was passed to bind, which is the outermost view of the layout.
    return rootView;
  }

  @NonNull
  public static ActivityRequestDebitCardChooseServiceOfficeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the tree is created detached and without layout parameters from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDebitCardChooseServiceOfficeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Passing parent still lets it build layout parameters
    // that fit that container type, and attaching is done by hand just below. When attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_request_debit_card_choose_service_office, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestDebitCardChooseServiceOfficeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The lookups run in a fixed order, and the first null breaks out of this labelled block,
    // skipping the return. Only the first missing view is reported; later ids are never checked.
    // For example, if et_city is absent, id still holds R.id.et_city when control reaches the
    // exception.
    missingId: {
      id = R.id.arrowOffice;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view with this id but of an unrelated class would fail with a
      // ClassCastException rather than the missing-view exception.
      ImageView arrowOffice = ViewBindings.findChildViewById(rootView, id);
      if (arrowOffice == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_branch_ed_text;
      CardView cardViewBranchEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBranchEdText == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_office;
      TextView etOffice = ViewBindings.findChildViewById(rootView, id);
      if (etOffice == null) {
        break missingId;
      }

      id = R.id.et_wd_city;
      EditTextWidget etWdCity = ViewBindings.findChildViewById(rootView, id);
      if (etWdCity == null) {
        break missingId;
      }

      id = R.id.et_wd_office;
      EditTextWidget etWdOffice = ViewBindings.findChildViewById(rootView, id);
      if (etWdOffice == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.ll_alias_type;
      LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
      if (llAliasType == null) {
        break missingId;
      }

      id = R.id.ll_city;
      LinearLayout llCity = ViewBindings.findChildViewById(rootView, id);
      if (llCity == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_office;
      LinearLayout llOffice = ViewBindings.findChildViewById(rootView, id);
      if (llOffice == null) {
        break missingId;
      }

      id = R.id.ll_office_hour;
      LinearLayout llOfficeHour = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeHour == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Included layouts are looked up as plain View, because the wrapped binding needs only the
      // included root.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind is never handed null. It
      // runs before the remaining lookups, so it is done even if a later view turns out to be
      // missing.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_request_debit_card_card_forwarding;
      // Same pattern as progressBarCustom: check the include's root for null first, then wrap it.
      View toolbarRequestDebitCardCardForwarding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRequestDebitCardCardForwarding == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarRequestDebitCardCardForwarding = ToolbarMainBinding.bind(toolbarRequestDebitCardCardForwarding);

      id = R.id.tv_cityname_small;
      TextView tvCitynameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCitynameSmall == null) {
        break missingId;
      }

      id = R.id.tv_lbl_place_to_get_card;
      TextView tvLblPlaceToGetCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPlaceToGetCard == null) {
        break missingId;
      }

      id = R.id.tv_officename_small;
      TextView tvOfficenameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficenameSmall == null) {
        break missingId;
      }

      id = R.id.tv_opening_day_to_day;
      TextView tvOpeningDayToDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningDayToDay == null) {
        break missingId;
      }

      id = R.id.tv_opening_time_to_time;
      TextView tvOpeningTimeToTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpeningTimeToTime == null) {
        break missingId;
      }

      id = R.id.tv_selected_cityname;
      TextView tvSelectedCityname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedCityname == null) {
        break missingId;
      }

      id = R.id.tv_selected_officename;
      TextView tvSelectedOfficename = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedOfficename == null) {
        break missingId;
      }

      id = R.id.view_two;
      // Declared as plain View, so any view class carrying this id is accepted without a narrowing
      // cast.
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout, otherwise it throws ClassCastException even though all
      // children were found.
      return new ActivityRequestDebitCardChooseServiceOfficeBinding((ConstraintLayout) rootView,
          arrowOffice, btnContinue, cardViewBranchEdText, constraintLayoutOne, etCity, etOffice,
          etWdCity, etWdOffice, imgRightArrow, llAliasType, llCity, llContinue, llOffice,
          llOfficeHour, binding_progressBarCustom, scrollView, binding_toolbarRequestDebitCardCardForwarding,
          tvCitynameSmall, tvLblPlaceToGetCard, tvOfficenameSmall, tvOpeningDayToDay, tvOpeningTimeToTime,
          tvSelectedCityname, tvSelectedOfficename, viewTwo);
    }
    // getResourceName turns the numeric id into its full "package:type/entry" form, so the message
    // names the resource in readable text rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is an exception, never a null return, so callers never receive a partially filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
