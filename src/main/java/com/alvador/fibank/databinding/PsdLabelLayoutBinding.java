/*
 * Binds the psd_label_layout layout, a ConstraintLayout holding a single ImageView, to a typed
 * field. inflate builds the tree and passes its root to bind; step three calls bind directly on
 * its banner include. With only one required child, any missing-view failure reports psd_label_tv.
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

public final class PsdLabelLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite the Tv suffix, the field is an ImageView, so TextView methods are not available on it.
   */
  @NonNull
  public final ImageView psdLabelTv;

  private PsdLabelLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView psdLabelTv) {
    this.rootView = rootView;
    this.psdLabelTv = psdLabelTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PsdLabelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PsdLabelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The unattached inflate gives bind the ConstraintLayout root itself rather than the parent.
    View root = inflater.inflate(R.layout.psd_label_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PsdLabelLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.psd_label_tv;
      ImageView psdLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (psdLabelTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast to succeed; otherwise it throws
      // ClassCastException.
      return new PsdLabelLayoutBinding((ConstraintLayout) rootView, psdLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
