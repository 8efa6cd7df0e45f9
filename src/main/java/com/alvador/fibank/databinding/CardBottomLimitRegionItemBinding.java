/*
 * Binds card_bottom_limit_region_item, which carries the same three alias ids as
 * card_bottom_alias_item plus an inner ConstraintLayout, cl_item. Inflation and binding work the
 * same way: the layout is inflated without attaching, optionally added to the parent, and then
 * bind checks cl_item first and the three alias views after it, throwing on the first missing id.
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

public final class CardBottomLimitRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout separate from the root; both fields have the same type, so swapping
   * them in the constructor call would still compile.
   */
  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ImageView ivAliasNameChecked;

  @NonNull
  public final ImageView ivAliasNameType;

  @NonNull
  public final TextView tvAliasNameType;

  private CardBottomLimitRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clItem, @NonNull ImageView ivAliasNameChecked,
      @NonNull ImageView ivAliasNameType, @NonNull TextView tvAliasNameType) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivAliasNameChecked = ivAliasNameChecked;
    this.ivAliasNameType = ivAliasNameType;
    this.tvAliasNameType = tvAliasNameType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBottomLimitRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, leaving the caller to add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBottomLimitRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are generated from it; attachToRoot stays
    // false, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.card_bottom_limit_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomLimitRegionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Because cl_item is checked first, a layout missing every id reports cl_item.
    missingId: {
      id = R.id.cl_item;
      ConstraintLayout clItem = ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.iv_alias_name_checked;
      ImageView ivAliasNameChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivAliasNameChecked == null) {
        break missingId;
      }

      id = R.id.iv_alias_name_type;
      ImageView ivAliasNameType = ViewBindings.findChildViewById(rootView, id);
      if (ivAliasNameType == null) {
        break missingId;
      }

      id = R.id.tv_alias_name_type;
      TextView tvAliasNameType = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasNameType == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another root type fails here.
      return new CardBottomLimitRegionItemBinding((ConstraintLayout) rootView, clItem,
          ivAliasNameChecked, ivAliasNameType, tvAliasNameType);
    }
    // The message carries the resource name of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
