/*
 * Binds the item_session_time_out layout: a ConstraintLayout root, exposed also as bottomSheet,
 * with three images and a text view. bind checks each child id in order and throws with the
 * resource name of the first one it cannot find. inflate is a thin wrapper that creates the tree
 * and hands it to bind.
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

public final class ItemSessionTimeOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView iv15Min;

  @NonNull
  public final ImageView ivCorrect15Min;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tv15Min;

  private ItemSessionTimeOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView iv15Min,
      @NonNull ImageView ivCorrect15Min, @NonNull ImageView ivInfo, @NonNull TextView tv15Min) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.iv15Min = iv15Min;
    this.ivCorrect15Min = ivCorrect15Min;
    this.ivInfo = ivInfo;
    this.tv15Min = tv15Min;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionTimeOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionTimeOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams during inflation. The view is added to it afterwards
    // only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_session_time_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionTimeOutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomSheet is the root cast directly, before any lookup assigns id. A
      // non-ConstraintLayout root fails here with ClassCastException, and the missing-id path is
      // never reached.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // The children are resolved in order: the two 15-min images, then the info image, then the
      // text. Each id is written first so the exception path knows which one failed.
      id = R.id.iv_15_min;
      ImageView iv15Min = ViewBindings.findChildViewById(rootView, id);
      if (iv15Min == null) {
        break missingId;
      }

      id = R.id.iv_correct_15_min;
      ImageView ivCorrect15Min = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect15Min == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_15_min;
      TextView tv15Min = ViewBindings.findChildViewById(rootView, id);
      if (tv15Min == null) {
        break missingId;
      }

      return new ItemSessionTimeOutBinding((ConstraintLayout) rootView, bottomSheet, iv15Min,
          ivCorrect15Min, ivInfo, tv15Min);
    }
    // This is only reached through a break, and every break follows an assignment to id, so id is
    // always set here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
