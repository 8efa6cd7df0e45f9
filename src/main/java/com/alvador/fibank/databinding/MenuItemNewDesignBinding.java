/*
 * Binds the menu_item_new_design layout, a ConstraintLayout row of images, text views, a
 * SwivelCheckView and an included sub-cell, to typed public fields. Either inflate overload builds
 * the view tree and then calls bind. bind looks up fifteen children in a fixed order and builds
 * the instance only when all are present; otherwise it throws, naming the first one missing. The
 * included sub-cell is exposed as its own InfoBtnSubCellNewDesignBinding rather than as a raw
 * view, so callers reach its children through that nested object.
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
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView;

/**
 * Every public field is final and set once in the private constructor, so a binding's view
 * references never change after bind returns.
 */
public final class MenuItemNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * container is the same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageActivate;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final ConstraintLayout listItem;

  @NonNull
  public final ImageView statusFail;

  @NonNull
  public final ImageView statusSuccess;

  /**
   * Nested binding over the included sub-cell view, built by that class's own bind.
   */
  @NonNull
  public final InfoBtnSubCellNewDesignBinding subCellItem;

  @NonNull
  public final TextView textViewAmountCcy;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewItemAdditionalFee;

  @NonNull
  public final TextView textViewItemAdditionalNet;

  @NonNull
  public final TextView textViewItemDate;

  @NonNull
  public final TextView textViewItemDescription;

  @NonNull
  public final TextView textViewItemSub;

  @NonNull
  public final SwivelCheckView titleImage;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument is
   * null.
   */
  private MenuItemNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imageActivate,
      @NonNull ImageView imageDelete, @NonNull ImageView infoButton,
      @NonNull ConstraintLayout listItem, @NonNull ImageView statusFail,
      @NonNull ImageView statusSuccess, @NonNull InfoBtnSubCellNewDesignBinding subCellItem,
      @NonNull TextView textViewAmountCcy, @NonNull TextView textViewItem,
      @NonNull TextView textViewItemAdditionalFee, @NonNull TextView textViewItemAdditionalNet,
      @NonNull TextView textViewItemDate, @NonNull TextView textViewItemDescription,
      @NonNull TextView textViewItemSub, @NonNull SwivelCheckView titleImage) {
    this.rootView = rootView;
    this.container = container;
    this.imageActivate = imageActivate;
    this.imageDelete = imageDelete;
    this.infoButton = infoButton;
    this.listItem = listItem;
    this.statusFail = statusFail;
    this.statusSuccess = statusSuccess;
    this.subCellItem = subCellItem;
    this.textViewAmountCcy = textViewAmountCcy;
    this.textViewItem = textViewItem;
    this.textViewItemAdditionalFee = textViewItemAdditionalFee;
    this.textViewItemAdditionalNet = textViewItemAdditionalNet;
    this.textViewItemDate = textViewItemDate;
    this.textViewItemDescription = textViewItemDescription;
    this.textViewItemSub = textViewItemSub;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // adding it; attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_item_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNewDesignBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup so that, on a break, id names the first missing view; if
    // image_activate and status_fail are both absent, the message reports image_activate because
    // it is checked first.
    missingId: {
      // container is the root itself, cast rather than looked up, so it can never be reported
      // missing; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.image_activate;
      ImageView imageActivate = ViewBindings.findChildViewById(rootView, id);
      if (imageActivate == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // list_item is resolved through a library's R class rather than the app's, so the lookup
      // depends on that id existing there.
      id = com.chaos.view.R.id.list_item;
      ConstraintLayout listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = R.id.status_fail;
      ImageView statusFail = ViewBindings.findChildViewById(rootView, id);
      if (statusFail == null) {
        break missingId;
      }

      id = R.id.status_success;
      ImageView statusSuccess = ViewBindings.findChildViewById(rootView, id);
      if (statusSuccess == null) {
        break missingId;
      }

      id = R.id.sub_cell_item;
      // The sub-cell is fetched as a plain View because only the nested binding needs its
      // structure.
      View subCellItem = ViewBindings.findChildViewById(rootView, id);
      if (subCellItem == null) {
        break missingId;
      }
      // The nested binding is built before the remaining lookups, so anything it throws ends this
      // bind before the text views are checked.
      InfoBtnSubCellNewDesignBinding binding_subCellItem = InfoBtnSubCellNewDesignBinding.bind(subCellItem);

      id = R.id.text_view_amount_ccy;
      TextView textViewAmountCcy = ViewBindings.findChildViewById(rootView, id);
      if (textViewAmountCcy == null) {
        break missingId;
      }

      id = R.id.text_view_item;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.text_view_item_additional_fee;
      TextView textViewItemAdditionalFee = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemAdditionalFee == null) {
        break missingId;
      }

      id = R.id.text_view_item_additional_net;
      TextView textViewItemAdditionalNet = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemAdditionalNet == null) {
        break missingId;
      }

      id = R.id.text_view_item_date;
      TextView textViewItemDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDate == null) {
        break missingId;
      }

      id = R.id.text_view_item_description;
      TextView textViewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDescription == null) {
        break missingId;
      }

      id = R.id.text_view_item_sub;
      TextView textViewItemSub = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemSub == null) {
        break missingId;
      }

      id = R.id.title_image;
      // findChildViewById returns the view already typed as SwivelCheckView; a view of another
      // type under this id fails with ClassCastException.
      SwivelCheckView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // rootView is cast a second time here; the result is the same object already held as
      // container.
      return new MenuItemNewDesignBinding((ConstraintLayout) rootView, container, imageActivate,
          imageDelete, infoButton, listItem, statusFail, statusSuccess, binding_subCellItem,
          textViewAmountCcy, textViewItem, textViewItemAdditionalFee, textViewItemAdditionalNet,
          textViewItemDate, textViewItemDescription, textViewItemSub, titleImage);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
