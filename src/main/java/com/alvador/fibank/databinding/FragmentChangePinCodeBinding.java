/*
 * Wraps the fragment_change_pin_code layout. inflate inflates it and hands the root to bind, which
 * looks up the keyboard, the input row, the two PasswordField views and the text view by ID. bind
 * then either passes them all to the private constructor or throws on the first one missing.
 * Fields are set once and stay non-null, and getRoot returns the ConstraintLayout given to bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard;
import com.alvador.fibank.etoken.ui.view.otp.PasswordField;

public final class FragmentChangePinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NewKeyboard keyboardReg;

  @NonNull
  public final LinearLayout llInputField;

  @NonNull
  public final PasswordField newConfirmPin;

  @NonNull
  public final PasswordField newPin;

  @NonNull
  public final TextView tvPinText;

  private FragmentChangePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NewKeyboard keyboardReg, @NonNull LinearLayout llInputField,
      @NonNull PasswordField newConfirmPin, @NonNull PasswordField newPin,
      @NonNull TextView tvPinText) {
    this.rootView = rootView;
    this.keyboardReg = keyboardReg;
    this.llInputField = llInputField;
    this.newConfirmPin = newConfirmPin;
    this.newPin = newPin;
    this.tvPinText = tvPinText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. Inflation itself never attaches, so root
   * stays the layout root that bind needs.
   */
  @NonNull
  public static FragmentChangePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_change_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePinCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order keyboard_reg, llInputField, newConfirmPin, newPin, tvPinText. If
    // newPin is absent, id holds R.id.newPin when the block is left, and the message ends in
    // id/newPin.
    missingId: {
      id = R.id.keyboard_reg;
      NewKeyboard keyboardReg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardReg == null) {
        break missingId;
      }

      id = R.id.llInputField;
      LinearLayout llInputField = ViewBindings.findChildViewById(rootView, id);
      if (llInputField == null) {
        break missingId;
      }

      id = R.id.newConfirmPin;
      PasswordField newConfirmPin = ViewBindings.findChildViewById(rootView, id);
      if (newConfirmPin == null) {
        break missingId;
      }

      id = R.id.newPin;
      PasswordField newPin = ViewBindings.findChildViewById(rootView, id);
      if (newPin == null) {
        break missingId;
      }

      id = R.id.tvPinText;
      TextView tvPinText = ViewBindings.findChildViewById(rootView, id);
      if (tvPinText == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even though
      // every ID was found.
      return new FragmentChangePinCodeBinding((ConstraintLayout) rootView, keyboardReg,
          llInputField, newConfirmPin, newPin, tvPinText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
