/*
 * Binds the fragment_login_tutorial_five layout's views to final fields: a frame layout, an image,
 * and title and description text views. inflate builds the tree and forwards it to bind, which
 * looks up four ids in a fixed order and returns a complete instance, or throws
 * NullPointerException naming the first id it could not find.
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

public final class FragmentLoginTutorialFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id fl_five, while the remaining three ids match their field names exactly.
   */
  @NonNull
  public final FrameLayout flFive;

  @NonNull
  public final ImageView ivLoginTutorialFive;

  @NonNull
  public final TextView tvDescriptionLoginTutorialFive;

  @NonNull
  public final TextView tvLoginTutorialFive;

  /**
   * Private; reached only from bind once every lookup has returned a view.
   */
  private FragmentLoginTutorialFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFive, @NonNull ImageView ivLoginTutorialFive,
      @NonNull TextView tvDescriptionLoginTutorialFive, @NonNull TextView tvLoginTutorialFive) {
    this.rootView = rootView;
    this.flFive = flFive;
    this.ivLoginTutorialFive = ivLoginTutorialFive;
    this.tvDescriptionLoginTutorialFive = tvDescriptionLoginTutorialFive;
    this.tvLoginTutorialFive = tvLoginTutorialFive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialFiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's root, not parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_five, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run fl_five, ivLoginTutorialFive, tvDescriptionLoginTutorialFive, tvLoginTutorialFive;
   * if the last two are both missing, the description id is the one reported.
   */
  @NonNull
  public static FragmentLoginTutorialFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fl_five;
      FrameLayout flFive = ViewBindings.findChildViewById(rootView, id);
      if (flFive == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialFive;
      ImageView ivLoginTutorialFive = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialFive == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialFive;
      TextView tvDescriptionLoginTutorialFive = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialFive == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialFive;
      TextView tvLoginTutorialFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialFive == null) {
        break missingId;
      }

      return new FragmentLoginTutorialFiveBinding((ConstraintLayout) rootView, flFive,
          ivLoginTutorialFive, tvDescriptionLoginTutorialFive, tvLoginTutorialFive);
    }
    // Runs only after a break, with id naming the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
