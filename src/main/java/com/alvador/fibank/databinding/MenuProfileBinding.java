/*
 * Wraps the menu_profile layout, a RelativeLayout holding an avatar, three text views, an arrow
 * image and an inner LinearLayout, in typed fields. Each inflate overload inflates the layout and
 * passes the root to bind. bind checks six children in a fixed order and builds the instance only
 * when all exist; otherwise it throws with the first missing id. The container field refers to the
 * root itself, so getRoot and container return the same object.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CircularImageView;

public final class MenuProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView indicatorArrow;

  @NonNull
  public final CircularImageView menuAvatar;

  @NonNull
  public final TextView menuName;

  @NonNull
  public final TextView menuSystemDate;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final LinearLayout profileContainer;

  private MenuProfileBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView indicatorArrow, @NonNull CircularImageView menuAvatar,
      @NonNull TextView menuName, @NonNull TextView menuSystemDate, @NonNull TextView menuTitle,
      @NonNull LinearLayout profileContainer) {
    this.rootView = rootView;
    this.container = container;
    this.indicatorArrow = indicatorArrow;
    this.menuAvatar = menuAvatar;
    this.menuName = menuName;
    this.menuSystemDate = menuSystemDate;
    this.menuTitle = menuTitle;
    this.profileContainer = profileContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout parameters apply; addView attaches it only on
    // request, which requires a non-null parent.
    View root = inflater.inflate(R.layout.menu_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned ahead of each lookup; if menu_name and menu_title are both missing, the break
    // happens at menu_name, so that id is the one reported.
    missingId: {
      // Casting first means a root that is not a RelativeLayout throws ClassCastException before
      // any child is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.indicator_arrow;
      ImageView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      id = R.id.menu_avatar;
      // The avatar is typed as CircularImageView; a view of another type under this id fails with
      // ClassCastException.
      CircularImageView menuAvatar = ViewBindings.findChildViewById(rootView, id);
      if (menuAvatar == null) {
        break missingId;
      }

      id = R.id.menu_name;
      TextView menuName = ViewBindings.findChildViewById(rootView, id);
      if (menuName == null) {
        break missingId;
      }

      id = R.id.menu_system_date;
      TextView menuSystemDate = ViewBindings.findChildViewById(rootView, id);
      if (menuSystemDate == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      LinearLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      return new MenuProfileBinding((RelativeLayout) rootView, container, indicatorArrow,
          menuAvatar, menuName, menuSystemDate, menuTitle, profileContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
