/*
 * Binds stepper_fragment, a LinearLayout root holding a container layout and a
 * ProgressHorizontalBar, to typed fields. Both inflate overloads pass the inflated root to bind.
 * bind finds both children by id and throws a NullPointerException naming the first one absent.
 * Otherwise it wraps the root cast to LinearLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;

public final class StepperFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Named progressBar, but bound from the resource id progressBar1.
   */
  @NonNull
  public final ProgressHorizontalBar progressBar;

  private StepperFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ProgressHorizontalBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only shapes layout params until addView below.
    View root = inflater.inflate(R.layout.stepper_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // A failure here reports progressBar1, the resource name, not the field name progressBar.
      id = R.id.progressBar1;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Both children were found. The cast assumes a LinearLayout root and throws
      // ClassCastException otherwise.
      return new StepperFragmentBinding((LinearLayout) rootView, container, progressBar);
    }
    // For example, a layout without container stops at the first lookup, and the message ends in
    // ":id/container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
