/*
 * Binds the PIN registration screen, a ConstraintLayout root with two PasswordFields, a Keyboard,
 * navigation buttons, and info and status views. inflate builds the tree and passes it to bind,
 * which resolves each child by id in field order and returns a binding only when every lookup
 * succeeds. One field, pintRegConstraintLayout, is not looked up; it is the root itself. A missing
 * view halts bind at its id and raises a NullPointerException naming it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.Keyboard;
import com.alvador.fibank.etoken.ui.view.otp.PasswordField;

public final class PintRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView infoChangePin;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final Keyboard keyboardRegWithPin;

  /**
   * Typed ConstraintLayout here, although the PIN entry and login bindings type R.id.linearLayout2
   * as LinearLayout; the view under this id in this layout must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout navigationsButtons;

  @NonNull
  public final Button nextButton;

  /**
   * passwordFieldReg and passwordRepeatField are bound separately, and bind needs both.
   */
  @NonNull
  public final PasswordField passwordFieldReg;

  @NonNull
  public final PasswordField passwordRepeatField;

  /**
   * This is the same object as rootView; bind assigns it by casting the root rather than by
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout pintRegConstraintLayout;

  @NonNull
  public final RelativeLayout statusMess;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * Private; callers obtain instances only through bind or inflate.
   */
  private PintRegistrationLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button backButton, @NonNull ImageView closeButton, @NonNull ImageView infoChangePin,
      @NonNull ImageView infoImageView, @NonNull Keyboard keyboardRegWithPin,
      @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout navigationsButtons,
      @NonNull Button nextButton, @NonNull PasswordField passwordFieldReg,
      @NonNull PasswordField passwordRepeatField,
      @NonNull ConstraintLayout pintRegConstraintLayout, @NonNull RelativeLayout statusMess,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.infoChangePin = infoChangePin;
    this.infoImageView = infoImageView;
    this.keyboardRegWithPin = keyboardRegWithPin;
    this.linearLayout2 = linearLayout2;
    this.navigationsButtons = navigationsButtons;
    this.nextButton = nextButton;
    this.passwordFieldReg = passwordFieldReg;
    this.passwordRepeatField = passwordRepeatField;
    this.pintRegConstraintLayout = pintRegConstraintLayout;
    this.statusMess = statusMess;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PintRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PintRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, which returns the layout's own root for bind;
    // attaching happens afterwards with addView.
    View root = inflater.inflate(R.layout.pint_registration_layout, parent, false);
    // Requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PintRegistrationLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // closeButton's id constant comes from eu.wellevex.sdk.R rather than the app's R. The
      // layout's close view must carry an id equal to that constant.
      id = eu.wellevex.sdk.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.infoChangePin;
      ImageView infoChangePin = ViewBindings.findChildViewById(rootView, id);
      if (infoChangePin == null) {
        break missingId;
      }

      id = R.id.info_image_view;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.keyboardRegWithPin;
      Keyboard keyboardRegWithPin = ViewBindings.findChildViewById(rootView, id);
      if (keyboardRegWithPin == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.passwordFieldReg;
      PasswordField passwordFieldReg = ViewBindings.findChildViewById(rootView, id);
      if (passwordFieldReg == null) {
        break missingId;
      }

      id = R.id.passwordRepeatField;
      PasswordField passwordRepeatField = ViewBindings.findChildViewById(rootView, id);
      if (passwordRepeatField == null) {
        break missingId;
      }

      // There is no lookup and no break here: the root is reused, so this step cannot fail on a
      // missing id, but it throws ClassCastException if the root is not a ConstraintLayout. id
      // still holds passwordRepeatField's id at this point, which does no harm because the next
      // step overwrites it before any break.
      ConstraintLayout pintRegConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.status_mess;
      RelativeLayout statusMess = ViewBindings.findChildViewById(rootView, id);
      if (statusMess == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // The root is in effect passed twice, once as rootView and once as pintRegConstraintLayout,
      // so getRoot() and that field return the same view.
      return new PintRegistrationLayoutBinding((ConstraintLayout) rootView, backButton, closeButton,
          infoChangePin, infoImageView, keyboardRegWithPin, linearLayout2, navigationsButtons,
          nextButton, passwordFieldReg, passwordRepeatField, pintRegConstraintLayout, statusMess,
          textView4, textView5);
    }
    // id is the one assigned just before the failing lookup; e.g. if only status_mess is absent,
    // the ten lookups before it succeed and the message names status_mess.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
