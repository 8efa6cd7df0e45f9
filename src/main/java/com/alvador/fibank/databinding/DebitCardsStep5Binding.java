/*
 * Holds typed references to the views of the debit_cards_step_5 layout, so callers can reach its
 * buttons, checkboxes, image views, text views, progress bar and web view without looking each one
 * up by id. Both inflate overloads build the view tree from that layout and hand its root to bind.
 * Bind finds each required child by id and passes them all to the private constructor. The binding
 * keeps no state beyond these final references, and bind either returns a complete binding or
 * throws, so no field is left null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * the views it holds all belong to the tree returned by getRoot.
 */
public final class DebitCardsStep5Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView headerTerm;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final LinearLayout notAPolitician;

  @NonNull
  public final CheckBox notAPoliticianCb;

  @NonNull
  public final ImageView notAPoliticianIv;

  @NonNull
  public final TextView progressInfo;

  @NonNull
  public final ProgressBar progressbarStep5;

  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final CheckBox termsAndConditionsCb;

  @NonNull
  public final ImageView termsAndConditionsIv;

  @NonNull
  public final TextView termsAndConditionsTv;

  @NonNull
  public final WebView termsCondContent;

  /**
   * Stores the fifteen references as given; bind has already checked that each child is non-null
   * before calling it.
   */
  private DebitCardsStep5Binding(@NonNull LinearLayout rootView, @NonNull Button backButton,
      @NonNull Button confirmButton, @NonNull TextView headerTerm,
      @NonNull LinearLayout navigationsButtons, @NonNull LinearLayout notAPolitician,
      @NonNull CheckBox notAPoliticianCb, @NonNull ImageView notAPoliticianIv,
      @NonNull TextView progressInfo, @NonNull ProgressBar progressbarStep5,
      @NonNull LinearLayout termsAndConditions, @NonNull CheckBox termsAndConditionsCb,
      @NonNull ImageView termsAndConditionsIv, @NonNull TextView termsAndConditionsTv,
      @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.headerTerm = headerTerm;
    this.navigationsButtons = navigationsButtons;
    this.notAPolitician = notAPolitician;
    this.notAPoliticianCb = notAPoliticianCb;
    this.notAPoliticianIv = notAPoliticianIv;
    this.progressInfo = progressInfo;
    this.progressbarStep5 = progressbarStep5;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsCb = termsAndConditionsCb;
    this.termsAndConditionsIv = termsAndConditionsIv;
    this.termsAndConditionsTv = termsAndConditionsTv;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardsStep5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DebitCardsStep5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the layout's root can take layout params from it; attach is
    // always false here so inflate returns the layout's own root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.debit_cards_step_5, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardsStep5Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error message.
    int id;
    // Each lookup sets id before searching, so on a break id names the first missing view in the
    // order below; if both confirm_button and header_term were absent, only confirm_button would
    // be reported.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.header_term;
      TextView headerTerm = ViewBindings.findChildViewById(rootView, id);
      if (headerTerm == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.not_a_politician;
      LinearLayout notAPolitician = ViewBindings.findChildViewById(rootView, id);
      if (notAPolitician == null) {
        break missingId;
      }

      id = R.id.not_a_politician_cb;
      CheckBox notAPoliticianCb = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticianCb == null) {
        break missingId;
      }

      id = R.id.not_a_politician_iv;
      ImageView notAPoliticianIv = ViewBindings.findChildViewById(rootView, id);
      if (notAPoliticianIv == null) {
        break missingId;
      }

      id = R.id.progress_info;
      TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressInfo == null) {
        break missingId;
      }

      id = R.id.progressbar_step5;
      ProgressBar progressbarStep5 = ViewBindings.findChildViewById(rootView, id);
      if (progressbarStep5 == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      LinearLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_cb;
      CheckBox termsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_iv;
      ImageView termsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsIv == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions_tv;
      TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found.
      return new DebitCardsStep5Binding((LinearLayout) rootView, backButton, confirmButton,
          headerTerm, navigationsButtons, notAPolitician, notAPoliticianCb, notAPoliticianIv,
          progressInfo, progressbarStep5, termsAndConditions, termsAndConditionsCb,
          termsAndConditionsIv, termsAndConditionsTv, termsCondContent);
    }
    // getResourceName gives the full name in package:type/entry form, so a missing web view yields
    // a message ending in id/terms_cond_content rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
