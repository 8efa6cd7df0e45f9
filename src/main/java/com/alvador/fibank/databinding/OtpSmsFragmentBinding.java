/*
 * Binds the otp_sms_fragment resource: a NestedScrollView root with thirteen child views. Among
 * them are an OTPEditTextView for the code, status and resend text views, a next button and two
 * ConstraintLayout containers. Both inflate overloads create the tree detached and pass it to
 * bind. bind checks every child id in a set order and either builds the binding through the
 * private constructor or throws, naming the first missing id. The closeButton lookup uses an id
 * from a library R class; every other lookup uses the app's R.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.otpSms.OTPEditTextView;

public final class OtpSmsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final OTPEditTextView activationCodeOTPEditTextView;

  @NonNull
  public final TextView activationMessageStatus;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout expandCloseBtn;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final ConstraintLayout navigationsButtons;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final TextView staticResendTextView;

  @NonNull
  public final RelativeLayout statusMess;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Called only from bind, after every lookup has succeeded, so none of the stored fields is null.
   */
  private OtpSmsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull OTPEditTextView activationCodeOTPEditTextView,
      @NonNull TextView activationMessageStatus, @NonNull ImageView closeButton,
      @NonNull ConstraintLayout expandCloseBtn, @NonNull ImageView imageView2,
      @NonNull ImageView infoIv, @NonNull ConstraintLayout navigationsButtons,
      @NonNull Button nextButton, @NonNull TextView resendTextView,
      @NonNull TextView staticResendTextView, @NonNull RelativeLayout statusMess,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.activationCodeOTPEditTextView = activationCodeOTPEditTextView;
    this.activationMessageStatus = activationMessageStatus;
    this.closeButton = closeButton;
    this.expandCloseBtn = expandCloseBtn;
    this.imageView2 = imageView2;
    this.infoIv = infoIv;
    this.navigationsButtons = navigationsButtons;
    this.nextButton = nextButton;
    this.resendTextView = resendTextView;
    this.staticResendTextView = staticResendTextView;
    this.statusMess = statusMess;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpSmsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither supplies a parent nor attaches the new root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpSmsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root, not the parent. Attaching by
    // hand afterwards keeps bind working on that root; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.otp_sms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpSmsFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // The order of the lookups decides which id is reported. If both info_iv and resendTextView
    // are absent, only info_iv is named, because the block exits at the first null.
    missingId: {
      id = R.id.activation_code_OTP_EditTextView;
      OTPEditTextView activationCodeOTPEditTextView = ViewBindings.findChildViewById(rootView, id);
      if (activationCodeOTPEditTextView == null) {
        break missingId;
      }

      id = R.id.activation_message_status;
      TextView activationMessageStatus = ViewBindings.findChildViewById(rootView, id);
      if (activationMessageStatus == null) {
        break missingId;
      }

      // This id comes from the eu.wellevex.sdk R class, not the app's R. The lookup depends on
      // it matching the id the layout assigns to closeButton.
      id = eu.wellevex.sdk.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.expand_close_btn;
      ConstraintLayout expandCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (expandCloseBtn == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.info_iv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      ConstraintLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.resendTextView;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.static_resend_textView;
      TextView staticResendTextView = ViewBindings.findChildViewById(rootView, id);
      if (staticResendTextView == null) {
        break missingId;
      }

      id = R.id.statusMess;
      RelativeLayout statusMess = ViewBindings.findChildViewById(rootView, id);
      if (statusMess == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Casting rootView to NestedScrollView throws ClassCastException if bind is given a tree
      // whose root is another type.
      return new OtpSmsFragmentBinding((NestedScrollView) rootView, activationCodeOTPEditTextView,
          activationMessageStatus, closeButton, expandCloseBtn, imageView2, infoIv,
          navigationsButtons, nextButton, resendTextView, staticResendTextView, statusMess,
          subtitleTextView, titleTextView);
    }
    // For example: "Missing required view with ID: com.alvador.fibank:id/nextButton".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the int id back into its resource name for the message. It would throw
    // Resources.NotFoundException first if id were unknown to these Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
