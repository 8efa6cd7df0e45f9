/*
 * Binds the account-selection item layout: it holds a ConstraintLayout root and nine typed child
 * views, a card, an inner layout, a checkmark image and six text views. inflate builds the tree
 * and delegates to bind. bind finds each child by id, stops at the first view it cannot find, and
 * otherwise hands all ten references to the private constructor, which stores them as final
 * fields.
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

public final class ItemUserMultipleAccountsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewUserDetails;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCheckmark;

  /**
   * Despite its prefix, ivUsername is typed and bound as a TextView, so the view with id
   * iv_username must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivUsername;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvLblCustomerNumber;

  @NonNull
  public final TextView tvLblMobilePhone;

  @NonNull
  public final TextView tvMobilePhone;

  @NonNull
  public final TextView tvUsername;

  /**
   * Only stores the references and checks nothing; non-null values come from bind, which is the
   * sole caller.
   */
  private ItemUserMultipleAccountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewUserDetails, @NonNull ConstraintLayout clMain,
      @NonNull ImageView ivCheckmark, @NonNull TextView ivUsername,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvLblCustomerNumber,
      @NonNull TextView tvLblMobilePhone, @NonNull TextView tvMobilePhone,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.cardViewUserDetails = cardViewUserDetails;
    this.clMain = clMain;
    this.ivCheckmark = ivCheckmark;
    this.ivUsername = ivUsername;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvLblCustomerNumber = tvLblCustomerNumber;
    this.tvLblMobilePhone = tvLblMobilePhone;
    this.tvMobilePhone = tvMobilePhone;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMultipleAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView still gives the root layout params from
    // parent; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_user_multiple_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMultipleAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id of the first view,
    // in this order, that could not be found.
    missingId: {
      id = R.id.card_view_user_details;
      CardView cardViewUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserDetails == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      id = R.id.iv_username;
      // findChildViewById returns whatever type the target expects and the assignment casts it, so
      // a view of another type under iv_username raises ClassCastException here instead of taking
      // the missing-view path.
      TextView ivUsername = ViewBindings.findChildViewById(rootView, id);
      if (ivUsername == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_customer_number;
      TextView tvLblCustomerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_mobile_phone;
      TextView tvLblMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_mobile_phone;
      TextView tvMobilePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvMobilePhone == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Several TextView arguments sit next to each other, so swapping two of them still compiles
      // but binds the wrong view to a field; the order must match the constructor.
      return new ItemUserMultipleAccountsBinding((ConstraintLayout) rootView, cardViewUserDetails,
          clMain, ivCheckmark, ivUsername, tvCustomerNumber, tvLblCustomerNumber,
          tvLblMobilePhone, tvMobilePhone, tvUsername);
    }
    // For example, if tv_mobile_phone is missing, the message names a resource such as
    // package:id/tv_mobile_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
