/*
 * Holds the views of R.layout.dropdown_btn_two_rows: an image, a separator view and two text views
 * beneath a LinearLayout root. Inflation through either overload and direct binding of an existing
 * tree both go through bind, which checks the four children in a fixed order before the private
 * constructor stores them.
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

public final class DropdownBtnTwoRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dropdownImg;

  @NonNull
  public final View dropdownLine;

  @NonNull
  public final TextView dropdownText;

  @NonNull
  public final TextView dropdownText2;

  private DropdownBtnTwoRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView dropdownImg,
      @NonNull View dropdownLine, @NonNull TextView dropdownText,
      @NonNull TextView dropdownText2) {
    this.rootView = rootView;
    this.dropdownImg = dropdownImg;
    this.dropdownLine = dropdownLine;
    this.dropdownText = dropdownText;
    this.dropdownText2 = dropdownText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownBtnTwoRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no container layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBtnTwoRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while still returning the inflated view itself; attaching happens below only on request and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_btn_two_rows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBtnTwoRowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup so the break reports the exact missing view; for
    // example, if only dropdown_text2 is absent, the first three lookups succeed and id ends as
    // R.id.dropdown_text2.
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

      id = R.id.dropdown_text2;
      TextView dropdownText2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownText2 == null) {
        break missingId;
      }

      return new DropdownBtnTwoRowsBinding((LinearLayout) rootView, dropdownImg, dropdownLine,
          dropdownText, dropdownText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
