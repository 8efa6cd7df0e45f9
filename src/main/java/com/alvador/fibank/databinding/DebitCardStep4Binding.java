/*
 * Turns an inflated debit_card_step_4 layout into one object with a typed, final field for each of
 * 44 child views under a ScrollView root. The inflate overloads build the view tree and then hand
 * it to bind. bind looks up every view by resource id and stops at the first one that is absent.
 * It builds the instance only when all lookups succeed, so a caller never holds a binding with a
 * null field. Instances share no state and are not reused, so each call to inflate or bind yields
 * a fresh set of references.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * Holds fixed references into one view tree; nothing here changes after construction, and the
 * class keeps no listeners or data of its own.
 */
public final class DebitCardStep4Binding implements ViewBinding {
  /**
   * The inflated root, cast to ScrollView in bind and exposed through getRoot rather than as a
   * public field.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout adultCardShadow;

  @NonNull
  public final Button backButton;

  @NonNull
  public final LinearLayout childLinear;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CheckBox doubleNationalityCheckbox;

  /**
   * Many widgets come in pairs, one name with a NotReg suffix and one without, and bind requires
   * both members of every pair to exist in the layout.
   */
  @NonNull
  public final DropDownBtn drpDateBirth;

  @NonNull
  public final DropDownBtn drpDateBirthNotReg;

  @NonNull
  public final DropDownBtn drpDateIssue;

  @NonNull
  public final DropDownBtn drpDateIssueNotReg;

  /**
   * drpIdDocument, drpIssuedBy and both nationality dropdowns are DropdownNewDesign, while every
   * NotReg dropdown and both date dropdowns are DropDownBtn, so code that fills them must use the
   * matching widget API.
   */
  @NonNull
  public final DropdownNewDesign drpIdDocument;

  @NonNull
  public final DropDownBtn drpIdDocumentNotReg;

  @NonNull
  public final DropdownNewDesign drpIssuedBy;

  @NonNull
  public final DropDownBtn drpIssuedByNotReg;

  @NonNull
  public final DropdownNewDesign drpNationality;

  /**
   * A second nationality dropdown, separate from drpNationality; it is bound unconditionally like
   * every other field.
   */
  @NonNull
  public final DropdownNewDesign drpNationality2;

  @NonNull
  public final DropDownBtn drpNationalityNotReg;

  @NonNull
  public final FloatLabelEditText etDistrictNotReg;

  @NonNull
  public final FloatLabelEditText etDocIdChild;

  @NonNull
  public final FloatLabelEditText etEgn;

  @NonNull
  public final FloatLabelEditText etEgnChildTeen;

  @NonNull
  public final FloatLabelEditText etEmail;

  @NonNull
  public final FloatLabelEditText etEmailNotReg;

  @NonNull
  public final FloatLabelEditText etFirstNameTeenChild;

  @NonNull
  public final FloatLabelEditText etLastNameTeenChild;

  @NonNull
  public final FloatLabelEditText etPermanentAddress;

  @NonNull
  public final FloatLabelEditText etPermanentAddressNotReg;

  @NonNull
  public final FloatLabelEditText etPhone;

  @NonNull
  public final FloatLabelEditText etPhoneNotReg;

  @NonNull
  public final FloatLabelEditText etPlaceBirth;

  @NonNull
  public final FloatLabelEditText etPlaceBirthNotReg;

  @NonNull
  public final FloatLabelEditText etSurnameTeenChild;

  @NonNull
  public final FloatLabelEditText etZipNotReg;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * lastName, name and surname have no suffix and are plain FloatLabelEditText fields, distinct
   * from the TeenChild-suffixed ones.
   */
  @NonNull
  public final FloatLabelEditText lastName;

  @NonNull
  public final FloatLabelEditText name;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final LinearLayout notRegFields;

  @NonNull
  public final RelativeLayout permanentAddressShadow;

  @NonNull
  public final TextView progressInfo;

  /**
   * Typed as the platform ProgressBar, so its progress is set through the standard ProgressBar
   * methods.
   */
  @NonNull
  public final ProgressBar progressbarStep4;

  @NonNull
  public final FloatLabelEditText surname;

  @NonNull
  public final LinearLayout teenLinear;

