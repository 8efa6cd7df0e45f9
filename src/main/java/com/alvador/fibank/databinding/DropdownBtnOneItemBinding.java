/*
 * Binds the R.layout.dropdown_btn_one_item layout, a LinearLayout root holding a separator view
 * and two text views. The inflate overloads create the tree and pass it to bind, which also works
 * on a tree inflated elsewhere; bind looks up all three children and throws if any is absent, so
 * the fields are never null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DropdownBtnOneItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dropdownLine;

  @NonNull
  public final TextView dropdownText;

  @NonNull
  public final TextView dropdownText2;

  /**
   * Private so that instances come only from bind, after every view has been checked.
   */
  private DropdownBtnOneItemBinding(@NonNull LinearLayout rootView, @NonNull View dropdownLine,
      @NonNull TextView dropdownText, @NonNull TextView dropdownText2) {
    this.rootView = rootView;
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
  public static DropdownBtnOneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownBtnOneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_btn_one_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownBtnOneItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always names the lookup in progress, so whichever view is first missing is the one
    // reported; with dropdown_text absent, dropdown_line is found, id becomes R.id.dropdown_text,
    // and dropdown_text2 is never searched.
    missingId: {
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

      // A root that is not a LinearLayout fails this cast with ClassCastException rather than the
      // missing-view error.
      return new DropdownBtnOneItemBinding((LinearLayout) rootView, dropdownLine, dropdownText,
          dropdownText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
