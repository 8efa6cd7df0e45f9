/*
 * Binds R.layout.list_item_micro_card, a LinearLayout root with a card image and a RadioButton
 * found by id. inflate builds the tree, and bind checks the children and exposes the root a second
 * time as container.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ListItemMicroCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cardTypeImg;

  @NonNull
  public final LinearLayout container;

  /**
   * The lookup result is assigned to this type, so a view of another class under
   * micro_card_checked fails with ClassCastException in bind.
   */
  @NonNull
  public final RadioButton microCardChecked;

  private ListItemMicroCardBinding(@NonNull LinearLayout rootView, @NonNull ImageView cardTypeImg,
      @NonNull LinearLayout container, @NonNull RadioButton microCardChecked) {
    this.rootView = rootView;
    this.cardTypeImg = cardTypeImg;
    this.container = container;
    this.microCardChecked = microCardChecked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemMicroCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemMicroCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, and when attachToParent is true the root is added to parent, which
    // then must not be null.
    View root = inflater.inflate(R.layout.list_item_micro_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemMicroCardBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // The first null lookup ends the block and leaves its id in place for the message below.
    missingId: {
      id = R.id.card_type_img;
      ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImg == null) {
        break missingId;
      }

      // Set from the root by a cast placed between the two lookups, so it needs no id.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.micro_card_checked;
      RadioButton microCardChecked = ViewBindings.findChildViewById(rootView, id);
      if (microCardChecked == null) {
        break missingId;
      }

      return new ListItemMicroCardBinding((LinearLayout) rootView, cardTypeImg, container,
          microCardChecked);
    }
    // Reached only by a break, so id is either card_type_img or micro_card_checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
