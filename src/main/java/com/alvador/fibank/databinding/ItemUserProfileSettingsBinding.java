/*
 * Binds a settings-row layout: an arrow image, two text views and the ConstraintLayout root, which
 * is also exposed as llMain. inflate builds the tree and calls bind, which finds the three
 * children by id and throws with the resource name of the first one it cannot find.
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

public final class ItemUserProfileSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblSettingName;

  private ItemUserProfileSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull ConstraintLayout llMain, @NonNull TextView tvInfo,
      @NonNull TextView tvLblSettingName) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llMain = llMain;
    this.tvInfo = tvInfo;
    this.tvLblSettingName = tvLblSettingName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserProfileSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params even when attachToParent is false; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_user_profile_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserProfileSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_arrow, tv_info, tv_lbl_setting_name, and id is set before each
    // one so the failure message names the view that was not found.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llMain is the root itself, taken by a cast because findChildViewById searches only below
      // the root; so llMain and getRoot() return the same object, and this step leaves id
      // unchanged because it cannot fail.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_setting_name;
      TextView tvLblSettingName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSettingName == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both casts fail with
      // ClassCastException if the layout's top-level view is not a ConstraintLayout.
      return new ItemUserProfileSettingsBinding((ConstraintLayout) rootView, ivArrow, llMain,
          tvInfo, tvLblSettingName);
    }
    // For example, if tv_info is missing, id still holds R.id.tv_info and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
