/*
 * Binds the PIN entry screen, a ConstraintLayout root with eight child views that include the
 * custom NewKeyboard and PasswordField widgets. inflate builds the tree and passes the root to
 * bind, which resolves each child by id in declaration order and constructs the binding only when
 * all eight are found. A missing view stops the walk at its id and raises a NullPointerException
 * naming it, so later ids are never checked. The fields are final and public, so callers reach the
 * views directly without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.NewKeyboard;
import com.alvador.fibank.etoken.ui.view.otp.PasswordField;

public final class PintLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button changeLanguageButtonPint;

  @NonNull
  public final ImageView closeConfirmdationBTN;

  @NonNull
  public final TextView confirmdationTVTitle;

  /**
   * image is resolved with an id from com.chaos.view.R, not the app's R, so the layout's image
   * view must carry an id equal to that constant.
   */
  @NonNull
  public final ImageView image;

  /**
   * Typed NewKeyboard, whereas the login and registration bindings use Keyboard for their keypads;
   * the view under R.id.keyboardReg must be a NewKeyboard.
   */
  @NonNull
  public final NewKeyboard keyboardReg;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; only bind calls it, after every argument has been checked for null.
   */
  private PintLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button changeLanguageButtonPint, @NonNull ImageView closeConfirmdationBTN,
      @NonNull TextView confirmdationTVTitle, @NonNull ImageView image,
      @NonNull NewKeyboard keyboardReg, @NonNull LinearLayout linearLayout2,
      @NonNull PasswordField passwordField, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.changeLanguageButtonPint = changeLanguageButtonPint;
    this.closeConfirmdationBTN = closeConfirmdationBTN;
    this.confirmdationTVTitle = confirmdationTVTitle;
    this.image = image;
    this.keyboardReg = keyboardReg;
    this.linearLayout2 = linearLayout2;
    this.passwordField = passwordField;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent, so the root has no container layout parameters until it is added to one.
   */
  @NonNull
  public static PintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PintLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to parent afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.pint_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PintLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.changeLanguageButtonPint;
      Button changeLanguageButtonPint = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButtonPint == null) {
        break missingId;
      }

      id = R.id.close_confirmdation_b_t_n;
      ImageView closeConfirmdationBTN = ViewBindings.findChildViewById(rootView, id);
      if (closeConfirmdationBTN == null) {
        break missingId;
      }

      id = R.id.confirmdation_t_v_title;
      TextView confirmdationTVTitle = ViewBindings.findChildViewById(rootView, id);
      if (confirmdationTVTitle == null) {
        break missingId;
      }

      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.keyboardReg;
      NewKeyboard keyboardReg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PintLayoutBinding((ConstraintLayout) rootView, changeLanguageButtonPint,
          closeConfirmdationBTN, confirmdationTVTitle, image, keyboardReg, linearLayout2,
          passwordField, titleTextView);
    }
    // id holds the lookup that broke out; e.g. if every view is present except password_field, the
    // first six lookups succeed and the message names password_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
