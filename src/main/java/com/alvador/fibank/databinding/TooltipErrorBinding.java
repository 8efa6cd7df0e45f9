/*
 * Binds the tooltip_error layout, whose root is a LinearLayout, to typed references: a card view,
 * two text views and two image views. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id and throws a NullPointerException naming the first one missing. The
 * root is exposed both through getRoot and through the llall field.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TooltipErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final TextView description;

  /**
   * The same object as the root: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout llall;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView tooltipNavDown;

  @NonNull
  public final ImageView tooltipNavUp;

  private TooltipErrorBinding(@NonNull LinearLayout rootView, @NonNull CardView cardview,
      @NonNull TextView description, @NonNull LinearLayout llall, @NonNull TextView title,
      @NonNull ImageView tooltipNavDown, @NonNull ImageView tooltipNavUp) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.description = description;
    this.llall = llall;
    this.title = title;
    this.tooltipNavDown = tooltipNavDown;
    this.tooltipNavUp = tooltipNavUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.tooltip_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipErrorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Lookups run in alphabetical id order, from cardview to tooltip_nav_up. If both title and
    // tooltip_nav_up are missing, the break happens at title, and only title is reported.
    missingId: {
      id = R.id.cardview;
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The cast needs no null check, but a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout llall = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_down;
      ImageView tooltipNavDown = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavDown == null) {
        break missingId;
      }

      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, id);
      if (tooltipNavUp == null) {
        break missingId;
      }

      // Reached only after all five lookups succeeded.
      return new TooltipErrorBinding((LinearLayout) rootView, cardview, description, llall, title,
          tooltipNavDown, tooltipNavUp);
    }
    // id still holds the id of the failed lookup, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
