/*
 * Gives typed access to the two text views of R.layout.dropdown_list_item_two_rows under a
 * LinearLayout root. Both inflate overloads finish in bind, which resolves the two ids in order
 * and hands the views to the private constructor, throwing instead if either is absent.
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

public final class DropdownListItemTwoRowsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownItemText;

  @NonNull
  public final TextView dropdownItemText2;

  private DropdownListItemTwoRowsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropdownItemText, @NonNull TextView dropdownItemText2) {
    this.rootView = rootView;
    this.dropdownItemText = dropdownItemText;
    this.dropdownItemText2 = dropdownItemText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListItemTwoRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListItemTwoRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dropdown_list_item_two_rows, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListItemTwoRowsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so the exception names the first view not found: if
    // dropdown_item_text exists but dropdown_item_text2 does not, id ends as
    // R.id.dropdown_item_text2.
    missingId: {
      id = R.id.dropdown_item_text;
      TextView dropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItemText == null) {
        break missingId;
      }

      id = R.id.dropdown_item_text2;
      TextView dropdownItemText2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItemText2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DropdownListItemTwoRowsBinding((LinearLayout) rootView, dropdownItemText,
          dropdownItemText2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
