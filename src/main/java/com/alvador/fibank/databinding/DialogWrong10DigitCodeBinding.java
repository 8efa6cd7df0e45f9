/*
 * Gives typed access to the dialog_wrong_10_digit_code layout under a LinearLayout root: a
 * description text, an image, an included dividing line held as its own binding, and a try-again
 * button. The inflate overloads pass the new tree to bind. bind finds the four children in order
 * and builds the binding only when all are present, otherwise throwing with the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogWrong10DigitCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final Button tryAgainButton;

  private DialogWrong10DigitCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView description, @NonNull ImageView imageView,
      @NonNull DividingHorizontalLineBinding line, @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.line = line;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWrong10DigitCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWrong10DigitCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_wrong_10_digit_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWrong10DigitCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The description and image_view ids are also looked up by the successful payment binding.
      // Each lookup searches only under the given rootView, so the two layouts do not interfere.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // The included line's root is wrapped in a nested binding, which is discarded if the
      // try-again lookup below fails.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.try_again_button;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a LinearLayout.
      return new DialogWrong10DigitCodeBinding((LinearLayout) rootView, description, imageView,
          binding_line, tryAgainButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
