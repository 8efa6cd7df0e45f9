/*
 * Wraps the nfc_no_support layout so callers reach its description text and image without their
 * own lookups. Either inflate overload builds the view tree and hands its root to bind, which can
 * also be called on a tree inflated elsewhere. bind looks up both required children in a fixed
 * order and wraps them with the root in a holder whose fields never change. A missing child stops
 * the lookup with an exception naming it.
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

public final class NfcNoSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView nfcImgNoSupport;

  private NfcNoSupportBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView description, @NonNull ImageView nfcImgNoSupport) {
    this.rootView = rootView;
    this.description = description;
    this.nfcImgNoSupport = nfcImgNoSupport;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcNoSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcNoSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters for the root without attaching it;
    // attachment happens below only on request, so a true flag needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.nfc_no_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcNoSupportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.nfc_img_no_support;
      ImageView nfcImgNoSupport = ViewBindings.findChildViewById(rootView, id);
      if (nfcImgNoSupport == null) {
        break missingId;
      }

      return new NfcNoSupportBinding((RelativeLayout) rootView, description, nfcImgNoSupport);
    }
    // id holds the last ID tried, which is the one not found: with description present but
    // nfc_img_no_support absent, the message names nfc_img_no_support.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
