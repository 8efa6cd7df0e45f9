/*
 * Holds direct references to the frame, image and two text views of the
 * fragment_login_tutorial_six layout. A caller gets an instance from inflate, which creates the
 * tree and hands its root to bind, or calls bind on a tree it already has. bind checks the four
 * ids one after another and fails with the first missing one, so no partially filled binding is
 * ever built.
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

public final class FragmentLoginTutorialSixBinding implements ViewBinding {
  /**
   * getRoot returns this view. The cast in bind makes a ConstraintLayout root a precondition of
   * bind; any other root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSix;

  @NonNull
  public final ImageView ivLoginTutorialSix;

  @NonNull
  public final TextView tvDescriptionLoginTutorialSix;

  @NonNull
  public final TextView tvLoginTutorialSix;

  private FragmentLoginTutorialSixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSix, @NonNull ImageView ivLoginTutorialSix,
      @NonNull TextView tvDescriptionLoginTutorialSix, @NonNull TextView tvLoginTutorialSix) {
    this.rootView = rootView;
    this.flSix = flSix;
    this.ivLoginTutorialSix = ivLoginTutorialSix;
    this.tvDescriptionLoginTutorialSix = tvDescriptionLoginTutorialSix;
    this.tvLoginTutorialSix = tvLoginTutorialSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialSixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialSixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the inflater returns the layout root itself. The
    // parent still supplies layout params, and the optional addView call below does the attaching.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_six, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTutorialSixBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_six;
      FrameLayout flSix = ViewBindings.findChildViewById(rootView, id);
      if (flSix == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialSix;
      ImageView ivLoginTutorialSix = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialSix == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialSix;
      TextView tvDescriptionLoginTutorialSix = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialSix == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialSix;
      TextView tvLoginTutorialSix = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialSix == null) {
        break missingId;
      }

      // Every lookup above must succeed before this line runs. A binding is therefore never built
      // with a null field.
      return new FragmentLoginTutorialSixBinding((ConstraintLayout) rootView, flSix,
          ivLoginTutorialSix, tvDescriptionLoginTutorialSix, tvLoginTutorialSix);
    }
    // Example: with fl_six and ivLoginTutorialSix present but tvLoginTutorialSix missing, the
    // block exits at the last check. id equals R.id.tvLoginTutorialSix, and getResourceName turns
    // it into text such as package:id/tvLoginTutorialSix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
