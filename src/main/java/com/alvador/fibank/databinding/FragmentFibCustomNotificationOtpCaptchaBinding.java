/*
 * Binds the views of one layout to typed fields. inflate builds the view tree and passes its root
 * to bind. bind looks up each required child by ID and hands them all to the private constructor.
 * The bottom button and nav bar children are wrapped in their own binding classes through those
 * classes' bind methods. The root must be a ConstraintLayout, and both rootView and the public
 * root field hold that same object. If a lookup fails, bind stops and throws a
 * NullPointerException naming the resource ID it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

public final class FragmentFibCustomNotificationOtpCaptchaBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout. It is private, so callers reach it only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the bottom_button child. bind builds it with
   * BottomButtonDualOptionBinding.bind rather than storing the raw view.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final TextView didNotReceiveCode;

  @NonNull
  public final TextView eidOtpTextView;

  @NonNull
  public final TextView fifthDigit;

  @NonNull
  public final TextView firstDigit;

  @NonNull
  public final TextView fourthDigit;

  @NonNull
  public final BarOnboardingTopNavBinding navBarInstance;

  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  /**
   * The only EditText in this layout; the six fields named firstDigit to sixthDigit are plain
   * TextViews.
   */
  @NonNull
  public final EditText realCodeInput;

  @NonNull
  public final TextView resendCodeTv;

  /**
   * Same object as rootView, cast to ConstraintLayout a second time in bind, so the two fields
   * refer to one view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView secondDigit;

  @NonNull
  public final TextView sixthDigit;

  @NonNull
  public final TextView thirdDigit;

  /**
   * Private, so bind is the only way to build an instance, and every field receives a view that
   * bind has already checked for null.
   */
  private FragmentFibCustomNotificationOtpCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton, @NonNull TextView didNotReceiveCode,
      @NonNull TextView eidOtpTextView, @NonNull TextView fifthDigit, @NonNull TextView firstDigit,
      @NonNull TextView fourthDigit, @NonNull BarOnboardingTopNavBinding navBarInstance,
      @NonNull ProgressIndicatorView progressBarInfo, @NonNull EditText realCodeInput,
      @NonNull TextView resendCodeTv, @NonNull ConstraintLayout root,
      @NonNull TextView secondDigit, @NonNull TextView sixthDigit, @NonNull TextView thirdDigit) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.didNotReceiveCode = didNotReceiveCode;
    this.eidOtpTextView = eidOtpTextView;
    this.fifthDigit = fifthDigit;
    this.firstDigit = firstDigit;
    this.fourthDigit = fourthDigit;
    this.navBarInstance = navBarInstance;
    this.progressBarInfo = progressBarInfo;
    this.realCodeInput = realCodeInput;
    this.resendCodeTv = resendCodeTv;
    this.root = root;
    this.secondDigit = secondDigit;
    this.sixthDigit = sixthDigit;
    this.thirdDigit = thirdDigit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static FragmentFibCustomNotificationOtpCaptchaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFibCustomNotificationOtpCaptchaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens on the next lines instead.
    View root = inflater.inflate(R.layout.fragment_fib_custom_notification_otp_captcha, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFibCustomNotificationOtpCaptchaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id on the first view not
    // found. For example, if every view up to fourthDigit is present but navBarInstance is not, id
    // holds R.id.navBarInstance and no later lookup runs.
    missingId: {
      id = R.id.bottom_button;
      // findChildViewById returns null when no child carries the ID, which is what each following
      // null check relies on.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Binding the nested layout here can throw for its own missing children before the rest of
      // this layout is checked.
      BottomButtonDualOptionBinding bindingBottomButton = BottomButtonDualOptionBinding.bind(bottomButton);
      id = R.id.didNotReceiveCode;
      TextView didNotReceiveCode = ViewBindings.findChildViewById(rootView, id);
      if (didNotReceiveCode == null) {
        break missingId;
      }
      id = R.id.eidOtpTextView;
      TextView eidOtpTextView = ViewBindings.findChildViewById(rootView, id);
      if (eidOtpTextView == null) {
        break missingId;
      }
      id = R.id.fifthDigit;
      TextView fifthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fifthDigit == null) {
        break missingId;
      }
      id = R.id.firstDigit;
      TextView firstDigit = ViewBindings.findChildViewById(rootView, id);
      if (firstDigit == null) {
        break missingId;
      }
      id = R.id.fourthDigit;
      TextView fourthDigit = ViewBindings.findChildViewById(rootView, id);
      if (fourthDigit == null) {
        break missingId;
      }
      id = R.id.navBarInstance;
      View navBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (navBarInstance == null) {
        break missingId;
      }
      BarOnboardingTopNavBinding bindingNavBarInstance = BarOnboardingTopNavBinding.bind(navBarInstance);
      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }
      id = R.id.realCodeInput;
      EditText realCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (realCodeInput == null) {
        break missingId;
      }
      id = R.id.resendCodeTv;
      TextView resendCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeTv == null) {
        break missingId;
      }
      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before secondDigit, sixthDigit and thirdDigit are searched.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.secondDigit;
      TextView secondDigit = ViewBindings.findChildViewById(rootView, id);
      if (secondDigit == null) {
        break missingId;
      }
      id = R.id.sixthDigit;
      TextView sixthDigit = ViewBindings.findChildViewById(rootView, id);
      if (sixthDigit == null) {
        break missingId;
      }
      id = R.id.thirdDigit;
      TextView thirdDigit = ViewBindings.findChildViewById(rootView, id);
      if (thirdDigit == null) {
        break missingId;
      }
      return new FragmentFibCustomNotificationOtpCaptchaBinding((ConstraintLayout) rootView,
          bindingBottomButton, didNotReceiveCode, eidOtpTextView, fifthDigit, firstDigit,
          fourthDigit, bindingNavBarInstance, progressBarInfo, realCodeInput, resendCodeTv, root,
          secondDigit, sixthDigit, thirdDigit);
    }
    // Reached only through a break. getResourceName turns the numeric ID left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
