/*
 * Binds the send_to_summary_item layout, a CardView root with text views for amount, currency,
 * bank name, name and account number. inflate builds the tree and passes its root to bind. bind
 * resolves five child ids in order and throws NullPointerException naming the first one that is
 * absent. The root itself is exposed both through getRoot() and through the cardViewSendTo field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class SendToSummaryItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView benAccAmount;

  @NonNull
  public final TextView benAccoutCcy;

  /**
   * Same object as getRoot(); bind takes it from the root instead of looking it up as a child.
   */
  @NonNull
  public final CardView cardViewSendTo;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSendToAccountNumber;

  private SendToSummaryItemBinding(@NonNull CardView rootView, @NonNull TextView benAccAmount,
      @NonNull TextView benAccoutCcy, @NonNull CardView cardViewSendTo,
      @NonNull TextView tvBankName, @NonNull TextView tvName,
      @NonNull TextView tvSendToAccountNumber) {
    this.rootView = rootView;
    this.benAccAmount = benAccAmount;
    this.benAccoutCcy = benAccoutCcy;
    this.cardViewSendTo = cardViewSendTo;
    this.tvBankName = tvBankName;
    this.tvName = tvName;
    this.tvSendToAccountNumber = tvSendToAccountNumber;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SendToSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendToSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the CardView root and not parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.send_to_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendToSummaryItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error below.
    int id;
    missingId: {
      id = R.id.benAccAmount;
      TextView benAccAmount = ViewBindings.findChildViewById(rootView, id);
      if (benAccAmount == null) {
        break missingId;
      }

      id = R.id.benAccoutCcy;
      TextView benAccoutCcy = ViewBindings.findChildViewById(rootView, id);
      if (benAccoutCcy == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a CardView fails with
      // ClassCastException only after benAccAmount and benAccoutCcy were found, and before the
      // remaining three lookups run.
      CardView cardViewSendTo = (CardView) rootView;

      id = R.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_send_to_account_number;
      TextView tvSendToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAccountNumber == null) {
        break missingId;
      }

      // The first and fourth arguments are the same CardView root.
      return new SendToSummaryItemBinding((CardView) rootView, benAccAmount, benAccoutCcy,
          cardViewSendTo, tvBankName, tvName, tvSendToAccountNumber);
    }
    // e.g. "com.alvador.fibank:id/tv_bank_name" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
