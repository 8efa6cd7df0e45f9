/*
 * Binds R.layout.dropdown_new_design, a ConstraintLayout root holding an image, a RecyclerView, a
 * RelativeLayout, a LinearLayout and two text views. The inflate overloads create the tree and
 * pass it to bind; bind resolves six child ids in a fixed order, then reuses the root itself as
 * the seventh field. A binding is built only after all six lookups succeed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DropdownNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView selectedTv;

  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final LinearLayout showDropdown;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same object as rootView, so view and getRoot() return one instance.
   */
  @NonNull
  public final ConstraintLayout view;

  private DropdownNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull RecyclerView recyclerView,
      @NonNull TextView selectedTv, @NonNull RelativeLayout shadowLine,
      @NonNull LinearLayout showDropdown, @NonNull TextView title,
      @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.selectedTv = selectedTv;
    this.shadowLine = shadowLine;
    this.showDropdown = showDropdown;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropdownNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned and handed to bind; attaching,
    // if asked, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dropdown_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id first, so the break leaves the first missing one named: if shadowLine
    // is absent after imageView, recyclerView and selectedTv were found, id is R.id.shadowLine and
    // showDropdown and title are not searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selectedTv;
      TextView selectedTv = ViewBindings.findChildViewById(rootView, id);
      if (selectedTv == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.showDropdown;
      LinearLayout showDropdown = ViewBindings.findChildViewById(rootView, id);
      if (showDropdown == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // No lookup is made for this field: the root view is taken as is, so it cannot be missing
      // and needs no id check.
      ConstraintLayout view = (ConstraintLayout) rootView;

      // Both casts require a ConstraintLayout root; any other root type throws ClassCastException.
      return new DropdownNewDesignBinding((ConstraintLayout) rootView, imageView, recyclerView,
          selectedTv, shadowLine, showDropdown, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
