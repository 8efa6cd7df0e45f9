/*
 * Binds a container layout of six required TextViews under a LinearLayout root. The inflate
 * overloads allow standalone use. bind is also the path taken when this layout is included in a
 * larger screen and its root is found by id there, as CardsOpenAuthorizationBinding does for
 * first_container. bind looks up each child in turn and throws naming the first one absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenAuthorisationFirsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountCard;

  @NonNull
  public final TextView amountTrn;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final TextView payRec;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView type;

  private CardsOpenAuthorisationFirsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amountCard, @NonNull TextView amountTrn, @NonNull TextView cardName,
      @NonNull TextView payRec, @NonNull TextView sum, @NonNull TextView type) {
    this.rootView = rootView;
    this.amountCard = amountCard;
    this.amountTrn = amountTrn;
    this.cardName = cardName;
    this.payRec = payRec;
    this.sum = sum;
    this.type = type;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardsOpenAuthorisationFirsContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and never attaches, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsOpenAuthorisationFirsContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cards_open_authorisation_firs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardsOpenAuthorisationFirsContainerBinding bind(@NonNull View rootView) {
    int id;
    // When CardsOpenAuthorizationBinding passes its included view here, a missing child such as
    // sum is reported under this method's id rather than first_container, and the outer bind stops
    // too because the exception is not caught.
    missingId: {
      id = R.id.amount_card;
      TextView amountCard = ViewBindings.findChildViewById(rootView, id);
      if (amountCard == null) {
        break missingId;
      }

      id = R.id.amount_trn;
      TextView amountTrn = ViewBindings.findChildViewById(rootView, id);
      if (amountTrn == null) {
        break missingId;
      }

      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.pay_rec;
      TextView payRec = ViewBindings.findChildViewById(rootView, id);
      if (payRec == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast means the root of this layout, also when used through an include, must be a
      // LinearLayout; any other root type throws ClassCastException.
      return new CardsOpenAuthorisationFirsContainerBinding((LinearLayout) rootView, amountCard,
          amountTrn, cardName, payRec, sum, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
