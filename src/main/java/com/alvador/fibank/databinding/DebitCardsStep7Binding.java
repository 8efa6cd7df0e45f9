/*
 * Binds the debit_cards_step_7 layout to typed fields: a ScrollView root holding a declaration
 * form made of FloatLabelEditText inputs, DropdownNewDesign and DropDownBtn pickers, two
 * checkboxes, back and confirm buttons, two info buttons and progress views. Either inflate
 * overload creates the view tree without attaching it, optionally adds it to a parent, and passes
 * it to bind. bind looks up every child by id in a fixed order and builds the binding only when
 * all are found. Otherwise it throws a NullPointerException naming the first missing id. The root
 * is stored twice, as the private rootView and as the public debitScroll.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
 * Implements ViewBinding so generic callers can reach the root through getRoot(). The private
 * constructor means every instance comes from bind, directly or through inflate.
 */
public final class DebitCardsStep7Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind casts it to ScrollView, and the same
   * object also lands in debitScroll.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under R.id.back_button. Like every public view field here it is non-null once bind
   * returns, because bind throws rather than build a binding with a missing view.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  /**
   * Not looked up by id. bind assigns the root itself here, so this is the same object getRoot()
   * returns.
   */
  @NonNull
  public final ScrollView debitScroll;

  @NonNull
  public final TextView declarations;

  @NonNull
  public final CheckBox disclaimerCb;

  @NonNull
  public final FloatLabelEditText dopkDeclarationAddress;

  @NonNull
  public final FloatLabelEditText dopkDeclarationAs;

  @NonNull
  public final FloatLabelEditText dopkDeclarationBirthCity;

  @NonNull
  public final FloatLabelEditText dopkDeclarationBirthCountry;

  /**
   * Declared as DropdownNewDesign. If the layout put another class under this id, the typed
   * assignment in bind would fail with a ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final DropdownNewDesign dopkDeclarationCitizenship;

  @NonNull
  public final DropdownNewDesign dopkDeclarationCitizenship2;

  @NonNull
  public final CheckBox dopkDeclarationCitizenshipCb;

  @NonNull
  public final FloatLabelEditText dopkDeclarationCity;

  @NonNull
  public final FloatLabelEditText dopkDeclarationCode;

  @NonNull
  public final FloatLabelEditText dopkDeclarationCountry;

  /**
   * A DropDownBtn, not a text input. dopkDeclarationExecutionDate below uses the same widget type.
   */
  @NonNull
  public final DropDownBtn dopkDeclarationDateBirth;

  @NonNull
  public final FloatLabelEditText dopkDeclarationDin;

  @NonNull
  public final FloatLabelEditText dopkDeclarationEgn;

  @NonNull
  public final DropDownBtn dopkDeclarationExecutionDate;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2;

  /**
   * The Jurisdiction2 group (Apartment, District, Floor, Number, Street) is made of separate
   * views, each with its own id and its own required lookup in bind.
   */
  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2Apartment;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2District;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2Floor;

  /**
   * A plain Button, as is dopkDeclarationJurisdictionInfoBtn further down. Both are required by
   * bind just like the input fields.
   */
  @NonNull
  public final Button dopkDeclarationJurisdiction2InfoBtn;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2Number;

  @NonNull
  public final FloatLabelEditText dopkDeclarationJurisdiction2Street;

  @NonNull
  public final Button dopkDeclarationJurisdictionInfoBtn;

  @NonNull
  public final FloatLabelEditText dopkDeclarationPostcode;

  @NonNull
  public final FloatLabelEditText dopkDeclarationSigningPersonName;

  @NonNull
  public final FloatLabelEditText dopkDeclarationTaxIdentJurisdiction;

  /**
   * Bound from R.id.dopk_jurisdiction2_city, which lacks the declaration segment the other
   * Jurisdiction2 ids carry, so a rename must keep that id as is.
   */
  @NonNull
  public final FloatLabelEditText dopkJurisdiction2City;

  @NonNull
  public final FloatLabelEditText familyname;

  @NonNull
  public final FloatLabelEditText firstName;

  /**
   * The LinearLayout under R.id.navigations_buttons. backButton and confirmButton are bound by
   * their own ids, and bind does not check that they sit inside this container.
   */
  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView progressInfo;

  /**
   * A ProgressBar, looked up under R.id.progressbar_step7. progressInfo above is the separate
   * TextView beside it in the field list.
   */
  @NonNull
  public final ProgressBar progressbarStep7;

  @NonNull
  public final FloatLabelEditText surname;

  /**
   * Only stores the references it receives. Many neighbouring parameters share a type, so the
   * argument order in the call from bind must match this parameter order exactly; a swap would
   * still compile and silently cross two fields.
   */
  private DebitCardsStep7Binding(@NonNull ScrollView rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull ScrollView debitScroll,
      @NonNull TextView declarations, @NonNull CheckBox disclaimerCb,
      @NonNull FloatLabelEditText dopkDeclarationAddress,
      @NonNull FloatLabelEditText dopkDeclarationAs,
      @NonNull FloatLabelEditText dopkDeclarationBirthCity,
      @NonNull FloatLabelEditText dopkDeclarationBirthCountry,
      @NonNull DropdownNewDesign dopkDeclarationCitizenship,
      @NonNull DropdownNewDesign dopkDeclarationCitizenship2,
      @NonNull CheckBox dopkDeclarationCitizenshipCb,
      @NonNull FloatLabelEditText dopkDeclarationCity,
      @NonNull FloatLabelEditText dopkDeclarationCode,
      @NonNull FloatLabelEditText dopkDeclarationCountry,
      @NonNull DropDownBtn dopkDeclarationDateBirth, @NonNull FloatLabelEditText dopkDeclarationDin,
      @NonNull FloatLabelEditText dopkDeclarationEgn,
      @NonNull DropDownBtn dopkDeclarationExecutionDate,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2Apartment,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2District,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2Floor,
      @NonNull Button dopkDeclarationJurisdiction2InfoBtn,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2Number,
      @NonNull FloatLabelEditText dopkDeclarationJurisdiction2Street,
      @NonNull Button dopkDeclarationJurisdictionInfoBtn,
      @NonNull FloatLabelEditText dopkDeclarationPostcode,
      @NonNull FloatLabelEditText dopkDeclarationSigningPersonName,
      @NonNull FloatLabelEditText dopkDeclarationTaxIdentJurisdiction,
      @NonNull FloatLabelEditText dopkJurisdiction2City,
      @NonNull FloatLabelEditText familyname,
      @NonNull FloatLabelEditText firstName, @NonNull LinearLayout navigationsButtons,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep7,
      @NonNull FloatLabelEditText surname) {
    // rootView and debitScroll receive the same ScrollView from bind, so changing one source would
    // split them.
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.debitScroll = debitScroll;
    this.declarations = declarations;
    this.disclaimerCb = disclaimerCb;
    this.dopkDeclarationAddress = dopkDeclarationAddress;
    this.dopkDeclarationAs = dopkDeclarationAs;
    this.dopkDeclarationBirthCity = dopkDeclarationBirthCity;
    this.dopkDeclarationBirthCountry = dopkDeclarationBirthCountry;
    this.dopkDeclarationCitizenship = dopkDeclarationCitizenship;
    this.dopkDeclarationCitizenship2 = dopkDeclarationCitizenship2;
    this.dopkDeclarationCitizenshipCb = dopkDeclarationCitizenshipCb;
    this.dopkDeclarationCity = dopkDeclarationCity;
    this.dopkDeclarationCode = dopkDeclarationCode;
    this.dopkDeclarationCountry = dopkDeclarationCountry;
    this.dopkDeclarationDateBirth = dopkDeclarationDateBirth;
    this.dopkDeclarationDin = dopkDeclarationDin;
    this.dopkDeclarationEgn = dopkDeclarationEgn;
    this.dopkDeclarationExecutionDate = dopkDeclarationExecutionDate;
    this.dopkDeclarationJurisdiction = dopkDeclarationJurisdiction;
    this.dopkDeclarationJurisdiction2 = dopkDeclarationJurisdiction2;
    this.dopkDeclarationJurisdiction2Apartment = dopkDeclarationJurisdiction2Apartment;
    this.dopkDeclarationJurisdiction2District = dopkDeclarationJurisdiction2District;
    this.dopkDeclarationJurisdiction2Floor = dopkDeclarationJurisdiction2Floor;
    this.dopkDeclarationJurisdiction2InfoBtn = dopkDeclarationJurisdiction2InfoBtn;
    this.dopkDeclarationJurisdiction2Number = dopkDeclarationJurisdiction2Number;
    this.dopkDeclarationJurisdiction2Street = dopkDeclarationJurisdiction2Street;
    this.dopkDeclarationJurisdictionInfoBtn = dopkDeclarationJurisdictionInfoBtn;
    this.dopkDeclarationPostcode = dopkDeclarationPostcode;
    this.dopkDeclarationSigningPersonName = dopkDeclarationSigningPersonName;
    this.dopkDeclarationTaxIdentJurisdiction = dopkDeclarationTaxIdentJurisdiction;
    this.dopkJurisdiction2City = dopkJurisdiction2City;
    this.familyname = familyname;
    this.firstName = firstName;
    this.navigationsButtons = navigationsButtons;
    this.progressInfo = progressInfo;
    this.progressbarStep7 = progressbarStep7;
    this.surname = surname;
  }

  /**
   * Narrows the View return of the ViewBinding interface to ScrollView, so callers get the scroll
   * type without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_ attributes on the root element are not turned into layout parameters.
   * A caller adding the root to a container later gets that container's defaults instead.
   */
  @NonNull
  public static DebitCardsStep7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater lets it build the root's layout parameters from that parent
   * even though attachment is done by hand below. attachToParent true requires a non-null parent,
   * since parent.addView is called on it directly.
   */
  @NonNull
  public static DebitCardsStep7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the returned View is the layout root itself rather than the
    // parent; bind depends on that to cast it to ScrollView.
    View root = inflater.inflate(R.layout.debit_cards_step_7, parent, false);
    // The view is added before bind runs, so if bind throws for a missing view the root is already
    // in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View, not only one made by inflate. rootView must be a ScrollView that contains
   * every id looked up below; the ids are checked in the order the fields are declared.
   */
  @NonNull
  public static DebitCardsStep7Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id holding the view that failed, and
    // reaching the return inside the block means all were found. Example: if back_button is found
    // but confirm_button is not, the second break exits with id equal to R.id.confirm_button and
    // no later id is searched.
    missingId: {
      id = R.id.back_button;
      // findChildViewById searches the children of rootView for the id and yields null when it is
      // absent. The null check turns that into a break.
      Button backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      // The root itself is this scroll view, so it needs no lookup and can never be reported
      // missing. A root of another type throws ClassCastException here, before any later lookup.
      ScrollView debitScroll = (ScrollView) rootView;

      id = R.id.declarations;
      TextView declarations = ViewBindings.findChildViewById(rootView, R.id.declarations);
      if (declarations == null) {
        break missingId;
      }

      id = R.id.disclaimer_cb;
      CheckBox disclaimerCb = ViewBindings.findChildViewById(rootView, R.id.disclaimer_cb);
      if (disclaimerCb == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_address;
      FloatLabelEditText dopkDeclarationAddress = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_address);
      if (dopkDeclarationAddress == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_as;
      FloatLabelEditText dopkDeclarationAs = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_as);
      if (dopkDeclarationAs == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_birth_city;
      FloatLabelEditText dopkDeclarationBirthCity = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_birth_city);
      if (dopkDeclarationBirthCity == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_birth_country;
      FloatLabelEditText dopkDeclarationBirthCountry = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_birth_country);
      if (dopkDeclarationBirthCountry == null) {
        break missingId;
      }

      // Both citizenship dropdowns and the checkbox after them are required. A view that is
      // present but hidden still counts as found, since the lookup goes by id and not by
      // visibility.
      id = R.id.dopk_declaration_citizenship;
      DropdownNewDesign dopkDeclarationCitizenship = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_citizenship);
      if (dopkDeclarationCitizenship == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_citizenship2;
      DropdownNewDesign dopkDeclarationCitizenship2 = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_citizenship2);
      if (dopkDeclarationCitizenship2 == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_citizenship_cb;
      CheckBox dopkDeclarationCitizenshipCb = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_citizenship_cb);
      if (dopkDeclarationCitizenshipCb == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_city;
      FloatLabelEditText dopkDeclarationCity = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_city);
      if (dopkDeclarationCity == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_code;
      FloatLabelEditText dopkDeclarationCode = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_code);
      if (dopkDeclarationCode == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_country;
      FloatLabelEditText dopkDeclarationCountry = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_country);
      if (dopkDeclarationCountry == null) {
        break missingId;
      }

      // Typed DropDownBtn here, matching the field. A FloatLabelEditText under this id would fail
      // the assignment with a ClassCastException.
      id = R.id.dopk_declaration_date_birth;
      DropDownBtn dopkDeclarationDateBirth = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_date_birth);
      if (dopkDeclarationDateBirth == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_din;
      FloatLabelEditText dopkDeclarationDin = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_din);
      if (dopkDeclarationDin == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_egn;
      FloatLabelEditText dopkDeclarationEgn = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_egn);
      if (dopkDeclarationEgn == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_execution_date;
      DropDownBtn dopkDeclarationExecutionDate = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_execution_date);
      if (dopkDeclarationExecutionDate == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction;
      FloatLabelEditText dopkDeclarationJurisdiction = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction);
      if (dopkDeclarationJurisdiction == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2;
      FloatLabelEditText dopkDeclarationJurisdiction2 = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2);
      if (dopkDeclarationJurisdiction2 == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_apartment;
      FloatLabelEditText dopkDeclarationJurisdiction2Apartment = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_apartment);
      if (dopkDeclarationJurisdiction2Apartment == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_district;
      FloatLabelEditText dopkDeclarationJurisdiction2District = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_district);
      if (dopkDeclarationJurisdiction2District == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_floor;
      FloatLabelEditText dopkDeclarationJurisdiction2Floor = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_floor);
      if (dopkDeclarationJurisdiction2Floor == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_info_btn;
      Button dopkDeclarationJurisdiction2InfoBtn = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_info_btn);
      if (dopkDeclarationJurisdiction2InfoBtn == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_number;
      FloatLabelEditText dopkDeclarationJurisdiction2Number = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_number);
      if (dopkDeclarationJurisdiction2Number == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction2_street;
      FloatLabelEditText dopkDeclarationJurisdiction2Street = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction2_street);
      if (dopkDeclarationJurisdiction2Street == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_jurisdiction_info_btn;
      Button dopkDeclarationJurisdictionInfoBtn = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_jurisdiction_info_btn);
      if (dopkDeclarationJurisdictionInfoBtn == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_postcode;
      FloatLabelEditText dopkDeclarationPostcode = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_postcode);
      if (dopkDeclarationPostcode == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_signing_person_name;
      FloatLabelEditText dopkDeclarationSigningPersonName = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_signing_person_name);
      if (dopkDeclarationSigningPersonName == null) {
        break missingId;
      }

      id = R.id.dopk_declaration_tax_ident_jurisdiction;
      FloatLabelEditText dopkDeclarationTaxIdentJurisdiction = ViewBindings.findChildViewById(rootView, R.id.dopk_declaration_tax_ident_jurisdiction);
      if (dopkDeclarationTaxIdentJurisdiction == null) {
        break missingId;
      }

      // Uses the shorter dopk_jurisdiction2_city id noted on the field. A layout using the longer
      // pattern would end the block here.
      id = R.id.dopk_jurisdiction2_city;
      FloatLabelEditText dopkJurisdiction2City = ViewBindings.findChildViewById(rootView, R.id.dopk_jurisdiction2_city);
      if (dopkJurisdiction2City == null) {
        break missingId;
      }

      id = R.id.familyname;
      FloatLabelEditText familyname = ViewBindings.findChildViewById(rootView, R.id.familyname);
      if (familyname == null) {
        break missingId;
      }

      id = R.id.first_name;
      FloatLabelEditText firstName = ViewBindings.findChildViewById(rootView, R.id.first_name);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, R.id.navigations_buttons);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, R.id.progress_info);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step7;
      ProgressBar progressbarStep7 = ViewBindings.findChildViewById(rootView, R.id.progressbar_step7);
      if (progressbarStep7 == null) {
        break missingId;
      }

      id = R.id.surname;
      FloatLabelEditText surname = ViewBindings.findChildViewById(rootView, R.id.surname);
      if (surname == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root is passed twice, once as
      // rootView and once as debitScroll, and the order of the arguments must follow the
      // constructor's parameter list.
      return new DebitCardsStep7Binding((ScrollView) rootView, backButton, confirmButton,
          debitScroll, declarations, disclaimerCb, dopkDeclarationAddress, dopkDeclarationAs,
          dopkDeclarationBirthCity, dopkDeclarationBirthCountry, dopkDeclarationCitizenship,
          dopkDeclarationCitizenship2, dopkDeclarationCitizenshipCb, dopkDeclarationCity,
          dopkDeclarationCode, dopkDeclarationCountry, dopkDeclarationDateBirth, dopkDeclarationDin,
          dopkDeclarationEgn, dopkDeclarationExecutionDate, dopkDeclarationJurisdiction,
          dopkDeclarationJurisdiction2, dopkDeclarationJurisdiction2Apartment,
          dopkDeclarationJurisdiction2District, dopkDeclarationJurisdiction2Floor,
          dopkDeclarationJurisdiction2InfoBtn, dopkDeclarationJurisdiction2Number,
          dopkDeclarationJurisdiction2Street, dopkDeclarationJurisdictionInfoBtn,
          dopkDeclarationPostcode, dopkDeclarationSigningPersonName,
          dopkDeclarationTaxIdentJurisdiction, dopkJurisdiction2City, familyname, firstName,
          navigationsButtons, progressInfo, progressbarStep7, surname);
    }
    // Converts the id kept from the failed lookup into its resource name, in package:id/entry
    // form. In the confirm_button case above, this name ends in id/confirm_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a binding with absent fields, which is what
    // allows every public field to be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
