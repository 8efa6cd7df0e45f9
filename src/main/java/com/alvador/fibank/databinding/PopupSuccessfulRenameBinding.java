/*
 * Binds the popup_successful_rename layout, whose ConstraintLayout root must contain an ImageView
 * with id iv_successful. inflate builds the tree and passes the root to bind. bind finds that
 * image and wraps it with the root, or throws naming the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PopupSuccessfulRenameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccessful;

  private PopupSuccessfulRenameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSuccessful) {
    this.rootView = rootView;
    this.ivSuccessful = ivSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSuccessfulRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSuccessfulRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout.popup_successful_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSuccessfulRenameBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      id = R.id.iv_successful;
      ImageView ivSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccessful == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException.
      return new PopupSuccessfulRenameBinding((ConstraintLayout) rootView, ivSuccessful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
