/*
 * Inflates the edit_text_new_design layout and keeps typed references to its LinearLayout root, an
 * EditText and a plain View under it. The inflate overloads pass the inflated root to bind, which
 * looks up both children by id and builds the instance only if both are found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class EditTextNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextNewDesign;

  /**
   * Typed only as View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View editTextUnderline;

  private EditTextNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editTextNewDesign, @NonNull View editTextUnderline) {
    this.rootView = rootView;
    this.editTextNewDesign = editTextNewDesign;
    this.editTextUnderline = editTextUnderline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; attachment is done manually below, so a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.edit_text_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextNewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      id = R.id.editTextNewDesign;
      EditText editTextNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (editTextNewDesign == null) {
        break missingId;
      }

      // The EditText is checked first, so when both views are absent the exception names
      // editTextNewDesign, not the underline.
      id = R.id.editTextUnderline;
      View editTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (editTextUnderline == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new EditTextNewDesignBinding((LinearLayout) rootView, editTextNewDesign,
          editTextUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
