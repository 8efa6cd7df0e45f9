/*
 * Keeps only the LinearLayout root of the dividing_horizontal_line_states layout; inflate hands
 * the new view to bind, which wraps it with no child lookups.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class DividingHorizontalLineStatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DividingHorizontalLineStatesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the same view instance that bind received.
    return rootView;
  }

  @NonNull
  public static DividingHorizontalLineStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividingHorizontalLineStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this root for bind; attaching happens only
    // through addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dividing_horizontal_line_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividingHorizontalLineStatesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a LinearLayout.
    return new DividingHorizontalLineStatesBinding((LinearLayout) rootView);
  }
}
