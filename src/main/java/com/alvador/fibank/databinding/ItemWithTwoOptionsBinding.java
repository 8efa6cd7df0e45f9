/*
 * Gives typed access to the item_with_two_options layout: a ConstraintLayout root and twelve views
 * inside it. They are looked up by the same ids as ItemWithOptionsBinding, except that
 * back_image_info replaces back_image_edit and back_image_refresh. Either inflate method builds
 * the tree and calls bind; bind may also receive a tree inflated elsewhere. bind resolves the ids
 * in a fixed order and throws at the first absent one; otherwise it constructs the binding, so
 * every field of a returned binding is non-null and, being final, never changes.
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

public final class ItemWithTwoOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageDelete;

  /**
   * Bound from back_image_info, so a layout lacking that id fails in bind with a message naming
   * it.
   */
  @NonNull
  public final ImageView backImageInfo;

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

  @NonNull
  public final ConstraintLayout frontView;

  @NonNull
  public final ImageView frontViewTitleImage;

  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final ImageView titleImage;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
  private ItemWithTwoOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageDelete, @NonNull ImageView backImageInfo,
      @NonNull ConstraintLayout backView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ImageView frontOptionButton,
      @NonNull TextView frontSubTitleItem, @NonNull TextView frontTitleItem,
      @NonNull ConstraintLayout frontView, @NonNull ImageView frontViewTitleImage,
      @NonNull RelativeLayout shadowLine, @NonNull ImageView titleImage) {
    this.rootView = rootView;
    this.backImageDelete = backImageDelete;
    this.backImageInfo = backImageInfo;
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
  public static ItemWithTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so the inflater returns the layout root instead of
    // parent; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.item_with_two_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithTwoOptionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Each check either falls through to the next lookup or breaks out with id naming the failure;
    // success is the return at the end of the block.
    missingId: {
      id = R.id.back_image_delete;
      ImageView backImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (backImageDelete == null) {
        break missingId;
      }

      id = R.id.back_image_info;
      // findChildViewById looks only below rootView and yields null when no descendant has this
      // id; a view there of another class throws ClassCastException on assignment.
      ImageView backImageInfo = ViewBindings.findChildViewById(rootView, id);
      if (backImageInfo == null) {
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
      // shadow_line must be a RelativeLayout in the layout for this assignment to succeed.
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // Runs only after all twelve lookups found a view; rootView must be a ConstraintLayout for
      // the cast.
      return new ItemWithTwoOptionsBinding((ConstraintLayout) rootView, backImageDelete,
          backImageInfo, backView, constraintLayout2, constraintLayout3, frontOptionButton,
          frontSubTitleItem, frontTitleItem, frontView, frontViewTitleImage, shadowLine,
          titleImage);
    }
    // For example, if back_view is the first absent id, the lookups after it are skipped and the
    // message ends with its name in the form package:id/back_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
