/*
 * Binds the contract and general conditions layout, with a ConstraintLayout root, holding three
 * consent checkboxes, a fragment container for a PDF, a progress indicator, a terms layout and an
 * included bottom button layout. The inflate overloads route to bind, which resolves each id in
 * turn. bottom_button is wrapped in its own binding class rather than stored as a raw view. Any
 * absent id ends bind with a NullPointerException naming it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

public final class FragmentContractAndGeneralConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included bottom button layout, not the included view, so its
   * buttons are reached through this object's fields.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final CheckBox consentOnlineBankingNewClient;

  @NonNull
  public final CheckBox consentOnlineBankingOldClient;

  @NonNull
  public final CheckBox consentOpenBankServices;

  /**
   * A FragmentContainerView; bind only finds the container, and any fragment shown in it is added
   * by other code.
   */
  @NonNull
  public final FragmentContainerView pdfView;

  /**
   * Typed as the app's own ProgressIndicatorView, so the layout must use that class under this id.
   */
  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  @NonNull
  public final LinearLayout termsAndConditionsLayout;

  private FragmentContractAndGeneralConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull CheckBox consentOnlineBankingNewClient,
      @NonNull CheckBox consentOnlineBankingOldClient, @NonNull CheckBox consentOpenBankServices,
      @NonNull FragmentContainerView pdfView, @NonNull ProgressIndicatorView progressBarInfo,
      @NonNull LinearLayout termsAndConditionsLayout) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.consentOnlineBankingNewClient = consentOnlineBankingNewClient;
    this.consentOnlineBankingOldClient = consentOnlineBankingOldClient;
    this.consentOpenBankServices = consentOpenBankServices;
    this.pdfView = pdfView;
    this.progressBarInfo = progressBarInfo;
    this.termsAndConditionsLayout = termsAndConditionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractAndGeneralConditionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractAndGeneralConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call and done below only on request; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_contract_and_general_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractAndGeneralConditionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id naming the view that is missing; the bottom
    // button is checked first and the terms layout last.
    missingId: {
      id = R.id.bottom_button;
      // Found as a plain View because the id marks an included layout, whose own views are then
      // bound by the nested binding.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is bound even when a later
      // required view turns out to be missing.
      BottomButtonDualOptionBinding bindingBottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.consent_online_banking_new_client;
      CheckBox consentOnlineBankingNewClient = ViewBindings.findChildViewById(rootView, id);
      if (consentOnlineBankingNewClient == null) {
        break missingId;
      }

      id = R.id.consent_online_banking_old_client;
      CheckBox consentOnlineBankingOldClient = ViewBindings.findChildViewById(rootView, id);
      if (consentOnlineBankingOldClient == null) {
        break missingId;
      }

      id = R.id.consent_open_bank_services;
      CheckBox consentOpenBankServices = ViewBindings.findChildViewById(rootView, id);
      if (consentOpenBankServices == null) {
        break missingId;
      }

      id = R.id.pdfView;
      FragmentContainerView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_layout;
      LinearLayout termsAndConditionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsLayout == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout.
      return new FragmentContractAndGeneralConditionsBinding((ConstraintLayout) rootView,
          bindingBottomButton, consentOnlineBankingNewClient, consentOnlineBankingOldClient,
          consentOpenBankServices, pdfView, progressBarInfo, termsAndConditionsLayout);
    }
    // Turns the int id into its resource name so the exception message names the view, for example
    // the full name of consent_open_bank_services if that checkbox is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
