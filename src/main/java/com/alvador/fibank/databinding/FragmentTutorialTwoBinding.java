/*
 * Holds typed references to the views of the fragment_tutorial_two layout: an image and two text
 * views below a ConstraintLayout root. Instances come only from bind, reached directly or through
 * either inflate overload. bind looks up the three ids in a fixed order and throws a
 * NullPointerException naming the first absent one rather than returning a partly filled object.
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

public final class FragmentTutorialTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorialTwo;

  @NonNull
  public final TextView tvDescriptionTutorial;

  @NonNull
  public final TextView tvTitleTutorial;

  private FragmentTutorialTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTutorialTwo, @NonNull TextView tvDescriptionTutorial,
      @NonNull TextView tvTitleTutorial) {
    this.rootView = rootView;
    this.ivTutorialTwo = ivTutorialTwo;
    this.tvDescriptionTutorial = tvDescriptionTutorial;
    this.tvTitleTutorial = tvTitleTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation lets bind see the layout's own root; with attachToRoot true
    // the inflater would return parent instead.
    View root = inflater.inflate(R.layout.fragment_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialTwoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      // ivTutorialTwo is the only id unique to this layout; the two text-view ids are the ones the
      // one and three tutorial bindings also use.
      id = R.id.ivTutorialTwo;
      ImageView ivTutorialTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialTwo == null) {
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

      return new FragmentTutorialTwoBinding((ConstraintLayout) rootView, ivTutorialTwo,
          tvDescriptionTutorial, tvTitleTutorial);
    }
    // Reached only by a break, and id is the one that failed, so a layout missing both text views
    // reports tvDescriptionTutorial, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
