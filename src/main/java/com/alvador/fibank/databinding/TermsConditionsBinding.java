/*
 * Binds the terms_conditions layout: a LinearLayout root with accept and cancel buttons, a radio
 * group, two radio buttons and a WebView for the content. inflate produces the view tree and
 * delegates to bind, which resolves each id below the root in the order written. bind throws on
 * the first id that is missing, so it never returns a partial binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TermsConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button acceptBtn;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final RadioButton radioActive;

  /**
   * The group and the two radio buttons are bound as separate fields. Each is found by its own id
   * anywhere under the root, so binding does not depend on how they are nested.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioPassive;

  /**
   * Held as a WebView, so a layout that puts a different view class under termsCondContent fails
   * at the typed assignment in bind.
   */
  @NonNull
  public final WebView termsCondContent;

  private TermsConditionsBinding(@NonNull LinearLayout rootView, @NonNull Button acceptBtn,
      @NonNull Button cancelBtn, @NonNull RadioButton radioActive, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioPassive, @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.cancelBtn = cancelBtn;
    this.radioActive = radioActive;
    this.radioGroup = radioGroup;
    this.radioPassive = radioPassive;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind was given. Each binding instance has exactly one root.
    return rootView;
  }

  @NonNull
  public static TermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.terms_conditions, parent, false);
    // Attaching here instead of in the inflater keeps root as the inflated layout's own root,
    // which bind needs. With attachToParent true, the parent argument must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.accept_btn;
      Button acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.radio_active;
      RadioButton radioActive = ViewBindings.findChildViewById(rootView, id);
      if (radioActive == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_passive;
      RadioButton radioPassive = ViewBindings.findChildViewById(rootView, id);
      if (radioPassive == null) {
        break missingId;
      }

      id = R.id.termsCondContent;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      return new TermsConditionsBinding((LinearLayout) rootView, acceptBtn, cancelBtn, radioActive,
          radioGroup, radioPassive, termsCondContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
