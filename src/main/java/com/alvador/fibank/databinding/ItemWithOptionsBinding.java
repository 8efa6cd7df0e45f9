/*
 * Gives typed access to the item_with_options layout: a ConstraintLayout root and thirteen views
 * inside it, among them back and front containers, their images and the front title texts. Both
 * inflate methods build the tree and pass its root to bind, which can also wrap a tree inflated
 * elsewhere. bind resolves the thirteen ids in a fixed order and throws at the first one it cannot
 * find, giving that id's resource name. Otherwise it hands every view to the private constructor.
 * A returned binding therefore has no null field, and because the fields are final it keeps
 * pointing at the same views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemWithOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageDelete;

  @NonNull
  public final ImageView backImageEdit;

  @NonNull
  public final ImageView backImageRefresh;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ImageView frontOptionButton;

  @NonNull
  public final TextView frontSubTitleItem;

  @NonNull
  public final TextView frontTitleItem;

  /**
   * Shares its type with backView and with the root; the lookup in bind searches below the root,
   * so the root's own id never satisfies front_view.
   */
  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView frontViewTitleImage;

  /**
   * The layout must place a RelativeLayout at shadow_line; another view class there makes bind
   * throw ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private, so the only path to an instance is bind, which has already rejected every null
   * lookup.
   */
  private ItemWithOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageDelete, @NonNull ImageView backImageEdit,
      @NonNull ImageView backImageRefresh, @NonNull ConstraintLayout backView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3,
      @NonNull ImageView frontOptionButton, @NonNull TextView frontSubTitleItem,
      @NonNull TextView frontTitleItem, @NonNull ConstraintLayout frontView,
      @NonNull ImageView frontViewTitleImage, @NonNull RelativeLayout shadowLine,
      @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.backImageDelete = backImageDelete;
    this.backImageEdit = backImageEdit;
    this.backImageRefresh = backImageRefresh;
    this.backView = backView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.frontOptionButton = frontOptionButton;
    this.frontSubTitleItem = frontSubTitleItem;
    this.frontTitleItem = frontTitleItem;
    this.frontView = frontView;
    this.frontViewTitleImage = frontViewTitleImage;
    this.shadowLine = shadowLine;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root rather than parent;
    // attaching is done by hand, and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_with_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithOptionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Every path that leaves this block other than the return is a break, so the code after it
    // runs only when a lookup failed.
    missingId: {
      id = R.id.back_image_delete;
      // If an id appears on more than one descendant, the first match in a depth-first walk of
      // rootView's children is used.
      ImageView backImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (backImageDelete == null) {
        break missingId;
      }

      id = R.id.back_image_edit;
      ImageView backImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (backImageEdit == null) {
        break missingId;
      }

      id = R.id.back_image_refresh;
      ImageView backImageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (backImageRefresh == null) {
        break missingId;
      }

      id = R.id.back_view;
      ConstraintLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.front_option_button;
      ImageView frontOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (frontOptionButton == null) {
        break missingId;
      }

      id = R.id.front_sub_title_item;
      TextView frontSubTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (frontSubTitleItem == null) {
        break missingId;
      }

      id = R.id.front_title_item;
      TextView frontTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (frontTitleItem == null) {
        break missingId;
      }

      id = R.id.front_view;
      ConstraintLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.front_view_title_image;
      ImageView frontViewTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (frontViewTitleImage == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast requires rootView to be a ConstraintLayout.
      return new ItemWithOptionsBinding((ConstraintLayout) rootView, backImageDelete, backImageEdit,
          backImageRefresh, backView, constraintLayout2, constraintLayout3, frontOptionButton,
          frontSubTitleItem, frontTitleItem, frontView, frontViewTitleImage, shadowLine,
          titleImage);
    }
    // The message names only the first missing view: with back_image_refresh and title_image both
    // absent it names back_image_refresh, as package:id/back_image_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
