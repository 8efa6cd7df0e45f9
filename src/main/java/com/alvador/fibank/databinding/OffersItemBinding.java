/*
 * Binds the offers_item layout, a FrameLayout root that holds an image view, for use as a single
 * item view. inflate delegates to bind, where the offer_img lookup is the only one that can fail.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class OffersItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView offerImg;

  /**
   * The same FrameLayout as rootView, so the container and the root are one view.
   */
  @NonNull
  public final FrameLayout offerImgContainer;

  private OffersItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView offerImg,
      @NonNull FrameLayout offerImgContainer) {
    this.rootView = rootView;
    this.offerImg = offerImg;
    this.offerImgContainer = offerImgContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.offer_img;
      ImageView offerImg = ViewBindings.findChildViewById(rootView, id);
      if (offerImg == null) {
        break missingId;
      }

      // No lookup is done here because the container is the root itself, and findChildViewById
      // searches only below the root, so the root is reused directly.
      FrameLayout offerImgContainer = (FrameLayout) rootView;

      return new OffersItemBinding((FrameLayout) rootView, offerImg, offerImgContainer);
    }
    // Only offer_img can be missing, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
