/*
 * Binds the layout for one entry in the card-picking list, which is a LinearLayout root with a
 * single child TextView found by id. inflate builds the tree and delegates to bind, which throws a
 * NullPointerException naming the id if the text view is absent.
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

public final class PickCreditCardStepItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardName;

  @NonNull
  public final LinearLayout container;

  private PickCreditCardStepItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cardName,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.cardName = cardName;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickCreditCardStepItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickCreditCardStepItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pick_credit_card_step_item, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickCreditCardStepItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.card_name;
      TextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      // container needs no lookup because it is the root itself, so container, rootView and
      // getRoot() all refer to the same LinearLayout. The cast throws ClassCastException if the
      // root is some other type.
      LinearLayout container = (LinearLayout) rootView;

      return new PickCreditCardStepItemBinding((LinearLayout) rootView, cardName, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
