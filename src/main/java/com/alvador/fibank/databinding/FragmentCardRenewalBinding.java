/*
 * Looks up every widget of the card renewal screen layout once and exposes each one as a typed,
 * non-null public field, so screen code can reach views without repeated id searches. Callers
 * either call inflate, which builds the layout and then delegates to bind, or call bind on a view
 * tree that already exists. bind resolves each required id in a fixed order and passes all results
 * to the private constructor. If any id has no matching view, no instance is created and a
 * NullPointerException names the first id that was not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;

/**
 * Instances are created only through inflate or bind, because the constructor is private; every
 * field is final, so one instance stays tied to a single inflated view tree for its lifetime.
 */
public final class FragmentCardRenewalBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy, returned by getRoot; bind casts the view it receives to ScrollView
   * to fill this.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText address;

  @NonNull
  public final Button backButton;

  @NonNull
  public final DropdownNewDesign branchDropdown;

  @NonNull
  public final RelativeLayout branchDropdownShadow;

  @NonNull
  public final RadioButton branchRadioBtn;

  @NonNull
  public final LinearLayout cashDeskLayoutTimeWeekend;

  @NonNull
  public final TextView cashDeskOfficeTime;

  @NonNull
  public final TextView cashDeskOfficeTimeWeekend;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout courierDropdowns;

  @NonNull
  public final RadioButton courierRadioBtn;

  /**
   * Nested binding rather than a raw view: bind finds the container with this id and hands it to
   * DividingHorizontalLineBinding.bind, so the line's own child views are reached through this
   * object.
   */
  @NonNull
  public final DividingHorizontalLineBinding dividingHorizontalLine;

  @NonNull
  public final LinearLayout feeMessage;

  @NonNull
  public final TextView feeMessageText;

  @NonNull
  public final LinearLayout layoutOfficeTime;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final MapViewWrapper mapView;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView officeLabel;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText postcode;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root view; scrolling
   * calls made through either reference act on one widget.
   */
  @NonNull
  public final ScrollView renewCardScroll;

  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final CheckBox termsAndConditionsCb;

  @NonNull
  public final ImageView termsAndConditionsIv;

  @NonNull
  public final TextView termsAndConditionsTv;

  @NonNull
  public final EditText town;

  @NonNull
  public final DropdownNewDesign townDropdown;

  @NonNull
  public final RelativeLayout townDropdownShadow;

  @NonNull
  public final ImageView transparentImage;

  /**
   * Only stores the references it is given; every argument has already been checked for null by
   * bind, which is the only caller shown.
   */
  private FragmentCardRenewalBinding(@NonNull ScrollView rootView, @NonNull EditText address,
      @NonNull Button backButton, @NonNull DropdownNewDesign branchDropdown,
      @NonNull RelativeLayout branchDropdownShadow, @NonNull RadioButton branchRadioBtn,
      @NonNull LinearLayout cashDeskLayoutTimeWeekend, @NonNull TextView cashDeskOfficeTime,
      @NonNull TextView cashDeskOfficeTimeWeekend, @NonNull TextView cityLabel,
      @NonNull Button confirmButton, @NonNull LinearLayout courierDropdowns,
      @NonNull RadioButton courierRadioBtn, @NonNull DividingHorizontalLineBinding dividingHorizontalLine,
      @NonNull LinearLayout feeMessage, @NonNull TextView feeMessageText,
      @NonNull LinearLayout layoutOfficeTime, @NonNull RelativeLayout mapLayout,
      @NonNull MapViewWrapper mapView, @NonNull LinearLayout navigationsButtons,
      @NonNull TextView officeLabel, @NonNull EditText phone, @NonNull EditText postcode,
      @NonNull RadioGroup radioGroup, @NonNull ScrollView renewCardScroll,
      @NonNull LinearLayout termsAndConditions, @NonNull CheckBox termsAndConditionsCb,
      @NonNull ImageView termsAndConditionsIv, @NonNull TextView termsAndConditionsTv,
      @NonNull EditText town, @NonNull DropdownNewDesign townDropdown,
      @NonNull RelativeLayout townDropdownShadow, @NonNull ImageView transparentImage) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.branchDropdown = branchDropdown;
    this.branchDropdownShadow = branchDropdownShadow;
    this.branchRadioBtn = branchRadioBtn;
    this.cashDeskLayoutTimeWeekend = cashDeskLayoutTimeWeekend;
    this.cashDeskOfficeTime = cashDeskOfficeTime;
    this.cashDeskOfficeTimeWeekend = cashDeskOfficeTimeWeekend;
    this.cityLabel = cityLabel;
    this.confirmButton = confirmButton;
    this.courierDropdowns = courierDropdowns;
    this.courierRadioBtn = courierRadioBtn;
    this.dividingHorizontalLine = dividingHorizontalLine;
    this.feeMessage = feeMessage;
    this.feeMessageText = feeMessageText;
    this.layoutOfficeTime = layoutOfficeTime;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navigationsButtons = navigationsButtons;
    this.officeLabel = officeLabel;
    this.phone = phone;
    this.postcode = postcode;
    this.radioGroup = radioGroup;
    this.renewCardScroll = renewCardScroll;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsCb = termsAndConditionsCb;
    this.termsAndConditionsIv = termsAndConditionsIv;
    this.termsAndConditionsTv = termsAndConditionsTv;
    this.town = town;
    this.townDropdown = townDropdown;
    this.townDropdownShadow = townDropdownShadow;
    this.transparentImage = transparentImage;
  }

  /**
   * Returns the ScrollView that bind received, which is what a host screen should use as its
   * content view.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the layout is built
   * without parent layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentCardRenewalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the new root is appended as the parent's last child after
   * inflation; parent is also passed to the inflater so the root gets layout parameters that fit
   * that parent.
   */
  @NonNull
  public static FragmentCardRenewalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand afterwards keeps root pointing at the layout's own
    // top view; with true, the inflater would return the parent instead and bind would then look
    // for ids inside the wrong view.
    View root = inflater.inflate(R.layout.fragment_card_renewal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ids one after another in a fixed order; the first id that is not found ends the
   * whole lookup, so at most one missing id is ever reported even if several are absent. The root
   * must be a ScrollView, otherwise the cast near the end throws ClassCastException.
   */
  @NonNull
  public static FragmentCardRenewalBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a break it names the view that was
    // not found.
    int id;
    // Labelled block used as a single exit for failures: any break jumps past the successful
    // return straight to the error at the end of the method.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views beneath rootView for this id and returns null when
      // there is no match; each later lookup follows the same pattern of assign id, search, break
      // on null.
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.branch_dropdown;
      DropdownNewDesign branchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (branchDropdown == null) {
        break missingId;
      }

      id = R.id.branch_dropdown_shadow;
      RelativeLayout branchDropdownShadow = ViewBindings.findChildViewById(rootView, id);
      if (branchDropdownShadow == null) {
        break missingId;
      }

      id = R.id.branch_radio_btn;
      RadioButton branchRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (branchRadioBtn == null) {
        break missingId;
      }

      id = R.id.cash_desk_layout_time_weekend;
      LinearLayout cashDeskLayoutTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskLayoutTimeWeekend == null) {
        break missingId;
      }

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

      id = R.id.city_label;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.courier_dropdowns;
      LinearLayout courierDropdowns = ViewBindings.findChildViewById(rootView, id);
      if (courierDropdowns == null) {
        break missingId;
      }

      id = R.id.courier_radio_btn;
      RadioButton courierRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (courierRadioBtn == null) {
        break missingId;
      }

      id = R.id.dividing_horizontal_line;
      // Looked up as a plain View because only its nested binding is kept; a null here still
      // breaks out before DividingHorizontalLineBinding.bind can be called with null.
      View dividingHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingHorizontalLine == null) {
        break missingId;
      }
      // Any failure inside the nested bind is thrown from that call directly and does not go
      // through the missingId exit of this method.
      DividingHorizontalLineBinding binding_dividingHorizontalLine = DividingHorizontalLineBinding.bind(dividingHorizontalLine);

      id = R.id.fee_message;
      LinearLayout feeMessage = ViewBindings.findChildViewById(rootView, id);
      if (feeMessage == null) {
        break missingId;
      }

      id = R.id.fee_message_text;
      TextView feeMessageText = ViewBindings.findChildViewById(rootView, id);
      if (feeMessageText == null) {
        break missingId;
      }

      id = R.id.layout_office_time;
      LinearLayout layoutOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTime == null) {
        break missingId;
      }

      id = R.id.map_layout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapViewWrapper mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.office_label;
      TextView officeLabel = ViewBindings.findChildViewById(rootView, id);
      if (officeLabel == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.postcode;
      EditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // No id search is needed: this field is the root itself, so it can never be missing, and the
      // cast succeeds only when the layout's top element is a ScrollView.
      ScrollView renewCardScroll = (ScrollView) rootView;

      id = R.id.terms_and_conditions;
      LinearLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_cb;
      CheckBox termsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_iv;
      ImageView termsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsIv == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_tv;
      TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.town;
      EditText town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      id = R.id.town_dropdown;
      DropdownNewDesign townDropdown = ViewBindings.findChildViewById(rootView, id);
      if (townDropdown == null) {
        break missingId;
      }

      id = R.id.town_dropdown_shadow;
      RelativeLayout townDropdownShadow = ViewBindings.findChildViewById(rootView, id);
      if (townDropdownShadow == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. The argument order must match the
      // constructor's parameter order exactly, since several neighbouring parameters share a type,
      // for example the four EditText fields, and a swap would still compile.
      return new FragmentCardRenewalBinding((ScrollView) rootView, address, backButton,
          branchDropdown, branchDropdownShadow, branchRadioBtn, cashDeskLayoutTimeWeekend,
          cashDeskOfficeTime, cashDeskOfficeTimeWeekend, cityLabel, confirmButton, courierDropdowns,
          courierRadioBtn, binding_dividingHorizontalLine, feeMessage, feeMessageText,
          layoutOfficeTime, mapLayout, mapView, navigationsButtons, officeLabel, phone, postcode,
          radioGroup, renewCardScroll, termsAndConditions, termsAndConditionsCb,
          termsAndConditionsIv, termsAndConditionsTv, town, townDropdown, townDropdownShadow,
          transparentImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a missing phone
    // field yields a message ending in id/phone instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the NonNull promise on bind and on both
    // inflate methods; a caller that catches it receives no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
