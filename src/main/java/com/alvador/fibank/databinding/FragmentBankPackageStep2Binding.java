/*
 * Holds typed references to the views of the fragment_bank_package_step2 layout, so callers reach
 * them without repeated findViewById calls. Callers either use inflate, which inflates the layout,
 * optionally adds it to a parent and then binds it, or call bind on a view tree that is already
 * inflated. bind looks up each child id in a fixed order and passes all results to the private
 * constructor, so a returned object has every field set. If a lookup comes back null, bind stops
 * at that id and throws a NullPointerException naming its resource. The root must be a
 * ConstraintLayout, which is also exposed as step2BankPackage, and one view is wrapped in its own
 * DividingHorizontalLineBinding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * Instances never change after creation: every field is final and is set once by the private
 * constructor, which only bind calls.
 */
public final class FragmentBankPackageStep2Binding implements ViewBinding {
  /**
   * The top-level view of the bound tree; getRoot returns it, and it is the same object as
   * step2BankPackage.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatLabelEditText addressBankPackages;

  @NonNull
  public final Button backButtonStep2BankPackage;

  @NonNull
  public final Button backButtonStep2BankPackageEdit;

  @NonNull
  public final LinearLayout branchCourierContainer;

  @NonNull
  public final RadioButton branchRadioBtnBankPackage;

  @NonNull
  public final LinearLayout cashDeskLayoutTimeWeekendBankPackage;

  @NonNull
  public final TextView cashDeskOfficeTimeBankPackage;

  @NonNull
  public final TextView cashDeskOfficeTimeWeekendBankPackage;

  @NonNull
  public final Button confirmButtonBankPackageStep2;

  @NonNull
  public final Button confirmButtonStep2BankPackageEdit;

  /**
   * Its id constant comes from another package's R class rather than this app's R, but the lookup
   * still searches this layout's tree.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout courierDropdownsBankPackages;

  @NonNull
  public final RadioButton courierRadioBtnBankPackage;

  /**
   * Holds a DividingHorizontalLineBinding built from the view found under this id, not the view
   * itself.
   */
  @NonNull
  public final DividingHorizontalLineBinding dividingHorizontalLineBankPackage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout layoutOfficeTimeBankPackage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RelativeLayout mapLayoutBankPackage;

  @NonNull
  public final MapViewWrapper mapViewBankPackages;

  @NonNull
  public final LinearLayout navigationButtonsEdit;

  @NonNull
  public final LinearLayout navigationsButtonsBankPackagesStep2;

  @NonNull
  public final DropdownNewDesign officeDropdownBankPackage;

  @NonNull
  public final FloatLabelEditText postcodeBankPackages;

  @NonNull
  public final TextView progressInfoStep2BankPackage;

  @NonNull
  public final ProgressBar progressbarBankPackagesStep2;

  @NonNull
  public final RadioGroup radioGroupMapBankPackage;

  @NonNull
  public final ScrollView scrollView3;

  /**
   * Not found by an id lookup: bind fills it by casting the root view, so it refers to the same
   * object as rootView.
   */
  @NonNull
  public final ConstraintLayout step2BankPackage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final FloatLabelEditText townBankPackage;

  @NonNull
  public final DropdownNewDesign townDropdownBankPackage;

  @NonNull
  public final ImageView transparentImageBankPackage;

  @NonNull
  public final View viewThirdBoldLine;

