/*
 * Binds the info-and-consent screen's layout, fragment_info_and_consent, to typed references. It
 * holds eight CheckBox fields, three LinearLayout containers, a ScrollView, a nested binding for
 * the bottom button, and a ProgressIndicatorView. inflate builds the tree and hands it to bind.
 * bind resolves every view by id in a fixed sequence and throws on the first one it cannot find.
 * On success it passes them all to the private constructor, so a returned binding has every
 * reference in place. The root must be a ConstraintLayout, and getRoot returns it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

public final class FragmentInfoAndConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreedExplicitly;

  @NonNull
  public final CheckBox agreedToEverything;

  @NonNull
  public final LinearLayout agreedToEverythingLayout;

  /**
   * This is the only field here that is a nested binding. The button's inner views are reached
   * through it rather than as direct fields of this class.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final LinearLayout consentsLayout1;

  @NonNull
  public final LinearLayout consentsLayout2;

  @NonNull
  public final CheckBox eidPrivacyPolicy;

  @NonNull
  public final CheckBox eidTerms;

  @NonNull
  public final ScrollView infoConsentScrollView;

  @NonNull
  public final CheckBox infoPersonalData;

  @NonNull
  public final CheckBox kepPolicy;

  @NonNull
  public final CheckBox localPerson;

  @NonNull
  public final CheckBox nonPolitic;

  /**
   * This field shares the progress_bar_info id with the scan screens' progressBarInfo. Here,
   * though, it is the ProgressIndicatorView itself, not a nested BarProgressBinding.
   */
  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  /**
   * The constructor is private and is called only from bind after every lookup has passed, which
   * is why each field can be marked NonNull.
   */
  private FragmentInfoAndConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreedExplicitly, @NonNull CheckBox agreedToEverything,
      @NonNull LinearLayout agreedToEverythingLayout,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull LinearLayout consentsLayout1, @NonNull LinearLayout consentsLayout2,
      @NonNull CheckBox eidPrivacyPolicy, @NonNull CheckBox eidTerms,
      @NonNull ScrollView infoConsentScrollView, @NonNull CheckBox infoPersonalData,
      @NonNull CheckBox kepPolicy, @NonNull CheckBox localPerson, @NonNull CheckBox nonPolitic,
      @NonNull ProgressIndicatorView progressBarInfo) {
    this.rootView = rootView;
    this.agreedExplicitly = agreedExplicitly;
    this.agreedToEverything = agreedToEverything;
    this.agreedToEverythingLayout = agreedToEverythingLayout;
    this.bottomButton = bottomButton;
    this.consentsLayout1 = consentsLayout1;
    this.consentsLayout2 = consentsLayout2;
    this.eidPrivacyPolicy = eidPrivacyPolicy;
    this.eidTerms = eidTerms;
    this.infoConsentScrollView = infoConsentScrollView;
    this.infoPersonalData = infoPersonalData;
    this.kepPolicy = kepPolicy;
    this.localPerson = localPerson;
    this.nonPolitic = nonPolitic;
    this.progressBarInfo = progressBarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoAndConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // This returns a binding whose root is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoAndConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the inflater is told not to attach. Any attaching is
    // done by the explicit addView that follows.
    View root = inflater.inflate(R.layout.fragment_info_and_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoAndConsentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in the order listed, and only the first absent view is reported. For example,
      // if both eid_terms and kep_policy were missing, the message would name eid_terms alone.
      id = R.id.agreed_explicitly;
      // findChildViewById returns the view as whatever type it is assigned to. A view under this
      // id that is not a CheckBox fails with a ClassCastException at this assignment rather than
      // being treated as missing.
      CheckBox agreedExplicitly = ViewBindings.findChildViewById(rootView, id);
      if (agreedExplicitly == null) {
        break missingId;
      }

      id = R.id.agreed_to_everything;
      CheckBox agreedToEverything = ViewBindings.findChildViewById(rootView, id);
      if (agreedToEverything == null) {
        break missingId;
      }

      id = R.id.agreed_to_everything_layout;
      LinearLayout agreedToEverythingLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreedToEverythingLayout == null) {
        break missingId;
      }

      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The nested binding is created as soon as the button is found, before the later lookups. If
      // a later view is missing, this object is dropped along with the thrown exception.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.consents_layout1;
      LinearLayout consentsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (consentsLayout1 == null) {
        break missingId;
      }

      id = R.id.consents_layout2;
      LinearLayout consentsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (consentsLayout2 == null) {
        break missingId;
      }

      id = R.id.eid_privacy_policy;
      CheckBox eidPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (eidPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.eid_terms;
      CheckBox eidTerms = ViewBindings.findChildViewById(rootView, id);
      if (eidTerms == null) {
        break missingId;
      }

      id = R.id.info_consent_scroll_view;
      ScrollView infoConsentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (infoConsentScrollView == null) {
        break missingId;
      }

      id = R.id.info_personal_data;
      CheckBox infoPersonalData = ViewBindings.findChildViewById(rootView, id);
      if (infoPersonalData == null) {
        break missingId;
      }

      id = R.id.kep_policy;
      CheckBox kepPolicy = ViewBindings.findChildViewById(rootView, id);
      if (kepPolicy == null) {
        break missingId;
      }

      id = R.id.local_person;
      CheckBox localPerson = ViewBindings.findChildViewById(rootView, id);
      if (localPerson == null) {
        break missingId;
      }

      id = R.id.non_politic;
      CheckBox nonPolitic = ViewBindings.findChildViewById(rootView, id);
      if (nonPolitic == null) {
        break missingId;
      }

      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new FragmentInfoAndConsentBinding((ConstraintLayout) rootView, agreedExplicitly,
          agreedToEverything, agreedToEverythingLayout, binding_bottomButton, consentsLayout1,
          consentsLayout2, eidPrivacyPolicy, eidTerms, infoConsentScrollView, infoPersonalData,
          kepPolicy, localPerson, nonPolitic, progressBarInfo);
    }
    // getResourceName turns the saved id into the package:id/name form used in the message. For
    // instance, a missing non_politic produces a name ending in id/non_politic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
