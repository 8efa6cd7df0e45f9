/*
 * Wraps the card_view_p2p_new layout, a ConstraintLayout root holding one ImageView and two
 * TextViews, as final typed fields. Both inflate overloads inflate that layout and pass the root
 * to bind, and bind accepts any existing root as well. bind searches for the three children by id
 * and throws on the first one missing, so a built instance always holds all three.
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

public final class CardViewP2pNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlias;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  private CardViewP2pNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAlias,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountNumber) {
    this.rootView = rootView;
    this.ivAlias = ivAlias;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewP2pNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewP2pNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root that bind must search. parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_view_p2p_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewP2pNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run iv_alias, tv_account_name, tv_account_number. If the first two are both
      // missing, only iv_alias is reported.
      id = R.id.iv_alias;
      ImageView ivAlias = ViewBindings.findChildViewById(rootView, id);
      if (ivAlias == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      return new CardViewP2pNewBinding((ConstraintLayout) rootView, ivAlias, tvAccountName,
          tvAccountNumber);
    }
    // The resource name in the message takes package:type/entry form, for example one ending in
    // id/tv_account_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
