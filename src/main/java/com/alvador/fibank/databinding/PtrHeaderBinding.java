/*
 * Binds the ptr_header layout to typed fields: a LinearLayout root holding a RelativeLayout
 * header, an image, two text views and a progress spinner. inflate creates the view tree and gives
 * its root to bind. bind looks up the five children in the order header, image, last-updated text,
 * spinner, text, and builds the binding only when all of them are found. The first missing id ends
 * the lookups and is named in a NullPointerException. The root is cast to LinearLayout, so binding
 * a root of another type fails with ClassCastException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PtrHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id like the other four views; the lookups search below the root, so each field is
   * found whatever its nesting inside the layout.
   */
  @NonNull
  public final RelativeLayout ptrIdHeader;

  @NonNull
  public final ImageView ptrIdImage;

  @NonNull
  public final TextView ptrIdLastUpdated;

  @NonNull
  public final ProgressBar ptrIdSpinner;

  @NonNull
  public final TextView ptrIdText;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private PtrHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout ptrIdHeader,
      @NonNull ImageView ptrIdImage, @NonNull TextView ptrIdLastUpdated,
      @NonNull ProgressBar ptrIdSpinner, @NonNull TextView ptrIdText) {
    this.rootView = rootView;
    this.ptrIdHeader = ptrIdHeader;
    this.ptrIdImage = ptrIdImage;
    this.ptrIdLastUpdated = ptrIdLastUpdated;
    this.ptrIdSpinner = ptrIdSpinner;
    this.ptrIdText = ptrIdText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PtrHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated LinearLayout, not parent; parent
    // only supplies layout params here and, when asked, is attached below, which needs it to be
    // non-null.
    View root = inflater.inflate(R.layout.ptr_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PtrHeaderBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the exception below.
    int id;
    // When several views are absent only the earliest in this order is reported; a layout missing
    // both the image and the spinner gives an error naming ptr_id_image.
    missingId: {
      id = R.id.ptr_id_header;
      RelativeLayout ptrIdHeader = ViewBindings.findChildViewById(rootView, id);
      if (ptrIdHeader == null) {
        break missingId;
      }

      id = R.id.ptr_id_image;
      ImageView ptrIdImage = ViewBindings.findChildViewById(rootView, id);
      if (ptrIdImage == null) {
        break missingId;
      }

      id = R.id.ptr_id_last_updated;
      TextView ptrIdLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (ptrIdLastUpdated == null) {
        break missingId;
      }

      id = R.id.ptr_id_spinner;
      ProgressBar ptrIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (ptrIdSpinner == null) {
        break missingId;
      }

      id = R.id.ptr_id_text;
      TextView ptrIdText = ViewBindings.findChildViewById(rootView, id);
      if (ptrIdText == null) {
        break missingId;
      }

      // Each argument was checked non-null above, so every public field of the binding is set.
      return new PtrHeaderBinding((LinearLayout) rootView, ptrIdHeader, ptrIdImage,
          ptrIdLastUpdated, ptrIdSpinner, ptrIdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
