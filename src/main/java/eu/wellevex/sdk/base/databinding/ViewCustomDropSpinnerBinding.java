/*
 * Binds view_custom_drop_spinner, a layout whose root is itself a single ImageView, so bind does
 * no child lookup and just casts the root, exposing it both as getRoot() and as iconFlag.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class ViewCustomDropSpinnerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iconFlag;

  private ViewCustomDropSpinnerBinding(@NonNull ImageView rootView, @NonNull ImageView iconFlag) {
    this.rootView = rootView;
    this.iconFlag = iconFlag;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomDropSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomDropSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and attaching is done below only when asked; a null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.view_custom_drop_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomDropSpinnerBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on, a null root would pass both casts, since casting null
    // succeeds, and leave the binding holding nulls; this check stops that early.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // iconFlag is the root itself, so iconFlag and getRoot() return the same ImageView; a root of
    // another type throws ClassCastException.
    ImageView iconFlag = (ImageView) rootView;

    return new ViewCustomDropSpinnerBinding((ImageView) rootView, iconFlag);
  }
}
