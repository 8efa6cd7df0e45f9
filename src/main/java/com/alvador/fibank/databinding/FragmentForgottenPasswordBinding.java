/*
 * Binds the views of a layout with two buttons, a LinearLayout and two FloatLabelEditText fields
 * to typed fields. inflate builds the view tree and hands its root to bind. bind looks up the five
 * children by ID in order and passes them with the root, cast to RelativeLayout, to the private
 * constructor. A missing child stops bind with a NullPointerException naming its ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class FragmentForgottenPasswordBinding implements ViewBinding {
  /**
   * Root view exposed through getRoot. bind casts the inflated root to RelativeLayout, so the
   * layout's outer element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout navigationsButtonsBankPackageStep3;

  /**
   * Custom widget class from the app's ui.widget package. The lookup in bind casts to it, so the
   * view under R.id.password_email must be that class.
   */
  @NonNull
  public final FloatLabelEditText passwordEmail;

  @NonNull
  public final FloatLabelEditText passwordUsername;

  private FragmentForgottenPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button backButton, @NonNull Button confirmButton,
      @NonNull LinearLayout navigationsButtonsBankPackageStep3,
      @NonNull FloatLabelEditText passwordEmail,
      @NonNull FloatLabelEditText passwordUsername) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.navigationsButtonsBankPackageStep3 = navigationsButtonsBankPackageStep3;
    this.passwordEmail = passwordEmail;
    this.passwordUsername = passwordUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since attach is false. When attachToParent is true,
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID in id first, so a break leaves id on the missing view. For example,
    // with back and confirm buttons and the button row present but no password_email, id ends as
    // R.id.password_email and password_username is never searched.
    missingId: {
      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.navigations_buttons_bank_package_step3;
      LinearLayout navigationsButtonsBankPackageStep3 = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtonsBankPackageStep3 == null) {
        break missingId;
      }
      id = R.id.password_email;
      FloatLabelEditText passwordEmail = ViewBindings.findChildViewById(rootView, id);
      if (passwordEmail == null) {
        break missingId;
      }
      id = R.id.password_username;
      FloatLabelEditText passwordUsername = ViewBindings.findChildViewById(rootView, id);
      if (passwordUsername == null) {
        break missingId;
      }
      // Runs only after all five lookups succeeded. The RelativeLayout cast throws
      // ClassCastException if the inflated root has another type.
      return new FragmentForgottenPasswordBinding((RelativeLayout) rootView, backButton,
          confirmButton, navigationsButtonsBankPackageStep3, passwordEmail, passwordUsername);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
