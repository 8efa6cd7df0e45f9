/*
 * Gives typed access to the views of the fragment_notification_phone_request layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and delegates to bind. bind finds the bottom
 * button and top navigation bar as included views and wraps each in its own binding, then finds
 * the two phone input fields and the progress indicator. The private constructor runs only once
 * all five lookups succeed; the first missing one raises a NullPointerException naming that
 * resource.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentNotificationPhoneRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the included bottom button view, built in bind. Its inner views are
   * reached through this object.
   */
  @NonNull
  public final BottomButtonDualOptionBinding verificationBottomButton;

  /**
   * Nested binding over the included top navigation bar, built in bind right after its null check.
   */
  @NonNull
  public final BarOnboardingTopNavBinding verificationNavBarInstance;

  @NonNull
  public final FloatLabelEditTextNoLines verificationPhoneNumberInputField;

  /**
   * Looked up after the number field, so when both are missing the error names the number field.
   */
  @NonNull
  public final FloatLabelEditTextNoLines verificationPhoneNumberPrefixInputField;

  @NonNull
  public final ProgressIndicatorView verificationProgressBarInfo;

  private FragmentNotificationPhoneRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding verificationBottomButton,
      @NonNull BarOnboardingTopNavBinding verificationNavBarInstance,
      @NonNull FloatLabelEditTextNoLines verificationPhoneNumberInputField,
      @NonNull FloatLabelEditTextNoLines verificationPhoneNumberPrefixInputField,
      @NonNull ProgressIndicatorView verificationProgressBarInfo) {
    // Only bind reaches this constructor, after all five null checks passed, so the references are
    // stored without further checks.
    this.rootView = rootView;
    this.verificationBottomButton = verificationBottomButton;
    this.verificationNavBarInstance = verificationNavBarInstance;
    this.verificationPhoneNumberInputField = verificationPhoneNumberInputField;
    this.verificationPhoneNumberPrefixInputField = verificationPhoneNumberPrefixInputField;
    this.verificationProgressBarInfo = verificationProgressBarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationPhoneRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationPhoneRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. When attachToParent is true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_notification_phone_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child can throw while the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout. The cast happens only in the return
   * statement, after every lookup.
   */
  @NonNull
  public static FragmentNotificationPhoneRequestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.verification_bottom_button;
      View verificationBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (verificationBottomButton == null) {
        break missingId;
      }
      // Bound right after its null check. A failure inside the included layout is left to
      // BottomButtonDualOptionBinding.bind and is not reported through the id below.
      BottomButtonDualOptionBinding binding_verificationBottomButton = BottomButtonDualOptionBinding.bind(verificationBottomButton);

      id = R.id.verification_nav_bar_instance;
      View verificationNavBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (verificationNavBarInstance == null) {
        break missingId;
      }
      // Same pattern as the bottom button. The navigation bar's inner checks belong to
      // BarOnboardingTopNavBinding.bind.
      BarOnboardingTopNavBinding binding_verificationNavBarInstance = BarOnboardingTopNavBinding.bind(verificationNavBarInstance);

      id = R.id.verification_phone_number_input_field;
      FloatLabelEditTextNoLines verificationPhoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (verificationPhoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.verification_phone_number_prefix_input_field;
      FloatLabelEditTextNoLines verificationPhoneNumberPrefixInputField = ViewBindings.findChildViewById(rootView, id);
      if (verificationPhoneNumberPrefixInputField == null) {
        break missingId;
      }

      id = R.id.verification_progress_bar_info;
      ProgressIndicatorView verificationProgressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (verificationProgressBarInfo == null) {
        break missingId;
      }

      // Reached only after all five checks. The two nested bindings are passed in place of the raw
      // included views.
      return new FragmentNotificationPhoneRequestBinding((ConstraintLayout) rootView,
          binding_verificationBottomButton, binding_verificationNavBarInstance,
          verificationPhoneNumberInputField, verificationPhoneNumberPrefixInputField,
          verificationProgressBarInfo);
    }
    // For example, with the bottom button present and verification_nav_bar_instance missing, id
    // holds R.id.verification_nav_bar_instance, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
