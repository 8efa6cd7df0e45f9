/*
 * Holds typed references to the views of the nfc_get_pin layout: a Button and a WebView under a
 * LinearLayout root. inflate builds the layout and forwards its root to bind, which also accepts a
 * root that was inflated elsewhere. bind finds both children by ID and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NfcGetPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOK;

  @NonNull
  public final WebView pinCodeWebView;

  private NfcGetPinBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOK,
      @NonNull WebView pinCodeWebView) {
    this.rootView = rootView;
    this.buttonOK = buttonOK;
    this.pinCodeWebView = pinCodeWebView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcGetPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcGetPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only provides layout parameters; when attachToParent is true
    // the view is added below, and parent must not be null.
    View root = inflater.inflate(R.layout.nfc_get_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcGetPinBinding bind(@NonNull View rootView) {
    int id;
    // buttonOK is searched first, so a layout lacking both views reports buttonOK; id holds the
    // failing ID at the break.
    missingId: {
      id = R.id.buttonOK;
      Button buttonOK = ViewBindings.findChildViewById(rootView, id);
      if (buttonOK == null) {
        break missingId;
      }

      // The ID pinCode_webView is stored in the field pinCodeWebView.
      id = R.id.pinCode_webView;
      WebView pinCodeWebView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeWebView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new NfcGetPinBinding((LinearLayout) rootView, buttonOK, pinCodeWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
