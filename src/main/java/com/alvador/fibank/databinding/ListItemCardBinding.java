/*
 * Binds R.layout.list_item_card, which holds a LinearLayout root, an ImageView and a TextView
 * found by id. inflate creates the tree, and bind checks the two id lookups before building an
 * instance through the private constructor, failing with the missing id's resource name if either
 * is absent.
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

public final class ListItemCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardTypeImg;

  /**
   * The same object as the root, set by a cast rather than by a lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  private ListItemCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardTypeImg,
      @NonNull LinearLayout container, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cardTypeImg = cardTypeImg;
    this.container = container;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when asked, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCardBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_type_img;
      ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImg == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a missing card_type_img is reported before the
      // root type is checked, and a wrong root type fails only after card_type_img was found.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ListItemCardBinding((LinearLayout) rootView, cardTypeImg, container, textView);
    }
    // id still holds card_type_img or textView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