  /**
   * Private so that bind is the only way to create an instance, which ensures every reference has
   * passed its null check; the parameters must be given in exactly this order because many share a
   * type.
   */
  private DebitCardStep4Binding(@NonNull ScrollView rootView, @NonNull RelativeLayout adultCardShadow,
      @NonNull Button backButton, @NonNull LinearLayout childLinear, @NonNull Button confirmButton,
      @NonNull LinearLayout container, @NonNull CheckBox doubleNationalityCheckbox,
      @NonNull DropDownBtn drpDateBirth, @NonNull DropDownBtn drpDateBirthNotReg,
      @NonNull DropDownBtn drpDateIssue, @NonNull DropDownBtn drpDateIssueNotReg,
      @NonNull DropdownNewDesign drpIdDocument, @NonNull DropDownBtn drpIdDocumentNotReg,
      @NonNull DropdownNewDesign drpIssuedBy, @NonNull DropDownBtn drpIssuedByNotReg,
      @NonNull DropdownNewDesign drpNationality, @NonNull DropdownNewDesign drpNationality2,
      @NonNull DropDownBtn drpNationalityNotReg, @NonNull FloatLabelEditText etDistrictNotReg,
      @NonNull FloatLabelEditText etDocIdChild, @NonNull FloatLabelEditText etEgn,
      @NonNull FloatLabelEditText etEgnChildTeen, @NonNull FloatLabelEditText etEmail,
      @NonNull FloatLabelEditText etEmailNotReg, @NonNull FloatLabelEditText etFirstNameTeenChild,
      @NonNull FloatLabelEditText etLastNameTeenChild, @NonNull FloatLabelEditText etPermanentAddress,
      @NonNull FloatLabelEditText etPermanentAddressNotReg, @NonNull FloatLabelEditText etPhone,
      @NonNull FloatLabelEditText etPhoneNotReg, @NonNull FloatLabelEditText etPlaceBirth,
      @NonNull FloatLabelEditText etPlaceBirthNotReg, @NonNull FloatLabelEditText etSurnameTeenChild,
      @NonNull FloatLabelEditText etZipNotReg, @NonNull TextView hintText,
      @NonNull LinearLayout infoContainer, @NonNull FloatLabelEditText lastName,
      @NonNull FloatLabelEditText name, @NonNull LinearLayout navigationsButtons,
      @NonNull LinearLayout notRegFields, @NonNull RelativeLayout permanentAddressShadow,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep4,
      @NonNull FloatLabelEditText surname, @NonNull LinearLayout teenLinear) {
    // Plain field copies with no validation, since bind has already rejected any missing view.
    this.rootView = rootView;
    this.adultCardShadow = adultCardShadow;
    this.backButton = backButton;
    this.childLinear = childLinear;
    this.confirmButton = confirmButton;
    this.container = container;
    this.doubleNationalityCheckbox = doubleNationalityCheckbox;
    this.drpDateBirth = drpDateBirth;
    this.drpDateBirthNotReg = drpDateBirthNotReg;
    this.drpDateIssue = drpDateIssue;
    this.drpDateIssueNotReg = drpDateIssueNotReg;
    this.drpIdDocument = drpIdDocument;
    this.drpIdDocumentNotReg = drpIdDocumentNotReg;
    this.drpIssuedBy = drpIssuedBy;
    this.drpIssuedByNotReg = drpIssuedByNotReg;
    this.drpNationality = drpNationality;
    this.drpNationality2 = drpNationality2;
    this.drpNationalityNotReg = drpNationalityNotReg;
    this.etDistrictNotReg = etDistrictNotReg;
    this.etDocIdChild = etDocIdChild;
    this.etEgn = etEgn;
    this.etEgnChildTeen = etEgnChildTeen;
    this.etEmail = etEmail;
    this.etEmailNotReg = etEmailNotReg;
    this.etFirstNameTeenChild = etFirstNameTeenChild;
    this.etLastNameTeenChild = etLastNameTeenChild;
    this.etPermanentAddress = etPermanentAddress;
    this.etPermanentAddressNotReg = etPermanentAddressNotReg;
    this.etPhone = etPhone;
    this.etPhoneNotReg = etPhoneNotReg;
    this.etPlaceBirth = etPlaceBirth;
    this.etPlaceBirthNotReg = etPlaceBirthNotReg;
    this.etSurnameTeenChild = etSurnameTeenChild;
    this.etZipNotReg = etZipNotReg;
    this.hintText = hintText;
    this.infoContainer = infoContainer;
    this.lastName = lastName;
    this.name = name;
    this.navigationsButtons = navigationsButtons;
    this.notRegFields = notRegFields;
    this.permanentAddressShadow = permanentAddressShadow;
    this.progressInfo = progressInfo;
    this.progressbarStep4 = progressbarStep4;
    this.surname = surname;
    this.teenLinear = teenLinear;
  }