  /**
   * Only stores the references and checks nothing; it relies on bind having already rejected every
   * null lookup.
   */
  private FragmentBankPackageStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLabelEditText addressBankPackages,
      @NonNull Button backButtonStep2BankPackage, @NonNull Button backButtonStep2BankPackageEdit,
      @NonNull LinearLayout branchCourierContainer, @NonNull RadioButton branchRadioBtnBankPackage,
      @NonNull LinearLayout cashDeskLayoutTimeWeekendBankPackage,
      @NonNull TextView cashDeskOfficeTimeBankPackage,
      @NonNull TextView cashDeskOfficeTimeWeekendBankPackage,
      @NonNull Button confirmButtonBankPackageStep2,
      @NonNull Button confirmButtonStep2BankPackageEdit, @NonNull LinearLayout container,
      @NonNull LinearLayout courierDropdownsBankPackages,
      @NonNull RadioButton courierRadioBtnBankPackage,
      @NonNull DividingHorizontalLineBinding dividingHorizontalLineBankPackage,
      @NonNull TextView hintText, @NonNull LinearLayout layoutOfficeTimeBankPackage,
      @NonNull LinearLayout linearLayout, @NonNull RelativeLayout mapLayoutBankPackage,
      @NonNull MapViewWrapper mapViewBankPackages, @NonNull LinearLayout navigationButtonsEdit,
      @NonNull LinearLayout navigationsButtonsBankPackagesStep2,
      @NonNull DropdownNewDesign officeDropdownBankPackage,
      @NonNull FloatLabelEditText postcodeBankPackages,
      @NonNull TextView progressInfoStep2BankPackage, @NonNull ProgressBar progressbarBankPackagesStep2,
      @NonNull RadioGroup radioGroupMapBankPackage, @NonNull ScrollView scrollView3,
      @NonNull ConstraintLayout step2BankPackage, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull FloatLabelEditText townBankPackage,
      @NonNull DropdownNewDesign townDropdownBankPackage,
      @NonNull ImageView transparentImageBankPackage, @NonNull View viewThirdBoldLine) {
    // Each assignment pairs with one parameter, so a new view needs a field, a parameter, an
    // assignment here, and a matching lookup and argument in bind.
    this.rootView = rootView;
    this.addressBankPackages = addressBankPackages;
    this.backButtonStep2BankPackage = backButtonStep2BankPackage;
    this.backButtonStep2BankPackageEdit = backButtonStep2BankPackageEdit;
    this.branchCourierContainer = branchCourierContainer;
    this.branchRadioBtnBankPackage = branchRadioBtnBankPackage;
    this.cashDeskLayoutTimeWeekendBankPackage = cashDeskLayoutTimeWeekendBankPackage;
    this.cashDeskOfficeTimeBankPackage = cashDeskOfficeTimeBankPackage;
    this.cashDeskOfficeTimeWeekendBankPackage = cashDeskOfficeTimeWeekendBankPackage;
    this.confirmButtonBankPackageStep2 = confirmButtonBankPackageStep2;
    this.confirmButtonStep2BankPackageEdit = confirmButtonStep2BankPackageEdit;
    this.container = container;
    this.courierDropdownsBankPackages = courierDropdownsBankPackages;
    this.courierRadioBtnBankPackage = courierRadioBtnBankPackage;
    this.dividingHorizontalLineBankPackage = dividingHorizontalLineBankPackage;
    this.hintText = hintText;
    this.layoutOfficeTimeBankPackage = layoutOfficeTimeBankPackage;
    this.linearLayout = linearLayout;
    this.mapLayoutBankPackage = mapLayoutBankPackage;
    this.mapViewBankPackages = mapViewBankPackages;
    this.navigationButtonsEdit = navigationButtonsEdit;
    this.navigationsButtonsBankPackagesStep2 = navigationsButtonsBankPackagesStep2;
    this.officeDropdownBankPackage = officeDropdownBankPackage;
    this.postcodeBankPackages = postcodeBankPackages;
    this.progressInfoStep2BankPackage = progressInfoStep2BankPackage;
    this.progressbarBankPackagesStep2 = progressbarBankPackagesStep2;
    this.radioGroupMapBankPackage = radioGroupMapBankPackage;
    this.scrollView3 = scrollView3;
    this.step2BankPackage = step2BankPackage;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.townBankPackage = townBankPackage;
    this.townDropdownBankPackage = townDropdownBankPackage;
    this.transparentImageBankPackage = transparentImageBankPackage;
    this.viewThirdBoldLine = viewThirdBoldLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentBankPackageStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPackageStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view afterwards: a given parent still supplies layout
    // parameters, and inflate returns the layout's own root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.fragment_bank_package_step2, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view has been added, so if a required view is missing, the exception
    // is thrown after the root is already attached to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere; the
   * root must be a ConstraintLayout, or the casts throw a ClassCastException once all lookups have
   * passed.
   */
  @NonNull
  public static FragmentBankPackageStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // The labeled block is the single exit for failures: a null result breaks out with id still
    // holding the failing lookup, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.address_bank_packages;
      // findChildViewById searches the descendants of rootView but not rootView itself, and it
      // returns null instead of throwing when the id is absent.
      FloatLabelEditText addressBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (addressBankPackages == null) {
        break missingId;
      }

      id = R.id.back_button_step2_bank_package;
      Button backButtonStep2BankPackage = ViewBindings.findChildViewById(rootView, id);
      if (backButtonStep2BankPackage == null) {
        break missingId;
      }

      id = R.id.back_button_step2_bank_package_edit;
      Button backButtonStep2BankPackageEdit = ViewBindings.findChildViewById(rootView, id);
      if (backButtonStep2BankPackageEdit == null) {
        break missingId;
      }

      id = R.id.branch_courier_container;
      LinearLayout branchCourierContainer = ViewBindings.findChildViewById(rootView, id);
      if (branchCourierContainer == null) {
        break missingId;
      }

      id = R.id.branch_radio_btn_bank_package;
      RadioButton branchRadioBtnBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (branchRadioBtnBankPackage == null) {
        break missingId;
      }

      id = R.id.cash_desk_layout_time_weekend_bank_package;
      LinearLayout cashDeskLayoutTimeWeekendBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskLayoutTimeWeekendBankPackage == null) {
        break missingId;
      }

      id = R.id.cash_desk_office_time_bank_package;
      TextView cashDeskOfficeTimeBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTimeBankPackage == null) {
        break missingId;
      }

      id = R.id.cash_desk_office_time_weekend_bank_package;
      TextView cashDeskOfficeTimeWeekendBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTimeWeekendBankPackage == null) {
        break missingId;
      }

      id = R.id.confirm_button_bank_package_step2;
      Button confirmButtonBankPackageStep2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonBankPackageStep2 == null) {
        break missingId;
      }

      id = R.id.confirm_button_step2_bank_package_edit;
      Button confirmButtonStep2BankPackageEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonStep2BankPackageEdit == null) {
        break missingId;
      }

      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.courier_dropdowns_bank_packages;
      LinearLayout courierDropdownsBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (courierDropdownsBankPackages == null) {
        break missingId;
      }

      id = R.id.courier_radio_btn_bank_package;
      RadioButton courierRadioBtnBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (courierRadioBtnBankPackage == null) {
        break missingId;
      }

      id = R.id.dividing_horizontal_line_bank_package;
      // Fetched as a plain View because the field type is a binding, not a widget class.
      View dividingHorizontalLineBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (dividingHorizontalLineBankPackage == null) {
        break missingId;
      }
      // A failure inside this nested bind is not caught here, so it is not reported through the
      // missingId path below.
      DividingHorizontalLineBinding binding_dividingHorizontalLineBankPackage = DividingHorizontalLineBinding.bind(dividingHorizontalLineBankPackage);

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.layout_office_time_bank_package;
      LinearLayout layoutOfficeTimeBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficeTimeBankPackage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.map_layout_bank_package;
      RelativeLayout mapLayoutBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (mapLayoutBankPackage == null) {
        break missingId;
      }

      id = R.id.map_view_bank_packages;
      MapViewWrapper mapViewBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (mapViewBankPackages == null) {
        break missingId;
      }

      id = R.id.navigation_buttons_edit;
      LinearLayout navigationButtonsEdit = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtonsEdit == null) {
        break missingId;
      }

      id = R.id.navigations_buttons_bank_packages_step2;
      LinearLayout navigationsButtonsBankPackagesStep2 = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtonsBankPackagesStep2 == null) {
        break missingId;
      }

      id = R.id.office_dropdown_bank_package;
      DropdownNewDesign officeDropdownBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (officeDropdownBankPackage == null) {
        break missingId;
      }

      id = R.id.postcode_bank_packages;
      FloatLabelEditText postcodeBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (postcodeBankPackages == null) {
        break missingId;
      }

      id = R.id.progress_info_step2_bank_package;
      TextView progressInfoStep2BankPackage = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoStep2BankPackage == null) {
        break missingId;
      }

      id = R.id.progressbar_bank_packages_step2;
      ProgressBar progressbarBankPackagesStep2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBankPackagesStep2 == null) {
        break missingId;
      }

      id = R.id.radio_group_map_bank_package;
      RadioGroup radioGroupMapBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMapBankPackage == null) {
        break missingId;
      }

      id = R.id.scrollView3;
      ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView3 == null) {
        break missingId;
      }

      // This is a cast, not a lookup, because findChildViewById never matches the root view
      // itself.
      ConstraintLayout step2BankPackage = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.town_bank_package;
      FloatLabelEditText townBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (townBankPackage == null) {
        break missingId;
      }

      id = R.id.town_dropdown_bank_package;
      DropdownNewDesign townDropdownBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (townDropdownBankPackage == null) {
        break missingId;
      }

      id = R.id.transparent_image_bank_package;
      ImageView transparentImageBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImageBankPackage == null) {
        break missingId;
      }

      id = R.id.view_third_bold_line;
      View viewThirdBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewThirdBoldLine == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments must follow the constructor's
      // parameter order; swapping two views of the same type, such as the two back buttons, still
      // compiles but puts each in the other's field.
      return new FragmentBankPackageStep2Binding((ConstraintLayout) rootView, addressBankPackages,
          backButtonStep2BankPackage, backButtonStep2BankPackageEdit, branchCourierContainer,
          branchRadioBtnBankPackage, cashDeskLayoutTimeWeekendBankPackage,
          cashDeskOfficeTimeBankPackage, cashDeskOfficeTimeWeekendBankPackage,
          confirmButtonBankPackageStep2, confirmButtonStep2BankPackageEdit, container,
          courierDropdownsBankPackages, courierRadioBtnBankPackage,
          binding_dividingHorizontalLineBankPackage, hintText, layoutOfficeTimeBankPackage,
          linearLayout, mapLayoutBankPackage, mapViewBankPackages, navigationButtonsEdit,
          navigationsButtonsBankPackagesStep2, officeDropdownBankPackage, postcodeBankPackages,
          progressInfoStep2BankPackage, progressbarBankPackagesStep2, radioGroupMapBankPackage,
          scrollView3, step2BankPackage, textView3, textView4, townBankPackage,
          townDropdownBankPackage, transparentImageBankPackage, viewThirdBoldLine);
    }
    // Only the first missing id in lookup order is reported, and later ids are never checked.
    // Example: if back_button_step2_bank_package is absent, address_bank_packages has already
    // passed, id holds that button's constant, and getResourceName gives its full package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
