/*
 * Binds the personal-data layout, exposing its input fields for username, email, phone prefix and
 * number, password and its confirmation, plus an info section, progress indicator, scroll view and
 * a nested bottom two-button block. inflate produces the tree, and bind checks each required child
 * in a fixed order, stopping at the first missing one and reporting its resource name. The root
 * ConstraintLayout is exposed twice, through getRoot and through the public root field, which hold
 * the same object. The bottom button area is wrapped in its own BottomButtonDualOptionBinding, so
 * its inner views are reached through that field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentPersonalDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included bottom-button layout; its children are reached through this
   * object, not through lookups here.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final FloatLabelEditTextNoLines confirmPasswordInputField;

  @NonNull
  public final FloatLabelEditTextNoLines emailInputField;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ConstraintLayout infoSection;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final FloatLabelEditTextNoLines passwordInputField;

  @NonNull
  public final FloatLabelEditTextNoLines phoneNumberInputField;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  @NonNull
  public final FloatLabelEditTextNoLines phoneNumberPrefixInputField;

  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  /**
   * Same object as rootView: bind fills it with the cast root, so it needs no separate lookup and
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FloatLabelEditTextNoLines usernameInputField;

  private FragmentPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull FloatLabelEditTextNoLines confirmPasswordInputField,
      @NonNull FloatLabelEditTextNoLines emailInputField, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout infoSection, @NonNull TextView infoText,
      @NonNull FloatLabelEditTextNoLines passwordInputField,
      @NonNull FloatLabelEditTextNoLines phoneNumberInputField,
      @NonNull LinearLayout phoneNumberLayout,
      @NonNull FloatLabelEditTextNoLines phoneNumberPrefixInputField,
      @NonNull ProgressIndicatorView progressBarInfo, @NonNull ConstraintLayout root,
      @NonNull ScrollView scrollView, @NonNull FloatLabelEditTextNoLines usernameInputField) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.confirmPasswordInputField = confirmPasswordInputField;
    this.emailInputField = emailInputField;
    this.infoImage = infoImage;
    this.infoSection = infoSection;
    this.infoText = infoText;
    this.passwordInputField = passwordInputField;
    this.phoneNumberInputField = phoneNumberInputField;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberPrefixInputField = phoneNumberPrefixInputField;
    this.progressBarInfo = progressBarInfo;
    this.root = root;
    this.scrollView = scrollView;
    this.usernameInputField = usernameInputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent, so the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root for bind. The attach is done
    // below, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.bottom_button;
      // Fetched as a plain View because its typed wrapper is built by
      // BottomButtonDualOptionBinding.bind just below, which runs only once this check has passed.
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.confirmPasswordInputField;
      FloatLabelEditTextNoLines confirmPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputField == null) {
        break missingId;
      }

      id = R.id.emailInputField;
      FloatLabelEditTextNoLines emailInputField = ViewBindings.findChildViewById(rootView, id);
      if (emailInputField == null) {
        break missingId;
      }

      id = R.id.infoImage;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_section;
      ConstraintLayout infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.passwordInputField;
      FloatLabelEditTextNoLines passwordInputField = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputField == null) {
        break missingId;
      }

      id = R.id.phoneNumberInputField;
      FloatLabelEditTextNoLines phoneNumberInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInputField == null) {
        break missingId;
      }

      id = R.id.phoneNumberLayout;
      LinearLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phoneNumberPrefixInputField;
      FloatLabelEditTextNoLines phoneNumberPrefixInputField = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberPrefixInputField == null) {
        break missingId;
      }

      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      // The root element doubles as the root field. This cast is where a root of another type
      // throws ClassCastException, before the remaining lookups run.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The scroll view's id constant is read from the com.chaos.view package's R class rather
      // than the app's own R. The lookup still searches this layout's tree for whatever value that
      // constant holds.
      id = com.chaos.view.R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.usernameInputField;
      FloatLabelEditTextNoLines usernameInputField = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputField == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so rootView and root end up as the same
      // instance. Reaching this line means every lookup above succeeded and the nested binding
      // exists.
      return new FragmentPersonalDataBinding((ConstraintLayout) rootView, binding_bottomButton,
          confirmPasswordInputField, emailInputField, infoImage, infoSection, infoText,
          passwordInputField, phoneNumberInputField, phoneNumberLayout, phoneNumberPrefixInputField,
          progressBarInfo, root, scrollView, usernameInputField);
    }
    // The reported name belongs to the last id assigned before the break. For example, if
    // usernameInputField alone is missing, every earlier check passes and the message ends with
    // id/usernameInputField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
