/*
 * Maps the fragment_login_tutorial_three layout onto typed fields for its frame, image and two
 * text views. inflate turns the layout resource into a view tree, optionally attaches it, and then
 * calls bind. bind resolves the children by id in a fixed order and stops at the first one it
 * cannot find. It throws with that id's name instead of returning a binding with gaps.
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

public final class FragmentLoginTutorialThreeBinding implements ViewBinding {
  /**
   * The value getRoot returns. bind casts its argument to ConstraintLayout, so passing a view of
   * any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flThree;

  @NonNull
  public final ImageView ivLoginTutorialThree;

  @NonNull
  public final TextView tvDescriptionLoginTutorialThree;

  @NonNull
  public final TextView tvLoginTutorialThree;

  private FragmentLoginTutorialThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flThree, @NonNull ImageView ivLoginTutorialThree,
      @NonNull TextView tvDescriptionLoginTutorialThree, @NonNull TextView tvLoginTutorialThree) {
    this.rootView = rootView;
    this.flThree = flThree;
    this.ivLoginTutorialThree = ivLoginTutorialThree;
    this.tvDescriptionLoginTutorialThree = tvDescriptionLoginTutorialThree;
    this.tvLoginTutorialThree = tvLoginTutorialThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the root's layout params
    // without attaching it. The later addView requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTutorialThreeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_three;
      FrameLayout flThree = ViewBindings.findChildViewById(rootView, id);
      if (flThree == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialThree;
      ImageView ivLoginTutorialThree = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialThree == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialThree;
      TextView tvDescriptionLoginTutorialThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialThree == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialThree;
      TextView tvLoginTutorialThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialThree == null) {
        break missingId;
      }

      // Runs only after all four views were found, which keeps every NonNull field non-null.
      return new FragmentLoginTutorialThreeBinding((ConstraintLayout) rootView, flThree,
          ivLoginTutorialThree, tvDescriptionLoginTutorialThree, tvLoginTutorialThree);
    }
    // For instance, a missing ivLoginTutorialThree leaves id at R.id.ivLoginTutorialThree. The
    // exception message then ends with its resource name, in the form
    // package:id/ivLoginTutorialThree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
