/*
 * Binds the views of the open_actionsheet_layout resource: an EditText, an ImageView and a
 * TextInputLayout under a ConstraintLayout root, each exposed as a final field. Either inflate
 * overload creates the view tree and hands its root to bind. bind looks up each child by id in a
 * fixed order, and either builds the holder or throws, naming the first id it could not find.
 * Callers may also call bind directly on a tree they inflated some other way.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

public final class OpenActionsheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView ivAction;

  /**
   * Same object as the root: bind fills it by casting rootView, so it holds no separate child
   * view.
   */
  @NonNull
  public final ConstraintLayout llOpensheet;

  @NonNull
  public final TextInputLayout textInput;

  private OpenActionsheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editText, @NonNull ImageView ivAction,
      @NonNull ConstraintLayout llOpensheet, @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivAction = ivAction;
    this.llOpensheet = llOpensheet;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenActionsheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // while parent can still supply layout params. Attaching is then done by hand, so bind always
    // receives that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.open_actionsheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenActionsheetLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      ConstraintLayout llOpensheet = (ConstraintLayout) rootView;

      id = R.id.textInput;
      TextInputLayout textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      return new OpenActionsheetLayoutBinding((ConstraintLayout) rootView, editText, ivAction,
          llOpensheet, textInput);
    }
    // For example: "Missing required view with ID: com.alvador.fibank:id/iv_action".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
