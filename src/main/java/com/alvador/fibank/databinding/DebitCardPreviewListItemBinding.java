/*
 * Holds typed references to the RelativeLayout root and three children of
 * R.layout.debit_card_preview_list_item. inflate inflates the layout and hands its root to bind.
 * bind finds btn_edit, card_type_img and text_view in that order and throws, naming the first one
 * missing, so a returned instance has all three views set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DebitCardPreviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageView cardTypeImg;

  @NonNull
  public final TextView textView;

  private DebitCardPreviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull ImageView cardTypeImg, @NonNull TextView textView) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardTypeImg = cardTypeImg;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DebitCardPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies LayoutParams during inflation. Attaching happens through addView so
   * that the returned root is the item itself, and attachToParent true needs a non-null parent.
   */
  @NonNull
  public static DebitCardPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.debit_card_preview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DebitCardPreviewListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the view that was
    // missing.
    missingId: {
      id = R.id.btn_edit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.card_type_img;
      ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImg == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new DebitCardPreviewListItemBinding((RelativeLayout) rootView, btnEdit, cardTypeImg,
          textView);
    }
    // getResourceName turns the missing numeric ID into its readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
