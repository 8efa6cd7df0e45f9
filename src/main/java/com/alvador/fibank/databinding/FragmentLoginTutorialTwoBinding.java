/*
 * Wraps the fragment_login_tutorial_two layout so its frame, image and two text views can be used
 * as typed fields. inflate creates the tree from the layout resource, optionally attaches it to a
 * parent, and passes the root to bind. bind fetches each child by id in a set order and builds the
 * binding only if none is missing. Otherwise it throws, naming the first id that was absent.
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

public final class FragmentLoginTutorialTwoBinding implements ViewBinding {
  /**
   * Returned from getRoot. bind casts the supplied view to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTwo;

  @NonNull
  public final ImageView ivLoginTutorialTwo;

  @NonNull
  public final TextView tvDescriptionLoginTutorialTwo;

  @NonNull
  public final TextView tvLoginTutorialTwo;

  private FragmentLoginTutorialTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTwo, @NonNull ImageView ivLoginTutorialTwo,
      @NonNull TextView tvDescriptionLoginTutorialTwo, @NonNull TextView tvLoginTutorialTwo) {
    this.rootView = rootView;
    this.flTwo = flTwo;
    this.ivLoginTutorialTwo = ivLoginTutorialTwo;
    this.tvDescriptionLoginTutorialTwo = tvDescriptionLoginTutorialTwo;
    this.tvLoginTutorialTwo = tvLoginTutorialTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTutorialTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTutorialTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but attachToRoot false, so it returns the
    // layout's root and not the parent. When attachToParent is true, a null parent makes addView
    // below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_tutorial_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginTutorialTwoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.fl_two;
      FrameLayout flTwo = ViewBindings.findChildViewById(rootView, id);
      if (flTwo == null) {
        break missingId;
      }

      id = R.id.ivLoginTutorialTwo;
      ImageView ivLoginTutorialTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginTutorialTwo == null) {
        break missingId;
      }

      id = R.id.tvDescriptionLoginTutorialTwo;
      TextView tvDescriptionLoginTutorialTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionLoginTutorialTwo == null) {
        break missingId;
      }

      id = R.id.tvLoginTutorialTwo;
      TextView tvLoginTutorialTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTutorialTwo == null) {
        break missingId;
      }

      // Only reachable after all four lookups succeed, so no field can be null.
      return new FragmentLoginTutorialTwoBinding((ConstraintLayout) rootView, flTwo, ivLoginTutorialTwo,
          tvDescriptionLoginTutorialTwo, tvLoginTutorialTwo);
    }
    // If fl_two is the missing view, the very first check breaks out with id equal to R.id.fl_two.
    // The message then reads "Missing required view with ID: " followed by a name such as
    // package:id/fl_two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
