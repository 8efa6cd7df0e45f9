/*
 * Binds the positive_negotiation_rate_item layout, whose ConstraintLayout root must hold eight
 * child views: text fields, an image and a nested ConstraintLayout. inflate builds the tree and
 * passes the root to bind. bind resolves every view by id in field order and returns a binding
 * over all of them, or throws at the first one it cannot find. The fields are final, so a binding
 * always refers to the views of the root it was made from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PositiveNegotiationRateItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountRateNegotiation;

  @NonNull
  public final TextView buySell;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView currencyRateNegotiation;

  @NonNull
  public final TextView dateTV;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView statusRateNegotiation;

  private PositiveNegotiationRateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountRateNegotiation, @NonNull TextView buySell,
      @NonNull ConstraintLayout container, @NonNull TextView currencyRateNegotiation,
      @NonNull TextView dateTV, @NonNull ImageView imageView5, @NonNull TextView month,
      @NonNull TextView statusRateNegotiation) {
    this.rootView = rootView;
    this.amountRateNegotiation = amountRateNegotiation;
    this.buySell = buySell;
    this.container = container;
    this.currencyRateNegotiation = currencyRateNegotiation;
    this.dateTV = dateTV;
    this.imageView5 = imageView5;
    this.month = month;
    this.statusRateNegotiation = statusRateNegotiation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PositiveNegotiationRateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PositiveNegotiationRateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, a null parent fails at
    // addView rather than here.
    View root = inflater.inflate(R.layout.positive_negotiation_rate_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PositiveNegotiationRateItemBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      // Recording the id before each lookup is what lets the code after the block report which
      // view was missing. For example, with month absent, id still holds R.id.month when the break
      // jumps out.
      id = R.id.amount_rate_negotiation;
      TextView amountRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (amountRateNegotiation == null) {
        break missingId;
      }

      id = R.id.buy_sell;
      TextView buySell = ViewBindings.findChildViewById(rootView, id);
      if (buySell == null) {
        break missingId;
      }

      // This id comes from another library's R class rather than the app's R. The layout's view
      // must therefore carry that library's container id, and changing the import or the layout id
      // independently breaks the lookup.
      id = com.github.quatatia.multiswipe.R.id.container;
      // Unlike the root, this nested ConstraintLayout is a child found by id; it is a separate
      // view from getRoot().
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.currency_rate_negotiation;
      TextView currencyRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (currencyRateNegotiation == null) {
        break missingId;
      }

      id = R.id.date_TV;
      TextView dateTV = ViewBindings.findChildViewById(rootView, id);
      if (dateTV == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.status_rate_negotiation;
      TextView statusRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (statusRateNegotiation == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeeded. The cast requires the root itself to be a
      // ConstraintLayout.
      return new PositiveNegotiationRateItemBinding((ConstraintLayout) rootView,
          amountRateNegotiation, buySell, container, currencyRateNegotiation, dateTV, imageView5,
          month, statusRateNegotiation);
    }
    // The numeric id is turned into its resource name so the message identifies the view; because
    // lookups stop at the first gap, later missing views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
