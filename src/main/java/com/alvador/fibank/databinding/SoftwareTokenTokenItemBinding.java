/*
 * Binds the software_token_token_item layout, a LinearLayout root with three TextViews for the
 * token's id, owner and status. inflate builds the row and calls bind, which finds each text view
 * by id or throws naming the first missing one. A returned binding holds the root and all three
 * text views in final fields.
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

public final class SoftwareTokenTokenItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tokenIdView;

  @NonNull
  public final TextView tokenOwnerView;

  @NonNull
  public final TextView tokenStatusView;

  private SoftwareTokenTokenItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tokenIdView, @NonNull TextView tokenOwnerView,
      @NonNull TextView tokenStatusView) {
    this.rootView = rootView;
    this.tokenIdView = tokenIdView;
    this.tokenOwnerView = tokenOwnerView;
    this.tokenStatusView = tokenStatusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoftwareTokenTokenItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoftwareTokenTokenItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.software_token_token_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoftwareTokenTokenItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Three lookups run in the order tokenIdView, tokenOwnerView, tokenStatusView. If
    // tokenOwnerView is missing, tokenStatusView is not searched and id holds tokenOwnerView's id.
    missingId: {
      id = R.id.tokenIdView;
      TextView tokenIdView = ViewBindings.findChildViewById(rootView, id);
      if (tokenIdView == null) {
        break missingId;
      }

      id = R.id.tokenOwnerView;
      TextView tokenOwnerView = ViewBindings.findChildViewById(rootView, id);
      if (tokenOwnerView == null) {
        break missingId;
      }

      id = R.id.tokenStatusView;
      TextView tokenStatusView = ViewBindings.findChildViewById(rootView, id);
      if (tokenStatusView == null) {
        break missingId;
      }

      // Reached only after all three lookups; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new SoftwareTokenTokenItemBinding((LinearLayout) rootView, tokenIdView,
          tokenOwnerView, tokenStatusView);
    }
    // id still holds the failed lookup's value, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
