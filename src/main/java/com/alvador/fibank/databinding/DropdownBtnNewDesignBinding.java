/*
 * Wraps the R.layout.dropdown_btn_new_design layout, exposing an image, a separator view and a
 * text view found under a LinearLayout root. Creation always runs through bind, either directly on
 * an existing tree or after one of the inflate overloads builds it, and the private constructor
 * only stores what bind found.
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

public final class DropdownBtnNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownImg;

  @NonNull
  public final View dropdownLine;

  @NonNull
  public final TextView dropdownText;

  private DropdownBtnNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dropdownImg, @NonNull View dropdownLine, @NonNull TextView dropdownText) {
    this.rootView = rootView;
    this.dropdownImg = dropdownImg;
    this.dropdownLine = dropdownLine;
    this.dropdownText = dropdownText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBtnNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBtnNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_btn_new_design, parent, false);
    if (attachToParent) {
      // Adding here instead of passing true to inflate keeps the inflated view itself as the value
      // handed to bind, which expects it to be the LinearLayout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBtnNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order img, line, text; the first null breaks out with id still set to
    // that view, so a missing dropdown_line skips the text lookup and names dropdown_line in the
    // exception.
    missingId: {
      id = R.id.dropdown_img;
      ImageView dropdownImg = ViewBindings.findChildViewById(rootView, id);
      if (dropdownImg == null) {
        break missingId;
      }

      id = R.id.dropdown_line;
      View dropdownLine = ViewBindings.findChildViewById(rootView, id);
      if (dropdownLine == null) {
        break missingId;
      }

      id = R.id.dropdown_text;
      TextView dropdownText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText == null) {
        break missingId;
      }

      return new DropdownBtnNewDesignBinding((LinearLayout) rootView, dropdownImg, dropdownLine,
          dropdownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
