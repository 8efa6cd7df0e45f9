/*
 * Binds the third_party_economic_dependency layout to typed view references. An inflate overload
 * inflates the layout and passes its root to bind. bind finds each required child by id and builds
 * the binding through the private constructor. If any id is absent, bind throws a
 * NullPointerException naming the first missing one. The root must be a RelativeLayout and is
 * exposed both through getRoot and through the details field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class ThirdPartyEconomicDependencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addVignetteBtn;

  @NonNull
  public final Button confirmButton;

  /**
   * Holds the root view itself, the same object getRoot returns; it is never looked up by id.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final FloatLabelEditTextNew egn;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final FloatLabelEditTextNew names;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final TextView overdraftMessage;

  /**
   * Private; bind is the only caller, and it passes no null references.
   */
  private ThirdPartyEconomicDependencyBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addVignetteBtn, @NonNull Button confirmButton,
      @NonNull RelativeLayout details, @NonNull LinearLayout detailsContainer,
      @NonNull FloatLabelEditTextNew egn, @NonNull ImageView infoButton,
      @NonNull FloatLabelEditTextNew names, @NonNull LinearLayout navigationsButtons,
      @NonNull TextView overdraftMessage) {
    this.rootView = rootView;
    this.addVignetteBtn = addVignetteBtn;
    this.confirmButton = confirmButton;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.egn = egn;
    this.infoButton = infoButton;
    this.names = names;
    this.navigationsButtons = navigationsButtons;
    this.overdraftMessage = overdraftMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyEconomicDependencyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached; the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyEconomicDependencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. The parent
    // is still passed so the root's layout params can match it.
    View root = inflater.inflate(R.layout.third_party_economic_dependency, parent, false);
    // Attaches only on request; parent must then be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyEconomicDependencyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Lookups run in alphabetical id order, starting with add_vignette_btn. For example, if both
    // add_vignette_btn and overdraft_message are missing, the break happens at the first check,
    // and only add_vignette_btn appears in the message.
    missingId: {
      id = R.id.add_vignette_btn;
      Button addVignetteBtn = ViewBindings.findChildViewById(rootView, id);
      if (addVignetteBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // A cast rather than a lookup, so a non-RelativeLayout root throws ClassCastException here
      // instead of reaching the missing-view message.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.egn;
      FloatLabelEditTextNew egn = ViewBindings.findChildViewById(rootView, id);
      if (egn == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.names;
      FloatLabelEditTextNew names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.overdraft_message;
      TextView overdraftMessage = ViewBindings.findChildViewById(rootView, id);
      if (overdraftMessage == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view.
      return new ThirdPartyEconomicDependencyBinding((RelativeLayout) rootView, addVignetteBtn,
          confirmButton, details, detailsContainer, egn, infoButton, names, navigationsButtons,
          overdraftMessage);
    }
    // id keeps the value from the failed lookup, and getResourceName expands it into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
