/*
 * Binds the views of the otp_code_fragment resource, which has a NestedScrollView root.
 * Twenty-three child views are held as public final fields: the app bar, toolbar, buttons, text
 * views, layouts and an OtpField. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each child by id in a fixed order, stops at the first that is absent and throws an
 * exception naming that id; otherwise it hands every view to the private constructor. A binding
 * object therefore exists only when all twenty-three views were found.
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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.view.otp.OtpField;
import com.google.android.material.appbar.AppBarLayout;

public final class OtpCodeFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppBarLayout appBarLayout7;

  @NonNull
  public final Button btnAuthorize;

  @NonNull
  public final Button btnForLogin;

  @NonNull
  public final Button btnGenerateOTP;

  @NonNull
  public final Button btnScanAndOtp;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView laptopSecurityFinal;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayoutScanAndOtp;

  @NonNull
  public final LinearLayout otpContainer;

  /**
   * The layout must declare an OtpField, or a subclass, under the otpView id. Otherwise assigning
   * the generic lookup result in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final OtpField otpView;

  @NonNull
  public final TextView qrKey1;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView remainingTimeTv;

  @NonNull
  public final Button signInButton;

  @NonNull
  public final TextView timeLeft;

  @NonNull
  public final TextView timeoutDescription;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView tokenIdView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout transactionDetailsContainer;

  @NonNull
  public final TextView viewOperationTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private OtpCodeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AppBarLayout appBarLayout7, @NonNull Button btnAuthorize,
      @NonNull Button btnForLogin, @NonNull Button btnGenerateOTP, @NonNull Button btnScanAndOtp,
      @NonNull LinearLayout buttonsContainer, @NonNull ImageView closeButton,
      @NonNull ImageView laptopSecurityFinal, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayoutScanAndOtp, @NonNull LinearLayout otpContainer,
      @NonNull OtpField otpView, @NonNull TextView qrKey1, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView remainingTimeTv, @NonNull Button signInButton, @NonNull TextView timeLeft,
      @NonNull TextView timeoutDescription, @NonNull TextView titleTextView,
      @NonNull TextView tokenIdView, @NonNull Toolbar toolbar,
      @NonNull LinearLayout transactionDetailsContainer, @NonNull TextView viewOperationTv) {
    this.rootView = rootView;
    this.appBarLayout7 = appBarLayout7;
    this.btnAuthorize = btnAuthorize;
    this.btnForLogin = btnForLogin;
    this.btnGenerateOTP = btnGenerateOTP;
    this.btnScanAndOtp = btnScanAndOtp;
    this.buttonsContainer = buttonsContainer;
    this.closeButton = closeButton;
    this.laptopSecurityFinal = laptopSecurityFinal;
    this.linearLayout2 = linearLayout2;
    this.linearLayoutScanAndOtp = linearLayoutScanAndOtp;
    this.otpContainer = otpContainer;
    this.otpView = otpView;
    this.qrKey1 = qrKey1;
    this.relativeLayout = relativeLayout;
    this.remainingTimeTv = remainingTimeTv;
    this.signInButton = signInButton;
    this.timeLeft = timeLeft;
    this.timeoutDescription = timeoutDescription;
    this.titleTextView = titleTextView;
    this.tokenIdView = tokenIdView;
    this.toolbar = toolbar;
    this.transactionDetailsContainer = transactionDetailsContainer;
    this.viewOperationTv = viewOperationTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpCodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root rather than the parent, and bind
    // searches that root. Attaching is done separately below.
    View root = inflater.inflate(R.layout.otp_code_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpCodeFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Labeled block. Each failed lookup breaks out with id still holding the missing view's id, so
    // the code after the block knows which view to report; running to the end returns the binding
    // instead. Example: if btnForLogin is absent, appBarLayout7 and btnAuthorize are found, id
    // holds R.id.btnForLogin, and the twenty later views are never searched.
    missingId: {
      id = R.id.appBarLayout7;
      AppBarLayout appBarLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout7 == null) {
        break missingId;
      }

      id = R.id.btnAuthorize;
      Button btnAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthorize == null) {
        break missingId;
      }

      id = R.id.btnForLogin;
      Button btnForLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnForLogin == null) {
        break missingId;
      }

      id = R.id.btnGenerateOTP;
      Button btnGenerateOTP = ViewBindings.findChildViewById(rootView, id);
      if (btnGenerateOTP == null) {
        break missingId;
      }

      id = R.id.btnScanAndOtp;
      Button btnScanAndOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnScanAndOtp == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      // This id comes from the eu.wellevex.sdk R class, not the app's R. The lookup relies on
      // that constant matching the id the layout gives to closeButton.
      id = eu.wellevex.sdk.R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.laptop_security_final;
      ImageView laptopSecurityFinal = ViewBindings.findChildViewById(rootView, id);
      if (laptopSecurityFinal == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayoutScanAndOtp;
      LinearLayout linearLayoutScanAndOtp = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutScanAndOtp == null) {
        break missingId;
      }

      id = R.id.otp_container;
      LinearLayout otpContainer = ViewBindings.findChildViewById(rootView, id);
      if (otpContainer == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpField otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.qrKey1;
      TextView qrKey1 = ViewBindings.findChildViewById(rootView, id);
      if (qrKey1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.remaining_time_tv;
      TextView remainingTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingTimeTv == null) {
        break missingId;
      }

      id = R.id.signInButton;
      Button signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.timeLeft;
      TextView timeLeft = ViewBindings.findChildViewById(rootView, id);
      if (timeLeft == null) {
        break missingId;
      }

      id = R.id.timeoutDescription;
      TextView timeoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeoutDescription == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.token_id_view;
      TextView tokenIdView = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transactionDetailsContainer;
      LinearLayout transactionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (transactionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.viewOperationTv;
      TextView viewOperationTv = ViewBindings.findChildViewById(rootView, id);
      if (viewOperationTv == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView here. If the layout's root is another type, this
      // throws ClassCastException even though every child was found.
      return new OtpCodeFragmentBinding((NestedScrollView) rootView, appBarLayout7, btnAuthorize,
          btnForLogin, btnGenerateOTP, btnScanAndOtp, buttonsContainer, closeButton,
          laptopSecurityFinal, linearLayout2, linearLayoutScanAndOtp, otpContainer, otpView, qrKey1,
          relativeLayout, remainingTimeTv, signInButton, timeLeft, timeoutDescription, titleTextView,
          tokenIdView, toolbar, transactionDetailsContainer, viewOperationTv);
    }
    // getResourceName gives "package:type/entry", so the message reads for example "Missing
    // required view with ID: com.alvador.fibank:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing inside bind means a layout missing any required view fails as soon as it is bound,
    // not later when a field is first used. getResourceName would itself throw
    // Resources.NotFoundException if id were not a resource known to these Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
