/*
 * Wraps the menu_group layout, a RelativeLayout with two images and a text view, in typed public
 * fields. Both inflate overloads end in bind, which looks up each child once and throws if any is
 * absent, so every field is non-null once an instance exists.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MenuGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView indicatorArrow;

  @NonNull
  public final TextView name;

  private MenuGroupBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView indicatorArrow, @NonNull TextView name) {
    this.rootView = rootView;
    this.icon = icon;
    this.indicatorArrow = indicatorArrow;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and attaching is left
    // to addView below; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.menu_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first missing view;
    // with icon found but indicator_arrow absent, the message names indicator_arrow even if name
    // is missing too.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator_arrow;
      ImageView indicatorArrow = ViewBindings.findChildViewById(rootView, id);
      if (indicatorArrow == null) {
        break missingId;
      }

      // The name id is taken from a library's R class rather than the app's own.
      id = eu.wellevex.sdk.R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new MenuGroupBinding((RelativeLayout) rootView, icon, indicatorArrow, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
