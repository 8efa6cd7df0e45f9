/*
 * Maps the nd_virtual_card_consents_layout resource, whose root is a RelativeLayout, to 18 typed
 * child fields. inflate creates the tree and bind looks up each child by id under the root, in a
 * fixed sequence, casting each result to its field's type. The binding is constructed only after
 * every lookup succeeds; the first null result makes bind throw, naming that id. Eleven of the
 * fields are ConsentAgreement views and three are TextViews; the rest are a progress bar, a
 * LinearLayout, a NavigationButtons and a FloatLabelEditTextNew.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.ConsentAgreement;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;
import com.alvador.fibank.ui.widget.NavigationButtons;

public final class NdVirtualCardConsentsLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; its RelativeLayout type matches the cast bind applies to the inflated
   * root.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must be a ProgressBarNewDesign in the layout, since bind's assignment casts the found view to
   * that class.
   */
  @NonNull
  public final ProgressBarNewDesign cardConsentsProgressBar;

  @NonNull
  public final LinearLayout detailsContainer;

  /**
   * There are five fields ending in Consent (first to fifth) and six ending in PayConsent (first
   * to sixth), each bound to its own id.
   */
  @NonNull
  public final ConsentAgreement fifthConsent;

  @NonNull
  public final ConsentAgreement fifthPayConsent;

  @NonNull
  public final ConsentAgreement firstConsent;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final ConsentAgreement firstPayConsent;

  @NonNull
  public final ConsentAgreement fourthConsent;

  @NonNull
  public final ConsentAgreement fourthPayConsent;

  /**
   * Typed NavigationButtons, while the same R.id.nav_buttons is looked up as a LinearLayout in
   * NavigationsButtonsBinding; each layout must use the type its binding casts to.
   */
  @NonNull
  public final NavigationButtons navButtons;

  /**
   * Bound to R.id.net_monthly_payment; the view must be a FloatLabelEditTextNew.
   */
  @NonNull
  public final FloatLabelEditTextNew netMonthlyPayment;

  @NonNull
  public final ConsentAgreement secondConsent;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final ConsentAgreement secondPayConsent;

  /**
   * sixthPayConsent has no matching sixth field among the Consent-suffixed ones; both groups are
   * listed as they stand.
   */
  @NonNull
  public final ConsentAgreement sixthPayConsent;

  @NonNull
  public final TextView textChooseCard;

  @NonNull
  public final ConsentAgreement thirdConsent;

  @NonNull
  public final ConsentAgreement thirdPayConsent;

  /**
   * Private; bind is the only caller, passing arguments in the order of its lookups. Eleven of
   * them share the ConsentAgreement type, so a swapped pair would compile and bind the wrong
   * views.
   */
  private NdVirtualCardConsentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarNewDesign cardConsentsProgressBar,
      @NonNull LinearLayout detailsContainer, @NonNull ConsentAgreement fifthConsent,
      @NonNull ConsentAgreement fifthPayConsent, @NonNull ConsentAgreement firstConsent,
      @NonNull TextView firstHeader, @NonNull ConsentAgreement firstPayConsent,
      @NonNull ConsentAgreement fourthConsent, @NonNull ConsentAgreement fourthPayConsent,
      @NonNull NavigationButtons navButtons, @NonNull FloatLabelEditTextNew netMonthlyPayment,
      @NonNull ConsentAgreement secondConsent, @NonNull TextView secondHeader,
      @NonNull ConsentAgreement secondPayConsent, @NonNull ConsentAgreement sixthPayConsent,
      @NonNull TextView textChooseCard, @NonNull ConsentAgreement thirdConsent,
      @NonNull ConsentAgreement thirdPayConsent) {
    this.rootView = rootView;
    this.cardConsentsProgressBar = cardConsentsProgressBar;
    this.detailsContainer = detailsContainer;
    this.fifthConsent = fifthConsent;
    this.fifthPayConsent = fifthPayConsent;
    this.firstConsent = firstConsent;
    this.firstHeader = firstHeader;
    this.firstPayConsent = firstPayConsent;
    this.fourthConsent = fourthConsent;
    this.fourthPayConsent = fourthPayConsent;
    this.navButtons = navButtons;
    this.netMonthlyPayment = netMonthlyPayment;
    this.secondConsent = secondConsent;
    this.secondHeader = secondHeader;
    this.secondPayConsent = secondPayConsent;
    this.sixthPayConsent = sixthPayConsent;
    this.textChooseCard = textChooseCard;
    this.thirdConsent = thirdConsent;
    this.thirdPayConsent = thirdPayConsent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NdVirtualCardConsentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NdVirtualCardConsentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the caller's attachToParent flag alone decides whether addView
    // runs.
    View root = inflater.inflate(R.layout.nd_virtual_card_consents_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NdVirtualCardConsentsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run top to bottom; if both fifth_consent and third_pay_consent are absent,
    // fifth_consent breaks out first and is the one reported.
    missingId: {
      id = R.id.card_consents_progress_bar;
      // Each lookup searches only the views below rootView, never the root itself.
      ProgressBarNewDesign cardConsentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentsProgressBar == null) {
        break missingId;
      }

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.fifth_consent;
      // The generic lookup is cast on assignment, so a view with this id that is not a
      // ConsentAgreement throws ClassCastException instead of reaching the missing-id branch.
      ConsentAgreement fifthConsent = ViewBindings.findChildViewById(rootView, id);
      if (fifthConsent == null) {
        break missingId;
      }

      id = R.id.fifth_pay_consent;
      ConsentAgreement fifthPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (fifthPayConsent == null) {
        break missingId;
      }

      id = R.id.first_consent;
      ConsentAgreement firstConsent = ViewBindings.findChildViewById(rootView, id);
      if (firstConsent == null) {
        break missingId;
      }

      id = R.id.first_header;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.first_pay_consent;
      ConsentAgreement firstPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (firstPayConsent == null) {
        break missingId;
      }

      id = R.id.fourth_consent;
      ConsentAgreement fourthConsent = ViewBindings.findChildViewById(rootView, id);
      if (fourthConsent == null) {
        break missingId;
      }

      id = R.id.fourth_pay_consent;
      ConsentAgreement fourthPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (fourthPayConsent == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      // The view found here must be a NavigationButtons; a different type with this id fails the
      // cast.
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.net_monthly_payment;
      // Same rule: the view with id net_monthly_payment must be a FloatLabelEditTextNew.
      FloatLabelEditTextNew netMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (netMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.second_consent;
      ConsentAgreement secondConsent = ViewBindings.findChildViewById(rootView, id);
      if (secondConsent == null) {
        break missingId;
      }

      id = R.id.second_header;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.second_pay_consent;
      ConsentAgreement secondPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (secondPayConsent == null) {
        break missingId;
      }

      id = R.id.sixth_pay_consent;
      // The last of the PayConsent lookups; there is no sixth_consent lookup to match it.
      ConsentAgreement sixthPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (sixthPayConsent == null) {
        break missingId;
      }

      id = R.id.text_choose_card;
      TextView textChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (textChooseCard == null) {
        break missingId;
      }

      id = R.id.third_consent;
      ConsentAgreement thirdConsent = ViewBindings.findChildViewById(rootView, id);
      if (thirdConsent == null) {
        break missingId;
      }

      id = R.id.third_pay_consent;
      ConsentAgreement thirdPayConsent = ViewBindings.findChildViewById(rootView, id);
      if (thirdPayConsent == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all 18 children are found, so a missing child is
      // reported before a wrong root type.
      return new NdVirtualCardConsentsLayoutBinding((RelativeLayout) rootView,
          cardConsentsProgressBar, detailsContainer, fifthConsent, fifthPayConsent, firstConsent,
          firstHeader, firstPayConsent, fourthConsent, fourthPayConsent, navButtons,
          netMonthlyPayment, secondConsent, secondHeader, secondPayConsent, sixthPayConsent,
          textChooseCard, thirdConsent, thirdPayConsent);
    }
    // Reached only by a break, with id still holding the lookup that returned null; the resource
    // name from getResourceName goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
