/*
 * Maps the software_token_authorization_fragment layout, rooted in a LinearLayout, onto typed
 * fields. These cover two buttons, two FloatLabelEditText inputs, an image view and two text
 * views. Either inflate overload creates the tree and ends in bind. bind checks seven ids in order
 * and either builds the instance through the private constructor or throws an exception naming the
 * first id it could not find. Callers reach the root through getRoot and the children through the
 * public final fields.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class SoftwareTokenAuthorizationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final FloatLabelEditText otpCode;

  @NonNull
  public final FloatLabelEditText pinCode;

  @NonNull
  public final ImageView qrCodeView;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView signCode;

  @NonNull
  public final TextView signCodeHint;

  /**
   * Reached only from bind, after each of the seven child views has been found.
   */
  private SoftwareTokenAuthorizationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button cancel, @NonNull FloatLabelEditText otpCode,
      @NonNull FloatLabelEditText pinCode, @NonNull ImageView qrCodeView, @NonNull Button save,
      @NonNull TextView signCode, @NonNull TextView signCodeHint) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.otpCode = otpCode;
    this.pinCode = pinCode;
    this.qrCodeView = qrCodeView;
    this.save = save;
    this.signCode = signCode;
    this.signCodeHint = signCodeHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenAuthorizationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent with attach false, so the root has no container-derived layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenAuthorizationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is detached when inflate returns it; attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.software_token_authorization_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenAuthorizationFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is cancel, otp_code, pin_code, qr_code_view, save, sign_code, sign_code_hint. If
    // pin_code is absent, cancel and otp_code were found, the last four are never searched, and id
    // holds pin_code's id at the break.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.otp_code;
      FloatLabelEditText otpCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCode == null) {
        break missingId;
      }

      id = R.id.pin_code;
      FloatLabelEditText pinCode = ViewBindings.findChildViewById(rootView, id);
      if (pinCode == null) {
        break missingId;
      }

      id = R.id.qr_code_view;
      ImageView qrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeView == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.sign_code;
      TextView signCode = ViewBindings.findChildViewById(rootView, id);
      if (signCode == null) {
        break missingId;
      }

      id = R.id.sign_code_hint;
      TextView signCodeHint = ViewBindings.findChildViewById(rootView, id);
      if (signCodeHint == null) {
        break missingId;
      }

      // Runs only when no break occurred; casting the root throws ClassCastException if the
      // layout's top view is not a LinearLayout.
      return new SoftwareTokenAuthorizationFragmentBinding((LinearLayout) rootView, cancel,
          otpCode, pinCode, qrCodeView, save, signCode, signCodeHint);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
