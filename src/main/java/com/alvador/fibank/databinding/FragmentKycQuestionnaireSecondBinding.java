/*
 * Binds the views of the fragment_kyc_questionnaire_second layout to final, typed fields: a
 * heading and subheading, two year labels, six option buttons for each of the two years, and two
 * included layouts that are wrapped in their own bindings. Callers either inflate the layout
 * through one of the inflate methods, which always end in bind, or pass an already inflated root
 * straight to bind. bind resolves every required id in a fixed order and builds the instance only
 * when all are found; otherwise it throws NullPointerException naming the first id it could not
 * find. Each instance holds references into exactly one view tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentKycQuestionnaireSecondBinding implements ViewBinding {
  /**
   * The same object as the public root field, since bind casts the one root view for both; getRoot
   * returns this reference.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding built from the view with id bottomButton, not that view itself.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final TextView expectedIncomeInNextTwoYears;

  @NonNull
  public final TextView firstYear;

  /**
   * Twelve buttons follow, six per year, named by year and ordinal; bind finds each one by the
   * matching snake_case id, for example income_option_button_first_year_fifth.
   */
  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearFifth;

  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearFirst;

  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearFourth;

  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearSecond;

  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearSixth;

  @NonNull
  public final AppCompatButton incomeOptionButtonFirstYearThird;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearFifth;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearFirst;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearFourth;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearSecond;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearSixth;

  @NonNull
  public final AppCompatButton incomeOptionButtonSecondYearThird;

  /**
   * Also a nested binding, built from the view with id progress_bar_info rather than holding that
   * view.
   */
  @NonNull
  public final BarProgressBinding progressBarInfo;

  /**
   * Not found by id: bind casts the passed root view, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView secondYear;

  @NonNull
  public final TextView subExpectedIncomeInNextTwoYears;

  /**
   * Private, so instances come only from bind, and only after it has found every view passed in
   * here.
   */
  private FragmentKycQuestionnaireSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull TextView expectedIncomeInNextTwoYears, @NonNull TextView firstYear,
      @NonNull AppCompatButton incomeOptionButtonFirstYearFifth,
      @NonNull AppCompatButton incomeOptionButtonFirstYearFirst,
      @NonNull AppCompatButton incomeOptionButtonFirstYearFourth,
      @NonNull AppCompatButton incomeOptionButtonFirstYearSecond,
      @NonNull AppCompatButton incomeOptionButtonFirstYearSixth,
      @NonNull AppCompatButton incomeOptionButtonFirstYearThird,
      @NonNull AppCompatButton incomeOptionButtonSecondYearFifth,
      @NonNull AppCompatButton incomeOptionButtonSecondYearFirst,
      @NonNull AppCompatButton incomeOptionButtonSecondYearFourth,
      @NonNull AppCompatButton incomeOptionButtonSecondYearSecond,
      @NonNull AppCompatButton incomeOptionButtonSecondYearSixth,
      @NonNull AppCompatButton incomeOptionButtonSecondYearThird,
      @NonNull BarProgressBinding progressBarInfo, @NonNull ConstraintLayout root,
      @NonNull TextView secondYear, @NonNull TextView subExpectedIncomeInNextTwoYears) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.expectedIncomeInNextTwoYears = expectedIncomeInNextTwoYears;
    this.firstYear = firstYear;
    this.incomeOptionButtonFirstYearFifth = incomeOptionButtonFirstYearFifth;
    this.incomeOptionButtonFirstYearFirst = incomeOptionButtonFirstYearFirst;
    this.incomeOptionButtonFirstYearFourth = incomeOptionButtonFirstYearFourth;
    this.incomeOptionButtonFirstYearSecond = incomeOptionButtonFirstYearSecond;
    this.incomeOptionButtonFirstYearSixth = incomeOptionButtonFirstYearSixth;
    this.incomeOptionButtonFirstYearThird = incomeOptionButtonFirstYearThird;
    this.incomeOptionButtonSecondYearFifth = incomeOptionButtonSecondYearFifth;
    this.incomeOptionButtonSecondYearFirst = incomeOptionButtonSecondYearFirst;
    this.incomeOptionButtonSecondYearFourth = incomeOptionButtonSecondYearFourth;
    this.incomeOptionButtonSecondYearSecond = incomeOptionButtonSecondYearSecond;
    this.incomeOptionButtonSecondYearSixth = incomeOptionButtonSecondYearSixth;
    this.incomeOptionButtonSecondYearThird = incomeOptionButtonSecondYearThird;
    this.progressBarInfo = progressBarInfo;
    this.root = root;
    this.secondYear = secondYear;
    this.subExpectedIncomeInNextTwoYears = subExpectedIncomeInNextTwoYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the layout's root element are not resolved against any
   * container, and the view is not attached anywhere.
   */
  @NonNull
  public static FragmentKycQuestionnaireSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycQuestionnaireSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, while a non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_kyc_questionnaire_second, parent, false);
    // A true attachToParent needs a non-null parent; with null, addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works only on a root whose tree holds all 18 required ids; the root itself must be a
   * ConstraintLayout or the casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentKycQuestionnaireSecondBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a break leaves id set to the view that was
      // not found.
      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The nested binding is built at once, so anything it throws surfaces before any later id is
      // checked.
      BottomButtonDualOptionBinding bind__topDecoration__ = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.expected_income_in_next_two_years;
      TextView expectedIncomeInNextTwoYears = ViewBindings.findChildViewById(rootView, id);
      if (expectedIncomeInNextTwoYears == null) {
        break missingId;
      }

      id = R.id.first_year;
      TextView firstYear = ViewBindings.findChildViewById(rootView, id);
      if (firstYear == null) {
        break missingId;
      }

      // Buttons are checked fifth, first, fourth, second, sixth, third for each year; with both
      // first_year_first and first_year_fifth missing, the error names first_year_fifth.
      id = R.id.income_option_button_first_year_fifth;
      AppCompatButton incomeOptionButtonFirstYearFifth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearFifth == null) {
        break missingId;
      }

      id = R.id.income_option_button_first_year_first;
      AppCompatButton incomeOptionButtonFirstYearFirst = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearFirst == null) {
        break missingId;
      }

      id = R.id.income_option_button_first_year_fourth;
      AppCompatButton incomeOptionButtonFirstYearFourth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearFourth == null) {
        break missingId;
      }

      id = R.id.income_option_button_first_year_second;
      AppCompatButton incomeOptionButtonFirstYearSecond = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearSecond == null) {
        break missingId;
      }

      id = R.id.income_option_button_first_year_sixth;
      AppCompatButton incomeOptionButtonFirstYearSixth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearSixth == null) {
        break missingId;
      }

      id = R.id.income_option_button_first_year_third;
      AppCompatButton incomeOptionButtonFirstYearThird = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonFirstYearThird == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_fifth;
      AppCompatButton incomeOptionButtonSecondYearFifth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearFifth == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_first;
      AppCompatButton incomeOptionButtonSecondYearFirst = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearFirst == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_fourth;
      AppCompatButton incomeOptionButtonSecondYearFourth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearFourth == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_second;
      AppCompatButton incomeOptionButtonSecondYearSecond = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearSecond == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_sixth;
      AppCompatButton incomeOptionButtonSecondYearSixth = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearSixth == null) {
        break missingId;
      }

      id = R.id.income_option_button_second_year_third;
      AppCompatButton incomeOptionButtonSecondYearThird = ViewBindings.findChildViewById(rootView, id);
      if (incomeOptionButtonSecondYearThird == null) {
        break missingId;
      }

      id = R.id.progress_bar_info;
      View progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }
      // Built before second_year is checked, so a failure here is raised even if later views are
      // also missing.
      BarProgressBinding bind__topDecoration__1 = BarProgressBinding.bind(progressBarInfo);

      // This cast comes after progress_bar_info is found but before second_year is checked, so a
      // root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view message.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.second_year;
      TextView secondYear = ViewBindings.findChildViewById(rootView, id);
      if (secondYear == null) {
        break missingId;
      }

      id = R.id.sub_expected_income_in_next_two_years;
      TextView subExpectedIncomeInNextTwoYears = ViewBindings.findChildViewById(rootView, id);
      if (subExpectedIncomeInNextTwoYears == null) {
        break missingId;
      }

      // The argument order must match the constructor's 20 parameters; both nested bindings and
      // root take the places of their fields.
      return new FragmentKycQuestionnaireSecondBinding((ConstraintLayout) rootView,
          bind__topDecoration__, expectedIncomeInNextTwoYears, firstYear,
          incomeOptionButtonFirstYearFifth, incomeOptionButtonFirstYearFirst,
          incomeOptionButtonFirstYearFourth, incomeOptionButtonFirstYearSecond,
          incomeOptionButtonFirstYearSixth, incomeOptionButtonFirstYearThird,
          incomeOptionButtonSecondYearFifth, incomeOptionButtonSecondYearFirst,
          incomeOptionButtonSecondYearFourth, incomeOptionButtonSecondYearSecond,
          incomeOptionButtonSecondYearSixth, incomeOptionButtonSecondYearThird,
          bind__topDecoration__1, root, secondYear, subExpectedIncomeInNextTwoYears);
    }
    // Produces the full name, e.g. "com.alvador.fibank:id/first_year". It throws
    // Resources.NotFoundException if these resources have no entry for id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break; the message is the fixed prefix joined to the full resource
    // name of the id held at that moment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
