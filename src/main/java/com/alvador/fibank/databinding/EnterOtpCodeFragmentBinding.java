/*
 * Inflates the enter_otp_code_fragment layout and exposes its ConstraintLayout root with an
 * ImageView, a Keyboard, a LinearLayout and two PasswordField views. The inflate overloads feed
 * the new root to bind. Bind resolves the five children in a fixed order and stops at the first
 * one that is missing, reporting its id. The instance is built only when every lookup succeeds.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.Keyboard;
import com.alvador.fibank.etoken.ui.view.otp.PasswordField;

public final class EnterOtpCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Keyboard keyboardReg;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Found by password_field, while passwordFieldConfirm uses password_field_confirm; the two share
   * a type and differ only by id.
   */
  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final PasswordField passwordFieldConfirm;

  private EnterOtpCodeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull Keyboard keyboardReg, @NonNull LinearLayout linearLayout2,
      @NonNull PasswordField passwordField, @NonNull PasswordField passwordFieldConfirm) {
    this.rootView = rootView;
    this.image = image;
    this.keyboardReg = keyboardReg;
    this.linearLayout2 = linearLayout2;
    this.passwordField = passwordField;
    this.passwordFieldConfirm = passwordFieldConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterOtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterOtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout parameters here. Attaching is left to addView so the binding is
    // built from the inflated root itself.
    View root = inflater.inflate(R.layout.enter_otp_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterOtpCodeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // This id comes from the com.chaos.view R class, not the app's own R. The layout must
      // therefore use that resource id for this ImageView.
      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // From here on each id is assigned before its lookup. After a break, id therefore still
      // names the view that failed.
      id = R.id.keyboard_reg;
      Keyboard keyboardReg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardReg == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordField passwordField = ViewBindings.findChildViewById(rootView, id);
      if (passwordField == null) {
        break missingId;
      }

      // This is the last check. If both password fields are missing, the message names
      // password_field, because that check comes first.
      id = R.id.password_field_confirm;
      PasswordField passwordFieldConfirm = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldConfirm == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new EnterOtpCodeFragmentBinding((ConstraintLayout) rootView, image, keyboardReg,
          linearLayout2, passwordField, passwordFieldConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
