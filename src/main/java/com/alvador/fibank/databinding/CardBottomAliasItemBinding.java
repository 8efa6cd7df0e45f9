/*
 * Binds card_bottom_alias_item's two ImageViews and one TextView to final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and hand the root to bind. bind checks each id in order and throws
 * NullPointerException naming the first one it cannot find.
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

public final class CardBottomAliasItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAliasNameChecked;

  @NonNull
  public final ImageView ivAliasNameType;

  @NonNull
  public final TextView tvAliasNameType;

  private CardBottomAliasItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAliasNameChecked, @NonNull ImageView ivAliasNameType,
      @NonNull TextView tvAliasNameType) {
    this.rootView = rootView;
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
  public static CardBottomAliasItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout params are not resolved against any container; the
    // caller sets them when adding the view.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; the view is added with addView after
   * inflation, so this method always returns the layout root and never the parent.
   */
  @NonNull
  public static CardBottomAliasItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_bottom_alias_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomAliasItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A break leaves id at the lookup that failed, so the code after the block can report it.
    missingId: {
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

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new CardBottomAliasItemBinding((ConstraintLayout) rootView, ivAliasNameChecked,
          ivAliasNameType, tvAliasNameType);
    }
    // For example, with only iv_alias_name_type absent, the first lookup passes, the second
    // breaks, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
