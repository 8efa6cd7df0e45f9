/*
 * Binds the statement_of_affiliation_declare layout to typed fields. These cover a custom progress
 * bar, a consent widget, a summary preview, navigation buttons and two sets of radio button, label
 * and container. Both inflate overloads feed the inflated root to bind. bind resolves fourteen
 * children by id in a fixed order and throws a NullPointerException naming the first one missing.
 * Only when all are found does it cast the root to RelativeLayout and build the instance, so every
 * public field of a returned binding refers to a live view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.NDPmtSummaryWithShadowDesign;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.ConsentAgreement;
import com.alvador.fibank.ui.widget.NavigationButtons;

public final class StatementOfAffiliationDeclareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom progress bar type; bind checks only that a view with this id exists and has this class.
   */
  @NonNull
  public final ProgressBarNewDesign cardConsentsProgressBar;

  @NonNull
  public final ConsentAgreement declarationConsent;

  @NonNull
  public final TextView declareThat;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * firstButtonContainer, firstButtonText and firstRadioButton are looked up separately. Nothing
   * here links them to each other or to the second set, so any coordination belongs to the caller.
   */
  @NonNull
  public final LinearLayout firstButtonContainer;

  @NonNull
  public final TextView firstButtonText;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final ImageView infoButton;

  /**
   * Custom summary view type; the binding stores it without configuring it.
   */
  @NonNull
  public final NDPmtSummaryWithShadowDesign infoPreview;

  @NonNull
  public final NavigationButtons navigationButtons;

  @NonNull
  public final LinearLayout secondButtonContainer;

  @NonNull
  public final TextView secondButtonText;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final LinearLayout textInfoLayout;

  /**
   * Private; the arguments arrive in the same order as bind's lookups, fourteen children after the
   * root.
   */
  private StatementOfAffiliationDeclareBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarNewDesign cardConsentsProgressBar,
      @NonNull ConsentAgreement declarationConsent, @NonNull TextView declareThat,
      @NonNull LinearLayout detailsContainer, @NonNull LinearLayout firstButtonContainer,
      @NonNull TextView firstButtonText, @NonNull RadioButton firstRadioButton,
      @NonNull ImageView infoButton, @NonNull NDPmtSummaryWithShadowDesign infoPreview,
      @NonNull NavigationButtons navigationButtons,
      @NonNull LinearLayout secondButtonContainer, @NonNull TextView secondButtonText,
      @NonNull RadioButton secondRadioButton, @NonNull LinearLayout textInfoLayout) {
    this.rootView = rootView;
    this.cardConsentsProgressBar = cardConsentsProgressBar;
    this.declarationConsent = declarationConsent;
    this.declareThat = declareThat;
    this.detailsContainer = detailsContainer;
    this.firstButtonContainer = firstButtonContainer;
    this.firstButtonText = firstButtonText;
    this.firstRadioButton = firstRadioButton;
    this.infoButton = infoButton;
    this.infoPreview = infoPreview;
    this.navigationButtons = navigationButtons;
    this.secondButtonContainer = secondButtonContainer;
    this.secondButtonText = secondButtonText;
    this.secondRadioButton = secondRadioButton;
    this.textInfoLayout = textInfoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatementOfAffiliationDeclareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatementOfAffiliationDeclareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The parent, if given, only supplies layout params, and the
    // result is the layout's own root.
    View root = inflater.inflate(R.layout.statement_of_affiliation_declare, parent, false);
    // Callers passing true must also pass a parent, because addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatementOfAffiliationDeclareBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // A break from this labelled block jumps to the error path with id set to the last id tried.
    missingId: {
      id = R.id.cardConsentsProgressBar;
      // findChildViewById is generic. A view with this id but of another class fails here with
      // ClassCastException rather than producing the missing-view message.
      ProgressBarNewDesign cardConsentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentsProgressBar == null) {
        break missingId;
      }

      id = R.id.declarationConsent;
      ConsentAgreement declarationConsent = ViewBindings.findChildViewById(rootView, id);
      if (declarationConsent == null) {
        break missingId;
      }

      // Ids here mix snake_case (declare_that, details_container, info_button, navigation_buttons)
      // and camelCase; the error message shows each resource's own spelling.
      id = R.id.declare_that;
      TextView declareThat = ViewBindings.findChildViewById(rootView, id);
      if (declareThat == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.firstButtonContainer;
      LinearLayout firstButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonContainer == null) {
        break missingId;
      }

      id = R.id.firstButtonText;
      TextView firstButtonText = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonText == null) {
        break missingId;
      }

      id = R.id.firstRadioButton;
      RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.infoPreview;
      NDPmtSummaryWithShadowDesign infoPreview = ViewBindings.findChildViewById(rootView, id);
      if (infoPreview == null) {
        break missingId;
      }

      id = R.id.navigation_buttons;
      NavigationButtons navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.secondButtonContainer;
      LinearLayout secondButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonContainer == null) {
        break missingId;
      }

      id = R.id.secondButtonText;
      TextView secondButtonText = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonText == null) {
        break missingId;
      }

      id = R.id.secondRadioButton;
      RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = R.id.textInfoLayout;
      LinearLayout textInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLayout == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast assumes a RelativeLayout root and throws
      // ClassCastException otherwise.
      return new StatementOfAffiliationDeclareBinding((RelativeLayout) rootView,
          cardConsentsProgressBar, declarationConsent, declareThat, detailsContainer,
          firstButtonContainer, firstButtonText, firstRadioButton, infoButton, infoPreview,
          navigationButtons, secondButtonContainer, secondButtonText, secondRadioButton,
          textInfoLayout);
    }
    // If info_button is the first absent view, the message ends in ":id/info_button", because id
    // was set just before that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
