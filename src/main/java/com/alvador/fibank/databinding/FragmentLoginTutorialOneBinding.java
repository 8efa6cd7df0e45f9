/*
 * Gives typed access to the views of the fragment_login_tutorial_one layout: one frame, one image
 * and two text views. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind looks up each child by id in a fixed order and returns a binding
 * only if all four exist. The view references are final and never change after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentLoginTutorialOneBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so a layout whose
   * root is any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flOne;

  @NonNull
  public final ImageView ivLoginTutorialOne;

  @NonNull
  public final TextView tvDescriptionLoginTutorialOne;

  @NonNull
  public final TextView tvLoginTutorialOne;

  private FragmentLoginTutorialOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flOne, @NonNull ImageView ivLoginTutorialOne,
      @NonNull TextView tvDescriptionLoginTutorialOne, @NonNull TextView tvLoginTutorialOne) {
    this.rootView = rootView;
    this.flOne = flOne;
    this.ivLoginTutorialOne = ivLoginTutorialOne;
    this.tvDescriptionLoginTutorialOne = tvDescriptionLoginTutorialOne;
    this.tvLoginTutorialOne = tvLoginTutorialOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params, and
    // attachToRoot stays false. bind therefore always receives the layout's own root rather than
    // the parent, and attaching happens below only on request.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTutorialOneBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_one;
      FrameLayout flOne = ViewBindings.findChildViewById(rootView, id);
      if (flOne == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialOne;
      ImageView ivLoginTutorialOne = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialOne == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialOne;
      TextView tvDescriptionLoginTutorialOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialOne == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialOne;
      TextView tvLoginTutorialOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialOne == null) {
        break missingId;
      }

      return new FragmentLoginTutorialOneBinding((ConstraintLayout) rootView, flOne, ivLoginTutorialOne,
          tvDescriptionLoginTutorialOne, tvLoginTutorialOne);
    }
    // For example, if fl_one is found but ivLoginTutorialOne is not, id still holds
    // R.id.ivLoginTutorialOne, so the message ends with that entry's full resource name, of the
    // form package:id/ivLoginTutorialOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
