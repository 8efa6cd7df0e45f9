/*
 * Gives typed access to the fragment_tutorial_three layout: one image view plus a title and a
 * description text view under a ConstraintLayout root. Callers get an instance from inflate, which
 * builds the tree, or from bind on a tree they already have. bind checks the three ids in order
 * and throws a NullPointerException naming the first one missing, so returned fields are never
 * null.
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

public final class FragmentTutorialThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorialThree;

  @NonNull
  public final TextView tvDescriptionTutorial;

  @NonNull
  public final TextView tvTitleTutorial;

  private FragmentTutorialThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTutorialThree, @NonNull TextView tvDescriptionTutorial,
      @NonNull TextView tvTitleTutorial) {
    this.rootView = rootView;
    this.ivTutorialThree = ivTutorialThree;
    this.tvDescriptionTutorial = tvDescriptionTutorial;
    this.tvTitleTutorial = tvTitleTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers without a parent: the root is left detached and, with no parent, gets no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tutorial_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialThreeBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivTutorialThree;
      ImageView ivTutorialThree = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialThree == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTutorial;
      TextView tvDescriptionTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTutorial == null) {
        break missingId;
      }

      id = R.id.tvTitleTutorial;
      TextView tvTitleTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTutorial == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches the root field; bind on a tree with any other root
      // type throws ClassCastException even though all three views were found.
      return new FragmentTutorialThreeBinding((ConstraintLayout) rootView, ivTutorialThree,
          tvDescriptionTutorial, tvTitleTutorial);
    }
    // getResourceName turns the int id into package:type/entry form, for example
    // com.alvador.fibank:id/tvTitleTutorial when only the title view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
