/*
 * Binds the toolbar_main layout, whose root is a ConstraintLayout, to typed references to its
 * toolbar, image views and text views. inflate builds the tree and passes its root to bind. bind
 * looks up all six children by id and fails on the first one absent. Unlike the RelativeLayout
 * bindings in this package, no field here is filled with the root itself.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Each reference is final and set once; instances exist only after bind has found every child.
 */
public final class ToolbarMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrowBack;

  @NonNull
  public final ImageView ivToolbarOne;

  @NonNull
  public final ImageView ivToolbarTwo;

  /**
   * Typed as the androidx appcompat Toolbar, so the view found under toolbar_main must be that
   * class or a subclass.
   */
  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final TextView tvToolbar;

  @NonNull
  public final TextView tvToolbarStart;

  private ToolbarMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrowBack,
      @NonNull ImageView ivToolbarOne, @NonNull ImageView ivToolbarTwo,
      @NonNull Toolbar toolbarMain, @NonNull TextView tvToolbar, @NonNull TextView tvToolbarStart) {
    this.rootView = rootView;
    this.ivArrowBack = ivArrowBack;
    this.ivToolbarOne = ivToolbarOne;
    this.ivToolbarTwo = ivToolbarTwo;
    this.toolbarMain = toolbarMain;
    this.tvToolbar = tvToolbar;
    this.tvToolbarStart = tvToolbarStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; nothing is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the layout root is returned so bind gets the ConstraintLayout.
    // Passing true would return parent instead.
    View root = inflater.inflate(R.layout.toolbar_main, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // The six lookups run in alphabetical id order, so when several ids are missing, the one
    // earliest in that order is reported.
    missingId: {
      id = R.id.iv_arrow_back;
      ImageView ivArrowBack = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_one;
      ImageView ivToolbarOne = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarOne == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_two;
      ImageView ivToolbarTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarTwo == null) {
        break missingId;
      }

      id = R.id.toolbar_main;
      Toolbar toolbarMain = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMain == null) {
        break missingId;
      }

      id = R.id.tv_toolbar;
      TextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_start;
      TextView tvToolbarStart = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarStart == null) {
        break missingId;
      }

      // The root cast makes a root of any other type fail here with ClassCastException, and only
      // after all children were found.
      return new ToolbarMainBinding((ConstraintLayout) rootView, ivArrowBack, ivToolbarOne,
          ivToolbarTwo, toolbarMain, tvToolbar, tvToolbarStart);
    }
    // id holds the last id tried, which is the missing one, and getResourceName makes it readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
