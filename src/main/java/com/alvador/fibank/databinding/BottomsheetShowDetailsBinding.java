/*
 * Holds typed references to the views of the bottomsheet_show_details layout, so callers reach
 * them through fields instead of repeated id lookups. Both inflate overloads inflate that layout
 * and end in bind, and bind can also wrap a root that was inflated elsewhere. bind looks up each
 * required child by id in a fixed order. It builds the instance only when all twenty-three
 * children are found, and otherwise throws with the resource name of the first missing id. Every
 * field is final and set once in the private constructor.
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

public final class BottomsheetShowDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so callers reach it only through getRoot, which
   * returns it typed as ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of these child fields can be null once construction succeeds, because bind throws before
   * calling the constructor if any lookup returns null.
   */
  @NonNull
  public final ImageView ivChangePin;

  @NonNull
  public final ImageView ivChangePinTick;

  @NonNull
  public final ImageView ivCopyCardNumber;

  @NonNull
  public final ImageView ivCopyCardTick;

  @NonNull
  public final ImageView ivHideCardsDetails;

  @NonNull
  public final ImageView ivSetPin;

  @NonNull
  public final ImageView ivSetPinTick;

  @NonNull
  public final ImageView ivShowCardDetails;

  @NonNull
  public final ImageView ivShowHideTick;

  @NonNull
  public final ImageView ivShowPin;

  @NonNull
  public final ImageView ivShowPinCodeTick;

  @NonNull
  public final ConstraintLayout llChangeAPinCode;

  @NonNull
  public final ConstraintLayout llCopyCardNumber;

  @NonNull
  public final ConstraintLayout llSetAPinCode;

  @NonNull
  public final ConstraintLayout llShowAPinCode;

  @NonNull
  public final ConstraintLayout llShowHideCardDetails;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvCopyCardNumber;

  @NonNull
  public final TextView tvHideCardsDetails;

  @NonNull
  public final TextView tvSetPin;

  @NonNull
  public final TextView tvShowCardDetails;

  @NonNull
  public final TextView tvShowPin;

  /**
   * Declared as a plain View, so the layout entry with this id may be any view type without the
   * lookup's cast failing.
   */
  @NonNull
  public final View viewOne;

  /**
   * Private, so every instance comes from bind, which has already found every argument; the
   * constructor only stores the references and does no checks of its own.
   */
  private BottomsheetShowDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivChangePin, @NonNull ImageView ivChangePinTick,
      @NonNull ImageView ivCopyCardNumber, @NonNull ImageView ivCopyCardTick,
      @NonNull ImageView ivHideCardsDetails, @NonNull ImageView ivSetPin,
      @NonNull ImageView ivSetPinTick, @NonNull ImageView ivShowCardDetails,
      @NonNull ImageView ivShowHideTick, @NonNull ImageView ivShowPin,
      @NonNull ImageView ivShowPinCodeTick, @NonNull ConstraintLayout llChangeAPinCode,
      @NonNull ConstraintLayout llCopyCardNumber, @NonNull ConstraintLayout llSetAPinCode,
      @NonNull ConstraintLayout llShowAPinCode, @NonNull ConstraintLayout llShowHideCardDetails,
      @NonNull TextView tvChangePin, @NonNull TextView tvCopyCardNumber,
      @NonNull TextView tvHideCardsDetails, @NonNull TextView tvSetPin,
      @NonNull TextView tvShowCardDetails, @NonNull TextView tvShowPin, @NonNull View viewOne) {
    this.rootView = rootView;
    this.ivChangePin = ivChangePin;
    this.ivChangePinTick = ivChangePinTick;
    this.ivCopyCardNumber = ivCopyCardNumber;
    this.ivCopyCardTick = ivCopyCardTick;
    this.ivHideCardsDetails = ivHideCardsDetails;
    this.ivSetPin = ivSetPin;
    this.ivSetPinTick = ivSetPinTick;
    this.ivShowCardDetails = ivShowCardDetails;
    this.ivShowHideTick = ivShowHideTick;
    this.ivShowPin = ivShowPin;
    this.ivShowPinCodeTick = ivShowPinCodeTick;
    this.llChangeAPinCode = llChangeAPinCode;
    this.llCopyCardNumber = llCopyCardNumber;
    this.llSetAPinCode = llSetAPinCode;
    this.llShowAPinCode = llShowAPinCode;
    this.llShowHideCardDetails = llShowHideCardDetails;
    this.tvChangePin = tvChangePin;
    this.tvCopyCardNumber = tvCopyCardNumber;
    this.tvHideCardsDetails = tvHideCardsDetails;
    this.tvSetPin = tvSetPin;
    this.tvShowCardDetails = tvShowCardDetails;
    this.tvShowPin = tvShowPin;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BottomsheetShowDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetShowDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attachToParent is true, because inflating with
    // attachment would return the parent instead of the layout's root; the parent, when given,
    // still supplies the root's layout parameters, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.bottomsheet_show_details, parent, false);
    // Adds the new root as the last child of parent, and only when attachment was requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks every required child, so a layout that lacks one fails here rather than at first
    // use of the missing field.
    return bind(root);
  }

  @NonNull
  public static BottomsheetShowDetailsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup failed, which the error message reports.
    int id;
    // A break out of this block is the only path to the exception below; when every lookup
    // succeeds, the method returns from inside the block.
    missingId: {
      // Each step assigns id before its lookup, so the order decides which id is reported when
      // several are absent; for example, if both iv_change_pin and view_one are missing, only
      // iv_change_pin is named.
      id = R.id.iv_change_pin;
      // findChildViewById searches beneath rootView and returns null when no view has this id; the
      // target type comes from the assignment, so a view of another class with this id fails with
      // ClassCastException instead.
      ImageView ivChangePin = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePin == null) {
        break missingId;
      }

      id = R.id.ivChangePinTick;
      ImageView ivChangePinTick = ViewBindings.findChildViewById(rootView, id);
      if (ivChangePinTick == null) {
        break missingId;
      }

      id = R.id.iv_copy_card_number;
      ImageView ivCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCardNumber == null) {
        break missingId;
      }

      id = R.id.ivCopyCardTick;
      ImageView ivCopyCardTick = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyCardTick == null) {
        break missingId;
      }

      id = R.id.iv_hide_cards_details;
      ImageView ivHideCardsDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivHideCardsDetails == null) {
        break missingId;
      }

      id = R.id.iv_set_pin;
      ImageView ivSetPin = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPin == null) {
        break missingId;
      }

      id = R.id.ivSetPinTick;
      ImageView ivSetPinTick = ViewBindings.findChildViewById(rootView, id);
      if (ivSetPinTick == null) {
        break missingId;
      }

      id = R.id.iv_show_card_details;
      ImageView ivShowCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivShowCardDetails == null) {
        break missingId;
      }

      id = R.id.ivShowHideTick;
      ImageView ivShowHideTick = ViewBindings.findChildViewById(rootView, id);
      if (ivShowHideTick == null) {
        break missingId;
      }

      id = R.id.iv_show_pin;
      ImageView ivShowPin = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPin == null) {
        break missingId;
      }

      id = R.id.ivShowPinCodeTick;
      ImageView ivShowPinCodeTick = ViewBindings.findChildViewById(rootView, id);
      if (ivShowPinCodeTick == null) {
        break missingId;
      }

      id = R.id.ll_change_a_pin_code;
      ConstraintLayout llChangeAPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llChangeAPinCode == null) {
        break missingId;
      }

      id = R.id.ll_copy_card_number;
      ConstraintLayout llCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (llCopyCardNumber == null) {
        break missingId;
      }

      id = R.id.ll_set_a_pin_code;
      ConstraintLayout llSetAPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llSetAPinCode == null) {
        break missingId;
      }

      id = R.id.ll_show_a_pin_code;
      ConstraintLayout llShowAPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llShowAPinCode == null) {
        break missingId;
      }

      id = R.id.ll_show_hide_card_details;
      ConstraintLayout llShowHideCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (llShowHideCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_change_pin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tv_copy_card_number;
      TextView tvCopyCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_hide_cards_details;
      TextView tvHideCardsDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvHideCardsDetails == null) {
        break missingId;
      }

      id = R.id.tv_set_pin;
      TextView tvSetPin = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPin == null) {
        break missingId;
      }

      id = R.id.tv_show_card_details;
      TextView tvShowCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_show_pin;
      TextView tvShowPin = ViewBindings.findChildViewById(rootView, id);
      if (tvShowPin == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new BottomsheetShowDetailsBinding((ConstraintLayout) rootView, ivChangePin,
          ivChangePinTick, ivCopyCardNumber, ivCopyCardTick, ivHideCardsDetails, ivSetPin,
          ivSetPinTick, ivShowCardDetails, ivShowHideTick, ivShowPin, ivShowPinCodeTick,
          llChangeAPinCode, llCopyCardNumber, llSetAPinCode, llShowAPinCode, llShowHideCardDetails,
          tvChangePin, tvCopyCardNumber, tvHideCardsDetails, tvSetPin, tvShowCardDetails, tvShowPin,
          viewOne);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view, for example ending in id/view_one when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
