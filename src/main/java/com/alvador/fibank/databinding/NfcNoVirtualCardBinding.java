/*
 * Binds the nfc_no_virtual_card layout to typed fields for its button and image. The inflate
 * overloads build the tree from the layout and pass its root to bind, and bind resolves
 * nfc_trans_details_ok and then success_img beneath that root. Only when both are found does it
 * return the holder, whose fields never change afterward; otherwise it throws with the resource
 * name of the first ID that was not found.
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
 * Requires a LinearLayout root: bind casts the root to that type, so a tree with another root
 * class fails with ClassCastException.
 */
public final class NfcNoVirtualCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nfcTransDetailsOk;

  @NonNull
  public final ImageView successImg;

  private NfcNoVirtualCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button nfcTransDetailsOk, @NonNull ImageView successImg) {
    this.rootView = rootView;
    this.nfcTransDetailsOk = nfcTransDetailsOk;
    this.successImg = successImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcNoVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcNoVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; the root joins it in the next step, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.nfc_no_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcNoVirtualCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.nfc_trans_details_ok;
      Button nfcTransDetailsOk = ViewBindings.findChildViewById(rootView, id);
      if (nfcTransDetailsOk == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      return new NfcNoVirtualCardBinding((LinearLayout) rootView, nfcTransDetailsOk, successImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
