/*
 * Wraps the messages_user_bubble layout, a LinearLayout root holding a bubble TextView and an
 * ImageView. inflate builds the tree and passes its root to bind. bind finds bubble_view and then
 * image_view and returns an immutable holder, or throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessagesUserBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleView;

  @NonNull
  public final ImageView imageView;

  private MessagesUserBubbleBinding(@NonNull LinearLayout rootView, @NonNull TextView bubbleView,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesUserBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesUserBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView below
    // attaches when asked, which fails on a null parent.
    View root = inflater.inflate(R.layout.messages_user_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesUserBubbleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bubble_view;
      TextView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      // Reached only after bubble_view was found, so a layout missing both ids reports
      // bubble_view.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; another root type throws ClassCastException.
      return new MessagesUserBubbleBinding((LinearLayout) rootView, bubbleView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
