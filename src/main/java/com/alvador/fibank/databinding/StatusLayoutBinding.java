/*
 * Binds the status_layout card to typed fields for a dot icon and two text views, with the
 * CardView root also exposed as cardViewFromAccount. bind casts the root, looks up the three
 * children by id, and throws a NullPointerException naming the first one not found. Otherwise, the
 * private constructor stores them all.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class StatusLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView; both fields refer to the root card.
   */
  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final ImageView dotIcon;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusText;

  private StatusLayoutBinding(@NonNull CardView rootView, @NonNull CardView cardViewFromAccount,
      @NonNull ImageView dotIcon, @NonNull TextView status, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.cardViewFromAccount = cardViewFromAccount;
    this.dotIcon = dotIcon;
    this.status = status;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusLayoutBinding bind(@NonNull View rootView) {
    // The root card doubles as the cardViewFromAccount view; the children are looked up in turn.
    CardView cardViewFromAccount = (CardView) rootView;

    int id;
    missingId: {
      id = R.id.dotIcon;
      ImageView dotIcon = ViewBindings.findChildViewById(rootView, id);
      if (dotIcon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView fills two parameters: the private root and the public cardViewFromAccount.
      return new StatusLayoutBinding((CardView) rootView, cardViewFromAccount, dotIcon, status,
          statusText);
    }
    // If statusText is the only absent child, dotIcon and status are found first and the message
    // ends in ":id/statusText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
