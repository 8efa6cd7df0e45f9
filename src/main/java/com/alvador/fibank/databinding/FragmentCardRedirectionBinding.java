/*
 * Binds the fragment_card_redirection layout, whose tree holds branch and courier card views, six
 * EditTextWidget inputs, labels, opening-hours texts, a map card, a scroll view and a continue
 * button. inflate builds the tree and passes its root to bind. bind looks up all twenty-eight
 * children in a fixed order before calling the private constructor. Because construction happens
 * only after every lookup succeeds, each public field is non-null. The first child not found
 * aborts bind with a NullPointerException naming its resource id.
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

public final class FragmentCardRedirectionBinding implements ViewBinding {

  /**
   * The root ConstraintLayout, reachable only through getRoot, which returns it with its concrete
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  /**
   * The seven CardView fields are bound to seven distinct ids, so each must exist separately in
   * the layout.
   */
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

  /**
   * edttextWdCity and etWdCity are separate fields bound to different ids, edttext_wd_city and
   * et_wd_city, and are not interchangeable.
   */
  @NonNull
  public final EditTextWidget edttextWdCity;

  @NonNull
  public final EditTextWidget etWdAddress;

  @NonNull
  public final EditTextWidget etWdCity;

  @NonNull
  public final EditTextWidget etWdOffice;

  @NonNull
  public final EditTextWidget etWdPhoneNumber;

  @NonNull
  public final EditTextWidget etWdPostalCode;

  @NonNull
  public final ImageView ivInformation;

  @NonNull
  public final LinearLayout llBranch;

  @NonNull
  public final LinearLayout llCardRequestType;

  /**
   * Resolved by its id within this layout's own tree only, so another layout that uses the
   * ll_continue id does not affect this lookup.
   */
  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llCourier;

  @NonNull
  public final LinearLayout llOfficeHour;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblBranch;

  @NonNull
  public final TextView tvLblCourier;

  @NonNull
  public final TextView tvLblPlaceToGetCard;

  @NonNull
  public final TextView tvOpeningDayToDay;

  @NonNull
  public final TextView tvOpeningTimeToTime;

  /**
   * Typed as plain View, so the cast at lookup accepts any view class with the view_two id.
   */
  @NonNull
  public final View viewTwo;

  /**
   * Many parameters share a type: seven CardViews, six EditTextWidgets, five LinearLayouts and six
   * TextViews. The compiler therefore cannot catch two of them swapped, and the call in bind must
   * keep this exact order.
   */
  private FragmentCardRedirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewBranch,
      @NonNull CardView cardViewBranchEdText, @NonNull CardView cardViewCourier,
      @NonNull CardView cardViewCourierEdText, @NonNull CardView cardViewCourierMessage,
      @NonNull CardView cardViewMap, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull EditTextWidget edttextWdCity, @NonNull EditTextWidget etWdAddress,
      @NonNull EditTextWidget etWdCity, @NonNull EditTextWidget etWdOffice,
      @NonNull EditTextWidget etWdPhoneNumber, @NonNull EditTextWidget etWdPostalCode,
      @NonNull ImageView ivInformation, @NonNull LinearLayout llBranch,
      @NonNull LinearLayout llCardRequestType, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llCourier, @NonNull LinearLayout llOfficeHour,
      @NonNull ScrollView scrollView, @NonNull TextView tvInfo, @NonNull TextView tvLblBranch,
      @NonNull TextView tvLblCourier, @NonNull TextView tvLblPlaceToGetCard,
      @NonNull TextView tvOpeningDayToDay, @NonNull TextView tvOpeningTimeToTime,
      @NonNull View viewTwo) {
    // Each assignment copies a reference already checked non-null by bind, so no field here is
    // ever null after construction.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewBranch = cardViewBranch;
    this.cardViewBranchEdText = cardViewBranchEdText;
    this.cardViewCourier = cardViewCourier;
    this.cardViewCourierEdText = cardViewCourierEdText;
    this.cardViewCourierMessage = cardViewCourierMessage;
    this.cardViewMap = cardViewMap;
    this.constraintLayoutOne = constraintLayoutOne;
    this.edttextWdCity = edttextWdCity;
    this.etWdAddress = etWdAddress;
    this.etWdCity = etWdCity;
    this.etWdOffice = etWdOffice;
    this.etWdPhoneNumber = etWdPhoneNumber;
    this.etWdPostalCode = etWdPostalCode;
    this.ivInformation = ivInformation;
    this.llBranch = llBranch;
    this.llCardRequestType = llCardRequestType;
    this.llContinue = llContinue;
    this.llCourier = llCourier;
    this.llOfficeHour = llOfficeHour;
    this.scrollView = scrollView;
    this.tvInfo = tvInfo;
    this.tvLblBranch = tvLblBranch;
    this.tvLblCourier = tvLblCourier;
    this.tvLblPlaceToGetCard = tvLblPlaceToGetCard;
    this.tvOpeningDayToDay = tvOpeningDayToDay;
    this.tvOpeningTimeToTime = tvOpeningTimeToTime;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardRedirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardRedirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent while the
    // returned view stays the layout root that bind searches.
    View root = inflater.inflate(R.layout.fragment_card_redirection, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardRedirectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // A break anywhere in this block skips the constructor call and lands on the throw, with id
    // holding the failed lookup. For example, if btn_continue and card_view_branch are found but
    // card_view_branch_ed_text is missing, the exception names card_view_branch_ed_text, and no
    // later child is searched.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches rootView's descendants. Assigning its generic result casts it
      // to AppCompatButton, so an id bound to another class throws ClassCastException instead of
      // reaching the null check.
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
      // Same lookup as etWdCity below but under a different id. Both must be present for bind to
      // succeed.
      EditTextWidget edttextWdCity = ViewBindings.findChildViewById(rootView, id);
      if (edttextWdCity == null) {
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

      id = R.id.et_wd_phone_number;
      EditTextWidget etWdPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etWdPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_wd_postal_code;
      EditTextWidget etWdPostalCode = ViewBindings.findChildViewById(rootView, id);
      if (etWdPostalCode == null) {
        break missingId;
      }

      id = R.id.iv_information;
      ImageView ivInformation = ViewBindings.findChildViewById(rootView, id);
      if (ivInformation == null) {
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

      id = R.id.ll_office_hour;
      LinearLayout llOfficeHour = ViewBindings.findChildViewById(rootView, id);
      if (llOfficeHour == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      // Looked up like every other child, so it is found even when it is not a direct child of the
      // root.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      id = R.id.view_two;
      // The last lookup. Reaching the return below means all twenty-eight children were found.
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. With many repeated types, a
      // misordered call would still compile but bind views to the wrong fields.
      return new FragmentCardRedirectionBinding((ConstraintLayout) rootView, btnContinue,
          cardViewBranch, cardViewBranchEdText, cardViewCourier, cardViewCourierEdText,
          cardViewCourierMessage, cardViewMap, constraintLayoutOne, edttextWdCity, etWdAddress,
          etWdCity, etWdOffice, etWdPhoneNumber, etWdPostalCode, ivInformation, llBranch,
          llCardRequestType, llContinue, llCourier, llOfficeHour, scrollView, tvInfo, tvLblBranch,
          tvLblCourier, tvLblPlaceToGetCard, tvOpeningDayToDay, tvOpeningTimeToTime, viewTwo);
    }
    // getResourceName maps the failed id back to its package:type/entry name, so the exception
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
