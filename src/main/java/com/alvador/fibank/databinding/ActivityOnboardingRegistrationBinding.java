/*
 * Binds the activity_onboarding_registration layout: a LinearLayout root, a FrameLayout under id
 * fragmentContainerView, and the view under nav_bar_instance, wrapped in its own
 * BarOnboardingTopNavBinding. inflate passes the inflated root to bind, which throws a
 * NullPointerException naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActivityOnboardingRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainerView;

  /**
   * Holds a nested binding, not a view. The view found under nav_bar_instance is the one handed to
   * that binding's bind.
   */
  @NonNull
  public final BarOnboardingTopNavBinding navBarInstance;

  private ActivityOnboardingRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainerView, @NonNull BarOnboardingTopNavBinding navBarInstance) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.navBarInstance = navBarInstance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated without attaching and added afterwards only when attachToParent is true.
   * parent must therefore be non-null in that case.
   */
  @NonNull
  public static ActivityOnboardingRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_onboarding_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingRegistrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fragmentContainerView;
      FrameLayout fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type passes this step. Anything that
      // BarOnboardingTopNavBinding.bind then throws is not caught here and reaches the caller
      // unchanged, not as the missing-id message below.
      id = R.id.nav_bar_instance;
      View navBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (navBarInstance == null) {
        break missingId;
      }
      BarOnboardingTopNavBinding binding_navBarInstance = BarOnboardingTopNavBinding.bind(navBarInstance);

      return new ActivityOnboardingRegistrationBinding((LinearLayout) rootView, fragmentContainerView,
          binding_navBarInstance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
