/*
 * Wraps the messages_bank_bubble layout, whose LinearLayout root holds a single TextView for a
 * bubble's text. inflate builds the tree, then bind looks up bubble_view and returns a holder with
 * both references. If that child is absent, bind throws a NullPointerException naming the id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessagesBankBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleView;

  private MessagesBankBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bubbleView) {
    this.rootView = rootView;
    this.bubbleView = bubbleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBankBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBankBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; addView runs by hand
    // below, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.messages_bank_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBankBubbleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.bubble_view;
      TextView bubbleView = ViewBindings.findChildViewById(rootView, id);
      if (bubbleView == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of another type throws ClassCastException even
      // though bubble_view was found.
      return new MessagesBankBubbleBinding((LinearLayout) rootView, bubbleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
