/*
 * Inflates the fees_information_item layout and exposes its ConstraintLayout root together with
 * twenty-three typed view fields. The inflate overloads pass the inflated root to bind. Bind fills
 * twenty-two of those fields by id lookups in a fixed sequence; the container field is simply the
 * root cast to ConstraintLayout. The first lookup that returns null ends the sequence and throws
 * with that view's resource name. Adding a view to the layout therefore needs a matching field,
 * constructor parameter, lookup and constructor argument in the same order.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FeesInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout; a layout that uses another class under this id would make the
   * lookup's generic assignment fail with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout collapsePaymentInfo;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  /**
   * Not looked up by id: bind assigns the root itself, so this is always the same object as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed only as View, so any view class may carry the divider3 id.
   */
  @NonNull
  public final View divider3;

  /**
   * The spelling exchageFee matches the resource id R.id.exchageFee used in bind. Renaming the
   * field alone leaves the lookup unchanged.
   */
  @NonNull
  public final TextView exchageFee;

  @NonNull
  public final TextView exchageFeeLabel;

  @NonNull
  public final LinearLayout exchageFeeLinearLayout;

  @NonNull
  public final TextView informationFee;

  @NonNull
  public final ImageView ivPaymentFee;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final TextView paymentFee;

  @NonNull
  public final LinearLayout paymentFeeLinearLayout;

  @NonNull
  public final TextView paymentFeeTitle;

  @NonNull
  public final ImageView paymentInfoArrow;

  @NonNull
  public final TextView showHideDetails;

  @NonNull
  public final TextView tarifLinks;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView transactionFee;

  @NonNull
  public final LinearLayout transactionLinearLayout;

  /**
   * Parameters follow the field order, and bind passes arguments in the same order. Two adjacent
   * parameters of the same type could be swapped without a compile error.
   */
  private FeesInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout collapsePaymentInfo, @NonNull ConstraintLayout constraintLayout10,
      @NonNull ConstraintLayout container, @NonNull View divider3, @NonNull TextView exchageFee,
      @NonNull TextView exchageFeeLabel, @NonNull LinearLayout exchageFeeLinearLayout,
      @NonNull TextView informationFee, @NonNull ImageView ivPaymentFee,
      @NonNull LinearLayout linearLayout9, @NonNull TextView paymentFee,
      @NonNull LinearLayout paymentFeeLinearLayout, @NonNull TextView paymentFeeTitle,
      @NonNull ImageView paymentInfoArrow, @NonNull TextView showHideDetails,
      @NonNull TextView tarifLinks, @NonNull TextView textView13, @NonNull TextView textView16,
      @NonNull TextView textView20, @NonNull TextView textView24, @NonNull TextView total,
      @NonNull TextView transactionFee, @NonNull LinearLayout transactionLinearLayout) {
    this.rootView = rootView;
    this.collapsePaymentInfo = collapsePaymentInfo;
    this.constraintLayout10 = constraintLayout10;
    this.container = container;
    this.divider3 = divider3;
    this.exchageFee = exchageFee;
    this.exchageFeeLabel = exchageFeeLabel;
    this.exchageFeeLinearLayout = exchageFeeLinearLayout;
    this.informationFee = informationFee;
    this.ivPaymentFee = ivPaymentFee;
    this.linearLayout9 = linearLayout9;
    this.paymentFee = paymentFee;
    this.paymentFeeLinearLayout = paymentFeeLinearLayout;
    this.paymentFeeTitle = paymentFeeTitle;
    this.paymentInfoArrow = paymentInfoArrow;
    this.showHideDetails = showHideDetails;
    this.tarifLinks = tarifLinks;
    this.textView13 = textView13;
    this.textView16 = textView16;
    this.textView20 = textView20;
    this.textView24 = textView24;
    this.total = total;
    this.transactionFee = transactionFee;
    this.transactionLinearLayout = transactionLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeesInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeesInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Parent then only shapes the layout
    // parameters, and addView below needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fees_information_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeesInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom; for example, if divider3 and total are both absent, the
      // exception names divider3 because it is checked first.
      id = R.id.collapse_payment_info;
      ConstraintLayout collapsePaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (collapsePaymentInfo == null) {
        break missingId;
      }

      id = R.id.constraintLayout10;
      ConstraintLayout constraintLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout10 == null) {
        break missingId;
      }

      // No lookup and no null check: the child search never returns the root, so the root is
      // reused directly. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The container step left id unchanged, so from here the id assignments resume, and a
      // failure still reports the correct view.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.exchageFee;
      TextView exchageFee = ViewBindings.findChildViewById(rootView, id);
      if (exchageFee == null) {
        break missingId;
      }

      id = R.id.exchageFeeLabel;
      TextView exchageFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (exchageFeeLabel == null) {
        break missingId;
      }

      id = R.id.exchageFeeLinearLayout;
      LinearLayout exchageFeeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (exchageFeeLinearLayout == null) {
        break missingId;
      }

      id = R.id.informationFee;
      TextView informationFee = ViewBindings.findChildViewById(rootView, id);
      if (informationFee == null) {
        break missingId;
      }

      id = R.id.iv_payment_fee;
      ImageView ivPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentFee == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.paymentFee;
      TextView paymentFee = ViewBindings.findChildViewById(rootView, id);
      if (paymentFee == null) {
        break missingId;
      }

      id = R.id.paymentFeeLinearLayout;
      LinearLayout paymentFeeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentFeeLinearLayout == null) {
        break missingId;
      }

      // The resource id is paymentFee_title, while the field is paymentFeeTitle. A search for the
      // field name will not find the id.
      id = R.id.paymentFee_title;
      TextView paymentFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentFeeTitle == null) {
        break missingId;
      }

      id = R.id.payment_info_arrow;
      ImageView paymentInfoArrow = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoArrow == null) {
        break missingId;
      }

      id = R.id.showHideDetails;
      TextView showHideDetails = ViewBindings.findChildViewById(rootView, id);
      if (showHideDetails == null) {
        break missingId;
      }

      id = R.id.tarif_links;
      TextView tarifLinks = ViewBindings.findChildViewById(rootView, id);
      if (tarifLinks == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.transactionFee;
      TextView transactionFee = ViewBindings.findChildViewById(rootView, id);
      if (transactionFee == null) {
        break missingId;
      }

      // This is the last check. Reaching the return means every one of the twenty-two lookups
      // found its view.
      id = R.id.transactionLinearLayout;
      LinearLayout transactionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionLinearLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so getRoot and container
      // return the same view.
      return new FeesInformationItemBinding((ConstraintLayout) rootView, collapsePaymentInfo,
          constraintLayout10, container, divider3, exchageFee, exchageFeeLabel,
          exchageFeeLinearLayout, informationFee, ivPaymentFee, linearLayout9, paymentFee,
          paymentFeeLinearLayout, paymentFeeTitle, paymentInfoArrow, showHideDetails, tarifLinks,
          textView13, textView16, textView20, textView24, total, transactionFee,
          transactionLinearLayout);
    }
    // The name is resolved only on failure, so successful binds never pay for the resource name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