  /**
   * Returns the same ScrollView that bind received, typed narrowly so callers can use ScrollView
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the layout root gets no LayoutParams derived from a container, so
   * the caller must add the root to a parent itself.
   */
  @NonNull
  public static DebitCardStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because the method calls parent.addView on
   * it.
   */
  @NonNull
  public static DebitCardStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asks for it. The parent is
    // still passed so that the root receives LayoutParams suited to that container type.
    View root = inflater.inflate(R.layout.debit_card_step_4, parent, false);
    // Attaching by hand keeps root pointing at the layout's own root. Had the inflater attached
    // it, inflate would have returned the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // Looking up the child views after attaching does not change what bind finds, because it
    // searches under root only.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every required id, including a root produced by the
   * caller's own inflation. It performs one lookup per field, all in a fixed order.
   */
  @NonNull
  public static DebitCardStep4Binding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The labelled block acts as an early exit: any break jumps straight past the return to the
    // error path below, and falling through the block's end is impossible because it ends in
    // return.
    missingId: {
      id = R.id.adultCardShadow;
      // findChildViewById searches the descendants of rootView, and its generic return type is
      // cast to the declared type at this assignment. A view with the right id but a different
      // class would therefore throw ClassCastException here rather than being treated as missing.
      RelativeLayout adultCardShadow = ViewBindings.findChildViewById(rootView, id);
      if (adultCardShadow == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.childLinear;
      LinearLayout childLinear = ViewBindings.findChildViewById(rootView, id);
      if (childLinear == null) {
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

      // The order of lookups only decides which id gets reported first. For example, if both
      // doubleNationalityCheckbox and etEgn are missing, the error names
      // doubleNationalityCheckbox.
      id = R.id.doubleNationalityCheckbox;
      CheckBox doubleNationalityCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (doubleNationalityCheckbox == null) {
        break missingId;
      }

      id = R.id.drpDateBirth;
      DropDownBtn drpDateBirth = ViewBindings.findChildViewById(rootView, id);
      if (drpDateBirth == null) {
        break missingId;
      }

      id = R.id.drpDateBirthNotReg;
      DropDownBtn drpDateBirthNotReg = ViewBindings.findChildViewById(rootView, id);
      if (drpDateBirthNotReg == null) {
        break missingId;
      }

      id = R.id.drpDateIssue;
      DropDownBtn drpDateIssue = ViewBindings.findChildViewById(rootView, id);
      if (drpDateIssue == null) {
        break missingId;
      }

      id = R.id.drpDateIssueNotReg;
      DropDownBtn drpDateIssueNotReg = ViewBindings.findChildViewById(rootView, id);
      if (drpDateIssueNotReg == null) {
        break missingId;
      }

      // Here the declared type is DropdownNewDesign, while the NotReg twin checked next is
      // DropDownBtn, so the layout must use these exact classes for these ids.
      id = R.id.drpIdDocument;
      DropdownNewDesign drpIdDocument = ViewBindings.findChildViewById(rootView, id);
      if (drpIdDocument == null) {
        break missingId;
      }

      id = R.id.drpIdDocumentNotReg;
      DropDownBtn drpIdDocumentNotReg = ViewBindings.findChildViewById(rootView, id);
      if (drpIdDocumentNotReg == null) {
        break missingId;
      }

      id = R.id.drpIssuedBy;
      DropdownNewDesign drpIssuedBy = ViewBindings.findChildViewById(rootView, id);
      if (drpIssuedBy == null) {
        break missingId;
      }

      id = R.id.drpIssuedByNotReg;
      DropDownBtn drpIssuedByNotReg = ViewBindings.findChildViewById(rootView, id);
      if (drpIssuedByNotReg == null) {
        break missingId;
      }

      id = R.id.drpNationality;
      DropdownNewDesign drpNationality = ViewBindings.findChildViewById(rootView, id);
      if (drpNationality == null) {
        break missingId;
      }

      id = R.id.drpNationality2;
      DropdownNewDesign drpNationality2 = ViewBindings.findChildViewById(rootView, id);
      if (drpNationality2 == null) {
        break missingId;
      }

      id = R.id.drpNationalityNotReg;
      DropDownBtn drpNationalityNotReg = ViewBindings.findChildViewById(rootView, id);
      if (drpNationalityNotReg == null) {
        break missingId;
      }

      id = R.id.etDistrictNotReg;
      FloatLabelEditText etDistrictNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etDistrictNotReg == null) {
        break missingId;
      }

      id = R.id.etDocIdChild;
      FloatLabelEditText etDocIdChild = ViewBindings.findChildViewById(rootView, id);
      if (etDocIdChild == null) {
        break missingId;
      }

      id = R.id.etEgn;
      FloatLabelEditText etEgn = ViewBindings.findChildViewById(rootView, id);
      if (etEgn == null) {
        break missingId;
      }

      id = R.id.etEgnChildTeen;
      FloatLabelEditText etEgnChildTeen = ViewBindings.findChildViewById(rootView, id);
      if (etEgnChildTeen == null) {
        break missingId;
      }

      id = R.id.etEmail;
      FloatLabelEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etEmailNotReg;
      FloatLabelEditText etEmailNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etEmailNotReg == null) {
        break missingId;
      }

      id = R.id.etFirstNameTeenChild;
      FloatLabelEditText etFirstNameTeenChild = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNameTeenChild == null) {
        break missingId;
      }

