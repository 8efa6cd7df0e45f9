/*
 * Gives typed access to the item_view_route_pass_summary layout: its ConstraintLayout root plus
 * nine views inside it, one of them a PmtSummaryViewNewDesign. Both inflate methods build the view
 * tree and hand it to bind, and bind can also wrap a tree inflated elsewhere. bind looks each view
 * up by id in a fixed order and stops at the first one that is absent, throwing with its name.
 * Otherwise it passes all nine to the private constructor, so a returned binding holds no null
 * view. The fields are final and the object keeps no other state.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class ItemViewRoutePassSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backImageDelete;

  @NonNull
  public final ImageView backImageEdit;

  @NonNull
  public final ConstraintLayout backView;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final LinearLayout frontView;

  /**
   * The layout must declare this class at info_preview; a different view class there makes the
   * assignment in bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PmtSummaryViewNewDesign infoPreview;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that instances come only from bind, after every argument has been checked for null.
   */
  private ItemViewRoutePassSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backImageDelete, @NonNull ImageView backImageEdit,
      @NonNull ConstraintLayout backView, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout frontView,
      @NonNull PmtSummaryViewNewDesign infoPreview, @NonNull ImageView titleImage,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backImageDelete = backImageDelete;
    this.backImageEdit = backImageEdit;
    this.backView = backView;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.frontView = frontView;
    this.infoPreview = infoPreview;
    this.titleImage = titleImage;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRoutePassSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created unattached and without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRoutePassSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off here so the inflater returns the layout's own root instead of parent,
    // while parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.item_view_route_pass_summary, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRoutePassSummaryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // Success returns from inside this block, so the code after it runs only after a break.
    missingId: {
      id = R.id.back_image_delete;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when nothing carries the id.
      ImageView backImageDelete = ViewBindings.findChildViewById(rootView, id);
      if (backImageDelete == null) {
        break missingId;
      }

      id = R.id.back_image_edit;
      ImageView backImageEdit = ViewBindings.findChildViewById(rootView, id);
      if (backImageEdit == null) {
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

      id = R.id.front_view;
      LinearLayout frontView = ViewBindings.findChildViewById(rootView, id);
      if (frontView == null) {
        break missingId;
      }

      id = R.id.info_preview;
      PmtSummaryViewNewDesign infoPreview = ViewBindings.findChildViewById(rootView, id);
      if (infoPreview == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // even though all lookups succeeded.
      return new ItemViewRoutePassSummaryBinding((ConstraintLayout) rootView, backImageDelete,
          backImageEdit, backView, constraintLayout2, constraintLayout3, frontView, infoPreview,
          titleImage, titleTv);
    }
    // Only the first absent view in lookup order is reported: if back_view and title_tv are both
    // missing, the message names back_view, in the resource-name form package:id/back_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
