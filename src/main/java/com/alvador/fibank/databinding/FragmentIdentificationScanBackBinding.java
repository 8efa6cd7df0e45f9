/*
 * Binds the back-side scan screen's layout to typed view references. inflate builds the tree from
 * R.layout.fragment_identification_scan_back and passes it to bind. bind finds the bottom button
 * and the progress bar children and wraps each in its own nested binding. The result keeps the
 * ConstraintLayout root, which getRoot returns to whoever holds the binding. If either child is
 * absent, bind throws an exception that names the missing resource.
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

public final class FragmentIdentificationScanBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final BarProgressBinding progressBarInfo;

  private FragmentIdentificationScanBackBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIdentificationScanBackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentificationScanBackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so here parent
    // only supplies layout params. Attaching is left to addView below, and with a null parent and
    // attachToParent true that call throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_identification_scan_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationScanBackBinding bind(@NonNull View rootView) {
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

      // The cast throws ClassCastException if the inflated layout's root is not a
      // ConstraintLayout.
      return new FragmentIdentificationScanBackBinding((ConstraintLayout) rootView,
          binding_bottomButton, binding_progressBarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
