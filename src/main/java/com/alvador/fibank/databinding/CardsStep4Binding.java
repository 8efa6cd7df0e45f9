/*
 * Gathers the views of the cards_step4 layout into one immutable object: a ScrollView root holding
 * text fields, drop-down buttons, check boxes, a hint text, a progress bar and a next button. Both
 * inflate overloads end in bind, which can also take a tree built elsewhere. bind resolves the ids
 * one by one in alphabetical order. The first id with no view aborts the whole binding with an
 * exception naming it, and only a complete set reaches the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DropDownBtn;
import com.alvador.fibank.ui.widget.FloatLabelEditText;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

/**
 * Implementing ViewBinding lets shared code obtain the root of this step without depending on its
 * set of fields.
 */
public final class CardsStep4Binding implements ViewBinding {
  /**
   * Private and typed as ScrollView so getRoot returns the narrower type; it is the same object
   * bind was given, cast once.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final and assigned only in the constructor, each from a lookup that bind has
   * checked, so none is null on a built instance.
   */
  @NonNull
  public final FloatLabelEditText apartments;

  @NonNull
  public final FloatLabelEditText cars;

  @NonNull
  public final FloatLabelEditText childCount;

  @NonNull
  public final FloatLabelEditText childUnder18Count;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DropDownBtn educationDropdown;

  @NonNull
  public final FloatLabelEditText employer;

  @NonNull
  public final CheckBox haveCarCheckbox;

  @NonNull
  public final CheckBox haveRealEstateCheckbox;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final FloatLabelEditText houses;

  @NonNull
  public final DropDownBtn incomeType;

  @NonNull
  public final DropDownBtn livingPlace;

  @NonNull
  public final DropDownBtn mainIncomeSource;

  @NonNull
  public final DropDownBtn maritalStatus;

  @NonNull
  public final FloatLabelEditText monthlyIncome;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final FloatLabelEditText service;

  @NonNull
  public final FloatLabelEditText spouseEgn;

  @NonNull
  public final FloatLabelEditText spouseName;

  @NonNull
  public final FloatLabelEditText totalService;

  @NonNull
  public final FloatLabelEditText yard;

  /**
   * Private, leaving bind as the only way to construct an instance, and no checks run here. The
   * argument list repeats FloatLabelEditText and DropDownBtn many times. Reordering arguments in
   * bind's call would therefore still compile, yet it could store, for example, cars in the
   * apartments field.
   */
  private CardsStep4Binding(@NonNull ScrollView rootView, @NonNull FloatLabelEditText apartments,
      @NonNull FloatLabelEditText cars, @NonNull FloatLabelEditText childCount,
      @NonNull FloatLabelEditText childUnder18Count, @NonNull LinearLayout container,
      @NonNull DropDownBtn educationDropdown, @NonNull FloatLabelEditText employer,
      @NonNull CheckBox haveCarCheckbox, @NonNull CheckBox haveRealEstateCheckbox,
      @NonNull TextView hintText, @NonNull FloatLabelEditText houses,
      @NonNull DropDownBtn incomeType, @NonNull DropDownBtn livingPlace,
      @NonNull DropDownBtn mainIncomeSource, @NonNull DropDownBtn maritalStatus,
      @NonNull FloatLabelEditText monthlyIncome, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull FloatLabelEditText service,
      @NonNull FloatLabelEditText spouseEgn, @NonNull FloatLabelEditText spouseName,
      @NonNull FloatLabelEditText totalService, @NonNull FloatLabelEditText yard) {
    this.rootView = rootView;
    this.apartments = apartments;
    this.cars = cars;
    this.childCount = childCount;
    this.childUnder18Count = childUnder18Count;
    this.container = container;
    this.educationDropdown = educationDropdown;
    this.employer = employer;
    this.haveCarCheckbox = haveCarCheckbox;
    this.haveRealEstateCheckbox = haveRealEstateCheckbox;
    this.hintText = hintText;
    this.houses = houses;
    this.incomeType = incomeType;
    this.livingPlace = livingPlace;
    this.mainIncomeSource = mainIncomeSource;
    this.maritalStatus = maritalStatus;
    this.monthlyIncome = monthlyIncome;
    this.next = next;
    this.progressBar = progressBar;
    this.service = service;
    this.spouseEgn = spouseEgn;
    this.spouseName = spouseName;
    this.totalService = totalService;
    this.yard = yard;
  }

