/*
 * Holds typed references to the views of the activity_main_new_design layout, so callers use
 * fields instead of repeated findViewById calls. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves seventeen child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only bind calls the private
 * constructor, so every instance has all eighteen references set, none null, and the final fields
 * never change after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityMainNewDesignBinding implements ViewBinding {
  /**
   * The root of the bound tree, kept private and exposed only through getRoot; it is the same
   * object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeIconButton;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ConstraintLayout constraintHomeActionbar;

  @NonNull
  public final ConstraintLayout constraintLayoutProfileDetails;

  @NonNull
  public final ConstraintLayout constraintProfile;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivArrowBack;

  /**
   * Typed as RelativeLayout, unlike the ImageView fields around it. The view with id
   * iv_notifications_dashboard must be a RelativeLayout or a subclass, or the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final RelativeLayout ivNotificationsDashboard;

  @NonNull
  public final ImageView ivProfileDropdown;

  @NonNull
  public final ImageView ivProfileImageDashboard;

  @NonNull
  public final ImageView ivTemplates;

  @NonNull
  public final LinearLayout llNotificationFilter;

  @NonNull
  public final ImageView notificationFilter;

  @NonNull
  public final TextView tvLblServices;

  @NonNull
  public final TextView tvLblTitle;

  @NonNull
  public final TextView tvProfileNameDashboard;

  @NonNull
  public final TextView txtNotificationCount;

  /**
   * Private, so instances come only from bind, which passes references it has already checked for
   * null. The parameter order must match the argument order in bind's final call, because several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private ActivityMainNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badgeIconButton, @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ConstraintLayout constraintHomeActionbar,
      @NonNull ConstraintLayout constraintLayoutProfileDetails,
      @NonNull ConstraintLayout constraintProfile, @NonNull FrameLayout flFragment,
      @NonNull ImageView ivArrowBack, @NonNull RelativeLayout ivNotificationsDashboard,
      @NonNull ImageView ivProfileDropdown, @NonNull ImageView ivProfileImageDashboard,
      @NonNull ImageView ivTemplates, @NonNull LinearLayout llNotificationFilter,
      @NonNull ImageView notificationFilter, @NonNull TextView tvLblServices,
      @NonNull TextView tvLblTitle, @NonNull TextView tvProfileNameDashboard,
      @NonNull TextView txtNotificationCount) {
    this.rootView = rootView;
    this.badgeIconButton = badgeIconButton;
    this.bottomNavigationView = bottomNavigationView;
    this.constraintHomeActionbar = constraintHomeActionbar;
    this.constraintLayoutProfileDetails = constraintLayoutProfileDetails;
    this.constraintProfile = constraintProfile;
    this.flFragment = flFragment;
    this.ivArrowBack = ivArrowBack;
    this.ivNotificationsDashboard = ivNotificationsDashboard;
    this.ivProfileDropdown = ivProfileDropdown;
    this.ivProfileImageDashboard = ivProfileImageDashboard;
    this.ivTemplates = ivTemplates;
    this.llNotificationFilter = llNotificationFilter;
    this.notificationFilter = notificationFilter;
    this.tvLblServices = tvLblServices;
    this.tvLblTitle = tvLblTitle;
    this.tvProfileNameDashboard = tvProfileNameDashboard;
    this.txtNotificationCount = txtNotificationCount;
  }

  /**
   * Returns the root passed to bind. When the instance came from inflate with attachToParent true,
   * this view has already been added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout parameters are not
   * generated for any container, and nothing is attached.
   */
  @NonNull
  public static ActivityMainNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root by hand afterwards, so the inflater
   * returns the layout root rather than the parent, which is what bind needs. The parent is still
   * passed so the root's layout params are generated for that container. If attachToParent is
   * true, parent must not be null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityMainNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree with the expected ids, not only one made by inflate. Each step assigns
   * id before its lookup, so when a check breaks out of the labelled block, id still holds the
   * missing id and the later ids are never searched.
   */
  @NonNull
  public static ActivityMainNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.badge_icon_button;
      ImageView badgeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconButton == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.constraint_home_actionbar;
      ConstraintLayout constraintHomeActionbar = ViewBindings.findChildViewById(rootView, id);
      if (constraintHomeActionbar == null) {
        break missingId;
      }

      id = R.id.constraint_layout_profile_details;
      ConstraintLayout constraintLayoutProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutProfileDetails == null) {
        break missingId;
      }

      id = R.id.constraint_profile;
      ConstraintLayout constraintProfile = ViewBindings.findChildViewById(rootView, id);
      if (constraintProfile == null) {
        break missingId;
      }

      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.ivArrowBack;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.iv_notifications_dashboard;
      RelativeLayout ivNotificationsDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationsDashboard == null) {
        break missingId;
      }

      id = R.id.iv_profile_dropdown;
      ImageView ivProfileDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileDropdown == null) {
        break missingId;
      }

      id = R.id.iv_profile_image_dashboard;
      ImageView ivProfileImageDashboard = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileImageDashboard == null) {
        break missingId;
      }

      id = R.id.ivTemplates;
      ImageView ivTemplates = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplates == null) {
        break missingId;
      }

      id = R.id.ll_notification_filter;
      LinearLayout llNotificationFilter = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationFilter == null) {
        break missingId;
      }

      id = R.id.notification_filter;
      ImageView notificationFilter = ViewBindings.findChildViewById(rootView, id);
      if (notificationFilter == null) {
        break missingId;
      }

      id = R.id.tvLblServices;
      TextView tvLblServices = ViewBindings.findChildViewById(rootView, id);
      if (tvLblServices == null) {
        break missingId;
      }

      id = R.id.tvLblTitle;
      TextView tvLblTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTitle == null) {
        break missingId;
      }

      id = R.id.tv_profile_name_dashboard;
      TextView tvProfileNameDashboard = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNameDashboard == null) {
        break missingId;
      }

      id = R.id.txtNotificationCount;
      TextView txtNotificationCount = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationCount == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast throws a ClassCastException if
      // the root is another layout type, since the field is declared as ConstraintLayout.
      return new ActivityMainNewDesignBinding((ConstraintLayout) rootView, badgeIconButton,
          bottomNavigationView, constraintHomeActionbar, constraintLayoutProfileDetails,
          constraintProfile, flFragment, ivArrowBack, ivNotificationsDashboard, ivProfileDropdown,
          ivProfileImageDashboard, ivTemplates, llNotificationFilter, notificationFilter,
          tvLblServices, tvLblTitle, tvProfileNameDashboard, txtNotificationCount);
    }
    // Reached only by a break. Example: if badge_icon_button is found but bottom_navigation_view
    // is not, id equals R.id.bottom_navigation_view here. The message then reads "Missing required
    // view with ID: " followed by that id's full resource name, of the form
    // package:id/bottom_navigation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
