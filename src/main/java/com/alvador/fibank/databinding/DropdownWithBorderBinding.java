/*
 * Holds the views of R.layout.dropdown_with_border: a RecyclerView, two text views, a
 * RelativeLayout and a LinearLayout, all under a ConstraintLayout root. Either inflate overload
 * builds the tree and passes it to bind, which resolves five ids in order and then stores the root
 * once more as the view field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class DropdownWithBorderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
   * Same object as rootView; bind fills it from the root instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout view;

  private DropdownWithBorderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TextView selectedTv,
      @NonNull RelativeLayout shadowLine, @NonNull LinearLayout showDropdown,
      @NonNull TextView title, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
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
  public static DropdownWithBorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DropdownWithBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; the explicit
    // addView then attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dropdown_with_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DropdownWithBorderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block exits at the first missing view with id still holding its resource id; if
    // recyclerView is absent, nothing else is searched and the error names recyclerView.
    missingId: {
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

      // This cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // binding is built.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new DropdownWithBorderBinding((ConstraintLayout) rootView, recyclerView, selectedTv,
          shadowLine, showDropdown, title, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
