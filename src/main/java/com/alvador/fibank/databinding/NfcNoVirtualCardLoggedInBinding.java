/*
 * Gives typed access to the nfc_no_virtual_card_logged_in layout, with the same two child IDs and
 * field types as the binding for nfc_no_virtual_card but a different layout resource. inflate
 * creates the tree and defers to bind, and bind finds nfc_trans_details_ok, then success_img, and
 * wraps them with the root in a holder. A null lookup breaks out of the labeled block to throw an
 * exception naming that ID.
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

public final class NfcNoVirtualCardLoggedInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nfcTransDetailsOk;

  @NonNull
  public final ImageView successImg;

  private NfcNoVirtualCardLoggedInBinding(@NonNull LinearLayout rootView,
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
  public static NfcNoVirtualCardLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attachment, so the root gets no parent
    // layout parameters and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcNoVirtualCardLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_no_virtual_card_logged_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcNoVirtualCardLoggedInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets every failed lookup jump to one shared error path; the local id carries which
    // lookup failed.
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

      return new NfcNoVirtualCardLoggedInBinding((LinearLayout) rootView, nfcTransDetailsOk,
          successImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
