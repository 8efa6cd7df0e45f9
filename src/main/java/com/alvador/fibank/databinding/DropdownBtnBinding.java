/*
 * Binds the dropdown_btn layout, a LinearLayout root holding an ImageView, a plain View and a
 * TextView, to public fields. inflate creates the tree and passes it to bind, which looks up the
 * three children by id in order and throws a NullPointerException naming the first one not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DropdownBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownImg;

  /**
   * Typed as plain View, so a view of any class with the dropdown_line id satisfies the lookup.
   */
  @NonNull
  public final View dropdownLine;

  @NonNull
  public final TextView dropdownText;

  private DropdownBtnBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownImg,
      @NonNull View dropdownLine, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownImg = dropdownImg;
    this.dropdownLine = dropdownLine;
    this.dropdownText = dropdownText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's LinearLayout root for bind, while parent, if given,
    // supplies its layout params; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dropdown_img;
      ImageView dropdownImg = ViewBindings.findChildViewById(rootView, R.id.dropdown_img);
      if (dropdownImg == null) {
        break missingId;
      }

      // Example: if dropdown_img is present and dropdown_line is missing, id becomes
      // R.id.dropdown_line, the null check breaks out, and dropdown_text is never looked up.
      id = R.id.dropdown_line;
      View dropdownLine = ViewBindings.findChildViewById(rootView, R.id.dropdown_line);
      if (dropdownLine == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, R.id.dropdown_text);
      if (dropdownText == null) {
        break missingId;
      }

      // Reached only when all three lookups return views; the root cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new DropdownBtnBinding((LinearLayout) rootView, dropdownImg, dropdownLine,
          dropdownText);
    }
    // getResourceName turns the failing id into its "package:type/entry" form, such as
    // "com.alvador.fibank:id/dropdown_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
