/*
 * Holds typed references to the views of the new_progress_bar layout: an ImageView, a Lottie
 * animation view and two TextViews under a ConstraintLayout root. inflate builds the view tree
 * from the layout and hands it to bind, and bind can also be called on a root that was inflated
 * elsewhere. bind resolves the four children in a fixed order and stops at the first one that is
 * absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvador.fibank.R;

public final class NewProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final LottieAnimationView successLoader;

  @NonNull
  public final TextView tvPleaseWait;

  @NonNull
  public final TextView tvTitle;

  private NewProgressBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSuccess,
      @NonNull LottieAnimationView successLoader, @NonNull TextView tvPleaseWait,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSuccess = ivSuccess;
    this.successLoader = successLoader;
    this.tvPleaseWait = tvPleaseWait;
    this.tvTitle = tvTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters; when attachToParent is
    // true the view is added to parent by hand, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.new_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as ivSuccess, successLoader, tvPleaseWait, tvTitle; if both tvPleaseWait and
    // tvTitle are absent, id still holds R.id.tvPleaseWait at the break, so only that one is
    // named.
    missingId: {
      id = R.id.ivSuccess;
      ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivSuccess == null) {
        break missingId;
      }

      id = R.id.successLoader;
      LottieAnimationView successLoader = ViewBindings.findChildViewById(rootView, id);
      if (successLoader == null) {
        break missingId;
      }

      // tvPleaseWait and tvTitle have the same type, so only their distinct IDs keep them apart.
      id = R.id.tvPleaseWait;
      TextView tvPleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (tvPleaseWait == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Any root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new NewProgressBarBinding((ConstraintLayout) rootView, ivSuccess, successLoader,
          tvPleaseWait, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
