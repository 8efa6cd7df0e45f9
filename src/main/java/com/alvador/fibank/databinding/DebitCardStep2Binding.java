/*
 * Gives typed access to the views of the debit_card_step_2 layout, so callers read fields instead
 * of repeating id lookups. Both inflate overloads build the view tree from that layout and pass it
 * to bind. bind is also the entry point for a tree that was inflated elsewhere. bind looks up each
 * required child by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws and names the first id that is missing. A built instance only holds
 * references: every field is final and set once in the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * Instances come only from bind, because the constructor is private, so each one has passed the
 * full set of view checks.
 */
public final class DebitCardStep2Binding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind requires it to be a ScrollView and casts it
   * to one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FloatLabelEditText address;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout branchCourierContainer;

  @NonNull
  public final DropdownNewDesign branchDropdown;

  @NonNull
  public final RadioButton branchRadioBtn;

  @NonNull
  public final LinearLayout cashDeskLayoutTimeWeekend;

  @NonNull
  public final TextView cashDeskOfficeTime;

  @NonNull
  public final TextView cashDeskOfficeTimeWeekend;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout courierDropdowns;

  @NonNull
  public final RadioButton courierRadioBtn;

  /**
   * Same object as rootView. bind fills it by casting the root rather than by an id lookup, so it
   * can never be the missing view.
   */
  @NonNull
  public final ScrollView debitScroll;

  /**
   * Binding object for an included sub-layout. bind builds it from the view found under the
   * dividing_horizontal_line id, so this field does not hold the plain view.
   */
  @NonNull
  public final DividingHorizontalLineBinding dividingHorizontalLine;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RelativeLayout layoutOfficeTime;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mapLayout;

  @NonNull
  public final MapViewWrapper mapView;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final FloatLabelEditText postcode;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final FloatLabelEditText town;

  @NonNull
  public final DropdownNewDesign townDropdown;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final View viewThirdBoldLine;

  @NonNull
  public final TextView weekendDays;

  /**
   * Only stores references that bind has already found and checked; it does no lookup or
   * validation of its own.
   */
  private DebitCardStep2Binding(@NonNull ScrollView rootView, @NonNull FloatLabelEditText address,
      @NonNull Button backButton, @NonNull LinearLayout branchCourierContainer,
      @NonNull DropdownNewDesign branchDropdown, @NonNull RadioButton branchRadioBtn,
      @NonNull LinearLayout cashDeskLayoutTimeWeekend, @NonNull TextView cashDeskOfficeTime,
      @NonNull TextView cashDeskOfficeTimeWeekend, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull LinearLayout courierDropdowns,
      @NonNull RadioButton courierRadioBtn, @NonNull ScrollView debitScroll,
      @NonNull DividingHorizontalLineBinding dividingHorizontalLine, @NonNull TextView hintText,
      @NonNull RelativeLayout layoutOfficeTime, @NonNull LinearLayout linearLayout,
      @NonNull RelativeLayout mapLayout, @NonNull MapViewWrapper mapView,
      @NonNull LinearLayout navigationsButtons, @NonNull FloatLabelEditText postcode,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep2,
      @NonNull RadioGroup radioGroup, @NonNull FloatLabelEditText town,
      @NonNull DropdownNewDesign townDropdown, @NonNull ImageView transparentImage,
      @NonNull View viewThirdBoldLine, @NonNull TextView weekendDays) {
    this.rootView = rootView;
    this.address = address;
    this.backButton = backButton;
    this.branchCourierContainer = branchCourierContainer;
    this.branchDropdown = branchDropdown;
    this.branchRadioBtn = branchRadioBtn;
    this.cashDeskLayoutTimeWeekend = cashDeskLayoutTimeWeekend;
    this.cashDeskOfficeTime = cashDeskOfficeTime;
    this.cashDeskOfficeTimeWeekend = cashDeskOfficeTimeWeekend;
    this.confirmButton = confirmButton;
    this.container = container;
    this.courierDropdowns = courierDropdowns;
    this.courierRadioBtn = courierRadioBtn;
    this.debitScroll = debitScroll;
    this.dividingHorizontalLine = dividingHorizontalLine;
    this.hintText = hintText;
    this.layoutOfficeTime = layoutOfficeTime;
    this.linearLayout = linearLayout;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navigationsButtons = navigationsButtons;
    this.postcode = postcode;
    this.progressInfo = progressInfo;
    this.progressbarStep2 = progressbarStep2;
    this.radioGroup = radioGroup;
    this.town = town;
    this.townDropdown = townDropdown;
    this.transparentImage = transparentImage;
    this.viewThirdBoldLine = viewThirdBoldLine;
    this.weekendDays = weekendDays;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root ScrollView, the view a caller
   * places on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, exactly as inflate(inflater, null, false), so
   * the root gets no layout params from a parent.
   */
  @NonNull
  public static DebitCardStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it.
   */
  @NonNull
  public static DebitCardStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching happens separately below, so bind always receives the
    // layout's own root; with attachToRoot true the inflater would return parent instead.
    View root = inflater.inflate(R.layout.debit_card_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree of this layout. rootView must be a ScrollView, or the casts below
   * throw ClassCastException.
   */
  @NonNull
  public static DebitCardStep2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if backButton and hintText are both absent, the block stops at backButton and the
      // error names only that id.
      id = R.id.address;
      FloatLabelEditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.branch_courier_container;
      LinearLayout branchCourierContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchCourierContainer == null) {
        break missingId;
      }

      id = R.id.branch_dropdown;
      DropdownNewDesign branchDropdown = ViewBindings.findChildViewById(rootView, id);
      if (branchDropdown == null) {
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

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // Taken from the root itself, so no null check is needed. The cast throws if the layout's
      // root is not a ScrollView.
      ScrollView debitScroll = (ScrollView) rootView;

      id = R.id.dividing_horizontal_line;
      View dividingHorizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (dividingHorizontalLine == null) {
        break missingId;
      }
      // Only runs once the included view exists, because the null check above breaks out first.
      DividingHorizontalLineBinding binding_dividingHorizontalLine = DividingHorizontalLineBinding.bind(dividingHorizontalLine);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layout_office_time;
      RelativeLayout layoutOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTime == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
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

      id = R.id.postcode;
      FloatLabelEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step_2;
      ProgressBar progressbarStep2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep2 == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.town;
      FloatLabelEditText town = ViewBindings.findChildViewById(rootView, id);
      if (town == null) {
        break missingId;
      }

      id = R.id.town_dropdown;
      DropdownNewDesign townDropdown = ViewBindings.findChildViewById(rootView, id);
      if (townDropdown == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      id = R.id.viewThirdBoldLine;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      id = R.id.weekend_days;
      TextView weekendDays = ViewBindings.findChildViewById(rootView, id);
      if (weekendDays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must stay in the constructor's
      // parameter order: many share a type, so two swapped views would still compile.
      return new DebitCardStep2Binding((ScrollView) rootView, address, backButton,
          branchCourierContainer, branchDropdown, branchRadioBtn, cashDeskLayoutTimeWeekend,
          cashDeskOfficeTime, cashDeskOfficeTimeWeekend, confirmButton, container, courierDropdowns,
          courierRadioBtn, debitScroll, binding_dividingHorizontalLine, hintText, layoutOfficeTime,
          linearLayout, mapLayout, mapView, navigationsButtons, postcode, progressInfo,
          progressbarStep2, radioGroup, town, townDropdown, transparentImage, viewThirdBoldLine,
          weekendDays);
    }
    // Turns the numeric id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
