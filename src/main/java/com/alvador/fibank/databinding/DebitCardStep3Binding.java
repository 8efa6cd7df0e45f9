/*
 * Gives typed access to the views of the debit_card_step_3 layout, so callers use fields rather
 * than id lookups. The inflate overloads create the tree from that layout and pass it to bind,
 * which also accepts a tree inflated by other code. bind resolves every required child by id in a
 * fixed order and builds the binding only when all of them are found; the first id that is missing
 * ends the search and is reported in the exception. Unlike the step 2 binding, every field here is
 * a plain view; none wraps an included layout's binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * The private constructor makes bind the only way to obtain an instance, so every instance holds
 * all its views.
 */
public final class DebitCardStep3Binding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to ScrollView, so a layout with another root type
   * cannot be bound.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DropdownNewDesign accountTypeDropdown;

  @NonNull
  public final LinearLayout accountsLayout;

  @NonNull
  public final Button backButton;

  @NonNull
  public final DropdownNewDesign colorsDropdown;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DropdownNewDesign currencyDropdown;

  @NonNull
  public final ScrollView debitScroll;

  @NonNull
  public final RadioButton existAccountRadioBtn2;

  @NonNull
  public final RadioButton existingAccountRadioAdult;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button infoButton;

  @NonNull
  public final FloatLabelEditText keyWord;

  @NonNull
  public final CheckBox microCardCheckBox;

  @NonNull
  public final LinearLayout microCardLinear;

  @NonNull
  public final LinearLayout microLinearAll;

  @NonNull
  public final FloatLabelEditText nameOfHolder;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final LinearLayout newAccountDropdowns;

  @NonNull
  public final RadioButton newAccountRadioAdult;

  @NonNull
  public final RadioButton newAccountRadioBtn;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep3;

  @NonNull
  public final LinearLayout radioButtonsAdult;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * Declared as LinearLayout, so the view stored under this id must be a LinearLayout for the
   * typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout recyclerViewMicroRecycler;

  @NonNull
  public final DropdownNewDesign selectAccountDropdown;

  @NonNull
  public final View viewFirstBoldLine;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSecondBoldLine;

  @NonNull
  public final View viewThirdBoldLine;

  /**
   * Plain assignment of the views that bind has already checked; the parameter order matches the
   * field order.
   */
  private DebitCardStep3Binding(@NonNull ScrollView rootView,
      @NonNull DropdownNewDesign accountTypeDropdown, @NonNull LinearLayout accountsLayout,
      @NonNull Button backButton, @NonNull DropdownNewDesign colorsDropdown,
      @NonNull Button confirmButton, @NonNull LinearLayout container,
      @NonNull DropdownNewDesign currencyDropdown, @NonNull ScrollView debitScroll,
      @NonNull RadioButton existAccountRadioBtn2, @NonNull RadioButton existingAccountRadioAdult,
      @NonNull TextView hintText, @NonNull Button infoButton, @NonNull FloatLabelEditText keyWord,
      @NonNull CheckBox microCardCheckBox, @NonNull LinearLayout microCardLinear,
      @NonNull LinearLayout microLinearAll, @NonNull FloatLabelEditText nameOfHolder,
      @NonNull LinearLayout navigationsButtons, @NonNull LinearLayout newAccountDropdowns,
      @NonNull RadioButton newAccountRadioAdult, @NonNull RadioButton newAccountRadioBtn,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep3,
      @NonNull LinearLayout radioButtonsAdult, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout recyclerViewMicroRecycler,
      @NonNull DropdownNewDesign selectAccountDropdown, @NonNull View viewFirstBoldLine,
      @NonNull View viewLine, @NonNull View viewSecondBoldLine, @NonNull View viewThirdBoldLine) {
    this.rootView = rootView;
    this.accountTypeDropdown = accountTypeDropdown;
    this.accountsLayout = accountsLayout;
    this.backButton = backButton;
    this.colorsDropdown = colorsDropdown;
    this.confirmButton = confirmButton;
    this.container = container;
    this.currencyDropdown = currencyDropdown;
    this.debitScroll = debitScroll;
    this.existAccountRadioBtn2 = existAccountRadioBtn2;
    this.existingAccountRadioAdult = existingAccountRadioAdult;
    this.hintText = hintText;
    this.infoButton = infoButton;
    this.keyWord = keyWord;
    this.microCardCheckBox = microCardCheckBox;
    this.microCardLinear = microCardLinear;
    this.microLinearAll = microLinearAll;
    this.nameOfHolder = nameOfHolder;
    this.navigationsButtons = navigationsButtons;
    this.newAccountDropdowns = newAccountDropdowns;
    this.newAccountRadioAdult = newAccountRadioAdult;
    this.newAccountRadioBtn = newAccountRadioBtn;
    this.progressInfo = progressInfo;
    this.progressbarStep3 = progressbarStep3;
    this.radioButtonsAdult = radioButtonsAdult;
    this.radioGroup = radioGroup;
    this.recyclerViewMicroRecycler = recyclerViewMicroRecycler;
    this.selectAccountDropdown = selectAccountDropdown;
    this.viewFirstBoldLine = viewFirstBoldLine;
    this.viewLine = viewLine;
    this.viewSecondBoldLine = viewSecondBoldLine;
    this.viewThirdBoldLine = viewThirdBoldLine;
  }

  /**
   * Returns the root ScrollView required by the ViewBinding interface; it is the view a caller
   * adds to the screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the root's layout params from the
   * layout are not applied against any container.
   */
  @NonNull
  public static DebitCardStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it receives addView. When it is
   * false, parent only shapes the root's layout params.
   */
  @NonNull
  public static DebitCardStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. This keeps the returned view as
    // the layout's root rather than parent, which bind needs in order to cast it and search
    // beneath it.
    View root = inflater.inflate(R.layout.debit_card_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree that has already been inflated. It either returns a binding with all its views
   * present or throws; it never returns a partly filled one.
   */
  @NonNull
  public static DebitCardStep3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing, keeping its id for the error.
    int id;
    missingId: {
      // Each step sets id before looking it up, so a break leaves id naming the view that was not
      // found. If, say, keyWord and viewLine were both absent, the message would report keyWord,
      // since it is checked first.
      id = R.id.account_type_dropdown;
      DropdownNewDesign accountTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeDropdown == null) {
        break missingId;
      }

      id = R.id.accounts_layout;
      LinearLayout accountsLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountsLayout == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.colors_dropdown;
      DropdownNewDesign colorsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (colorsDropdown == null) {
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

      id = R.id.currency_dropdown;
      DropdownNewDesign currencyDropdown = ViewBindings.findChildViewById(rootView, id);
      if (currencyDropdown == null) {
        break missingId;
      }

      // Cast from the root, not searched for, so it needs no null check. A root that is not a
      // ScrollView fails here with ClassCastException.
      ScrollView debitScroll = (ScrollView) rootView;

      id = R.id.exist_account_radio_btn_2;
      RadioButton existAccountRadioBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (existAccountRadioBtn2 == null) {
        break missingId;
      }

      id = R.id.existing_account_radio_adult;
      RadioButton existingAccountRadioAdult = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountRadioAdult == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoButton;
      Button infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.key_word;
      FloatLabelEditText keyWord = ViewBindings.findChildViewById(rootView, id);
      if (keyWord == null) {
        break missingId;
      }

      id = R.id.microCardCheckBox;
      CheckBox microCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (microCardCheckBox == null) {
        break missingId;
      }

      id = R.id.microCardLinear;
      LinearLayout microCardLinear = ViewBindings.findChildViewById(rootView, id);
      if (microCardLinear == null) {
        break missingId;
      }

      id = R.id.microLinearAll;
      LinearLayout microLinearAll = ViewBindings.findChildViewById(rootView, id);
      if (microLinearAll == null) {
        break missingId;
      }

      id = R.id.name_of_holder;
      FloatLabelEditText nameOfHolder = ViewBindings.findChildViewById(rootView, id);
      if (nameOfHolder == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.new_account_dropdowns;
      LinearLayout newAccountDropdowns = ViewBindings.findChildViewById(rootView, id);
      if (newAccountDropdowns == null) {
        break missingId;
      }

      id = R.id.new_account_radio_adult;
      RadioButton newAccountRadioAdult = ViewBindings.findChildViewById(rootView, id);
      if (newAccountRadioAdult == null) {
        break missingId;
      }

      id = R.id.new_account_radio_btn;
      RadioButton newAccountRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (newAccountRadioBtn == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step_3;
      ProgressBar progressbarStep3 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep3 == null) {
        break missingId;
      }

      id = R.id.radio_buttons_adult;
      LinearLayout radioButtonsAdult = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsAdult == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recyclerViewMicroRecycler;
      LinearLayout recyclerViewMicroRecycler = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMicroRecycler == null) {
        break missingId;
      }

      id = R.id.select_account_dropdown;
      DropdownNewDesign selectAccountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (selectAccountDropdown == null) {
        break missingId;
      }

      id = R.id.viewFirstBoldLine;
      View viewFirstBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstBoldLine == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewSecondBoldLine;
      View viewSecondBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondBoldLine == null) {
        break missingId;
      }

      id = R.id.viewThirdBoldLine;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      // Only reached after all lookups succeeded. Many arguments share a type (several Views,
      // RadioButtons and LinearLayouts), so swapping two would still compile; keep this list
      // aligned with the constructor's parameters.
      return new DebitCardStep3Binding((ScrollView) rootView, accountTypeDropdown, accountsLayout,
          backButton, colorsDropdown, confirmButton, container, currencyDropdown,
          debitScroll, existAccountRadioBtn2, existingAccountRadioAdult, hintText,
          infoButton, keyWord, microCardCheckBox, microCardLinear, microLinearAll, nameOfHolder,
          navigationsButtons, newAccountDropdowns, newAccountRadioAdult, newAccountRadioBtn,
          progressInfo, progressbarStep3, radioButtonsAdult, radioGroup, recyclerViewMicroRecycler,
          selectAccountDropdown, viewFirstBoldLine, viewLine, viewSecondBoldLine, viewThirdBoldLine);
    }
    // Resolves the id left in place by the break to its resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time surfaces a layout that lacks a required view at once, instead of
    // leaving a null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
