/*
 * Wraps the root LinearLayout of the nfc_error_layout layout, with no child view references.
 * inflate builds the layout and passes the root to bind. Here bind checks nothing but the root
 * itself.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class NfcErrorLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NfcErrorLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters; attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.nfc_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcErrorLayoutBinding bind(@NonNull View rootView) {
    // There are no child IDs to look up, so this null check is the only failure that names its
    // cause; a root that is not a LinearLayout throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NfcErrorLayoutBinding((LinearLayout) rootView);
  }
}
