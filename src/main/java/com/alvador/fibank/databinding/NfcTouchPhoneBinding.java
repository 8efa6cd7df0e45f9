/*
 * Binds the nfc_touch_phone layout, a RelativeLayout root holding an ImageView and a
 * PickerViewPager, into one object whose public fields expose those children. Inflation always
 * builds the view unattached and then adds it to the parent only on request. bind checks
 * image_view before pager_view and fails on the first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.horizontalPagerView.PickerViewPager;

public final class NfcTouchPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PickerViewPager pagerView;

  private NfcTouchPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull PickerViewPager pagerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pagerView = pagerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcTouchPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcTouchPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout root itself and not the
    // parent, which is what bind needs; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.nfc_touch_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcTouchPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pager_view;
      PickerViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NfcTouchPhoneBinding((RelativeLayout) rootView, imageView, pagerView);
    }
    // getResourceName turns the integer id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
