/*
 * Binds an authorization detail screen: a ScrollView holding a GraphBarBlue view, a Button and
 * four included sections, each wrapped in its own binding object. inflate builds the whole tree
 * from one layout resource and calls bind. bind finds each section's root by id and passes it to
 * that section's bind, so one call yields a tree of bindings over the nested views. Any failure in
 * that chain throws, and a binding is returned only after every lookup here has succeeded.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.GraphBarBlue;

public final class CardsOpenAuthorizationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A project widget found by id like the other children; the generic result of findChildViewById
   * is cast at assignment, so a different view type under available_bal fails with
   * ClassCastException.
   */
  @NonNull
  public final GraphBarBlue availableBal;

  @NonNull
  public final CardsOpenAuthorisationFirsContainerBinding firstContainer;

  @NonNull
  public final ItemYellowInfoRectangleBinding fourthContainer;

  @NonNull
  public final Button installmentButton;

  @NonNull
  public final ItemInstallmentAuthorizationStatusBinding installmentThirdContainer;

  @NonNull
  public final CardsOpenAuthorisationSecondContainerBinding secondContainer;

  private CardsOpenAuthorizationBinding(@NonNull ScrollView rootView,
      @NonNull GraphBarBlue availableBal,
      @NonNull CardsOpenAuthorisationFirsContainerBinding firstContainer,
      @NonNull ItemYellowInfoRectangleBinding fourthContainer,
      @NonNull Button installmentButton,
      @NonNull ItemInstallmentAuthorizationStatusBinding installmentThirdContainer,
      @NonNull CardsOpenAuthorisationSecondContainerBinding secondContainer) {
    this.rootView = rootView;
    this.availableBal = availableBal;
    this.firstContainer = firstContainer;
    this.fourthContainer = fourthContainer;
    this.installmentButton = installmentButton;
    this.installmentThirdContainer = installmentThirdContainer;
    this.secondContainer = secondContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsOpenAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsOpenAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_open_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsOpenAuthorizationBinding bind(@NonNull View rootView) {
    // Lookups run in the order available_bal, first_container, fourth_container,
    // installmentButton, installmentThirdContainer, second_container, so when several are missing
    // the earliest in that order is the one reported.
    int id;
    missingId: {
      id = R.id.available_bal;
      GraphBarBlue availableBal = ViewBindings.findChildViewById(rootView, id);
      if (availableBal == null) {
        break missingId;
      }

      id = R.id.first_container;
      // Section roots are fetched as plain View and handed to the section's bind; this null check
      // reports a missing include by its own id before any nested lookup runs.
      View firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }
      // CardsOpenAuthorisationFirsContainerBinding.bind casts this view to LinearLayout and looks
      // up six TextViews; if its sum view is absent, that exception escapes here naming sum, and
      // the later sections are never bound.
      CardsOpenAuthorisationFirsContainerBinding _firstContainer = CardsOpenAuthorisationFirsContainerBinding.bind(firstContainer);

      id = R.id.fourth_container;
      View fourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthContainer == null) {
        break missingId;
      }
      ItemYellowInfoRectangleBinding _fourthContainer = ItemYellowInfoRectangleBinding.bind(fourthContainer);

      id = R.id.installmentButton;
      Button installmentButton = ViewBindings.findChildViewById(rootView, id);
      if (installmentButton == null) {
        break missingId;
      }

      id = R.id.installmentThirdContainer;
      View installmentThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (installmentThirdContainer == null) {
        break missingId;
      }
      ItemInstallmentAuthorizationStatusBinding _installmentThirdContainer = ItemInstallmentAuthorizationStatusBinding.bind(installmentThirdContainer);

      id = R.id.second_container;
      View secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      // CardsOpenAuthorisationSecondContainerBinding.bind in turn binds its own description
      // include, so this step reaches two levels of nested bindings.
      CardsOpenAuthorisationSecondContainerBinding _secondContainer = CardsOpenAuthorisationSecondContainerBinding.bind(secondContainer);

      // The root is cast to ScrollView, which the layout's root element must be.
      return new CardsOpenAuthorizationBinding((ScrollView) rootView, availableBal, _firstContainer,
          _fourthContainer, installmentButton, _installmentThirdContainer, _secondContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
