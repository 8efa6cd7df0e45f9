/*
 * Binds the fragment_login_tutorial_four layout's views to final fields: a frame layout, an image,
 * and title and description text views. Creation goes through inflate, which hands the new tree to
 * bind; bind looks up four ids in order and either constructs the instance or throws
 * NullPointerException naming the first id that is missing.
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

public final class FragmentLoginTutorialFourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id fl_four; the other three ids are spelled like their field names.
   */
  @NonNull
  public final FrameLayout flFour;

  @NonNull
  public final ImageView ivLoginTutorialFour;

  @NonNull
  public final TextView tvDescriptionLoginTutorialFour;

  @NonNull
  public final TextView tvLoginTutorialFour;

  /**
   * Private, so every instance has passed all four checks in bind.
   */
  private FragmentLoginTutorialFourBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFour, @NonNull ImageView ivLoginTutorialFour,
      @NonNull TextView tvDescriptionLoginTutorialFour, @NonNull TextView tvLoginTutorialFour) {
    this.rootView = rootView;
    this.flFour = flFour;
    this.ivLoginTutorialFour = ivLoginTutorialFour;
    this.tvDescriptionLoginTutorialFour = tvDescriptionLoginTutorialFour;
    this.tvLoginTutorialFour = tvLoginTutorialFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialFourBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value; parent only supplies layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_four, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only in the return statement, so a root of another type
   * fails with ClassCastException after all four views have been found.
   */
  @NonNull
  public static FragmentLoginTutorialFourBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_four;
      FrameLayout flFour = ViewBindings.findChildViewById(rootView, id);
      if (flFour == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialFour;
      ImageView ivLoginTutorialFour = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialFour == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialFour;
      TextView tvDescriptionLoginTutorialFour = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialFour == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialFour;
      TextView tvLoginTutorialFour = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialFour == null) {
        break missingId;
      }

      return new FragmentLoginTutorialFourBinding((ConstraintLayout) rootView, flFour,
          ivLoginTutorialFour, tvDescriptionLoginTutorialFour, tvLoginTutorialFour);
    }
    // With, say, fl_four missing, id equals R.id.fl_four, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
