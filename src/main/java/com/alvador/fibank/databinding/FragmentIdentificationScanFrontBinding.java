/*
 * Binds the front-side scan screen's layout, fragment_identification_scan_front, to typed
 * references. The two inflate overloads funnel into bind. bind looks up the bottom button and the
 * progress bar and stores each as a nested binding over the found child view. The ConstraintLayout
 * root and both nested bindings are fixed at construction. A missing child stops the process with
 * an exception naming that resource.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentIdentificationScanFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final BarProgressBinding progressBarInfo;

  private FragmentIdentificationScanFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButton,
      @NonNull BarProgressBinding progressBarInfo) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.progressBarInfo = progressBarInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentificationScanFrontBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This is shorthand for inflating detached with no parent, so the root carries no
    // container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentificationScanFrontBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the parent shape the root's layout
    // params without adding the root to it. That keeps attaching under this method's own control.
    View root = inflater.inflate(R.layout.fragment_identification_scan_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationScanFrontBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.progress_bar_info;
      View progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }
      BarProgressBinding binding_progressBarInfo = BarProgressBinding.bind(progressBarInfo);

      return new FragmentIdentificationScanFrontBinding((ConstraintLayout) rootView,
          binding_bottomButton, binding_progressBarInfo);
    }
    // When only the progress bar is absent, id still holds R.id.progress_bar_info at the break, so
    // getResourceName gives its full package:id/progress_bar_info name. An id unknown to the
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
