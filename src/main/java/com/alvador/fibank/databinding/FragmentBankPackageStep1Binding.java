/*
 * Holds typed references to the views of the fragment_bank_package_step1 layout, so callers reach
 * them as fields instead of repeating lookups. A caller either inflates the layout through one of
 * the two inflate methods or wraps an already inflated tree with bind. Both paths end in bind,
 * which finds each required descendant by ID in a fixed order and hands all of them to the private
 * constructor. If any ID is absent the whole bind fails with a NullPointerException naming that
 * ID, so an instance either has every field filled or is never created. The root view is exposed
 * through getRoot and, as the same object, through step1ConstraintLayoutBankPackage.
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
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

/**
 * Immutable once built: every public field is final and is assigned once by the constructor, and
 * no method in the class changes them afterwards.
 */
public final class FragmentBankPackageStep1Binding implements ViewBinding {
  /**
   * The inflated layout root, kept private and returned only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropdownNewDesign accountBankPackages;

  @NonNull
  public final TextView cardChoseTitle;

  @NonNull
  public final ConstraintLayout cardTypeLayout;

  @NonNull
  public final DropdownNewDesign ccyBankPackages;

  @NonNull
  public final Button confirmButtonBankPackages;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  @NonNull
  public final ConstraintLayout customerCardsContainer;

  /**
   * The four divider fields are typed as plain View, so bind checks only that a view with each ID
   * exists and never fails a cast at those IDs.
   */
  @NonNull
  public final View devider1;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final DropdownNewDesign dropdownCardNumber;

  @NonNull
  public final DropdownNewDesign dropdownCcy;

  @NonNull
  public final FloatLabelEditTextNew editTextKeyword;

  @NonNull
  public final RadioButton existingAccountCB;

  @NonNull
  public final RadioButton existingCardCB;

  @NonNull
  public final TextView keywordSubtitle;

  @NonNull
  public final TextView keywordTitle;

  @NonNull
  public final RadioButton masterCardCB;

  @NonNull
  public final ImageView mastercardIV;

  @NonNull
  public final LinearLayout navButtons;

  @NonNull
  public final Button navigationsButtonsBankPackagesStep1;

  @NonNull
  public final RadioButton newAccountCB;

  @NonNull
  public final RadioButton newCardCB;

  @NonNull
  public final ConstraintLayout newCardsContainer;

  @NonNull
  public final TextView packageTitle;

  @NonNull
  public final TextView progressInfoBankPackages;

  @NonNull
  public final ProgressBar progressbarStep1BankPackages;

  /**
   * The three RadioGroup fields are only references: this class registers no listeners and sets no
   * checked state, so any selection handling has to be attached by the caller.
   */
  @NonNull
  public final RadioGroup radioGroupAccoutBanckPackages;

  @NonNull
  public final RadioGroup radioGroupCardBankOPackages;

  @NonNull
  public final RadioGroup radioGroupNewCardBankPackages;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ScrollView scrollView2;

