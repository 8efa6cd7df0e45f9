/*
 * Binds a card preview row from the micro_card_preview_list_item layout: an edit button, a card
 * type image, a TextView named as a check box, and two LinearLayouts under a RelativeLayout root.
 * inflate builds the row and hands its root to bind. bind resolves the five children in a fixed
 * order and builds an immutable holder only when all are found; otherwise the first missing id
 * becomes the message of a NullPointerException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MicroCardPreviewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnEdit;

  @NonNull
  public final ImageView cardTypeImg;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as TextView, so only TextView methods are reachable through it; the lookup below accepts
   * any TextView subclass the layout places under micro_card_check_box.
   */
  @NonNull
  public final TextView microCardCheckBox;

  @NonNull
  public final LinearLayout microCardLinear;

  private MicroCardPreviewListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnEdit, @NonNull ImageView cardTypeImg, @NonNull LinearLayout container,
      @NonNull TextView microCardCheckBox, @NonNull LinearLayout microCardLinear) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.cardTypeImg = cardTypeImg;
    this.container = container;
    this.microCardCheckBox = microCardCheckBox;
    this.microCardLinear = microCardLinear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicroCardPreviewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicroCardPreviewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; the inflater never attaches, and the addView below
    // does so when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.micro_card_preview_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicroCardPreviewListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // btnEdit is checked first, so a layout missing every child reports btnEdit in the
      // exception.
      id = R.id.btnEdit;
      ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.card_type_img;
      ImageView cardTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeImg == null) {
        break missingId;
      }

      // This id comes from com.github.quatatia.multiswipe.R, so the layout's view must use the id
      // named container, and it must be a LinearLayout.
      id = com.github.quatatia.multiswipe.R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.micro_card_check_box;
      TextView microCardCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (microCardCheckBox == null) {
        break missingId;
      }

      id = R.id.micro_card_linear;
      LinearLayout microCardLinear = ViewBindings.findChildViewById(rootView, id);
      if (microCardLinear == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another type throws ClassCastException after all
      // five lookups passed.
      return new MicroCardPreviewListItemBinding((RelativeLayout) rootView, btnEdit, cardTypeImg,
          container, microCardCheckBox, microCardLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
