/*
 * Binds the custom_progress_bar layout, a ConstraintLayout root holding three plain Views, four
 * ImageViews and an inner ConstraintLayout, each reached through a typed final field. The inflate
 * overloads build the tree and pass it to bind. bind looks up all eight IDs in a fixed order and
 * creates the binding only when every lookup succeeds. If any lookup fails, bind throws a
 * NullPointerException naming the first ID that failed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CustomProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three progressBarState fields are declared as plain View, so only View methods are
   * available on them without a cast. The four progressState fields are ImageViews.
   */
  @NonNull
  public final View progressBarStateOne;

  @NonNull
  public final View progressBarStateThree;

  @NonNull
  public final View progressBarStateTwo;

  @NonNull
  public final ImageView progressStateFour;

  @NonNull
  public final ImageView progressStateOne;

  @NonNull
  public final ImageView progressStateThree;

  @NonNull
  public final ImageView progressStateTwo;

  /**
   * viewOne is a ConstraintLayout nested inside the root. It is separate from getRoot, which
   * returns the outer one.
   */
  @NonNull
  public final ConstraintLayout viewOne;

  private CustomProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressBarStateOne, @NonNull View progressBarStateThree,
      @NonNull View progressBarStateTwo, @NonNull ImageView progressStateFour,
      @NonNull ImageView progressStateOne, @NonNull ImageView progressStateThree,
      @NonNull ImageView progressStateTwo, @NonNull ConstraintLayout viewOne) {
    this.rootView = rootView;
    this.progressBarStateOne = progressBarStateOne;
    this.progressBarStateThree = progressBarStateThree;
    this.progressBarStateTwo = progressBarStateTwo;
    this.progressStateFour = progressStateFour;
    this.progressStateOne = progressStateOne;
    this.progressStateThree = progressStateThree;
    this.progressStateTwo = progressStateTwo;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated without attaching and then added by hand when attachToParent is
    // true. A null parent in that case fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.custom_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in the order written, and each sets id first. For example, if only
    // progress_state_three is missing, the first five lookups succeed and the sixth breaks with id
    // equal to R.id.progress_state_three, so view_one is never checked.
    missingId: {
      id = R.id.progress_bar_state_one;
      View progressBarStateOne = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStateOne == null) {
        break missingId;
      }

      id = R.id.progress_bar_state_three;
      View progressBarStateThree = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStateThree == null) {
        break missingId;
      }

      id = R.id.progress_bar_state_two;
      View progressBarStateTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStateTwo == null) {
        break missingId;
      }

      id = R.id.progress_state_four;
      ImageView progressStateFour = ViewBindings.findChildViewById(rootView, id);
      if (progressStateFour == null) {
        break missingId;
      }

      id = R.id.progress_state_one;
      ImageView progressStateOne = ViewBindings.findChildViewById(rootView, id);
      if (progressStateOne == null) {
        break missingId;
      }

      id = R.id.progress_state_three;
      ImageView progressStateThree = ViewBindings.findChildViewById(rootView, id);
      if (progressStateThree == null) {
        break missingId;
      }

      id = R.id.progress_state_two;
      ImageView progressStateTwo = ViewBindings.findChildViewById(rootView, id);
      if (progressStateTwo == null) {
        break missingId;
      }

      id = R.id.view_one;
      ConstraintLayout viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The arguments follow the field order exactly. Several share the type View or ImageView, so
      // their position alone decides which field each view ends up in.
      return new CustomProgressBarBinding((ConstraintLayout) rootView, progressBarStateOne,
          progressBarStateThree, progressBarStateTwo, progressStateFour, progressStateOne,
          progressStateThree, progressStateTwo, viewOne);
    }
    // The missing ID is turned into its resource name so the NullPointerException message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
