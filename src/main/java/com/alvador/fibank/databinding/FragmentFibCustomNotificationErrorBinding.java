/*
 * Holds typed references to the fragment_fib_custom_notification_error layout under a
 * ConstraintLayout root. It covers three plain views plus two included layouts, which are stored
 * as their own binding objects. The inflate methods inflate the layout and call bind. bind checks
 * each ID in a fixed order and throws, naming the first one missing; otherwise it builds the
 * object through the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentFibCustomNotificationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a BottomButtonDualOptionBinding built from the view with ID bottom_button, not that view
   * itself.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final BarOnboardingTopNavBinding errorNavBarInstance;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errorTitle;

  private FragmentFibCustomNotificationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton, @NonNull ImageView errorImage,
      @NonNull BarOnboardingTopNavBinding errorNavBarInstance, @NonNull TextView errorText,
      @NonNull TextView errorTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.errorImage = errorImage;
    this.errorNavBarInstance = errorNavBarInstance;
    this.errorText = errorText;
    this.errorTitle = errorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFibCustomNotificationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the
   * inflater itself never attaches.
   */
  @NonNull
  public static FragmentFibCustomNotificationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fib_custom_notification_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFibCustomNotificationErrorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A null lookup breaks out past the return, so the code after this block runs only for a
    // missing view, and id names it.
    missingId: {
      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind only after the null check above; any
      // exception from that call leaves this method uncaught.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.error_image;
      ImageView errorImage = ViewBindings.findChildViewById(rootView, id);
      if (errorImage == null) {
        break missingId;
      }

      id = R.id.error_nav_bar_instance;
      View errorNavBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (errorNavBarInstance == null) {
        break missingId;
      }
      // Same pattern as bottom_button: look up the included root, check it for null, then build
      // its binding.
      BarOnboardingTopNavBinding binding_errorNavBarInstance = BarOnboardingTopNavBinding.bind(errorNavBarInstance);

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentFibCustomNotificationErrorBinding((ConstraintLayout) rootView,
          binding_bottomButton, errorImage, binding_errorNavBarInstance, errorText, errorTitle);
    }
    // Example: if error_text is the first missing view, id equals R.id.error_text here and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
