/*
 * Binds the fragment_login_tutorial_nine layout's three views, a frame layout, an image and a text
 * view, to final fields. inflate builds the tree and passes it to bind, which resolves the three
 * ids in order and either returns the filled instance or throws NullPointerException naming the
 * first missing id.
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

public final class FragmentLoginTutorialNineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id fl_nine; the image and text ids match their field names.
   */
  @NonNull
  public final FrameLayout flNine;

  @NonNull
  public final ImageView ivLoginTutorialNine;

  @NonNull
  public final TextView tvLoginTutorialNine;

  /**
   * Private; bind calls it only after all three lookups return views.
   */
  private FragmentLoginTutorialNineBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNine, @NonNull ImageView ivLoginTutorialNine,
      @NonNull TextView tvLoginTutorialNine) {
    this.rootView = rootView;
    this.flNine = flNine;
    this.ivLoginTutorialNine = ivLoginTutorialNine;
    this.tvLoginTutorialNine = tvLoginTutorialNine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialNineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the result is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root comes back rather than parent.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_nine, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only three ids are checked; the root is cast to ConstraintLayout at construction, so a root of
   * another type throws ClassCastException after the lookups.
   */
  @NonNull
  public static FragmentLoginTutorialNineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_nine;
      FrameLayout flNine = ViewBindings.findChildViewById(rootView, id);
      if (flNine == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialNine;
      ImageView ivLoginTutorialNine = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialNine == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialNine;
      TextView tvLoginTutorialNine = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialNine == null) {
        break missingId;
      }

      return new FragmentLoginTutorialNineBinding((ConstraintLayout) rootView, flNine,
          ivLoginTutorialNine, tvLoginTutorialNine);
    }
    // Runs only after a break, so id holds the first of the three ids whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
