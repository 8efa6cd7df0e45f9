/*
 * Binds the dialog_no_obligation layout under a LinearLayout root: a description text, an image, a
 * nested DividingHorizontalLineBinding for the line child, and an ok button. bind searches for the
 * four children in that order and stops at the first one missing. It then throws a
 * NullPointerException that names that id.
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

public final class DialogNoObligationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the binding built from the line child, not the line view itself.
   */
  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final Button okBtn;

  private DialogNoObligationBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull ImageView imageView, @NonNull DividingHorizontalLineBinding line,
      @NonNull Button okBtn) {
    this.rootView = rootView;
    this.description = description;
    this.imageView = imageView;
    this.line = line;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoObligationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoObligationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached. Attaching happens below only when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_no_obligation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoObligationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block, carrying the current id to the error path.
    missingId: {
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
      // Called only after the null check, so the nested bind always gets a real view.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new DialogNoObligationBinding((LinearLayout) rootView, description, imageView,
          binding_line, okBtn);
    }
    // Turns the id of the failed lookup into its resource name; if the button is missing, the name
    // ends in id/ok_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
