/*
 * Gives typed access to the views of the change_password_screen layout under a RelativeLayout
 * root: FloatLabelEditText inputs, several buttons, two RadioButtons, a RadioGroup and several
 * TextViews. Both inflate overloads funnel into bind, which resolves each id in a fixed order and
 * throws NullPointerException naming the first id it cannot find, so a returned binding never
 * holds a null field. Most ids come from the app's R class, but one is taken from a library's R
 * class.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class ChangePasswordScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final FloatLabelEditText clientId;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final FloatLabelEditText confirmNewPassword;

  @NonNull
  public final Button confirmPasswordBtn;

  @NonNull
  public final RadioButton confirmWithEmailChBtn;

  @NonNull
  public final RadioButton confirmWithSmsChBtn;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView inputClientId;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final FloatLabelEditText newPassword;

  @NonNull
  public final TextView newPasswordLatin;

  @NonNull
  public final TextView newPasswordOneDigit;

  @NonNull
  public final TextView newPasswordOneLetter;

  @NonNull
  public final TextView newPasswordSixSymbols;

  @NonNull
  public final Button passwordBtn;

  @NonNull
  public final RadioGroup regRadioGroup;

  /**
   * Arguments arrive in field order; many of them share a type (Button, TextView,
   * FloatLabelEditText), so swapping two would still compile but bind the wrong view to a field.
   */
  private ChangePasswordScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull FloatLabelEditText clientId,
      @NonNull Button confirmButton, @NonNull FloatLabelEditText confirmNewPassword,
      @NonNull Button confirmPasswordBtn, @NonNull RadioButton confirmWithEmailChBtn,
      @NonNull RadioButton confirmWithSmsChBtn, @NonNull TextView errorMessage,
      @NonNull TextView inputClientId, @NonNull LinearLayout navigationsButtons,
      @NonNull FloatLabelEditText newPassword, @NonNull TextView newPasswordLatin,
      @NonNull TextView newPasswordOneDigit, @NonNull TextView newPasswordOneLetter,
      @NonNull TextView newPasswordSixSymbols, @NonNull Button passwordBtn,
      @NonNull RadioGroup regRadioGroup) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clientId = clientId;
    this.confirmButton = confirmButton;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmPasswordBtn = confirmPasswordBtn;
    this.confirmWithEmailChBtn = confirmWithEmailChBtn;
    this.confirmWithSmsChBtn = confirmWithSmsChBtn;
    this.errorMessage = errorMessage;
    this.inputClientId = inputClientId;
    this.navigationsButtons = navigationsButtons;
    this.newPassword = newPassword;
    this.newPasswordLatin = newPasswordLatin;
    this.newPasswordOneDigit = newPasswordOneDigit;
    this.newPasswordOneLetter = newPasswordOneLetter;
    this.newPasswordSixSymbols = newPasswordSixSymbols;
    this.passwordBtn = passwordBtn;
    this.regRadioGroup = regRadioGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so layout params the
    // root declares in XML have no parent to produce them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent; the addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.change_password_screen, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordScreenBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    // Each lookup assigns id before it searches, so on a break, id is always the one that failed.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.client_id;
      // findChildViewById casts to the declared type, so a view with this id that is not a
      // FloatLabelEditText throws ClassCastException instead of the missing-view error.
      FloatLabelEditText clientId = ViewBindings.findChildViewById(rootView, id);
      if (clientId == null) {
        break missingId;
      }

      // This id constant comes from com.github.quatatia.multiswipe.R, not the app's R. The layout's
      // confirm button must carry that same id value, and dropping that dependency breaks
      // compilation here.
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      // A missing confirm button is reported like the others, using the resource name that this
      // library id resolves to.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      FloatLabelEditText confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      // confirmPasswordBtn and passwordBtn use their own ids, separate from confirm_button above,
      // and each must be present on its own.
      id = R.id.confirmPasswordBtn;
      Button confirmPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordBtn == null) {
        break missingId;
      }

      id = R.id.confirm_with_email_ChBtn;
      RadioButton confirmWithEmailChBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmWithEmailChBtn == null) {
        break missingId;
      }

      id = R.id.confirm_with_sms_ChBtn;
      RadioButton confirmWithSmsChBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmWithSmsChBtn == null) {
        break missingId;
      }

      id = R.id.error_message;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.input_client_id;
      TextView inputClientId = ViewBindings.findChildViewById(rootView, id);
      if (inputClientId == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.new_password;
      FloatLabelEditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_latin;
      TextView newPasswordLatin = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLatin == null) {
        break missingId;
      }

      id = R.id.new_password_one_digit;
      TextView newPasswordOneDigit = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordOneDigit == null) {
        break missingId;
      }

      id = R.id.new_password_one_letter;
      TextView newPasswordOneLetter = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordOneLetter == null) {
        break missingId;
      }

      id = R.id.new_password_six_symbols;
      TextView newPasswordSixSymbols = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordSixSymbols == null) {
        break missingId;
      }

      id = R.id.passwordBtn;
      Button passwordBtn = ViewBindings.findChildViewById(rootView, id);
      if (passwordBtn == null) {
        break missingId;
      }

      id = R.id.reg_radio_group;
      RadioGroup regRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (regRadioGroup == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root is cast to RelativeLayout here,
      // so a different root type fails at this point.
      return new ChangePasswordScreenBinding((RelativeLayout) rootView, backButton, clientId,
          confirmButton, confirmNewPassword, confirmPasswordBtn, confirmWithEmailChBtn,
          confirmWithSmsChBtn, errorMessage, inputClientId, navigationsButtons, newPassword,
          newPasswordLatin, newPasswordOneDigit, newPasswordOneLetter, newPasswordSixSymbols,
          passwordBtn, regRadioGroup);
    }
    // getResourceName gives a package:type/entry string; for example, a layout lacking only
    // reg_radio_group reports a name ending in id/reg_radio_group.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
