/*
 * Binds the fragment_login_tutorial_seven layout to four typed final fields: a frame, an image and
 * two text views. inflate creates the tree from the layout resource, optionally adds it to a
 * parent, and then delegates to bind. bind resolves each child by id in declaration order and
 * throws on the first one that is absent. It constructs a binding only after every lookup has
 * succeeded.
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

public final class FragmentLoginTutorialSevenBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It must be a ConstraintLayout, because bind casts the incoming view
   * to that type and throws ClassCastException otherwise.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSeven;

  @NonNull
  public final ImageView ivLoginTutorialSeven;

  @NonNull
  public final TextView tvDescriptionLoginTutorialSeven;

  @NonNull
  public final TextView tvLoginTutorialSeven;

  private FragmentLoginTutorialSevenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSeven, @NonNull ImageView ivLoginTutorialSeven,
      @NonNull TextView tvDescriptionLoginTutorialSeven, @NonNull TextView tvLoginTutorialSeven) {
    this.rootView = rootView;
    this.flSeven = flSeven;
    this.ivLoginTutorialSeven = ivLoginTutorialSeven;
    this.tvDescriptionLoginTutorialSeven = tvDescriptionLoginTutorialSeven;
    this.tvLoginTutorialSeven = tvLoginTutorialSeven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root correct layout params while
    // keeping the returned view the layout root. When attachToParent is true, parent must be
    // non-null or addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_seven, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTutorialSevenBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_seven;
      FrameLayout flSeven = ViewBindings.findChildViewById(rootView, id);
      if (flSeven == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialSeven;
      ImageView ivLoginTutorialSeven = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialSeven == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialSeven;
      TextView tvDescriptionLoginTutorialSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialSeven == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialSeven;
      TextView tvLoginTutorialSeven = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialSeven == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views, so every field satisfies its
      // NonNull annotation.
      return new FragmentLoginTutorialSevenBinding((ConstraintLayout) rootView, flSeven,
          ivLoginTutorialSeven, tvDescriptionLoginTutorialSeven, tvLoginTutorialSeven);
    }
    // If, say, tvDescriptionLoginTutorialSeven is absent, id was last set to
    // R.id.tvDescriptionLoginTutorialSeven. The message then carries that id's resource name, e.g.
    // package:id/tvDescriptionLoginTutorialSeven.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
