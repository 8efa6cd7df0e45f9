/*
 * Binds the custom_progress_bar_five layout, a ConstraintLayout root with four plain Views and
 * five ImageViews, to typed final fields. Both inflate overloads end in bind. bind resolves all
 * nine IDs in a fixed order and returns a binding only when every one is present. It throws a
 * NullPointerException for the first ID it cannot find, so no partially filled binding is ever
 * returned.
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

public final class CustomProgressBarFiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four progressBarState fields are plain Views, so only View methods apply to them without a
   * cast. The five progressState fields are ImageViews.
   */
  @NonNull
  public final View progressBarStateFour;

  @NonNull
  public final View progressBarStateOne;

  @NonNull
  public final View progressBarStateThree;

  @NonNull
  public final View progressBarStateTwo;

  @NonNull
  public final ImageView progressStateFive;

  @NonNull
  public final ImageView progressStateFour;

  @NonNull
  public final ImageView progressStateOne;

  @NonNull
  public final ImageView progressStateThree;

  @NonNull
  public final ImageView progressStateTwo;

  /**
   * The nine child views come in the same order as the fields. Arguments of the same type can be
   * swapped without any type error, so the order here must match the assignments.
   */
  private CustomProgressBarFiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull View progressBarStateFour, @NonNull View progressBarStateOne,
      @NonNull View progressBarStateThree, @NonNull View progressBarStateTwo,
      @NonNull ImageView progressStateFive, @NonNull ImageView progressStateFour,
      @NonNull ImageView progressStateOne, @NonNull ImageView progressStateThree,
      @NonNull ImageView progressStateTwo) {
    this.rootView = rootView;
    this.progressBarStateFour = progressBarStateFour;
    this.progressBarStateOne = progressBarStateOne;
    this.progressBarStateThree = progressBarStateThree;
    this.progressBarStateTwo = progressBarStateTwo;
    this.progressStateFive = progressStateFive;
    this.progressStateFour = progressStateFour;
    this.progressStateOne = progressStateOne;
    this.progressStateThree = progressStateThree;
    this.progressStateTwo = progressStateTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressBarFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressBarFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater, which is always passed false. The addView below
    // does the attaching and needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.custom_progress_bar_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressBarFiveBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in the order written, and each stores its ID in id first. For example, if
    // progress_state_one is the only absent ID, six lookups succeed and the seventh breaks with id
    // equal to R.id.progress_state_one, leaving the last two unchecked.
    missingId: {
      id = R.id.progress_bar_state_four;
      View progressBarStateFour = ViewBindings.findChildViewById(rootView, id);
      if (progressBarStateFour == null) {
        break missingId;
      }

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

      id = R.id.progress_state_five;
      ImageView progressStateFive = ViewBindings.findChildViewById(rootView, id);
      if (progressStateFive == null) {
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

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException before any
      // binding is created.
      return new CustomProgressBarFiveBinding((ConstraintLayout) rootView, progressBarStateFour,
          progressBarStateOne, progressBarStateThree, progressBarStateTwo, progressStateFive,
          progressStateFour, progressStateOne, progressStateThree, progressStateTwo);
    }
    // This is reached only through a break. The resource name of the failing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
