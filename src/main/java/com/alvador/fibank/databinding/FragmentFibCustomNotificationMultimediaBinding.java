/*
 * Holds typed references to the fragment_fib_custom_notification_multimedia layout under a
 * ConstraintLayout root. These include two included layouts kept as binding objects and one of the
 * app's own ProgressIndicatorView. inflate builds the layout and passes its root to bind. bind
 * resolves six IDs in a fixed order, some of them from library R classes, and throws, naming the
 * first ID not found.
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
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;

public final class FragmentFibCustomNotificationMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final BarOnboardingTopNavBinding navBarInstance;

  /**
   * The lookup result is cast to ProgressIndicatorView, so the view under this ID must be that
   * class or a subclass.
   */
  @NonNull
  public final ProgressIndicatorView progressBarInfo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private FragmentFibCustomNotificationMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton, @NonNull ImageView image1,
      @NonNull BarOnboardingTopNavBinding navBarInstance,
      @NonNull ProgressIndicatorView progressBarInfo, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.image1 = image1;
    this.navBarInstance = navBarInstance;
    this.progressBarInfo = progressBarInfo;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFibCustomNotificationMultimediaBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the inflater only uses it for layout
   * params.
   */
  @NonNull
  public static FragmentFibCustomNotificationMultimediaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_fib_custom_notification_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFibCustomNotificationMultimediaBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so the exception below can name the missing view.
    int id;
    // A null lookup breaks out past the return and leaves id naming the missing view.
    missingId: {
      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      // The ID constant comes from a library's R class; the search uses its integer value, so the
      // layout's view must carry that same ID.
      id = eu.wellevex.sdk.R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.nav_bar_instance;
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

      // text and title also take their IDs from a library R class, so if the layout's IDs do not
      // match, these lookups return null and bind throws.
      id = androidx.media.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast fails with ClassCastException for a
      // root of another class.
      return new FragmentFibCustomNotificationMultimediaBinding((ConstraintLayout) rootView,
          binding_bottomButton, image1, binding_navBarInstance, progressBarInfo, text, title);
    }
    // id holds the first ID that failed, whichever R class it came from, and getResourceName
    // renders it as a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
