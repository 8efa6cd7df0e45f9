/*
 * Holds typed references to the views of the activity_request_debit_card_card_forwarding layout,
 * so callers read fields instead of looking views up by id. inflate builds the view tree and
 * passes its root to bind. bind looks up each child by id in a fixed order and wraps two included
 * sub-layouts in their own binding classes. It then calls the private constructor with everything
 * it found. If any lookup comes back null, bind throws with the resource name of the first missing
 * id, so a binding object exists only when every required view is present.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can only be made through bind, because the constructor is private; every reference
 * they hold is final and is set exactly once, so a binding object never changes after it is built.
 */
public final class ActivityRequestDebitCardCardForwardingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed ConstraintLayout because bind casts the
   * view it is given to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowOffice;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewBranch;

  @NonNull
  public final CardView cardViewBranchEdText;

  @NonNull
  public final CardView cardViewCourier;

  @NonNull
  public final CardView cardViewCourierEdText;

  @NonNull
  public final CardView cardViewCourierMessage;

  @NonNull
  public final CardView cardViewMap;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final EditTextWidget edttextWdCity;

  /**
   * Despite the et prefix this is declared as a plain TextView, not an edit text, so only the
   * TextView API is available without a cast.
   */
  @NonNull
  public final TextView etCity;

  @NonNull
  public final AppCompatEditText etCourierAddress;

  @NonNull
  public final AppCompatEditText etCourierCity;

  @NonNull
  public final AppCompatEditText etCourierPostalCode;

  /**
   * Also typed as a plain TextView, like etCity, even though its name suggests an editable field.
   */
  @NonNull
  public final TextView etOffice;

  @NonNull
  public final EditTextWidget etWdAddress;

  /**
   * Distinct from edttextWdCity above: the two fields come from different ids, edttext_wd_city and
   * et_wd_city, and both are EditTextWidget, so confusing them compiles without error.
   */
  @NonNull
  public final EditTextWidget etWdCity;

  @NonNull
  public final EditTextWidget etWdOffice;

  @NonNull
  public final EditTextWidget etWdPostalCode;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final LinearLayout llAliasType;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llCardRequestType;

  @NonNull
  public final LinearLayout llCity;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llCourier;

  @NonNull
  public final LinearLayout llOffice;

  @NonNull
  public final LinearLayout llOfficeHour;

  /**
   * This is not a view but a nested binding built by CustomProgressBarFiveBinding.bind on the view
   * with id progress_bar_custom; the views inside the progress bar are reached through its fields,
   * and its root through its getRoot.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilCity;

  @NonNull
  public final TextInputLayout tiltAddress;

  @NonNull
  public final TextInputLayout tiltpostalcode;

  /**
   * A nested binding, like progressBarCustom, built over the view with id
   * toolbar_request_debit_card_card_forwarding; the toolbar's inner views are reached through this
   * object.
   */
  @NonNull
  public final ToolbarMainBinding toolbarRequestDebitCardCardForwarding;

  @NonNull
  public final TextView tvCitynameSmall;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblBranch;

  @NonNull
  public final TextView tvLblCourier;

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

  /**
   * Typed as a bare View, so only View methods can be called on it without a cast.
   */
  @NonNull
  public final View viewTwo;

  private ActivityRequestDebitCardCardForwardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowOffice, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewBranch, @NonNull CardView cardViewBranchEdText,
      @NonNull CardView cardViewCourier, @NonNull CardView cardViewCourierEdText,
      @NonNull CardView cardViewCourierMessage, @NonNull CardView cardViewMap,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull EditTextWidget edttextWdCity,
      @NonNull TextView etCity, @NonNull AppCompatEditText etCourierAddress,
      @NonNull AppCompatEditText etCourierCity, @NonNull AppCompatEditText etCourierPostalCode,
      @NonNull TextView etOffice, @NonNull EditTextWidget etWdAddress,
      @NonNull EditTextWidget etWdCity, @NonNull EditTextWidget etWdOffice,
      @NonNull EditTextWidget etWdPostalCode, @NonNull ImageView imgRightArrow,
      @NonNull ImageView ivInformation, @NonNull LinearLayout llAliasType,
      @NonNull LinearLayout llBranch, @NonNull LinearLayout llCardRequestType,
      @NonNull LinearLayout llCity, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llCourier, @NonNull LinearLayout llOffice,
      @NonNull LinearLayout llOfficeHour, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tiltAddress, @NonNull TextInputLayout tiltpostalcode,
      @NonNull ToolbarMainBinding toolbarRequestDebitCardCardForwarding,
      @NonNull TextView tvCitynameSmall, @NonNull TextView tvInfo, @NonNull TextView tvLblBranch,
      @NonNull TextView tvLblCourier, @NonNull TextView tvLblPlaceToGetCard,
      @NonNull TextView tvOfficenameSmall, @NonNull TextView tvOpeningDayToDay,
      @NonNull TextView tvOpeningTimeToTime, @NonNull TextView tvSelectedCityname,
      @NonNull TextView tvSelectedOfficename, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.arrowOffice = arrowOffice;
    this.btnContinue = btnContinue;
    this.cardViewBranch = cardViewBranch;
    this.cardViewBranchEdText = cardViewBranchEdText;
    this.cardViewCourier = cardViewCourier;
    this.cardViewCourierEdText = cardViewCourierEdText;
    this.cardViewCourierMessage = cardViewCourierMessage;
    this.cardViewMap = cardViewMap;
    this.constraintLayoutOne = constraintLayoutOne;
    this.edttextWdCity = edttextWdCity;
    this.etCity = etCity;
    this.etCourierAddress = etCourierAddress;
    this.etCourierCity = etCourierCity;
    this.etCourierPostalCode = etCourierPostalCode;
    this.etOffice = etOffice;
    this.etWdAddress = etWdAddress;
    this.etWdCity = etWdCity;
    this.etWdOffice = etWdOffice;
    this.etWdPostalCode = etWdPostalCode;
    this.imgRightArrow = imgRightArrow;
    this.ivInformation = ivInformation;
    this.llAliasType = llAliasType;
    this.llBranch = llBranch;
    this.llCardRequestType = llCardRequestType;
    this.llCity = llCity;
    this.llContinue = llContinue;
    this.llCourier = llCourier;
    this.llOffice = llOffice;
    this.llOfficeHour = llOfficeHour;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tilCity = tilCity;
    this.tiltAddress = tiltAddress;
    this.tiltpostalcode = tiltpostalcode;
    this.toolbarRequestDebitCardCardForwarding = toolbarRequestDebitCardCardForwarding;
    this.tvCitynameSmall = tvCitynameSmall;
    this.tvInfo = tvInfo;
    this.tvLblBranch = tvLblBranch;
    this.tvLblCourier = tvLblCourier;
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
    // Returns the same object on every call: the view that was passed to bind, cast to
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityRequestDebitCardCardForwardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated with no parent and is left
    // detached. With no parent, LayoutInflater cannot build layout params from the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDebitCardCardForwardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given, so the parent only supplies
    // layout params. Attaching is done separately below because LayoutInflater.inflate returns the
    // parent rather than the layout root when it attaches, and bind needs the layout root.
    View root = inflater.inflate(R.layout.activity_request_debit_card_card_forwarding, parent, false);
    // Asking to attach while passing a null parent makes the parent.addView call throw
    // NullPointerException, so a caller that passes true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent is true the view is already in the parent before bind checks its
    // children, so a missing-view exception from bind leaves it attached.
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each required id through
   * ViewBindings.findChildViewById. Any view whose subtree holds these ids passes the lookups, but
   * the final cast requires rootView itself to be a ConstraintLayout, otherwise a
   * ClassCastException is thrown after all lookups have succeeded.
   */
  @NonNull
  public static ActivityRequestDebitCardCardForwardingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed check uses break to jump past the return, and at that point id still holds the id
    // that was just tried. For example, if arrow_office is found but btn_continue is not, the
    // block is left with id equal to R.id.btn_continue, and the exception below names that view
    // and none of the later ones.
    missingId: {
      id = R.id.arrow_office;
      ImageView arrowOffice = ViewBindings.findChildViewById(rootView, id);
      if (arrowOffice == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_branch;
      CardView cardViewBranch = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBranch == null) {
        break missingId;
      }

      id = R.id.card_view_branch_ed_text;
      CardView cardViewBranchEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBranchEdText == null) {
        break missingId;
      }

      id = R.id.card_view_courier;
      CardView cardViewCourier = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourier == null) {
        break missingId;
      }

      id = R.id.card_view_courier_ed_text;
      CardView cardViewCourierEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourierEdText == null) {
        break missingId;
      }

      id = R.id.card_view_courier_message;
      CardView cardViewCourierMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourierMessage == null) {
        break missingId;
      }

      id = R.id.card_view_map;
      CardView cardViewMap = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMap == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.edttext_wd_city;
      EditTextWidget edttextWdCity = ViewBindings.findChildViewById(rootView, id);
      if (edttextWdCity == null) {
        break missingId;
      }

      id = R.id.et_city;
      TextView etCity = ViewBindings.findChildViewById(rootView, id);
      if (etCity == null) {
        break missingId;
      }

      id = R.id.et_courier_address;
      AppCompatEditText etCourierAddress = ViewBindings.findChildViewById(rootView, id);
      if (etCourierAddress == null) {
        break missingId;
      }

      id = R.id.et_courier_city;
      AppCompatEditText etCourierCity = ViewBindings.findChildViewById(rootView, id);
      if (etCourierCity == null) {
        break missingId;
      }

      id = R.id.et_courier_postal_code;
      AppCompatEditText etCourierPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etCourierPostalCode == null) {
        break missingId;
      }

      id = R.id.et_office;
      TextView etOffice = ViewBindings.findChildViewById(rootView, id);
      if (etOffice == null) {
        break missingId;
      }

      id = R.id.et_wd_address;
      EditTextWidget etWdAddress = ViewBindings.findChildViewById(rootView, id);
      if (etWdAddress == null) {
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

      id = R.id.et_wd_postal_code;
      EditTextWidget etWdPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etWdPostalCode == null) {
        break missingId;
      }

      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.iv_information;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
        break missingId;
      }

      id = R.id.ll_alias_type;
      LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
      if (llAliasType == null) {
        break missingId;
      }

      id = R.id.ll_branch;
      LinearLayout llBranch = ViewBindings.findChildViewById(rootView, id);
      if (llBranch == null) {
        break missingId;
      }

      id = R.id.ll_card_request_type;
      LinearLayout llCardRequestType = ViewBindings.findChildViewById(rootView, id);
      if (llCardRequestType == null) {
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

      id = R.id.ll_courier;
      LinearLayout llCourier = ViewBindings.findChildViewById(rootView, id);
      if (llCourier == null) {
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
      // Looked up as a plain View because only the root of the included layout is matched here;
      // the check below covers that root, and its children are left to
      // CustomProgressBarFiveBinding.bind.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The constructor stores this wrapper, not the raw view, so the progressBarCustom field
      // gives typed access to the included layout.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The resource id has a double underscore, til__city, while the field is tilCity; renaming
      // the id in the layout XML requires updating this reference, or the build fails on the
      // missing R.id constant.
      id = R.id.til__city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.tiltAddress;
      TextInputLayout tiltAddress = ViewBindings.findChildViewById(rootView, id);
      if (tiltAddress == null) {
        break missingId;
      }

      id = R.id.tiltpostalcode;
      TextInputLayout tiltpostalcode = ViewBindings.findChildViewById(rootView, id);
      if (tiltpostalcode == null) {
        break missingId;
      }

      // Handled the same way as the progress bar include: found as a plain View, checked for null,
      // then wrapped in its own binding on the next line.
      id = R.id.toolbar_request_debit_card_card_forwarding;
      View toolbarRequestDebitCardCardForwarding = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRequestDebitCardCardForwarding == null) {
        break missingId;
      }
      // The wrapper replaces the raw toolbar view in the constructor call, so the field's type is
      // ToolbarMainBinding rather than a view type.
      ToolbarMainBinding binding_toolbarRequestDebitCardCardForwarding = ToolbarMainBinding.bind(toolbarRequestDebitCardCardForwarding);

      id = R.id.tv_cityname_small;
      TextView tvCitynameSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvCitynameSmall == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_branch;
      TextView tvLblBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvLblBranch == null) {
        break missingId;
      }

      id = R.id.tv_lbl_courier;
      TextView tvLblCourier = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCourier == null) {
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

      // The last lookup; getting past this check means every required view was found, and control
      // reaches the return instead of the exception path after the block.
      id = R.id.view_two;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // The arguments are positional, and the compiler only catches type mismatches. Two views of
      // the same type swapped here, such as etCourierCity and etCourierAddress, would compile and
      // bind each field to the wrong view. The cast of rootView happens only at this point, after
      // all lookups.
      return new ActivityRequestDebitCardCardForwardingBinding((ConstraintLayout) rootView,
          arrowOffice, btnContinue, cardViewBranch, cardViewBranchEdText, cardViewCourier,
          cardViewCourierEdText, cardViewCourierMessage, cardViewMap, constraintLayoutOne,
          edttextWdCity, etCity, etCourierAddress, etCourierCity, etCourierPostalCode, etOffice,
          etWdAddress, etWdCity, etWdOffice, etWdPostalCode, imgRightArrow, ivInformation,
          llAliasType, llBranch, llCardRequestType, llCity, llContinue, llCourier, llOffice,
          llOfficeHour, binding_progressBarCustom, scrollView, tilCity, tiltAddress,
          tiltpostalcode, binding_toolbarRequestDebitCardCardForwarding, tvCitynameSmall, tvInfo,
          tvLblBranch, tvLblCourier, tvLblPlaceToGetCard, tvOfficenameSmall, tvOpeningDayToDay,
          tvOpeningTimeToTime, tvSelectedCityname, tvSelectedOfficename, viewTwo);
    }
    // Reached only through a break out of the labeled block. getResourceName turns the numeric id
    // into the package:type/entry form, so a missing btn_continue yields a name ending in
    // id/btn_continue, which is far more readable in a crash report than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as an unchecked NullPointerException, so callers of inflate and
    // bind are not forced to handle the failure at compile time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
