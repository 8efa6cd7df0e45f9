/*
 * Binds a list row layout holding a button, a title, a description and a picture to typed fields.
 * Both inflate overloads end in bind, and callers with a row that is already inflated can call
 * bind directly. bind resolves each child view once, so later code reads these fields instead of
 * searching the view tree.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class WhatIsNewListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button migrationBtn;

  @NonNull
  public final TextView whatIsNewDescription;

  @NonNull
  public final ImageView whatIsNewPicture;

  @NonNull
  public final TextView whatIsNewTitle;

  /**
   * Private so every instance comes from bind, after all four views were found.
   */
  private WhatIsNewListItemBinding(@NonNull RelativeLayout rootView, @NonNull Button migrationBtn,
      @NonNull TextView whatIsNewDescription, @NonNull ImageView whatIsNewPicture,
      @NonNull TextView whatIsNewTitle) {
    this.rootView = rootView;
    this.migrationBtn = migrationBtn;
    this.whatIsNewDescription = whatIsNewDescription;
    this.whatIsNewPicture = whatIsNewPicture;
    this.whatIsNewTitle = whatIsNewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatIsNewListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatIsNewListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets parent supply only layout params. The addView below
    // does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.what_is_new_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatIsNewListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.migration_btn;
      Button migrationBtn = ViewBindings.findChildViewById(rootView, id);
      if (migrationBtn == null) {
        break missingId;
      }

      id = R.id.what_is_new_description;
      TextView whatIsNewDescription = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewDescription == null) {
        break missingId;
      }

      id = R.id.what_is_new_picture;
      ImageView whatIsNewPicture = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewPicture == null) {
        break missingId;
      }

      id = R.id.what_is_new_title;
      TextView whatIsNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new WhatIsNewListItemBinding((RelativeLayout) rootView, migrationBtn,
          whatIsNewDescription, whatIsNewPicture, whatIsNewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
