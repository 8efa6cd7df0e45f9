/*
 * Gives field access to the eleven child views of the activity_onboarding layout and to its
 * ConstraintLayout root. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or they call bind directly on an existing tree. bind
 * searches the ids in a fixed order and throws a NullPointerException naming the first id it does
 * not find. A returned instance therefore has every final field set and non-null.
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

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout even though named as a button, as is officesButton. The views with
   * these ids must be ConstraintLayouts or subclasses, or bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout atmsButton;

  @NonNull
  public final ImageView atmsImageView;

  @NonNull
  public final TextView atmsTextView;

  @NonNull
  public final ConstraintLayout bottomButtonsContainer;

  @NonNull
  public final Button changeLanguageButton;

  @NonNull
  public final Button deviceActivationButton;

  @NonNull
  public final LinearLayout mainButtonsContainer;

  @NonNull
  public final Button newRegistrationButton;

  @NonNull
  public final ConstraintLayout officesButton;

  @NonNull
  public final ImageView officesImageView;

  @NonNull
  public final TextView officesTextView;

  /**
   * Private, so only bind creates instances, after every reference has passed its null check. The
   * argument order in bind must follow this parameter list.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout atmsButton, @NonNull ImageView atmsImageView,
      @NonNull TextView atmsTextView, @NonNull ConstraintLayout bottomButtonsContainer,
      @NonNull Button changeLanguageButton, @NonNull Button deviceActivationButton,
      @NonNull LinearLayout mainButtonsContainer, @NonNull Button newRegistrationButton,
      @NonNull ConstraintLayout officesButton, @NonNull ImageView officesImageView,
      @NonNull TextView officesTextView) {
    this.rootView = rootView;
    this.atmsButton = atmsButton;
    this.atmsImageView = atmsImageView;
    this.atmsTextView = atmsTextView;
    this.bottomButtonsContainer = bottomButtonsContainer;
    this.changeLanguageButton = changeLanguageButton;
    this.deviceActivationButton = deviceActivationButton;
    this.mainButtonsContainer = mainButtonsContainer;
    this.newRegistrationButton = newRegistrationButton;
    this.officesButton = officesButton;
    this.officesImageView = officesImageView;
    this.officesTextView = officesTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then calls addView when attachToParent is true, so bind always
   * receives the layout root and not the parent. A true flag with a null parent throws a
   * NullPointerException from addView.
   */
  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is written to the id variable just before its lookup, so the error path below reports
   * exactly the view that failed. Ids after the first missing one are not checked.
   */
  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.atms_button;
      ConstraintLayout atmsButton = ViewBindings.findChildViewById(rootView, id);
      if (atmsButton == null) {
        break missingId;
      }

      id = R.id.atms_imageView;
      ImageView atmsImageView = ViewBindings.findChildViewById(rootView, id);
      if (atmsImageView == null) {
        break missingId;
      }

      id = R.id.atms_textView;
      TextView atmsTextView = ViewBindings.findChildViewById(rootView, id);
      if (atmsTextView == null) {
        break missingId;
      }

      id = R.id.bottom_buttons_container;
      ConstraintLayout bottomButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsContainer == null) {
        break missingId;
      }

      id = R.id.change_language_button;
      Button changeLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguageButton == null) {
        break missingId;
      }

      id = R.id.device_activation_button;
      Button deviceActivationButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceActivationButton == null) {
        break missingId;
      }

      id = R.id.main_buttons_container;
      LinearLayout mainButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainButtonsContainer == null) {
        break missingId;
      }

      id = R.id.new_registration_button;
      Button newRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (newRegistrationButton == null) {
        break missingId;
      }

      id = R.id.offices_button;
      ConstraintLayout officesButton = ViewBindings.findChildViewById(rootView, id);
      if (officesButton == null) {
        break missingId;
      }

      id = R.id.offices_imageView;
      ImageView officesImageView = ViewBindings.findChildViewById(rootView, id);
      if (officesImageView == null) {
        break missingId;
      }

      id = R.id.offices_textView;
      TextView officesTextView = ViewBindings.findChildViewById(rootView, id);
      if (officesTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // eleven lookups have already succeeded.
      return new ActivityOnboardingBinding((ConstraintLayout) rootView, atmsButton, atmsImageView,
          atmsTextView, bottomButtonsContainer, changeLanguageButton, deviceActivationButton,
          mainButtonsContainer, newRegistrationButton, officesButton, officesImageView,
          officesTextView);
    }
    // Example: if every view except offices_textView is present, the ten earlier lookups all pass.
    // id then equals R.id.offices_textView, and the message ends with that id's full resource name
    // as returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
