/*
 * Wraps the nfc_register_ready layout, exposing buttonOK and success_img as typed fields next to
 * the LinearLayout root. inflate produces the tree and passes it to bind, which finds buttonOK
 * first and success_img second. Only with both present is a holder built; a missing one throws
 * with its resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Fields are final: the three views are fixed at construction and getRoot returns the same root
 * each time.
 */
public final class NfcRegisterReadyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final ImageView successImg;

  private NfcRegisterReadyBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOK,
      @NonNull ImageView successImg) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.successImg = successImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcRegisterReadyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcRegisterReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_register_ready, parent, false);
    // attachToParent true with a null parent throws here, as addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcRegisterReadyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      // Reached only when buttonOK was found, so a failure from here names success_img.
      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      return new NfcRegisterReadyBinding((LinearLayout) rootView, buttonOK, successImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
