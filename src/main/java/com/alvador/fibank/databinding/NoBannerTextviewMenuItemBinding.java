/*
 * Wraps the no_banner_textview_menu_item layout, whose LinearLayout root also serves as the
 * container and holds one TextView. The inflate overloads produce the root. bind resolves the
 * single text child and throws with that id's resource name if it is absent.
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

public final class NoBannerTextviewMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, so getRoot() and this field are interchangeable.
   */
  @NonNull
  public final LinearLayout noBannerContainer;

  @NonNull
  public final TextView noBannerTextView;

  private NoBannerTextviewMenuItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout noBannerContainer, @NonNull TextView noBannerTextView) {
    this.rootView = rootView;
    this.noBannerContainer = noBannerContainer;
    this.noBannerTextView = noBannerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoBannerTextviewMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoBannerTextviewMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_banner_textview_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoBannerTextviewMenuItemBinding bind(@NonNull View rootView) {
    // The container is the root itself rather than a child looked up by id. This cast runs before
    // any lookup, so a root that is not a LinearLayout throws ClassCastException at once.
    LinearLayout noBannerContainer = (LinearLayout) rootView;

    int id;
    missingId: {
      id = R.id.no_banner_text_view;
      TextView noBannerTextView = ViewBindings.findChildViewById(rootView, id);
      // Only one child is required, so the error can only ever name no_banner_text_view.
      if (noBannerTextView == null) {
        break missingId;
      }

      return new NoBannerTextviewMenuItemBinding((LinearLayout) rootView, noBannerContainer,
          noBannerTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