  /**
   * Not a descendant: bind fills this from the root view itself, so it is the same object as
   * rootView and as the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout step1ConstraintLayoutBankPackage;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final RadioButton visaCB;

  @NonNull
  public final ImageView visaIV;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The long positional list must match the argument order of the call in bind, because many
   * arguments share a type and a swap would still compile.
   */
  private FragmentBankPackageStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull DropdownNewDesign accountBankPackages, @NonNull TextView cardChoseTitle,
      @NonNull ConstraintLayout cardTypeLayout, @NonNull DropdownNewDesign ccyBankPackages,
      @NonNull Button confirmButtonBankPackages, @NonNull ConstraintLayout constraintLayout11,
      @NonNull ConstraintLayout constraintLayout9,
      @NonNull ConstraintLayout customerCardsContainer, @NonNull View devider1,
      @NonNull View divider4, @NonNull View divider6, @NonNull View divider7,
      @NonNull DropdownNewDesign dropdownCardNumber, @NonNull DropdownNewDesign dropdownCcy,
      @NonNull FloatLabelEditTextNew editTextKeyword, @NonNull RadioButton existingAccountCB,
      @NonNull RadioButton existingCardCB, @NonNull TextView keywordSubtitle,
      @NonNull TextView keywordTitle, @NonNull RadioButton masterCardCB,
      @NonNull ImageView mastercardIV, @NonNull LinearLayout navButtons,
      @NonNull Button navigationsButtonsBankPackagesStep1, @NonNull RadioButton newAccountCB,
      @NonNull RadioButton newCardCB, @NonNull ConstraintLayout newCardsContainer,
      @NonNull TextView packageTitle, @NonNull TextView progressInfoBankPackages,
      @NonNull ProgressBar progressbarStep1BankPackages,
      @NonNull RadioGroup radioGroupAccoutBanckPackages,
      @NonNull RadioGroup radioGroupCardBankOPackages,
      @NonNull RadioGroup radioGroupNewCardBankPackages, @NonNull RelativeLayout relativeLayout,
      @NonNull RelativeLayout relativeLayout3, @NonNull ScrollView scrollView2,
      @NonNull ConstraintLayout step1ConstraintLayoutBankPackage, @NonNull TextView textView11,
      @NonNull RadioButton visaCB, @NonNull ImageView visaIV) {
    // Plain field copies with no validation of their own; the non-null guarantee rests entirely on
    // the checks in bind.
    this.rootView = rootView;
    this.accountBankPackages = accountBankPackages;
    this.cardChoseTitle = cardChoseTitle;
    this.cardTypeLayout = cardTypeLayout;
    this.ccyBankPackages = ccyBankPackages;
    this.confirmButtonBankPackages = confirmButtonBankPackages;
    this.constraintLayout11 = constraintLayout11;
    this.constraintLayout9 = constraintLayout9;
    this.customerCardsContainer = customerCardsContainer;
    this.devider1 = devider1;
    this.divider4 = divider4;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.dropdownCardNumber = dropdownCardNumber;
    this.dropdownCcy = dropdownCcy;
    this.editTextKeyword = editTextKeyword;
    this.existingAccountCB = existingAccountCB;
    this.existingCardCB = existingCardCB;
    this.keywordSubtitle = keywordSubtitle;
    this.keywordTitle = keywordTitle;
    this.masterCardCB = masterCardCB;
    this.mastercardIV = mastercardIV;
    this.navButtons = navButtons;
    this.navigationsButtonsBankPackagesStep1 = navigationsButtonsBankPackagesStep1;
    this.newAccountCB = newAccountCB;
    this.newCardCB = newCardCB;
    this.newCardsContainer = newCardsContainer;
    this.packageTitle = packageTitle;
    this.progressInfoBankPackages = progressInfoBankPackages;
    this.progressbarStep1BankPackages = progressbarStep1BankPackages;
    this.radioGroupAccoutBanckPackages = radioGroupAccoutBanckPackages;
    this.radioGroupCardBankOPackages = radioGroupCardBankOPackages;
    this.radioGroupNewCardBankPackages = radioGroupNewCardBankPackages;
    this.relativeLayout = relativeLayout;
    this.relativeLayout3 = relativeLayout3;
    this.scrollView2 = scrollView2;
    this.step1ConstraintLayoutBankPackage = step1ConstraintLayoutBankPackage;
    this.textView11 = textView11;
    this.visaCB = visaCB;
    this.visaIV = visaIV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already typed as ConstraintLayout.
    return rootView;
  }

  /**
   * Form for when there is no parent: the root is inflated without layout params from any parent
   * and is attached nowhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentBankPackageStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because addView is then
   * called on it directly and would throw NullPointerException.
   */
  @NonNull
  public static FragmentBankPackageStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false so that inflate returns the layout's own root rather
    // than parent. Parent is still passed so that the root's layout params are resolved against
    // it.
    View root = inflater.inflate(R.layout.fragment_bank_package_step1, parent, false);
    // Attaching after inflation keeps root pointing at the inflated view. For example,
    // inflate(inflater, container, true) adds the layout as the last child of container and still
    // binds the new layout, not container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a missing ID fails in the same way as a direct bind call.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists. rootView must be a ConstraintLayout that contains every
   * listed ID among its descendants, or this throws.
   */
  @NonNull
  public static FragmentBankPackageStep1Binding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit for failures: each null result breaks out to the
    // throw below, and only a run through every check reaches the return.
    missingId: {
      // Lookups run in field order and stop at the first null, so the message reports only the
      // earliest missing ID and later IDs are not checked at all.
      id = R.id.account_bank_packages;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. Its generic result is cast to the declared type on assignment, so a view found
      // with the right ID but an incompatible class throws ClassCastException instead of breaking
      // out.
      DropdownNewDesign accountBankPackages = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, findChildViewById returns null for every ID, so the first
      // check already fails and the message names account_bank_packages.
      if (accountBankPackages == null) {
        break missingId;
      }

      id = R.id.card_chose_title;
      TextView cardChoseTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardChoseTitle == null) {
        break missingId;
      }

      id = R.id.card_type_layout;
      ConstraintLayout cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeLayout == null) {
        break missingId;
      }

      id = R.id.ccy_bank_packages;
      DropdownNewDesign ccyBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (ccyBankPackages == null) {
        break missingId;
      }

      id = R.id.confirm_button_bank_packages;
      Button confirmButtonBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonBankPackages == null) {
        break missingId;
      }

      id = R.id.constraintLayout11;
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.customer_cards_container;
      ConstraintLayout customerCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerCardsContainer == null) {
        break missingId;
      }

      id = R.id.devider1;
      View devider1 = ViewBindings.findChildViewById(rootView, id);
      if (devider1 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.divider6;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      id = R.id.divider7;
      View divider7 = ViewBindings.findChildViewById(rootView, id);
      if (divider7 == null) {
        break missingId;
      }

      id = R.id.dropdown_card_number;
      DropdownNewDesign dropdownCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCardNumber == null) {
        break missingId;
      }

      id = R.id.dropdown_ccy;
      DropdownNewDesign dropdownCcy = ViewBindings.findChildViewById(rootView, id);
      if (dropdownCcy == null) {
        break missingId;
      }

      id = R.id.edit_text_keyword;
      FloatLabelEditTextNew editTextKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editTextKeyword == null) {
        break missingId;
      }

      id = R.id.existing_account_c_b;
      RadioButton existingAccountCB = ViewBindings.findChildViewById(rootView, id);
      if (existingAccountCB == null) {
        break missingId;
      }

      id = R.id.existing_card_c_b;
      RadioButton existingCardCB = ViewBindings.findChildViewById(rootView, id);
      if (existingCardCB == null) {
        break missingId;
      }

      id = R.id.keyword_subtitle;
      TextView keywordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (keywordSubtitle == null) {
        break missingId;
      }

      id = R.id.keyword_title;
      TextView keywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (keywordTitle == null) {
        break missingId;
      }

      id = R.id.master_card_c_b;
      RadioButton masterCardCB = ViewBindings.findChildViewById(rootView, id);
      if (masterCardCB == null) {
        break missingId;
      }

      id = R.id.mastercard_i_v;
      ImageView mastercardIV = ViewBindings.findChildViewById(rootView, id);
      if (mastercardIV == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.navigations_buttons_bank_packages_step1;
      Button navigationsButtonsBankPackagesStep1 = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtonsBankPackagesStep1 == null) {
        break missingId;
      }

      id = R.id.new_account_c_b;
      RadioButton newAccountCB = ViewBindings.findChildViewById(rootView, id);
      if (newAccountCB == null) {
        break missingId;
      }

      id = R.id.new_card_c_b;
      RadioButton newCardCB = ViewBindings.findChildViewById(rootView, id);
      if (newCardCB == null) {
        break missingId;
      }

      id = R.id.new_cards_container;
      ConstraintLayout newCardsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newCardsContainer == null) {
        break missingId;
      }

      id = R.id.package_title;
      TextView packageTitle = ViewBindings.findChildViewById(rootView, id);
      if (packageTitle == null) {
        break missingId;
      }

      id = R.id.progress_info_bank_packages;
      TextView progressInfoBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (progressInfoBankPackages == null) {
        break missingId;
      }

      id = R.id.progressbar_step1_bank_packages;
      ProgressBar progressbarStep1BankPackages = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep1BankPackages == null) {
        break missingId;
      }

      id = R.id.radioGroup_accout_banck_packages;
      RadioGroup radioGroupAccoutBanckPackages = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupAccoutBanckPackages == null) {
        break missingId;
      }

      id = R.id.radioGroup_card_bank_o_packages;
      RadioGroup radioGroupCardBankOPackages = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupCardBankOPackages == null) {
        break missingId;
      }

      id = R.id.radioGroup_new_card_bank_packages;
      RadioGroup radioGroupNewCardBankPackages = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupNewCardBankPackages == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      // The root needs no lookup because it is the view passed in. This cast throws
      // ClassCastException if rootView is a ViewGroup of another kind, even when every lookup
      // before it succeeded. It cannot break out of the block, so it never changes which ID is
      // reported.
      ConstraintLayout step1ConstraintLayoutBankPackage = (ConstraintLayout) rootView;

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.visa_c_b;
      RadioButton visaCB = ViewBindings.findChildViewById(rootView, id);
      if (visaCB == null) {
        break missingId;
      }

      id = R.id.visa_i_v;
      ImageView visaIV = ViewBindings.findChildViewById(rootView, id);
      if (visaIV == null) {
        break missingId;
      }

      // Reached only after all required lookups succeed; rootView is cast again for the root
      // field, giving the same object as step1ConstraintLayoutBankPackage.
      return new FragmentBankPackageStep1Binding((ConstraintLayout) rootView, accountBankPackages,
          cardChoseTitle, cardTypeLayout, ccyBankPackages, confirmButtonBankPackages,
          constraintLayout11, constraintLayout9, customerCardsContainer, devider1, divider4,
          divider6, divider7, dropdownCardNumber, dropdownCcy, editTextKeyword, existingAccountCB,
          existingCardCB, keywordSubtitle, keywordTitle, masterCardCB, mastercardIV, navButtons,
          navigationsButtonsBankPackagesStep1, newAccountCB, newCardCB, newCardsContainer,
          packageTitle, progressInfoBankPackages, progressbarStep1BankPackages,
          radioGroupAccoutBanckPackages, radioGroupCardBankOPackages,
          radioGroupNewCardBankPackages, relativeLayout, relativeLayout3, scrollView2,
          step1ConstraintLayoutBankPackage, textView11, visaCB, visaIV);
    }
    // id still holds the ID of the lookup that failed. For example, if keyword_title were absent
    // it would be R.id.keyword_title, and getResourceName would give a name of the form
    // package:id/keyword_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers get no compile-time prompt
    // to handle it. It means the given tree lacks a required view, such as when bind is handed a
    // view from a different layout, and binding the same tree again fails in the same way.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
