/*
 * Gives typed access to the views of one inflated layout, so callers use final fields instead of
 * repeated id lookups. The inflate methods build the view tree from
 * R.layout.fragment_open_account_dopc_preview, attach it to a parent if asked, and then pass its
 * root to bind. bind finds each required view by id under that root, casts the root to
 * RelativeLayout and passes everything to the private constructor. The constructor stores the
 * references and nothing changes them later, so each instance stays tied to the one tree it was
 * built from. If any required view is absent, bind throws a NullPointerException naming that
 * view's resource instead of returning a partly filled binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Implements ViewBinding, whose getRoot returns the top view of the tree. The class is final and
 * its constructor is private, so instances come only from inflate or bind. A second call to either
 * method gives a new instance with its own references; earlier instances are not updated.
 */
public final class FragmentOpenAccountDopcPreviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it receives, so a
   * tree whose top view is not a RelativeLayout fails with a ClassCastException, and only after
   * every child lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout accountOrDepositDescriptionLayout;

  /**
   * The declared type is also a runtime check: in bind, the view found for R.id.backButton is cast
   * to Button when it is assigned, so a layout that gives that id to another kind of view fails
   * there with a ClassCastException.
   */
  @NonNull
  public final Button backButton;

  @NonNull
  public final ConstraintLayout chooseAccountOrDepositConstraintLayout;

  @NonNull
  public final ImageView chooseAccountOrDepositImage;

  @NonNull
  public final RelativeLayout chooseAccountOrDepositRelativeLayout;

  @NonNull
  public final TextView chosenAccountOrDepositType;

  @NonNull
  public final TextView chosenAccountOrDepositTypeText;

  @NonNull
  public final ConstraintLayout chosenCurrencyConstraintLayout;

  @NonNull
  public final ImageView chosenCurrencyImage;

  @NonNull
  public final LinearLayout chosenCurrencyLayout;

  @NonNull
  public final TextView chosenCurrencyTitle;

  /**
   * Its id is R.id.confirm_button, not a camel-case name, so renaming either the field or the
   * layout id means changing the matching lookup in bind as well.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dopkChosenCurrencyText;

  @NonNull
  public final TextView dopkChosenTermText;

  @NonNull
  public final TextView dopkChosenTermTitle;

  @NonNull
  public final LinearLayout dopkClosureOfficeLayout;

  @NonNull
  public final TextView dopkClosureText;

  /**
   * The layout, text and title views with this suffix are three separate lookups. bind only checks
   * that each id exists somewhere under the root, not that the text and title sit inside this
   * layout.
   */
  @NonNull
  public final LinearLayout dopkDinLayout2;

  @NonNull
  public final TextView dopkDinText2;

  @NonNull
  public final TextView dopkDinTitle2;

  @NonNull
  public final LinearLayout dopkInterestAnnualLayout;

  @NonNull
  public final TextView dopkMinSumText;

  @NonNull
  public final ConstraintLayout dopkOtherJurisdictionConstraintLayout;

  @NonNull
  public final ImageView dopkOtherJurisdictionImage;

  @NonNull
  public final ConstraintLayout dopkRelatedAccountConstraintLayout;

  @NonNull
  public final TextView dopkRelatedAccountDescription;

  @NonNull
  public final LinearLayout dopkRelatedAccountIbanLayout;

  @NonNull
  public final ImageView dopkRelatedAccountImage;

  @NonNull
  public final LinearLayout dopkRelatedAccountLayout;

  @NonNull
  public final TextView dopkRelatedAccountText;

  @NonNull
  public final TextView dopkRelatedAccountTitle;

  @NonNull
  public final LinearLayout dopkStandardAccountLayout;

  @NonNull
  public final ConstraintLayout dopkTermConstraintLayout;

  @NonNull
  public final ImageView dopkTermImage;

  @NonNull
  public final LinearLayout dopkTermLayout;

  @NonNull
  public final LinearLayout dopkTermLessLayout;

  @NonNull
  public final RelativeLayout dopkTermRelativeLayout;

  @NonNull
  public final TextView dopkTermText;

  @NonNull
  public final ConstraintLayout dopkUserDetailsConstraintLayout;

  @NonNull
  public final ImageView dopkUserDetailsImage;

  @NonNull
  public final LinearLayout dopkUserDetailsLinearLayout;

  @NonNull
  public final TextView interestPreviewText;

  /**
   * Kept apart from userJurisdictionLayout and its text and title. The two groups have different
   * ids and fields, and nothing in this class links their contents.
   */
  @NonNull
  public final LinearLayout jurisdictionLayout2;

  @NonNull
  public final TextView jurisdictionText2;

  @NonNull
  public final TextView jurisdictionTitle2;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final LinearLayout otherAddressLayout2;

  @NonNull
  public final TextView otherAddressText2;

  @NonNull
  public final TextView otherAddressTitle2;

  @NonNull
  public final LinearLayout otherCityOrTownLayout2;

  @NonNull
  public final TextView otherCityOrTownText2;

  @NonNull
  public final TextView otherCityOrTownTitle2;

  @NonNull
  public final TextView otherJurisdictionBigTitle;

  @NonNull
  public final LinearLayout otherJurisdictionLayout;

  @NonNull
  public final RelativeLayout otherJurisdictionRelativeLayout;

  @NonNull
  public final LinearLayout otherPostalCodeLayout2;

  @NonNull
  public final TextView otherPostalCodeText2;

  @NonNull
  public final TextView otherPostalCodeTitle2;

  @NonNull
  public final TextView progressCompletionText;

  /**
   * Filled from R.id.progressbar_90, an id whose spelling differs from the field name. bind must
   * be kept in step with the layout if either name changes.
   */
  @NonNull
  public final ProgressBar progressbar90;

  @NonNull
  public final RelativeLayout relatedAccountRelativeLayout;

  @NonNull
  public final LinearLayout standardLayout;

  @NonNull
  public final TextView userDataTitle;

  @NonNull
  public final LinearLayout userDopkDinLayout;

  @NonNull
  public final TextView userDopkDinText;

  @NonNull
  public final TextView userDopkDinTitle;

  @NonNull
  public final LinearLayout userJurisdictionLayout;

  @NonNull
  public final TextView userJurisdictionText;

  @NonNull
  public final TextView userJurisdictionTitle;

  @NonNull
  public final LinearLayout userNamesLayout;

  @NonNull
  public final TextView userNamesText;

  @NonNull
  public final TextView userNamesTitle;

  /**
   * Only stores its arguments and makes no checks; bind has already rejected null views before
   * calling it. The parameter order must match the call in bind exactly. Many parameters share a
   * type, for example the long runs of TextView and LinearLayout, so swapping two of them would
   * still compile but would wire each field to the wrong view.
   */
  private FragmentOpenAccountDopcPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout accountOrDepositDescriptionLayout, @NonNull Button backButton,
      @NonNull ConstraintLayout chooseAccountOrDepositConstraintLayout,
      @NonNull ImageView chooseAccountOrDepositImage,
      @NonNull RelativeLayout chooseAccountOrDepositRelativeLayout,
      @NonNull TextView chosenAccountOrDepositType, @NonNull TextView chosenAccountOrDepositTypeText,
      @NonNull ConstraintLayout chosenCurrencyConstraintLayout, @NonNull ImageView chosenCurrencyImage,
      @NonNull LinearLayout chosenCurrencyLayout, @NonNull TextView chosenCurrencyTitle,
      @NonNull Button confirmButton, @NonNull TextView dopkChosenCurrencyText,
      @NonNull TextView dopkChosenTermText, @NonNull TextView dopkChosenTermTitle,
      @NonNull LinearLayout dopkClosureOfficeLayout, @NonNull TextView dopkClosureText,
      @NonNull LinearLayout dopkDinLayout2, @NonNull TextView dopkDinText2,
      @NonNull TextView dopkDinTitle2, @NonNull LinearLayout dopkInterestAnnualLayout,
      @NonNull TextView dopkMinSumText, @NonNull ConstraintLayout dopkOtherJurisdictionConstraintLayout,
      @NonNull ImageView dopkOtherJurisdictionImage,
      @NonNull ConstraintLayout dopkRelatedAccountConstraintLayout,
      @NonNull TextView dopkRelatedAccountDescription,
      @NonNull LinearLayout dopkRelatedAccountIbanLayout, @NonNull ImageView dopkRelatedAccountImage,
      @NonNull LinearLayout dopkRelatedAccountLayout, @NonNull TextView dopkRelatedAccountText,
      @NonNull TextView dopkRelatedAccountTitle, @NonNull LinearLayout dopkStandardAccountLayout,
      @NonNull ConstraintLayout dopkTermConstraintLayout, @NonNull ImageView dopkTermImage,
      @NonNull LinearLayout dopkTermLayout, @NonNull LinearLayout dopkTermLessLayout,
      @NonNull RelativeLayout dopkTermRelativeLayout, @NonNull TextView dopkTermText,
      @NonNull ConstraintLayout dopkUserDetailsConstraintLayout, @NonNull ImageView dopkUserDetailsImage,
      @NonNull LinearLayout dopkUserDetailsLinearLayout, @NonNull TextView interestPreviewText,
      @NonNull LinearLayout jurisdictionLayout2, @NonNull TextView jurisdictionText2,
      @NonNull TextView jurisdictionTitle2, @NonNull LinearLayout navigationButtons,
      @NonNull LinearLayout otherAddressLayout2, @NonNull TextView otherAddressText2,
      @NonNull TextView otherAddressTitle2, @NonNull LinearLayout otherCityOrTownLayout2,
      @NonNull TextView otherCityOrTownText2, @NonNull TextView otherCityOrTownTitle2,
      @NonNull TextView otherJurisdictionBigTitle, @NonNull LinearLayout otherJurisdictionLayout,
      @NonNull RelativeLayout otherJurisdictionRelativeLayout,
      @NonNull LinearLayout otherPostalCodeLayout2, @NonNull TextView otherPostalCodeText2,
      @NonNull TextView otherPostalCodeTitle2, @NonNull TextView progressCompletionText,
      @NonNull ProgressBar progressbar90, @NonNull RelativeLayout relatedAccountRelativeLayout,
      @NonNull LinearLayout standardLayout, @NonNull TextView userDataTitle,
      @NonNull LinearLayout userDopkDinLayout, @NonNull TextView userDopkDinText,
      @NonNull TextView userDopkDinTitle, @NonNull LinearLayout userJurisdictionLayout,
      @NonNull TextView userJurisdictionText, @NonNull TextView userJurisdictionTitle,
      @NonNull LinearLayout userNamesLayout, @NonNull TextView userNamesText,
      @NonNull TextView userNamesTitle) {
    // The constructor stores references to the live views rather than copies, so changes made
    // through a field show on screen and changes made elsewhere to the same view show through the
    // field.
    this.rootView = rootView;
    this.accountOrDepositDescriptionLayout = accountOrDepositDescriptionLayout;
    this.backButton = backButton;
    this.chooseAccountOrDepositConstraintLayout = chooseAccountOrDepositConstraintLayout;
    this.chooseAccountOrDepositImage = chooseAccountOrDepositImage;
    this.chooseAccountOrDepositRelativeLayout = chooseAccountOrDepositRelativeLayout;
    this.chosenAccountOrDepositType = chosenAccountOrDepositType;
    this.chosenAccountOrDepositTypeText = chosenAccountOrDepositTypeText;
    this.chosenCurrencyConstraintLayout = chosenCurrencyConstraintLayout;
    this.chosenCurrencyImage = chosenCurrencyImage;
    this.chosenCurrencyLayout = chosenCurrencyLayout;
    this.chosenCurrencyTitle = chosenCurrencyTitle;
    this.confirmButton = confirmButton;
    this.dopkChosenCurrencyText = dopkChosenCurrencyText;
    this.dopkChosenTermText = dopkChosenTermText;
    this.dopkChosenTermTitle = dopkChosenTermTitle;
    this.dopkClosureOfficeLayout = dopkClosureOfficeLayout;
    this.dopkClosureText = dopkClosureText;
    this.dopkDinLayout2 = dopkDinLayout2;
    this.dopkDinText2 = dopkDinText2;
    this.dopkDinTitle2 = dopkDinTitle2;
    this.dopkInterestAnnualLayout = dopkInterestAnnualLayout;
    this.dopkMinSumText = dopkMinSumText;
    this.dopkOtherJurisdictionConstraintLayout = dopkOtherJurisdictionConstraintLayout;
    this.dopkOtherJurisdictionImage = dopkOtherJurisdictionImage;
    this.dopkRelatedAccountConstraintLayout = dopkRelatedAccountConstraintLayout;
    this.dopkRelatedAccountDescription = dopkRelatedAccountDescription;
    this.dopkRelatedAccountIbanLayout = dopkRelatedAccountIbanLayout;
    this.dopkRelatedAccountImage = dopkRelatedAccountImage;
    this.dopkRelatedAccountLayout = dopkRelatedAccountLayout;
    this.dopkRelatedAccountText = dopkRelatedAccountText;
    this.dopkRelatedAccountTitle = dopkRelatedAccountTitle;
    this.dopkStandardAccountLayout = dopkStandardAccountLayout;
    this.dopkTermConstraintLayout = dopkTermConstraintLayout;
    this.dopkTermImage = dopkTermImage;
    this.dopkTermLayout = dopkTermLayout;
    this.dopkTermLessLayout = dopkTermLessLayout;
    this.dopkTermRelativeLayout = dopkTermRelativeLayout;
    this.dopkTermText = dopkTermText;
    this.dopkUserDetailsConstraintLayout = dopkUserDetailsConstraintLayout;
    this.dopkUserDetailsImage = dopkUserDetailsImage;
    this.dopkUserDetailsLinearLayout = dopkUserDetailsLinearLayout;
    this.interestPreviewText = interestPreviewText;
    this.jurisdictionLayout2 = jurisdictionLayout2;
    this.jurisdictionText2 = jurisdictionText2;
    this.jurisdictionTitle2 = jurisdictionTitle2;
    this.navigationButtons = navigationButtons;
    this.otherAddressLayout2 = otherAddressLayout2;
    this.otherAddressText2 = otherAddressText2;
    this.otherAddressTitle2 = otherAddressTitle2;
    this.otherCityOrTownLayout2 = otherCityOrTownLayout2;
    this.otherCityOrTownText2 = otherCityOrTownText2;
    this.otherCityOrTownTitle2 = otherCityOrTownTitle2;
    this.otherJurisdictionBigTitle = otherJurisdictionBigTitle;
    this.otherJurisdictionLayout = otherJurisdictionLayout;
    this.otherJurisdictionRelativeLayout = otherJurisdictionRelativeLayout;
    this.otherPostalCodeLayout2 = otherPostalCodeLayout2;
    this.otherPostalCodeText2 = otherPostalCodeText2;
    this.otherPostalCodeTitle2 = otherPostalCodeTitle2;
    this.progressCompletionText = progressCompletionText;
    this.progressbar90 = progressbar90;
    this.relatedAccountRelativeLayout = relatedAccountRelativeLayout;
    this.standardLayout = standardLayout;
    this.userDataTitle = userDataTitle;
    this.userDopkDinLayout = userDopkDinLayout;
    this.userDopkDinText = userDopkDinText;
    this.userDopkDinTitle = userDopkDinTitle;
    this.userJurisdictionLayout = userJurisdictionLayout;
    this.userJurisdictionText = userJurisdictionText;
    this.userJurisdictionTitle = userJurisdictionTitle;
    this.userNamesLayout = userNamesLayout;
    this.userNamesText = userNamesText;
    this.userNamesTitle = userNamesTitle;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower RelativeLayout return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that bind received. After inflate this is the freshly inflated top
    // view, not the parent it may have been added to.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root view is therefore not attached, and
   * LayoutInflater does not resolve the root's own layout parameters against any container; the
   * caller adds the view where it is needed.
   */
  @NonNull
  public static FragmentOpenAccountDopcPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form. With attachToParent false, the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Builds the tree and returns its binding in one step. The parent, when given, serves
   * LayoutInflater for layout parameters and, if attachToParent is true, as the container the new
   * root is added to. On failure, it throws the same exceptions as bind.
   */
  @NonNull
  public static FragmentOpenAccountDopcPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment even when the caller wants it. LayoutInflater with
    // attachment on would return the parent rather than the layout's own root, and bind needs the
    // layout's root to cast and search.
    View root = inflater.inflate(R.layout.fragment_open_account_dopc_preview, parent, false);
    // Attachment is done by hand after inflation, which gives the same visual result while keeping
    // root pointing at the inflated top view.
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws a NullPointerException, so a
      // null parent is only usable together with attachToParent false.
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Wraps a tree that was already inflated from this layout. Preconditions: the view must be a
   * RelativeLayout, and each of the 72 ids below must belong to a descendant of the expected type.
   * ViewBindings.findChildViewById searches only the children of the root and their subtrees,
   * never the root itself, and returns null if the root is not a ViewGroup. A root that is not a
   * ViewGroup therefore fails on the very first lookup.
   */
  @NonNull
  public static FragmentOpenAccountDopcPreviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A labeled block gives one exit for every failure. Any break jumps past the return straight
    // to the error code after the block, and id still holds the last id tried, which is exactly
    // the one that was missing. Java keeps labels and local variables in separate namespaces, so
    // the String named missingId after the block does not clash with this label.
    missingId: {
      // The lookups run in the order written and stop at the first null. For example, if both
      // R.id.backButton and R.id.userNamesTitle are missing, only backButton is reported, and the
      // second failure appears only once the first is fixed.
      id = R.id.accountOrDepositDescriptionLayout;
      // findChildViewById is generic, so the cast to LinearLayout happens at this assignment. A
      // view of another class under this id throws a ClassCastException here rather than the
      // NullPointerException used for absent views. If two descendants share the id, the first one
      // met in child order is used.
      LinearLayout accountOrDepositDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountOrDepositDescriptionLayout == null) {
        // Leaves the block with id set to R.id.accountOrDepositDescriptionLayout, so the exception
        // names this view.
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chooseAccountOrDepositConstraintLayout;
      ConstraintLayout chooseAccountOrDepositConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountOrDepositConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chooseAccountOrDepositImage;
      ImageView chooseAccountOrDepositImage = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountOrDepositImage == null) {
        break missingId;
      }

      id = R.id.chooseAccountOrDepositRelativeLayout;
      RelativeLayout chooseAccountOrDepositRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseAccountOrDepositRelativeLayout == null) {
        break missingId;
      }

      id = R.id.chosenAccountOrDepositType;
      TextView chosenAccountOrDepositType = ViewBindings.findChildViewById(rootView, id);
      if (chosenAccountOrDepositType == null) {
        break missingId;
      }

      id = R.id.chosenAccountOrDepositTypeText;
      TextView chosenAccountOrDepositTypeText = ViewBindings.findChildViewById(rootView, id);
      if (chosenAccountOrDepositTypeText == null) {
        break missingId;
      }

      id = R.id.chosenCurrencyConstraintLayout;
      ConstraintLayout chosenCurrencyConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenCurrencyConstraintLayout == null) {
        break missingId;
      }

      id = R.id.chosenCurrencyImage;
      ImageView chosenCurrencyImage = ViewBindings.findChildViewById(rootView, id);
      if (chosenCurrencyImage == null) {
        break missingId;
      }

      id = R.id.chosenCurrencyLayout;
      LinearLayout chosenCurrencyLayout = ViewBindings.findChildViewById(rootView, id);
      if (chosenCurrencyLayout == null) {
        break missingId;
      }

      id = R.id.chosenCurrencyTitle;
      TextView chosenCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (chosenCurrencyTitle == null) {
        break missingId;
      }

      // The lookup uses R.id.confirm_button while the local and field use confirmButton; this is
      // the one line that links the two names.
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dopkChosenCurrencyText;
      TextView dopkChosenCurrencyText = ViewBindings.findChildViewById(rootView, id);
      if (dopkChosenCurrencyText == null) {
        break missingId;
      }

      id = R.id.dopkChosenTermText;
      TextView dopkChosenTermText = ViewBindings.findChildViewById(rootView, id);
      if (dopkChosenTermText == null) {
        break missingId;
      }

      id = R.id.dopkChosenTermTitle;
      TextView dopkChosenTermTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopkChosenTermTitle == null) {
        break missingId;
      }

      id = R.id.dopkClosureOfficeLayout;
      LinearLayout dopkClosureOfficeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkClosureOfficeLayout == null) {
        break missingId;
      }

      id = R.id.dopkClosureText;
      TextView dopkClosureText = ViewBindings.findChildViewById(rootView, id);
      if (dopkClosureText == null) {
        break missingId;
      }

      id = R.id.dopkDinLayout2;
      LinearLayout dopkDinLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (dopkDinLayout2 == null) {
        break missingId;
      }

      id = R.id.dopkDinText2;
      TextView dopkDinText2 = ViewBindings.findChildViewById(rootView, id);
      if (dopkDinText2 == null) {
        break missingId;
      }

      id = R.id.dopkDinTitle2;
      TextView dopkDinTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (dopkDinTitle2 == null) {
        break missingId;
      }

      id = R.id.dopkInterestAnnualLayout;
      LinearLayout dopkInterestAnnualLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkInterestAnnualLayout == null) {
        break missingId;
      }

      id = R.id.dopkMinSumText;
      TextView dopkMinSumText = ViewBindings.findChildViewById(rootView, id);
      if (dopkMinSumText == null) {
        break missingId;
      }

      id = R.id.dopkOtherJurisdictionConstraintLayout;
      ConstraintLayout dopkOtherJurisdictionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkOtherJurisdictionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dopkOtherJurisdictionImage;
      ImageView dopkOtherJurisdictionImage = ViewBindings.findChildViewById(rootView, id);
      if (dopkOtherJurisdictionImage == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountConstraintLayout;
      ConstraintLayout dopkRelatedAccountConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountDescription;
      TextView dopkRelatedAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountDescription == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountIbanLayout;
      LinearLayout dopkRelatedAccountIbanLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountIbanLayout == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountImage;
      ImageView dopkRelatedAccountImage = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountImage == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountLayout;
      LinearLayout dopkRelatedAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountLayout == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountText;
      TextView dopkRelatedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountText == null) {
        break missingId;
      }

      id = R.id.dopkRelatedAccountTitle;
      TextView dopkRelatedAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (dopkRelatedAccountTitle == null) {
        break missingId;
      }

      id = R.id.dopkStandardAccountLayout;
      LinearLayout dopkStandardAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkStandardAccountLayout == null) {
        break missingId;
      }

      id = R.id.dopkTermConstraintLayout;
      ConstraintLayout dopkTermConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dopkTermImage;
      ImageView dopkTermImage = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermImage == null) {
        break missingId;
      }

      id = R.id.dopkTermLayout;
      LinearLayout dopkTermLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermLayout == null) {
        break missingId;
      }

      id = R.id.dopkTermLessLayout;
      LinearLayout dopkTermLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermLessLayout == null) {
        break missingId;
      }

      id = R.id.dopkTermRelativeLayout;
      RelativeLayout dopkTermRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermRelativeLayout == null) {
        break missingId;
      }

      id = R.id.dopkTermText;
      TextView dopkTermText = ViewBindings.findChildViewById(rootView, id);
      if (dopkTermText == null) {
        break missingId;
      }

      id = R.id.dopkUserDetailsConstraintLayout;
      ConstraintLayout dopkUserDetailsConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkUserDetailsConstraintLayout == null) {
        break missingId;
      }

      id = R.id.dopkUserDetailsImage;
      ImageView dopkUserDetailsImage = ViewBindings.findChildViewById(rootView, id);
      if (dopkUserDetailsImage == null) {
        break missingId;
      }

      id = R.id.dopkUserDetailsLinearLayout;
      LinearLayout dopkUserDetailsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (dopkUserDetailsLinearLayout == null) {
        break missingId;
      }

      id = R.id.interestPreviewText;
      TextView interestPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (interestPreviewText == null) {
        break missingId;
      }

      id = R.id.jurisdictionLayout2;
      LinearLayout jurisdictionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (jurisdictionLayout2 == null) {
        break missingId;
      }

      id = R.id.jurisdictionText2;
      TextView jurisdictionText2 = ViewBindings.findChildViewById(rootView, id);
      if (jurisdictionText2 == null) {
        break missingId;
      }

      id = R.id.jurisdictionTitle2;
      TextView jurisdictionTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (jurisdictionTitle2 == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.otherAddressLayout2;
      LinearLayout otherAddressLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressLayout2 == null) {
        break missingId;
      }

      id = R.id.otherAddressText2;
      TextView otherAddressText2 = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressText2 == null) {
        break missingId;
      }

      id = R.id.otherAddressTitle2;
      TextView otherAddressTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (otherAddressTitle2 == null) {
        break missingId;
      }

      id = R.id.otherCityOrTownLayout2;
      LinearLayout otherCityOrTownLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (otherCityOrTownLayout2 == null) {
        break missingId;
      }

      id = R.id.otherCityOrTownText2;
      TextView otherCityOrTownText2 = ViewBindings.findChildViewById(rootView, id);
      if (otherCityOrTownText2 == null) {
        break missingId;
      }

      id = R.id.otherCityOrTownTitle2;
      TextView otherCityOrTownTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (otherCityOrTownTitle2 == null) {
        break missingId;
      }

      id = R.id.otherJurisdictionBigTitle;
      TextView otherJurisdictionBigTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherJurisdictionBigTitle == null) {
        break missingId;
      }

      id = R.id.otherJurisdictionLayout;
      LinearLayout otherJurisdictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherJurisdictionLayout == null) {
        break missingId;
      }

      id = R.id.otherJurisdictionRelativeLayout;
      RelativeLayout otherJurisdictionRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherJurisdictionRelativeLayout == null) {
        break missingId;
      }

      id = R.id.otherPostalCodeLayout2;
      LinearLayout otherPostalCodeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (otherPostalCodeLayout2 == null) {
        break missingId;
      }

      id = R.id.otherPostalCodeText2;
      TextView otherPostalCodeText2 = ViewBindings.findChildViewById(rootView, id);
      if (otherPostalCodeText2 == null) {
        break missingId;
      }

      id = R.id.otherPostalCodeTitle2;
      TextView otherPostalCodeTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (otherPostalCodeTitle2 == null) {
        break missingId;
      }

      id = R.id.progressCompletionText;
      TextView progressCompletionText = ViewBindings.findChildViewById(rootView, id);
      if (progressCompletionText == null) {
        break missingId;
      }

      // As with the confirm button, the id R.id.progressbar_90 and the field progressbar90 are
      // spelled differently, and only this lookup connects them.
      id = R.id.progressbar_90;
      ProgressBar progressbar90 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar90 == null) {
        break missingId;
      }

      id = R.id.relatedAccountRelativeLayout;
      RelativeLayout relatedAccountRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relatedAccountRelativeLayout == null) {
        break missingId;
      }

      id = R.id.standardLayout;
      LinearLayout standardLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLayout == null) {
        break missingId;
      }

      id = R.id.userDataTitle;
      TextView userDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDataTitle == null) {
        break missingId;
      }

      id = R.id.userDopkDinLayout;
      LinearLayout userDopkDinLayout = ViewBindings.findChildViewById(rootView, id);
      if (userDopkDinLayout == null) {
        break missingId;
      }

      id = R.id.userDopkDinText;
      TextView userDopkDinText = ViewBindings.findChildViewById(rootView, id);
      if (userDopkDinText == null) {
        break missingId;
      }

      id = R.id.userDopkDinTitle;
      TextView userDopkDinTitle = ViewBindings.findChildViewById(rootView, id);
      if (userDopkDinTitle == null) {
        break missingId;
      }

      id = R.id.userJurisdictionLayout;
      LinearLayout userJurisdictionLayout = ViewBindings.findChildViewById(rootView, id);
      if (userJurisdictionLayout == null) {
        break missingId;
      }

      id = R.id.userJurisdictionText;
      TextView userJurisdictionText = ViewBindings.findChildViewById(rootView, id);
      if (userJurisdictionText == null) {
        break missingId;
      }

      id = R.id.userJurisdictionTitle;
      TextView userJurisdictionTitle = ViewBindings.findChildViewById(rootView, id);
      if (userJurisdictionTitle == null) {
        break missingId;
      }

      id = R.id.userNamesLayout;
      LinearLayout userNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (userNamesLayout == null) {
        break missingId;
      }

      id = R.id.userNamesText;
      TextView userNamesText = ViewBindings.findChildViewById(rootView, id);
      if (userNamesText == null) {
        break missingId;
      }

      id = R.id.userNamesTitle;
      TextView userNamesTitle = ViewBindings.findChildViewById(rootView, id);
      if (userNamesTitle == null) {
        break missingId;
      }

      // Reached only when all 72 lookups found a view. The RelativeLayout cast of rootView happens
      // only now, so a wrong root type is reported only if every child id was present. The
      // argument list must follow the constructor's parameter order one for one.
      return new FragmentOpenAccountDopcPreviewBinding((RelativeLayout) rootView,
          accountOrDepositDescriptionLayout, backButton, chooseAccountOrDepositConstraintLayout,
          chooseAccountOrDepositImage, chooseAccountOrDepositRelativeLayout,
          chosenAccountOrDepositType, chosenAccountOrDepositTypeText,
          chosenCurrencyConstraintLayout, chosenCurrencyImage, chosenCurrencyLayout,
          chosenCurrencyTitle, confirmButton, dopkChosenCurrencyText, dopkChosenTermText,
          dopkChosenTermTitle, dopkClosureOfficeLayout, dopkClosureText, dopkDinLayout2,
          dopkDinText2, dopkDinTitle2, dopkInterestAnnualLayout, dopkMinSumText,
          dopkOtherJurisdictionConstraintLayout, dopkOtherJurisdictionImage,
          dopkRelatedAccountConstraintLayout, dopkRelatedAccountDescription,
          dopkRelatedAccountIbanLayout, dopkRelatedAccountImage, dopkRelatedAccountLayout,
          dopkRelatedAccountText, dopkRelatedAccountTitle, dopkStandardAccountLayout,
          dopkTermConstraintLayout, dopkTermImage, dopkTermLayout, dopkTermLessLayout,
          dopkTermRelativeLayout, dopkTermText, dopkUserDetailsConstraintLayout,
          dopkUserDetailsImage, dopkUserDetailsLinearLayout, interestPreviewText,
          jurisdictionLayout2, jurisdictionText2, jurisdictionTitle2, navigationButtons,
          otherAddressLayout2, otherAddressText2, otherAddressTitle2, otherCityOrTownLayout2,
          otherCityOrTownText2, otherCityOrTownTitle2, otherJurisdictionBigTitle,
          otherJurisdictionLayout, otherJurisdictionRelativeLayout, otherPostalCodeLayout2,
          otherPostalCodeText2, otherPostalCodeTitle2, progressCompletionText, progressbar90,
          relatedAccountRelativeLayout, standardLayout, userDataTitle, userDopkDinLayout,
          userDopkDinText, userDopkDinTitle, userJurisdictionLayout, userJurisdictionText,
          userJurisdictionTitle, userNamesLayout, userNamesText, userNamesTitle);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, for example a
    // name of the form package:id/backButton when the backButton lookup broke out of the block.
    // This gives a readable message instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for every missing view, so callers of bind and of both
    // inflate methods see this type with the resource name in its message. No binding object is
    // created in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
