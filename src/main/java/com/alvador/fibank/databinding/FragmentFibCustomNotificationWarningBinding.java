/*
 * Binds the views of a layout holding a nav bar, an image, a title, a text and a bottom button
 * area to typed fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each child by ID in a fixed order and wraps the bottom button and nav bar children in their own
 * binding classes. It throws a NullPointerException naming the first ID it cannot find.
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

public final class FragmentFibCustomNotificationWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final ImageView image1;

  /**
   * Nested binding built by BarOnboardingTopNavBinding.bind over the child found under
   * R.id.warningNavBarInstance.
   */
  @NonNull
  public final BarOnboardingTopNavBinding warningNavBarInstance;

  @NonNull
  public final TextView warningText;

  @NonNull
  public final TextView warningTitle;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentFibCustomNotificationWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton, @NonNull ImageView image1,
      @NonNull BarOnboardingTopNavBinding warningNavBarInstance, @NonNull TextView warningText,
      @NonNull TextView warningTitle) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.image1 = image1;
    this.warningNavBarInstance = warningNavBarInstance;
    this.warningText = warningText;
    this.warningTitle = warningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFibCustomNotificationWarningBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFibCustomNotificationWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false. When attachToParent is
    // true, the view is added below, and the parent must then be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fib_custom_notification_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFibCustomNotificationWarningBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so on a break it holds the ID that failed. For
    // example, a layout without warningText passes the bottom button, image and nav bar, then
    // breaks with id set to R.id.warningText.
    missingId: {
      id = R.id.bottom_button;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // Nested bind runs before the remaining lookups, so a fault inside the bottom button layout
      // is reported before anything missing from this one.
      BottomButtonDualOptionBinding bindingBottomButton = BottomButtonDualOptionBinding.bind(bottomButton);
      // This ID comes from a different R class than all the others, so the layout must declare the
      // image under that exact ID for the lookup to succeed.
      id = eu.wellevex.sdk.R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      id = R.id.warningNavBarInstance;
      View warningNavBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (warningNavBarInstance == null) {
        break missingId;
      }
      BarOnboardingTopNavBinding bindingWarningNavBarInstance = BarOnboardingTopNavBinding.bind(warningNavBarInstance);
      id = R.id.warningText;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }
      id = R.id.warningTitle;
      TextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }
      // The cast assumes the inflated root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentFibCustomNotificationWarningBinding((ConstraintLayout) rootView,
          bindingBottomButton, image1, bindingWarningNavBarInstance, warningText, warningTitle);
    }
    // getResourceName converts the failing numeric ID into its resource name so the exception text
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
