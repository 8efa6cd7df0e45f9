/*
 * Binds R.layout.dropdown_list_item, whose LinearLayout root holds a single text view. The inflate
 * overloads build the tree and pass it to bind, which finds that text view by id or throws, so
 * dropdownItemText is never null once a binding exists.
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

public final class DropdownListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dropdownItemText;

  private DropdownListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dropdownItemText) {
    this.rootView = rootView;
    this.dropdownItemText = dropdownItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not parent, is what bind receives, because attachToRoot is false and
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dropdown_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, reaching the code after this block always means dropdown_item_text was
    // absent.
    missingId: {
      id = R.id.dropdown_item_text;
      TextView dropdownItemText = ViewBindings.findChildViewById(rootView, id);
      if (dropdownItemText == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout causes a ClassCastException here.
      return new DropdownListItemBinding((LinearLayout) rootView, dropdownItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
