/*
 * Wraps the fragment_tutorial_one layout in an object with typed references to its image view and
 * two text views under a ConstraintLayout root. inflate creates the tree and calls bind, which
 * finds each id below the root in order. bind either builds the instance or throws a
 * NullPointerException naming the first id it could not find.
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

public final class FragmentTutorialOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTutorialOne;

  @NonNull
  public final TextView tvDescriptionTutorial;

  @NonNull
  public final TextView tvTitleTutorial;

  private FragmentTutorialOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTutorialOne, @NonNull TextView tvDescriptionTutorial,
      @NonNull TextView tvTitleTutorial) {
    this.rootView = rootView;
    this.ivTutorialOne = ivTutorialOne;
    this.tvDescriptionTutorial = tvDescriptionTutorial;
    this.tvTitleTutorial = tvTitleTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorialOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorialOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose; the root joins parent only through the addView below when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutorial_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorialOneBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivTutorialOne;
      ImageView ivTutorialOne = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorialOne == null) {
        break missingId;
      }

      // R.id.tvDescriptionTutorial and R.id.tvTitleTutorial are the same constants the two and
      // three tutorial bindings look up, because view ids are shared across the app; only the
      // image id differs between these three classes.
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

      return new FragmentTutorialOneBinding((ConstraintLayout) rootView, ivTutorialOne,
          tvDescriptionTutorial, tvTitleTutorial);
    }
    // Reached only by a break, so id names the missing view; if ivTutorialOne is absent, the text
    // views are never searched and the message names ivTutorialOne.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
