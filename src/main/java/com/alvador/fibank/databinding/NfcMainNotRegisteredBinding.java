/*
 * Holds typed references to the views of the nfc_main_not_registered layout under a LinearLayout
 * root. One of them, image_container, is not kept as a plain view but wrapped in a
 * NfcMainImageAndTextBinding. inflate builds the layout and hands its root to bind, which resolves
 * the children in a fixed order. bind throws a NullPointerException naming the first required view
 * it cannot find, including views inside image_container.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NfcMainNotRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView description;

  /**
   * Nested binding for image_container, exposing that subtree's image_nfc and nfc_descr views.
   */
  @NonNull
  public final NfcMainImageAndTextBinding imageContainer;

  @NonNull
  public final Button next;

  private NfcMainNotRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dataContainer, @NonNull TextView description,
      @NonNull NfcMainImageAndTextBinding imageContainer, @NonNull Button next) {
    this.rootView = rootView;
    this.dataContainer = dataContainer;
    this.description = description;
    this.imageContainer = imageContainer;
    this.next = next;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcMainNotRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcMainNotRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only provides layout parameters; attachToParent true needs
    // a non-null parent for addView below.
    View root = inflater.inflate(R.layout.nfc_main_not_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcMainNotRegisteredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image_container;
      // Found as a plain View because its real type is checked by the nested bind, which casts it
      // to RelativeLayout.
      View imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }
      // The nested bind runs before next is looked up and throws on its own; if image_container
      // lacks nfc_descr and next is also absent, the message names nfc_descr, and the missingId
      // block is never reached.
      NfcMainImageAndTextBinding binding_imageContainer = NfcMainImageAndTextBinding.bind(imageContainer);

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new NfcMainNotRegisteredBinding((LinearLayout) rootView, dataContainer, description,
          binding_imageContainer, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
