/*
 * Binds the instant overdraft agreements layout, whose root is a LinearLayout. It exposes back and
 * confirm buttons, a navigation button row, a custom progress bar and five agreement rows. Each
 * row is a LinearLayout container with its own CheckBox, ImageView and TextView, named as the base
 * name plus Cb, Iv and Tv. inflate creates the views and passes the root to bind, which checks
 * twenty-four ids in alphabetical field order and throws at the first one missing. The returned
 * binding holds all twenty-four views, none of them null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

public final class FragmentInstantOverdraftAgreementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through the app's own R, while confirmButton uses the multiswipe library's id constant.
   */
  @NonNull
  public final Button backButton;

  /**
   * The container of a row; the three fields after it are that row's check box, icon and label.
   * bgTaxes, declarations, politicalPerson and termsAndConditions are grouped the same way. bind
   * only finds these views and sets no listeners, so linking a row's click to its check box is
   * left to the caller.
   */
  @NonNull
  public final LinearLayout bgCitizenship;

  /**
   * Holds the state the layout declares, so reading isChecked right after bind gives that initial
   * value.
   */
  @NonNull
  public final CheckBox bgCitizenshipCb;

  @NonNull
  public final ImageView bgCitizenshipIv;

  @NonNull
  public final TextView bgCitizenshipTv;

  @NonNull
  public final LinearLayout bgTaxes;

  @NonNull
  public final CheckBox bgTaxesCb;

  @NonNull
  public final ImageView bgTaxesIv;

  @NonNull
  public final TextView bgTaxesTv;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout declarations;

  @NonNull
  public final CheckBox declarationsCb;

  @NonNull
  public final ImageView declarationsIv;

  @NonNull
  public final TextView declarationsTv;

  /**
   * A custom view type; a view of another class under instant_overdraft_progress_bar throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ProgressBarNewDesign instantOverdraftProgressBar;

  /**
   * The field and its id are both navigationsButtons. Code that also handles the installment
   * bindings, which use navigationButtons, must use each name exactly as it stands.
   */
  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final LinearLayout politicalPerson;

  @NonNull
  public final CheckBox politicalPersonCb;

  @NonNull
  public final ImageView politicalPersonIv;

  @NonNull
  public final TextView politicalPersonTv;

  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final CheckBox termsAndConditionsCb;

  @NonNull
  public final ImageView termsAndConditionsIv;

  @NonNull
  public final TextView termsAndConditionsTv;

  /**
   * Takes twenty-five parameters: the root first, then the fields in declaration order. Many share
   * a type, such as the five CheckBoxes, so a swapped pair would compile and attach the wrong
   * row's view.
   */
  private FragmentInstantOverdraftAgreementsBinding(@NonNull LinearLayout rootView,
      @NonNull Button backButton, @NonNull LinearLayout bgCitizenship,
      @NonNull CheckBox bgCitizenshipCb, @NonNull ImageView bgCitizenshipIv,
      @NonNull TextView bgCitizenshipTv, @NonNull LinearLayout bgTaxes,
      @NonNull CheckBox bgTaxesCb, @NonNull ImageView bgTaxesIv, @NonNull TextView bgTaxesTv,
      @NonNull Button confirmButton, @NonNull LinearLayout declarations,
      @NonNull CheckBox declarationsCb, @NonNull ImageView declarationsIv,
      @NonNull TextView declarationsTv,
      @NonNull ProgressBarNewDesign instantOverdraftProgressBar,
      @NonNull LinearLayout navigationsButtons, @NonNull LinearLayout politicalPerson,
      @NonNull CheckBox politicalPersonCb, @NonNull ImageView politicalPersonIv,
      @NonNull TextView politicalPersonTv, @NonNull LinearLayout termsAndConditions,
      @NonNull CheckBox termsAndConditionsCb, @NonNull ImageView termsAndConditionsIv,
      @NonNull TextView termsAndConditionsTv) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bgCitizenship = bgCitizenship;
    this.bgCitizenshipCb = bgCitizenshipCb;
    this.bgCitizenshipIv = bgCitizenshipIv;
    this.bgCitizenshipTv = bgCitizenshipTv;
    this.bgTaxes = bgTaxes;
    this.bgTaxesCb = bgTaxesCb;
    this.bgTaxesIv = bgTaxesIv;
    this.bgTaxesTv = bgTaxesTv;
    this.confirmButton = confirmButton;
    this.declarations = declarations;
    this.declarationsCb = declarationsCb;
    this.declarationsIv = declarationsIv;
    this.declarationsTv = declarationsTv;
    this.instantOverdraftProgressBar = instantOverdraftProgressBar;
    this.navigationsButtons = navigationsButtons;
    this.politicalPerson = politicalPerson;
    this.politicalPersonCb = politicalPersonCb;
    this.politicalPersonIv = politicalPersonIv;
    this.politicalPersonTv = politicalPersonTv;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsCb = termsAndConditionsCb;
    this.termsAndConditionsIv = termsAndConditionsIv;
    this.termsAndConditionsTv = termsAndConditionsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstantOverdraftAgreementsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstantOverdraftAgreementsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, so bind always receives the inflated
    // LinearLayout root, whatever attachToParent is.
    View root = inflater.inflate(R.layout.fragment_instant_overdraft_agreements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstantOverdraftAgreementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With twenty-four checks in sequence, the reported id is the earliest missing one in this
    // order. A layout lacking both declarationsCb and termsAndConditionsTv reports declarationsCb.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Each agreement row is checked as container, then check box, icon and label. A row whose
      // label is missing is reported only after its container, check box and icon have been found.
      id = R.id.bgCitizenship;
      LinearLayout bgCitizenship = ViewBindings.findChildViewById(rootView, id);
      if (bgCitizenship == null) {
        break missingId;
      }

      id = R.id.bgCitizenshipCb;
      CheckBox bgCitizenshipCb = ViewBindings.findChildViewById(rootView, id);
      if (bgCitizenshipCb == null) {
        break missingId;
      }

      id = R.id.bgCitizenshipIv;
      ImageView bgCitizenshipIv = ViewBindings.findChildViewById(rootView, id);
      if (bgCitizenshipIv == null) {
        break missingId;
      }

      id = R.id.bgCitizenshipTv;
      TextView bgCitizenshipTv = ViewBindings.findChildViewById(rootView, id);
      if (bgCitizenshipTv == null) {
        break missingId;
      }

      id = R.id.bgTaxes;
      LinearLayout bgTaxes = ViewBindings.findChildViewById(rootView, id);
      if (bgTaxes == null) {
        break missingId;
      }

      id = R.id.bgTaxesCb;
      CheckBox bgTaxesCb = ViewBindings.findChildViewById(rootView, id);
      if (bgTaxesCb == null) {
        break missingId;
      }

      id = R.id.bgTaxesIv;
      ImageView bgTaxesIv = ViewBindings.findChildViewById(rootView, id);
      if (bgTaxesIv == null) {
        break missingId;
      }

      id = R.id.bgTaxesTv;
      TextView bgTaxesTv = ViewBindings.findChildViewById(rootView, id);
      if (bgTaxesTv == null) {
        break missingId;
      }

      // Uses the same library id constant as the confirm button of the installment screens, so all
      // these layouts share the id name confirm_button.
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.declarations;
      LinearLayout declarations = ViewBindings.findChildViewById(rootView, id);
      if (declarations == null) {
        break missingId;
      }

      id = R.id.declarationsCb;
      CheckBox declarationsCb = ViewBindings.findChildViewById(rootView, id);
      if (declarationsCb == null) {
        break missingId;
      }

      id = R.id.declarationsIv;
      ImageView declarationsIv = ViewBindings.findChildViewById(rootView, id);
      if (declarationsIv == null) {
        break missingId;
      }

      id = R.id.declarationsTv;
      TextView declarationsTv = ViewBindings.findChildViewById(rootView, id);
      if (declarationsTv == null) {
        break missingId;
      }

      id = R.id.instant_overdraft_progress_bar;
      ProgressBarNewDesign instantOverdraftProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (instantOverdraftProgressBar == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.politicalPerson;
      LinearLayout politicalPerson = ViewBindings.findChildViewById(rootView, id);
      if (politicalPerson == null) {
        break missingId;
      }

      id = R.id.politicalPersonCb;
      CheckBox politicalPersonCb = ViewBindings.findChildViewById(rootView, id);
      if (politicalPersonCb == null) {
        break missingId;
      }

      id = R.id.politicalPersonIv;
      ImageView politicalPersonIv = ViewBindings.findChildViewById(rootView, id);
      if (politicalPersonIv == null) {
        break missingId;
      }

      id = R.id.politicalPersonTv;
      TextView politicalPersonTv = ViewBindings.findChildViewById(rootView, id);
      if (politicalPersonTv == null) {
        break missingId;
      }

      id = R.id.termsAndConditions;
      LinearLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCb;
      CheckBox termsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsIv;
      ImageView termsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsIv == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTv;
      TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. The arguments must
      // follow the constructor's parameter order exactly.
      return new FragmentInstantOverdraftAgreementsBinding((LinearLayout) rootView, backButton,
          bgCitizenship, bgCitizenshipCb, bgCitizenshipIv, bgCitizenshipTv, bgTaxes, bgTaxesCb,
          bgTaxesIv, bgTaxesTv, confirmButton, declarations, declarationsCb, declarationsIv,
          declarationsTv, instantOverdraftProgressBar, navigationsButtons, politicalPerson,
          politicalPersonCb, politicalPersonIv, politicalPersonTv, termsAndConditions,
          termsAndConditionsCb, termsAndConditionsIv, termsAndConditionsTv);
    }
    // The message is "Missing required view with ID: " followed by the name for id in
    // package:id/name form, for example ending in id/declarationsCb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
