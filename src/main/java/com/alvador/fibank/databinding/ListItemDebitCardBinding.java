/*
 * Binds R.layout.list_item_debit_card, which holds a LinearLayout root, an image and two text
 * views. Both inflate overloads route to bind, which looks up the three children in order and
 * reuses the root as container. It then either builds an instance or throws an exception naming
 * the first absent id.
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

public final class ListItemDebitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardTypeImg;

  /**
   * The root itself under another name.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView textView;

  /**
   * Required like the other children, so a layout without text_view_link cannot be bound at all.
   */
  @NonNull
  public final TextView textViewLink;

  private ListItemDebitCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardTypeImg,
      @NonNull LinearLayout container, @NonNull TextView textView,
      @NonNull TextView textViewLink) {
    this.rootView = rootView;
    this.cardTypeImg = cardTypeImg;
    this.container = container;
    this.textView = textView;
    this.textViewLink = textViewLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation, where attachment happens only through the explicit addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDebitCardBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.card_type_img;
      ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImg == null) {
        break missingId;
      }

      // Obtained by a cast, so it has no id check, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Checked last, so if textView and text_view_link are both absent the message names
      // textView.
      id = R.id.text_view_link;
      TextView textViewLink = ViewBindings.findChildViewById(rootView, id);
      if (textViewLink == null) {
        break missingId;
      }

      return new ListItemDebitCardBinding((LinearLayout) rootView, cardTypeImg, container,
          textView, textViewLink);
    }
    // The resource name of the first failed lookup, for example text_view_link when only it is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
