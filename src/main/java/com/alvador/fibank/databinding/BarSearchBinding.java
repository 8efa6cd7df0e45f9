/*
 * Binds the bar_search layout, a LinearLayout root with two ImageViews and an EditText. bind looks
 * up those three children by id and also exposes the root itself as searchBar, throwing a
 * NullPointerException naming the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BarSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImage;

  /**
   * Same object as rootView; bind sets it from the root instead of from a lookup.
   */
  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchBarInput;

  @NonNull
  public final ImageView searchImage;

  private BarSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossImage,
      @NonNull LinearLayout searchBar, @NonNull EditText searchBarInput,
      @NonNull ImageView searchImage) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.searchBar = searchBar;
    this.searchBarInput = searchBarInput;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return this layout's root, which bind casts; addView attaches it
    // afterwards when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.cross_image;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      // No lookup here: the child search skips the root, so the root is cast directly; this cast
      // fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout searchBar = (LinearLayout) rootView;

      id = R.id.search_bar_input;
      EditText searchBarInput = ViewBindings.findChildViewById(rootView, id);
      if (searchBarInput == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // rootView and searchBar are passed as the same object.
      return new BarSearchBinding((LinearLayout) rootView, crossImage, searchBar, searchBarInput,
          searchImage);
    }
    // Reached only via a break; if both cross_image and search_image were absent, cross_image
    // would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
