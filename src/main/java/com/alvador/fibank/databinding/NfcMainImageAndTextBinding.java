/*
 * Holds typed references to the image_nfc ImageView and the nfc_descr TextView under a
 * RelativeLayout root. It is used on its own through inflate, or nested:
 * NfcMainNotRegisteredBinding passes its image_container view straight to bind. bind finds both
 * children by ID and throws a NullPointerException naming the first one that is absent.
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

public final class NfcMainImageAndTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNfc;

  @NonNull
  public final TextView nfcDescr;

  private NfcMainImageAndTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageNfc,
      @NonNull TextView nfcDescr) {
    this.rootView = rootView;
    this.imageNfc = imageNfc;
    this.nfcDescr = nfcDescr;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcMainImageAndTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcMainImageAndTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout parameters; with attachToParent true, parent must be non-null for
    // addView below.
    View root = inflater.inflate(R.layout.nfc_main_image_and_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcMainImageAndTextBinding bind(@NonNull View rootView) {
    int id;
    // When nested, a failure here carries this message straight out of the outer bind, naming
    // image_nfc or nfc_descr rather than image_container.
    missingId: {
      id = R.id.image_nfc;
      ImageView imageNfc = ViewBindings.findChildViewById(rootView, id);
      if (imageNfc == null) {
        break missingId;
      }

      id = R.id.nfc_descr;
      TextView nfcDescr = ViewBindings.findChildViewById(rootView, id);
      if (nfcDescr == null) {
        break missingId;
      }

      // The view passed in, whether it comes from inflate or is the outer image_container, must be
      // a RelativeLayout, or this cast throws ClassCastException.
      return new NfcMainImageAndTextBinding((RelativeLayout) rootView, imageNfc, nfcDescr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