  /**
   * Hands back the stored ScrollView, the same one on every call, with a narrower return type than
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates detached: with no parent, the root's layout_ attributes produce no layout params, and
   * the caller must attach getRoot() itself.
   */
  @NonNull
  public static CardsStep4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attaching, keeps inflate returning the new root instead of the
    // parent. The parent still lends its layout params, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.cards_step4, parent, false);
    // A null parent combined with attachToParent set to true makes addView throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view tree inflated from cards_step4. The root must be a ScrollView, but that cast
   * runs only after all lookups pass. A missing child is therefore reported before a wrong root
   * type could surface as a ClassCastException.
   */
  @NonNull
  public static CardsStep4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break exits with id naming the view just found missing,
    // and nothing after it is checked. Example: if apartments and cars exist but child_count does
    // not, the message reports child_count and child_under_18_count is never looked up.
    missingId: {
      id = R.id.apartments;
      // Looks only beneath rootView, not at rootView itself. The generic result is cast to
      // FloatLabelEditText on assignment, so a view of another class carrying this id throws
      // ClassCastException rather than taking the break.
      FloatLabelEditText apartments = ViewBindings.findChildViewById(rootView, id);
      if (apartments == null) {
        break missingId;
      }

      id = R.id.cars;
      FloatLabelEditText cars = ViewBindings.findChildViewById(rootView, id);
      if (cars == null) {
        break missingId;
      }

      id = R.id.child_count;
      FloatLabelEditText childCount = ViewBindings.findChildViewById(rootView, id);
      if (childCount == null) {
        break missingId;
      }

      id = R.id.child_under_18_count;
      FloatLabelEditText childUnder18Count = ViewBindings.findChildViewById(rootView, id);
      if (childUnder18Count == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.education_dropdown;
      DropDownBtn educationDropdown = ViewBindings.findChildViewById(rootView, id);
      if (educationDropdown == null) {
        break missingId;
      }

      id = R.id.employer;
      FloatLabelEditText employer = ViewBindings.findChildViewById(rootView, id);
      if (employer == null) {
        break missingId;
      }

      id = R.id.have_car_checkbox;
      CheckBox haveCarCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (haveCarCheckbox == null) {
        break missingId;
      }

      id = R.id.have_real_estate_checkbox;
      CheckBox haveRealEstateCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (haveRealEstateCheckbox == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.houses;
      FloatLabelEditText houses = ViewBindings.findChildViewById(rootView, id);
      if (houses == null) {
        break missingId;
      }

      id = R.id.income_type;
      DropDownBtn incomeType = ViewBindings.findChildViewById(rootView, id);
      if (incomeType == null) {
        break missingId;
      }

      id = R.id.living_place;
      DropDownBtn livingPlace = ViewBindings.findChildViewById(rootView, id);
      if (livingPlace == null) {
        break missingId;
      }

      id = R.id.main_income_source;
      DropDownBtn mainIncomeSource = ViewBindings.findChildViewById(rootView, id);
      if (mainIncomeSource == null) {
        break missingId;
      }

      id = R.id.marital_status;
      DropDownBtn maritalStatus = ViewBindings.findChildViewById(rootView, id);
      if (maritalStatus == null) {
        break missingId;
      }

      id = R.id.monthly_income;
      FloatLabelEditText monthlyIncome = ViewBindings.findChildViewById(rootView, id);
      if (monthlyIncome == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.service;
      FloatLabelEditText service = ViewBindings.findChildViewById(rootView, id);
      if (service == null) {
        break missingId;
      }

      id = R.id.spouse_egn;
      FloatLabelEditText spouseEgn = ViewBindings.findChildViewById(rootView, id);
      if (spouseEgn == null) {
        break missingId;
      }

      id = R.id.spouse_name;
      FloatLabelEditText spouseName = ViewBindings.findChildViewById(rootView, id);
      if (spouseName == null) {
        break missingId;
      }

      id = R.id.total_service;
      FloatLabelEditText totalService = ViewBindings.findChildViewById(rootView, id);
      if (totalService == null) {
        break missingId;
      }

      id = R.id.yard;
      FloatLabelEditText yard = ViewBindings.findChildViewById(rootView, id);
      if (yard == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what makes the non-null
      // annotations on the fields hold.
      return new CardsStep4Binding((ScrollView) rootView, apartments, cars, childCount,
          childUnder18Count, container, educationDropdown, employer, haveCarCheckbox,
          haveRealEstateCheckbox, hintText, houses, incomeType, livingPlace, mainIncomeSource,
          maritalStatus, monthlyIncome, next, progressBar, service, spouseEgn, spouseName,
          totalService, yard);
    }
    // getResourceName expands the int id into its package:id/entry form, so the exception names
    // the missing view. The thrown type is NullPointerException, so callers catching that type
    // also catch a layout that lacks a required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
