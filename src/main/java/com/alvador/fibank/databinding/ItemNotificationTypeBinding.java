/*
 * Binds an option row rooted at a ConstraintLayout with two images and a text view, and also
 * exposes the root as bottomSheet. bind checks the three children in order and stops at the first
 * one missing, throwing with its resource name. Otherwise it returns a binding whose fields are
 * all set. Both inflate overloads end in bind.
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

public final class ItemNotificationTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, obtained by cast in bind rather than by id lookup, so
   * it is never reported missing.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView iv15Min;

  @NonNull
  public final ImageView ivCorrect15Min;

  @NonNull
  public final TextView tv15Min;

  private ItemNotificationTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView iv15Min,
      @NonNull ImageView ivCorrect15Min, @NonNull TextView tv15Min) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.iv15Min = iv15Min;
    this.ivCorrect15Min = ivCorrect15Min;
    this.tv15Min = tv15Min;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the addView below does it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_notification_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      // Example: if iv_15_min exists but iv_correct_15_min does not, the second break fires with
      // id equal to R.id.iv_correct_15_min, and that name appears in the exception.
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

      id = R.id.tv_15_min;
      TextView tv15Min = ViewBindings.findChildViewById(rootView, id);
      if (tv15Min == null) {
        break missingId;
      }

      return new ItemNotificationTypeBinding((ConstraintLayout) rootView, bottomSheet, iv15Min,
          ivCorrect15Min, tv15Min);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
