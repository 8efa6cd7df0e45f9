/*
 * Wraps the item_request_new_card layout in a holder of its views. inflate builds the view tree
 * and passes it to bind, which finds the card, icon and label by id and keeps them, with the root,
 * in final fields. llMain is the root itself rather than a separate child.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemRequestNewCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewRequestCreditCard;

  @NonNull
  public final ImageView imgCardName;

  @NonNull
  public final ConstraintLayout llMain;

  @NonNull
  public final TextView txtCardName;

  private ItemRequestNewCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewRequestCreditCard, @NonNull ImageView imgCardName,
      @NonNull ConstraintLayout llMain, @NonNull TextView txtCardName) {
    this.rootView = rootView;
    this.cardViewRequestCreditCard = cardViewRequestCreditCard;
    this.imgCardName = imgCardName;
    this.llMain = llMain;
    this.txtCardName = txtCardName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRequestNewCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRequestNewCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root's layout attributes.
    // Attaching happens separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_request_new_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRequestNewCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A break therefore leaves id naming the first view
    // that was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.card_view_request_credit_card;
      CardView cardViewRequestCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRequestCreditCard == null) {
        break missingId;
      }

      id = R.id.img_card_name;
      ImageView imgCardName = ViewBindings.findChildViewById(rootView, id);
      if (imgCardName == null) {
        break missingId;
      }

      // No lookup is done here: llMain is the root cast directly, so it is the same object as
      // rootView. A root of another type throws ClassCastException instead of the missing-view
      // exception.
      ConstraintLayout llMain = (ConstraintLayout) rootView;

      id = R.id.txt_card_name;
      TextView txtCardName = ViewBindings.findChildViewById(rootView, id);
      if (txtCardName == null) {
        break missingId;
      }

      return new ItemRequestNewCardBinding((ConstraintLayout) rootView,
          cardViewRequestCreditCard, imgCardName, llMain, txtCardName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the exact
    // required view that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
