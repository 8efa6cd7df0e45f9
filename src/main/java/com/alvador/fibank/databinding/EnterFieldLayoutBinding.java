/*
 * Inflates the enter_field_layout layout, whose root is a TextInputLayout, and exposes that root
 * plus an EditText inside it. Bind looks up only the EditText; the textInput field is filled with
 * the root itself.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EnterFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final EditText editText;

  /**
   * Always the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final TextInputLayout textInput;

  private EnterFieldLayoutBinding(@NonNull TextInputLayout rootView, @NonNull EditText editText,
      @NonNull TextInputLayout textInput) {
    this.rootView = rootView;
    this.editText = editText;
    this.textInput = textInput;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnterFieldLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnterFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so that the binding is built from the standalone root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.enter_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnterFieldLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // This is the only lookup in the method. The TextInputLayout needs none because it is the
      // root, which the child search would not return.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // Both casts fail with ClassCastException unless the root is a TextInputLayout.
      return new EnterFieldLayoutBinding((TextInputLayout) rootView, editText,
          (TextInputLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
