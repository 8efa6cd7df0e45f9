/*
 * Binds the card_view_payment_template layout: a ConstraintLayout root holding a card container,
 * an image and four text views for account name, account number, amount and currency. inflate
 * produces the tree, and bind resolves the six children in declared order. A missing child stops
 * binding with a NullPointerException naming it; otherwise a binding with every final field set is
 * returned.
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

public final class CardViewPaymentTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as the private root, exposed publicly under a second name.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final CardView container;

  @NonNull
  public final ImageView ivTemplate;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountCurrency;

  private CardViewPaymentTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull CardView container,
      @NonNull ImageView ivTemplate, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountCurrency) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.ivTemplate = ivTemplate;
    this.tvAccountName = tvAccountName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvAmount = tvAmount;
    this.tvAmountCurrency = tvAmountCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewPaymentTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater, so root is always the layout's own
    // top view. Passing attachToParent true with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.card_view_payment_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewPaymentTemplateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast without any lookup, so a view that is not a ConstraintLayout makes bind
      // throw ClassCastException here, before any missing-view check.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // This id constant comes from the multiswipe library's R class, so the layout's card must
      // carry the container id that library defines.
      id = com.github.quatatia.multiswipe.R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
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

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_currency;
      TextView tvAmountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountCurrency == null) {
        break missingId;
      }

      return new CardViewPaymentTemplateBinding((ConstraintLayout) rootView, constraintLayout,
          container, ivTemplate, tvAccountName, tvAccountNumber, tvAmount, tvAmountCurrency);
    }
    // Only the first absent child is reported, even if later ones are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
