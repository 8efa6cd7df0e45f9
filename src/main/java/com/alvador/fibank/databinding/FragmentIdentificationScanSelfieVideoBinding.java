/*
 * Binds the selfie-video scan screen's layout, fragment_identification_scan_selfie_video, to typed
 * references. Callers either inflate it, optionally attaching it to a parent, or call bind on an
 * existing view tree. bind requires a bottom button and a progress bar under the root and wraps
 * each in a nested binding. The binding then exposes the ConstraintLayout root plus those two
 * nested bindings. The first child that is not found becomes an exception carrying its resource
 * name.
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

public final class FragmentIdentificationScanSelfieVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomButtonDualOptionBinding bottomButton;

  @NonNull
  public final BarProgressBinding progressBarInfo;

  private FragmentIdentificationScanSelfieVideoBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentIdentificationScanSelfieVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The caller must attach getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIdentificationScanSelfieVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens through addView. A true
    // attachToParent with a null parent therefore fails with a NullPointerException on that call.
    View root = inflater.inflate(R.layout.fragment_identification_scan_selfie_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationScanSelfieVideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomButton;
      View bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }
      // The found child becomes the root of BottomButtonDualOptionBinding. The button's own views
      // are reached through this nested binding rather than directly from this class.
      BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

      id = R.id.progress_bar_info;
      View progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }
      BarProgressBinding binding_progressBarInfo = BarProgressBinding.bind(progressBarInfo);

      // This runs only after both lookups succeed, so neither nested binding passed in is ever
      // null.
      return new FragmentIdentificationScanSelfieVideoBinding((ConstraintLayout) rootView,
          binding_bottomButton, binding_progressBarInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
