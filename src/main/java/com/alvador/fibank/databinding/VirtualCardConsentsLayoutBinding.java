/*
 * Gives typed access to the views of the virtual_card_consents_layout resource. Both inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up seven child views by id and returns a binding only when all
 * seven are found; otherwise it throws. The binding then keeps the root and those seven views in
 * final fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.ConsentAgreement;
import com.alvador.fibank.ui.widget.NavigationButtons;

public final class VirtualCardConsentsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBarNewDesign cardConsentsProgressBar;

  @NonNull
  public final ConsentAgreement firstConsent;

  @NonNull
  public final ConsentAgreement fourthConsent;

  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final ConsentAgreement secondConsent;

  @NonNull
  public final TextView textChooseCard;

  @NonNull
  public final ConsentAgreement thirdConsent;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private VirtualCardConsentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBarNewDesign cardConsentsProgressBar,
      @NonNull ConsentAgreement firstConsent, @NonNull ConsentAgreement fourthConsent,
      @NonNull NavigationButtons navButtons, @NonNull ConsentAgreement secondConsent,
      @NonNull TextView textChooseCard, @NonNull ConsentAgreement thirdConsent) {
    this.rootView = rootView;
    this.cardConsentsProgressBar = cardConsentsProgressBar;
    this.firstConsent = firstConsent;
    this.fourthConsent = fourthConsent;
    this.navButtons = navButtons;
    this.secondConsent = secondConsent;
    this.textChooseCard = textChooseCard;
    this.thirdConsent = thirdConsent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirtualCardConsentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirtualCardConsentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater.inflate with true returns the
    // parent instead of the new root, and bind needs the layout's own root; the parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.virtual_card_consents_layout, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirtualCardConsentsLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so breaking out of this labeled block on a null
    // result leaves id naming the view that was not found. When several views are missing, the
    // first in this order is reported.
    missingId: {
      id = R.id.card_consents_progress_bar;
      ProgressBarNewDesign cardConsentsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cardConsentsProgressBar == null) {
        break missingId;
      }

      id = R.id.first_consent;
      ConsentAgreement firstConsent = ViewBindings.findChildViewById(rootView, id);
      if (firstConsent == null) {
        break missingId;
      }

      id = R.id.fourth_consent;
      ConsentAgreement fourthConsent = ViewBindings.findChildViewById(rootView, id);
      if (fourthConsent == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.second_consent;
      ConsentAgreement secondConsent = ViewBindings.findChildViewById(rootView, id);
      if (secondConsent == null) {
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

      // Throws ClassCastException if rootView is not a RelativeLayout, so bind must get the root
      // of this layout.
      return new VirtualCardConsentsLayoutBinding((RelativeLayout) rootView,
          cardConsentsProgressBar, firstConsent, fourthConsent, navButtons, secondConsent,
          textChooseCard, thirdConsent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