      id = R.id.etLastNameTeenChild;
      FloatLabelEditText etLastNameTeenChild = ViewBindings.findChildViewById(rootView, id);
      if (etLastNameTeenChild == null) {
        break missingId;
      }

      id = R.id.etPermanentAddress;
      FloatLabelEditText etPermanentAddress = ViewBindings.findChildViewById(rootView, id);
      if (etPermanentAddress == null) {
        break missingId;
      }

      id = R.id.etPermanentAddressNotReg;
      FloatLabelEditText etPermanentAddressNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etPermanentAddressNotReg == null) {
        break missingId;
      }

      id = R.id.etPhone;
      FloatLabelEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPhoneNotReg;
      FloatLabelEditText etPhoneNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNotReg == null) {
        break missingId;
      }

      id = R.id.etPlaceBirth;
      FloatLabelEditText etPlaceBirth = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceBirth == null) {
        break missingId;
      }

      id = R.id.etPlaceBirthNotReg;
      FloatLabelEditText etPlaceBirthNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etPlaceBirthNotReg == null) {
        break missingId;
      }

      id = R.id.etSurnameTeenChild;
      FloatLabelEditText etSurnameTeenChild = ViewBindings.findChildViewById(rootView, id);
      if (etSurnameTeenChild == null) {
        break missingId;
      }

      id = R.id.etZipNotReg;
      FloatLabelEditText etZipNotReg = ViewBindings.findChildViewById(rootView, id);
      if (etZipNotReg == null) {
        break missingId;
      }

      // The Java name hintText comes from the id hint_text; snake_case ids map to camelCase
      // fields, so a search for the field name in XML needs the underscored form.
      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoContainer;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.lastName;
      FloatLabelEditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.name;
      FloatLabelEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.notRegFields;
      LinearLayout notRegFields = ViewBindings.findChildViewById(rootView, id);
      if (notRegFields == null) {
        break missingId;
      }

      id = R.id.permanentAddressShadow;
      RelativeLayout permanentAddressShadow = ViewBindings.findChildViewById(rootView, id);
      if (permanentAddressShadow == null) {
        break missingId;
      }

      id = R.id.progressInfo;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      // An absent view at any point aborts the whole bind; there is no partial binding or optional
      // field in this class.
      id = R.id.progressbarStep4;
      ProgressBar progressbarStep4 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep4 == null) {
        break missingId;
      }

      id = R.id.surname;
      FloatLabelEditText surname = ViewBindings.findChildViewById(rootView, id);
      if (surname == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below proves all 44 views were found.
      id = R.id.teenLinear;
      LinearLayout teenLinear = ViewBindings.findChildViewById(rootView, id);
      if (teenLinear == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup succeeds, so a root that is not a
      // ScrollView throws ClassCastException here, and only when all children exist.
      return new DebitCardStep4Binding((ScrollView) rootView, adultCardShadow, backButton,
          childLinear, confirmButton, container, doubleNationalityCheckbox, drpDateBirth,
          drpDateBirthNotReg, drpDateIssue, drpDateIssueNotReg, drpIdDocument,
          drpIdDocumentNotReg, drpIssuedBy, drpIssuedByNotReg, drpNationality, drpNationality2,
          drpNationalityNotReg, etDistrictNotReg, etDocIdChild, etEgn, etEgnChildTeen, etEmail,
          etEmailNotReg, etFirstNameTeenChild, etLastNameTeenChild, etPermanentAddress,
          etPermanentAddressNotReg, etPhone, etPhoneNotReg, etPlaceBirth, etPlaceBirthNotReg,
          etSurnameTeenChild, etZipNotReg, hintText, infoContainer, lastName, name,
          navigationsButtons, notRegFields, permanentAddressShadow, progressInfo, progressbarStep4,
          surname, teenLinear);
    }
    // Reached only through a break, with id set to the failed lookup. getResourceName returns the
    // package:type/entry form, so a missing hint_text produces text ending in ":id/hint_text".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used here to signal a missing view; the message names the missing id
    // so the faulty layout can be found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
