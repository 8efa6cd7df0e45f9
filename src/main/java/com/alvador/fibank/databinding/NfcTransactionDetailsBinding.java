/*
 * Gives typed access to the nfc_transaction_details layout: a Button, two TextViews and an
 * ImageView, all under a LinearLayout root. The inflate overloads build the view tree and pass its
 * root to bind, the one place where the children are resolved. Code that already holds an inflated
 * view can therefore call bind directly and get the same checks.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NfcTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nfcTransDetailsOk;

  @NonNull
  public final TextView nfcTransactionDetailsAmount;

  @NonNull
  public final TextView nfcTransactionDetailsDate;

  @NonNull
  public final ImageView successImg;

  private NfcTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Button nfcTransDetailsOk, @NonNull TextView nfcTransactionDetailsAmount,
      @NonNull TextView nfcTransactionDetailsDate, @NonNull ImageView successImg) {
    this.rootView = rootView;
    this.nfcTransDetailsOk = nfcTransDetailsOk;
    this.nfcTransactionDetailsAmount = nfcTransactionDetailsAmount;
    this.nfcTransactionDetailsDate = nfcTransactionDetailsDate;
    this.successImg = successImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nfc_transaction_details, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcTransactionDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the order nfc_trans_details_ok, amount, date, success_img, so when several
    // views are absent only the first of them is reported.
    missingId: {
      id = R.id.nfc_trans_details_ok;
      Button nfcTransDetailsOk = ViewBindings.findChildViewById(rootView, id);
      if (nfcTransDetailsOk == null) {
        break missingId;
      }

      id = R.id.nfc_transaction_details_amount;
      TextView nfcTransactionDetailsAmount = ViewBindings.findChildViewById(rootView, id);
      if (nfcTransactionDetailsAmount == null) {
        break missingId;
      }

      id = R.id.nfc_transaction_details_date;
      TextView nfcTransactionDetailsDate = ViewBindings.findChildViewById(rootView, id);
      if (nfcTransactionDetailsDate == null) {
        break missingId;
      }

      id = R.id.success_img;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which is what lets every field stay
      // @NonNull.
      return new NfcTransactionDetailsBinding((LinearLayout) rootView, nfcTransDetailsOk,
          nfcTransactionDetailsAmount, nfcTransactionDetailsDate, successImg);
    }
    // Control gets here only after a break, with id holding the missing view's id; a layout
    // lacking success_img, for example, yields a message naming success_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
