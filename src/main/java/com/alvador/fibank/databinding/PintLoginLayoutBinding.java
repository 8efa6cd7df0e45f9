/*
 * Binds the PIN login screen, a ConstraintLayout root with thirteen child views, among them a
 * Keyboard, a PasswordField, a Button, an ImageButton, several ImageViews, and text views paired
 * with LinearLayout rows. inflate creates the tree and delegates to bind, which looks up each
 * child by id in a fixed order and returns a binding only if every lookup succeeds. The first
 * absent view ends the lookups and raises a NullPointerException naming its id. Every field is
 * final and non-null once construction completes, so callers can use the views without null
 * checks.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.Keyboard;
import com.alvador.fibank.etoken.ui.view.otp.PasswordField;

public final class PintLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView banksAndOfficesTextView;

  /**
   * This LinearLayout is separate from banksAndOfficesTextView, and both ids must exist for bind
   * to succeed.
   */
  @NonNull
  public final LinearLayout banksAndOfficesView;

  @NonNull
  public final Button changeLanguageButton;

  @NonNull
  public final ImageButton fabNfc;

  /**
   * image is looked up with the id constant from com.chaos.view.R instead of the app's R, the same
   * as in the PIN entry binding.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as Keyboard here, whereas the PIN entry binding types its keypad as NewKeyboard; each
   * layout must hold the matching class under its id.
   */
  @NonNull
  public final Keyboard keyboard;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final PasswordField passwordField;

  @NonNull
  public final ImageView resetPinImageView;

  @NonNull
  public final TextView resetPinTextView;

  @NonNull
  public final TextView scanQrCodeTextView;

  @NonNull
  public final LinearLayout scanQrCodeView;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private PintLoginLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView banksAndOfficesTextView, @NonNull LinearLayout banksAndOfficesView,
      @NonNull Button changeLanguageButton, @NonNull ImageButton fabNfc, @NonNull ImageView image,
      @NonNull ImageView imageView3, @NonNull Keyboard keyboard, @NonNull LinearLayout linearLayout2,
      @NonNull PasswordField passwordField, @NonNull ImageView resetPinImageView,
      @NonNull TextView resetPinTextView, @NonNull TextView scanQrCodeTextView,
      @NonNull LinearLayout scanQrCodeView) {
    this.rootView = rootView;
    this.banksAndOfficesTextView = banksAndOfficesTextView;
    this.banksAndOfficesView = banksAndOfficesView;
    this.changeLanguageButton = changeLanguageButton;
    this.fabNfc = fabNfc;
    this.image = image;
    this.imageView3 = imageView3;
    this.keyboard = keyboard;
    this.linearLayout2 = linearLayout2;
    this.passwordField = passwordField;
    this.resetPinImageView = resetPinImageView;
    this.resetPinTextView = resetPinTextView;
    this.scanQrCodeTextView = scanQrCodeTextView;
    this.scanQrCodeView = scanQrCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment.
   */
  @NonNull
  public static PintLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PintLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is this layout's root,
    // which bind expects. When a parent is given, it still supplies layout parameters.
    View root = inflater.inflate(R.layout.pint_login_layout, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PintLoginLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.banks_and_offices_text_view;
      TextView banksAndOfficesTextView = ViewBindings.findChildViewById(rootView, id);
      if (banksAndOfficesTextView == null) {
        break missingId;
      }

      id = R.id.banks_and_offices_view;
      LinearLayout banksAndOfficesView = ViewBindings.findChildViewById(rootView, id);
      if (banksAndOfficesView == null) {
        break missingId;
      }

      id = R.id.changeLanguageButton;
      Button changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.fab_nfc;
      ImageButton fabNfc = ViewBindings.findChildViewById(rootView, id);
      if (fabNfc == null) {
        break missingId;
      }

      id = com.chaos.view.R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.keyboard;
      Keyboard keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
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

      id = R.id.reset_pin_image_view;
      ImageView resetPinImageView = ViewBindings.findChildViewById(rootView, id);
      if (resetPinImageView == null) {
        break missingId;
      }

      id = R.id.reset_pin_text_view;
      TextView resetPinTextView = ViewBindings.findChildViewById(rootView, id);
      if (resetPinTextView == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_text_view;
      TextView scanQrCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeTextView == null) {
        break missingId;
      }

      id = R.id.scan_qr_code_view;
      LinearLayout scanQrCodeView = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCodeView == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; calling bind on any other view type throws
      // ClassCastException, even when all thirteen children are present.
      return new PintLoginLayoutBinding((ConstraintLayout) rootView, banksAndOfficesTextView,
          banksAndOfficesView, changeLanguageButton, fabNfc, image, imageView3, keyboard,
          linearLayout2, passwordField, resetPinImageView, resetPinTextView, scanQrCodeTextView,
          scanQrCodeView);
    }
    // Only reached through a break, with id set to the failing lookup; e.g. a layout lacking
    // fab_nfc passes the first three lookups and breaks at the fourth, and the message names
    // fab_nfc rather than any later missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
