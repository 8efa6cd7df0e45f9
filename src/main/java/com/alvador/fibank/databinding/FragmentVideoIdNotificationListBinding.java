/*
 * Binds the fragment_video_id_notification_list layout: two included layouts, each wrapped in its
 * own binding, and a ProgressIndicatorView under a ConstraintLayout root. inflate builds the tree
 * and calls bind, which first finds the includes and converts each to its binding, then finds the
 * indicator. bind returns an instance only if all three ids resolve; otherwise it throws a
 * NullPointerException naming the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

public final class FragmentVideoIdNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottomButton and navBarInstance are nested bindings, so the views inside the includes are
   * reached through their fields, not by id from here.
   */
  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final BarOnboardingTopNavBinding navBarInstance;

  /**
   * A plain view field, not a binding: the indicator is found directly with its own type.
   */
  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  private FragmentVideoIdNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull BarOnboardingTopNavBinding navBarInstance,
      @NonNull ProgressIndicatorView progressBarInfo) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.navBarInstance = navBarInstance;
    this.progressBarInfo = progressBarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoIdNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoIdNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video_id_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoIdNotificationListBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Each include is wrapped as soon as it is found, so the constructor receives bindings for
      // both of them alongside the typed indicator view.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.navBarInstance;
      View navBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (navBarInstance == null) {
        break missingId;
      }
      BarOnboardingTopNavBinding binding_navBarInstance = BarOnboardingTopNavBinding.bind(navBarInstance);

      id = R.id.progress_bar_info;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      return new FragmentVideoIdNotificationListBinding((ConstraintLayout) rootView,
          binding_bottomButton, binding_navBarInstance, progressBarInfo);
    }
    // If bottomButton is missing, id is still R.id.bottomButton, so the message names it and
    // neither later id is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
