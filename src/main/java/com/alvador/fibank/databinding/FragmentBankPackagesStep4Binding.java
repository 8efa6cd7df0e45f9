/*
 * Binds the views of the fragment_bank_packages_step4 layout, a ScrollView root with thirty-six
 * required children, to typed final fields. Either inflate overload inflates that layout without
 * attaching, optionally adds the root to a parent, and then calls bind. bind resolves each child
 * id in a fixed order and throws a NullPointerException naming the first id it cannot find;
 * otherwise it hands all views to the private constructor. The child fields mix platform widgets
 * with three FloatLabelEditText fields from the app's widget package. Nothing changes after
 * construction, so one instance mirrors one inflated tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class FragmentBankPackagesStep4Binding implements ViewBinding {
  /**
   * The root is kept only here and through getRoot; it is not looked up, because bind receives it
   * as its argument and casts it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields follow the ASCII order of their names, which is also the order of the
   * constructor parameters and of the arguments bind passes; a new field keeps the three in step
   * only if it is inserted at the same place in each.
   */
  @NonNull
  public final ConstraintLayout accountConrainer;

  @NonNull
  public final ImageView accountInfoBankPackageStep4;

  @NonNull
  public final TextView acountBankPackageStep4;

  /**
   * Declared as FloatLabelEditText rather than a platform EditText, so the view at
   * address_bank_packages must be that class or a subclass for bind's assignment to succeed;
   * postcode and townBankPackage carry the same requirement.
   */
  @NonNull
  public final FloatLabelEditText addressBankPackages;

  /**
   * Every field holds a strong reference into the inflated tree, so keeping this binding keeps all
   * of those views reachable.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout bankPackagesStep4Container;

  @NonNull
  public final ImageView cardImgStep4;

  @NonNull
  public final TextView ccyAccountBankPackageStep4;

  @NonNull
  public final TextView cityBankPackageStep4;

  @NonNull
  public final TextView cloneBankPackageStep4;

  @NonNull
  public final Button confirmButtonBankPackageStep4;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout courierDropdownsBankPackages;

  @NonNull
  public final TextView curierAddress;

  @NonNull
  public final TextView curierTown;

  @NonNull
  public final TextView curierZip;

  @NonNull
  public final ImageView editCardTypeBankPackageStep4;

  @NonNull
  public final TextView egnBankPackageStep4;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView namesBankPackageStep4;

  @NonNull
  public final TextView namesOnCardBankPackageStep4;

  @NonNull
  public final LinearLayout navigationsButtonsBankPackageStep3;

  @NonNull
  public final TextView newAccountBankPackageStep4;

  @NonNull
  public final TextView packageNameBankPackagesStep4;

  @NonNull
  public final ConstraintLayout placeDelivConstraintLayout;

  @NonNull
  public final ImageView placeDeliverBankPackageStep4;

  @NonNull
  public final FloatLabelEditText postcode;

  @NonNull
  public final TextView progressInfoStep4BankPackage;

  @NonNull
  public final ProgressBar progressbarBankPackagesStep4;

  @NonNull
  public final RelativeLayout separatorPlaceOfDelivery;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final FloatLabelEditText townBankPackage;

  @NonNull
  public final TextView typeCardBankPackageStep4;

  /**
   * Takes thirty-seven positional views, many of them TextView, so an argument swapped in bind
   * would compile and bind the wrong widgets. It stores them as given and does no checks of its
   * own, relying on bind for non-null values.
   */
  private FragmentBankPackagesStep4Binding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout accountConrainer, @NonNull ImageView accountInfoBankPackageStep4,
      @NonNull TextView acountBankPackageStep4, @NonNull FloatLabelEditText addressBankPackages,
      @NonNull Button backButton, @NonNull LinearLayout bankPackagesStep4Container,
      @NonNull ImageView cardImgStep4, @NonNull TextView ccyAccountBankPackageStep4,
      @NonNull TextView cityBankPackageStep4, @NonNull TextView cloneBankPackageStep4,
      @NonNull Button confirmButtonBankPackageStep4, @NonNull LinearLayout container,
      @NonNull LinearLayout courierDropdownsBankPackages, @NonNull TextView curierAddress,
      @NonNull TextView curierTown, @NonNull TextView curierZip,
      @NonNull ImageView editCardTypeBankPackageStep4, @NonNull TextView egnBankPackageStep4,
      @NonNull LinearLayout linearLayout, @NonNull TextView namesBankPackageStep4,
      @NonNull TextView namesOnCardBankPackageStep4,
      @NonNull LinearLayout navigationsButtonsBankPackageStep3,
      @NonNull TextView newAccountBankPackageStep4, @NonNull TextView packageNameBankPackagesStep4,
      @NonNull ConstraintLayout placeDelivConstraintLayout,
      @NonNull ImageView placeDeliverBankPackageStep4, @NonNull FloatLabelEditText postcode,
      @NonNull TextView progressInfoStep4BankPackage,
      @NonNull ProgressBar progressbarBankPackagesStep4,
      @NonNull RelativeLayout separatorPlaceOfDelivery, @NonNull TextView textView15,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull FloatLabelEditText townBankPackage, @NonNull TextView typeCardBankPackageStep4) {
    this.rootView = rootView;
    this.accountConrainer = accountConrainer;
    this.accountInfoBankPackageStep4 = accountInfoBankPackageStep4;
    this.acountBankPackageStep4 = acountBankPackageStep4;
    this.addressBankPackages = addressBankPackages;
    this.backButton = backButton;
    this.bankPackagesStep4Container = bankPackagesStep4Container;
    this.cardImgStep4 = cardImgStep4;
    this.ccyAccountBankPackageStep4 = ccyAccountBankPackageStep4;
    this.cityBankPackageStep4 = cityBankPackageStep4;
    this.cloneBankPackageStep4 = cloneBankPackageStep4;
    this.confirmButtonBankPackageStep4 = confirmButtonBankPackageStep4;
    this.container = container;
    this.courierDropdownsBankPackages = courierDropdownsBankPackages;
    this.curierAddress = curierAddress;
    this.curierTown = curierTown;
    this.curierZip = curierZip;
    this.editCardTypeBankPackageStep4 = editCardTypeBankPackageStep4;
    this.egnBankPackageStep4 = egnBankPackageStep4;
    this.linearLayout = linearLayout;
    this.namesBankPackageStep4 = namesBankPackageStep4;
    this.namesOnCardBankPackageStep4 = namesOnCardBankPackageStep4;
    this.navigationsButtonsBankPackageStep3 = navigationsButtonsBankPackageStep3;
    this.newAccountBankPackageStep4 = newAccountBankPackageStep4;
    this.packageNameBankPackagesStep4 = packageNameBankPackagesStep4;
    this.placeDelivConstraintLayout = placeDelivConstraintLayout;
    this.placeDeliverBankPackageStep4 = placeDeliverBankPackageStep4;
    this.postcode = postcode;
    this.progressInfoStep4BankPackage = progressInfoStep4BankPackage;
    this.progressbarBankPackagesStep4 = progressbarBankPackagesStep4;
    this.separatorPlaceOfDelivery = separatorPlaceOfDelivery;
    this.textView15 = textView15;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.townBankPackage = townBankPackage;
    this.typeCardBankPackageStep4 = typeCardBankPackageStep4;
  }

  /**
   * Returns the ScrollView that bind received, typed as ScrollView rather than View, so callers
   * can use its scrolling methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root is created without parent-supplied layout params
   * and stays detached until the caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentBankPackagesStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankPackagesStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the call returns the new ScrollView rather than parent;
    // the optional attach is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_bank_packages_step4, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if bind throws, the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Precondition: rootView is a ScrollView whose descendants include every id checked below.
   * ViewBindings.findChildViewById looks only below rootView, so an id placed on rootView itself
   * would count as missing.
   */
  @NonNull
  public static FragmentBankPackagesStep4Binding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The thirty-six lookups run in the order of the fields. For example, with every view up to
    // confirm_button_bank_package_step4 present and container absent, the break happens at the
    // twelfth check with id holding R.id.container, and later ids such as postcode are never
    // examined.
    missingId: {
      id = R.id.account_conrainer;
      ConstraintLayout accountConrainer = ViewBindings.findChildViewById(rootView, id);
      if (accountConrainer == null) {
        break missingId;
      }

      id = R.id.account_info_bank_package_step4;
      ImageView accountInfoBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.acount_bank_package_step4;
      TextView acountBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (acountBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.address_bank_packages;
      // The generic result is cast to FloatLabelEditText at this assignment, so a view of another
      // class under address_bank_packages throws ClassCastException instead of reaching the null
      // check.
      FloatLabelEditText addressBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (addressBankPackages == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bank_packages_step4_container;
      LinearLayout bankPackagesStep4Container = ViewBindings.findChildViewById(rootView, id);
      if (bankPackagesStep4Container == null) {
        break missingId;
      }

      id = R.id.card_img_step4;
      ImageView cardImgStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cardImgStep4 == null) {
        break missingId;
      }

      id = R.id.ccy_account_bank_package_step4;
      TextView ccyAccountBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ccyAccountBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.city_bank_package_step4;
      TextView cityBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cityBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.clone_bank_package_step4;
      TextView cloneBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (cloneBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.confirm_button_bank_package_step4;
      Button confirmButtonBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.courier_dropdowns_bank_packages;
      LinearLayout courierDropdownsBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (courierDropdownsBankPackages == null) {
        break missingId;
      }

      id = R.id.curier_address;
      TextView curierAddress = ViewBindings.findChildViewById(rootView, id);
      if (curierAddress == null) {
        break missingId;
      }

      id = R.id.curier_town;
      TextView curierTown = ViewBindings.findChildViewById(rootView, id);
      if (curierTown == null) {
        break missingId;
      }

      id = R.id.curier_zip;
      TextView curierZip = ViewBindings.findChildViewById(rootView, id);
      if (curierZip == null) {
        break missingId;
      }

      id = R.id.edit_card_type_bank_package_step4;
      ImageView editCardTypeBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (editCardTypeBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.egn_bank_package_step4;
      TextView egnBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (egnBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.names_bank_package_step4;
      TextView namesBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (namesBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.names_on_card_bank_package_step4;
      TextView namesOnCardBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (namesOnCardBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.navigations_buttons_bank_package_step3;
      LinearLayout navigationsButtonsBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtonsBankPackageStep3 == null) {
        break missingId;
      }

      id = R.id.new_account_bank_package_step4;
      TextView newAccountBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (newAccountBankPackageStep4 == null) {
        break missingId;
      }

      id = R.id.package_name_bank_packages_step4;
      TextView packageNameBankPackagesStep4 = ViewBindings.findChildViewById(rootView, id);
      if (packageNameBankPackagesStep4 == null) {
        break missingId;
      }

      id = R.id.place_deliv_constraint_layout;
      ConstraintLayout placeDelivConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (placeDelivConstraintLayout == null) {
        break missingId;
      }

      id = R.id.place_deliver_bank_package_step4;
      ImageView placeDeliverBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (placeDeliverBankPackageStep4 == null) {
        break missingId;
      }

      // As with address_bank_packages, a view of another class at this id fails with
      // ClassCastException on assignment rather than with the missing-view exception.
      id = R.id.postcode;
      FloatLabelEditText postcode = ViewBindings.findChildViewById(rootView, id);
      if (postcode == null) {
        break missingId;
      }

      id = R.id.progress_info_step4_bank_package;
      TextView progressInfoStep4BankPackage = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoStep4BankPackage == null) {
        break missingId;
      }

      id = R.id.progressbar_bank_packages_step4;
      ProgressBar progressbarBankPackagesStep4 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarBankPackagesStep4 == null) {
        break missingId;
      }

      id = R.id.separator_place_of_delivery;
      RelativeLayout separatorPlaceOfDelivery = ViewBindings.findChildViewById(rootView, id);
      if (separatorPlaceOfDelivery == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.town_bank_package;
      FloatLabelEditText townBankPackage = ViewBindings.findChildViewById(rootView, id);
      if (townBankPackage == null) {
        break missingId;
      }

      // This is the last lookup: if every earlier view exists and only this one is absent, id
      // holds R.id.type_card_bank_package_step4 and the message names it.
      id = R.id.type_card_bank_package_step4;
      TextView typeCardBankPackageStep4 = ViewBindings.findChildViewById(rootView, id);
      if (typeCardBankPackageStep4 == null) {
        break missingId;
      }

      // The ScrollView cast happens only here, after all thirty-six lookups, so a root of another
      // type that still holds every child passes all checks and then fails with
      // ClassCastException. The arguments must stay in constructor order.
      return new FragmentBankPackagesStep4Binding((ScrollView) rootView, accountConrainer,
          accountInfoBankPackageStep4, acountBankPackageStep4, addressBankPackages, backButton,
          bankPackagesStep4Container, cardImgStep4, ccyAccountBankPackageStep4,
          cityBankPackageStep4, cloneBankPackageStep4, confirmButtonBankPackageStep4, container,
          courierDropdownsBankPackages, curierAddress, curierTown, curierZip,
          editCardTypeBankPackageStep4, egnBankPackageStep4, linearLayout, namesBankPackageStep4,
          namesOnCardBankPackageStep4, navigationsButtonsBankPackageStep3,
          newAccountBankPackageStep4, packageNameBankPackagesStep4, placeDelivConstraintLayout,
          placeDeliverBankPackageStep4, postcode, progressInfoStep4BankPackage,
          progressbarBankPackagesStep4, separatorPlaceOfDelivery, textView15, textView21, textView22,
          textView23, townBankPackage, typeCardBankPackageStep4);
    }
    // Converts the integer id left at the break into its package:type/entry resource name, for
    // example one ending in id/container for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Every failed lookup ends here, so bind and both inflate overloads either return a binding
    // whose fields are all non-null or throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
