/*
 * Gives typed access to the activity_token layout. bind requires one FrameLayout child with id
 * token_container under a LinearLayout root, and throws NullPointerException naming the id when it
 * is missing. inflate builds the tree, attaches it to the parent only when asked, then binds.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActivityTokenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the only child bind checks; any other views in the layout are not looked up.
   */
  @NonNull
  public final FrameLayout tokenContainer;

  private ActivityTokenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tokenContainer) {
    this.rootView = rootView;
    this.tokenContainer = tokenContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTokenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.token_container;
      FrameLayout tokenContainer = ViewBindings.findChildViewById(rootView, id);
      if (tokenContainer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after the
      // child was found.
      return new ActivityTokenBinding((LinearLayout) rootView, tokenContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
