/*
 * Wraps the nfc_pmt_acc_radio_item layout, giving typed fields for three text views and one image
 * under a RelativeLayout root. inflate builds the tree, optionally adds it to a parent, and calls
 * bind; bind looks up acc_num, balance, card_data and card_image in that order and returns a
 * holder only when all four exist. The first missing one aborts the rest and is reported by
 * resource name in a NullPointerException.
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

public final class NfcPmtAccRadioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView cardData;

  @NonNull
  public final ImageView cardImage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NfcPmtAccRadioItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNum,
      @NonNull TextView balance, @NonNull TextView cardData, @NonNull ImageView cardImage) {
    this.rootView = rootView;
    this.accNum = accNum;
    this.balance = balance;
    this.cardData = cardData;
    this.cardImage = cardImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcPmtAccRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcPmtAccRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so the root is added by
    // addView just below rather than by the inflater.
    View root = inflater.inflate(R.layout.nfc_pmt_acc_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcPmtAccRadioItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.acc_num;
      TextView accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.card_data;
      TextView cardData = ViewBindings.findChildViewById(rootView, id);
      if (cardData == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      return new NfcPmtAccRadioItemBinding((RelativeLayout) rootView, accNum, balance, cardData,
          cardImage);
    }
    // For example, if acc_num and balance resolve but card_data does not, id was last set to
    // R.id.card_data and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
