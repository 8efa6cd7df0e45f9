/*
 * Binds the dialog_onb_wrong_info layout under a ConstraintLayout root. It holds a
 * WhiteBoxTextViewsBinding made from the dialog_layout child and two triangle images. bind looks
 * the three up in order and throws a NullPointerException naming the first id it cannot find.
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

public final class DialogOnbWrongInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the dialog_layout child, not the child view.
   */
  @NonNull
  public final WhiteBoxTextViewsBinding dialogLayout;

  @NonNull
  public final ImageView triangleDown;

  @NonNull
  public final ImageView triangleUp;

  private DialogOnbWrongInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WhiteBoxTextViewsBinding dialogLayout, @NonNull ImageView triangleDown,
      @NonNull ImageView triangleUp) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.triangleDown = triangleDown;
    this.triangleUp = triangleUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnbWrongInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnbWrongInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_onb_wrong_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnbWrongInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its id in id and breaks here, skipping construction.
    missingId: {
      id = R.id.dialog_layout;
      View dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }
      // Only reached when dialog_layout exists, so the nested bind gets a real view.
      WhiteBoxTextViewsBinding binding_dialogLayout = WhiteBoxTextViewsBinding.bind(dialogLayout);

      id = R.id.triangle_down;
      ImageView triangleDown = ViewBindings.findChildViewById(rootView, id);
      if (triangleDown == null) {
        break missingId;
      }

      id = R.id.triangle_up;
      ImageView triangleUp = ViewBindings.findChildViewById(rootView, id);
      if (triangleUp == null) {
        break missingId;
      }

      // All three children exist here. The root must be a ConstraintLayout, or the cast throws
      // ClassCastException.
      return new DialogOnbWrongInfoBinding((ConstraintLayout) rootView, binding_dialogLayout,
          triangleDown, triangleUp);
    }
    // Names the id that failed, such as the triangle_up entry when only that image is absent; no
    // later id is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
