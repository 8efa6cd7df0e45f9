/*
 * Binds the customer_ordering_layout layout, a CardView root with an icon and a names text view,
 * to typed fields. bind takes the root itself as cardViewFromAccount and looks up only the two
 * children by ID. The inflate overloads build the tree and end in bind, which throws a
 * NullPointerException naming the first child ID it cannot find.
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

public final class CustomerOrderingLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This field refers to the same object that getRoot returns.
   */
  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView names;

  private CustomerOrderingLayoutBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewFromAccount, @NonNull ImageView icon, @NonNull TextView names) {
    this.rootView = rootView;
    this.cardViewFromAccount = cardViewFromAccount;
    this.icon = icon;
    this.names = names;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerOrderingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, addView needs a non-null parent, or
    // it throws a NullPointerException.
    View root = inflater.inflate(R.layout.customer_ordering_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerOrderingLayoutBinding bind(@NonNull View rootView) {
    // The root card itself serves as cardViewFromAccount.
    CardView cardViewFromAccount = (CardView) rootView;

    // Only icon and names go through the missing-ID check. The root card is taken by cast above
    // and cannot be reported as missing.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.names;
      TextView names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as cardViewFromAccount, so both fields
      // share one CardView.
      return new CustomerOrderingLayoutBinding((CardView) rootView, cardViewFromAccount, icon,
          names);
    }
    // The resource name of the failed child ID forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
