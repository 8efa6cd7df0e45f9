/*
 * Binds R.layout.code_new_password: a RelativeLayout root holding three buttons, a LinearLayout
 * and a FloatLabelEditText, exposed as public final fields. Both inflate overloads create the view
 * tree and pass it to bind. bind looks up each child by id and builds the binding only when all
 * five are found. The private constructor sets every field once, so a binding always refers to the
 * views of one inflated tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class CodeNewPasswordBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button backButton;

  public final Button codeBtn;

  public final Button confirmButton;

  public final LinearLayout navigationsButtons;

  public final FloatLabelEditText passwordCode;

  private CodeNewPasswordBinding(RelativeLayout rootView, Button backButton, Button codeBtn,
      Button confirmButton, LinearLayout navigationsButtons, FloatLabelEditText passwordCode) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeBtn = codeBtn;
    this.confirmButton = confirmButton;
    this.navigationsButtons = navigationsButtons;
    this.passwordCode = passwordCode;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CodeNewPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CodeNewPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false sizes the root with the parent's
    // layout params but does not attach it. A null parent is allowed here, but not when
    // attachToParent is true, since addView would then throw.
    View root = inflater.inflate(R.layout.code_new_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CodeNewPasswordBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block returns on success, so the code after it runs only after a break. At that
    // point id still holds the failing id: if codeBtn is missing, id is R.id.codeBtn, even when
    // passwordCode is missing too.
    missingId: {
      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.codeBtn;
      Button codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.passwordCode;
      FloatLabelEditText passwordCode = ViewBindings.findChildViewById(rootView, id);
      if (passwordCode == null) {
        break missingId;
      }

      return new CodeNewPasswordBinding((RelativeLayout) rootView, backButton, codeBtn,
          confirmButton, navigationsButtons, passwordCode);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
