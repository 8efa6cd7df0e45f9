/*
 * Holds typed references to a message-row layout rooted at a ConstraintLayout with two images and
 * four text views, and exposes the root a second time as a named field. Both inflate overloads end
 * in bind, which checks the required children one by one. bind either returns a binding with every
 * field set or throws, so no public field of an existing instance is null.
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

public final class ItemMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView. bind takes it from rootView by cast rather than by id
   * lookup, so it can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final TextView tvMessageDate;

  @NonNull
  public final TextView tvMessageLabel;

  @NonNull
  public final TextView tvMessageTitle;

  @NonNull
  public final TextView tvMsgCount;

  private ItemMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment, @NonNull ImageView ivAccountArrow,
      @NonNull ImageView ivStar, @NonNull TextView tvMessageDate,
      @NonNull TextView tvMessageLabel, @NonNull TextView tvMessageTitle,
      @NonNull TextView tvMsgCount) {
    this.rootView = rootView;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.ivAccountArrow = ivAccountArrow;
    this.ivStar = ivStar;
    this.tvMessageDate = tvMessageDate;
    this.tvMessageLabel = tvMessageLabel;
    this.tvMessageTitle = tvMessageTitle;
    this.tvMsgCount = tvMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout parameters are not resolved against a
    // container, so whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does it instead and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching, so when a break leaves this block, id names the view
    // that was not found. Lookups run in the order shown, and the first absent view ends the
    // search.
    missingId: {
      ConstraintLayout constraintLayoutCardNewPayment = (ConstraintLayout) rootView;

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      // Example: if iv_account_arrow is found but iv_star is not, the break happens with id equal
      // to R.id.iv_star, and the exception message ends with that resource's name.
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tv_message_date;
      TextView tvMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDate == null) {
        break missingId;
      }

      id = R.id.tv_message_label;
      TextView tvMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageLabel == null) {
        break missingId;
      }

      id = R.id.tv_message_title;
      TextView tvMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      return new ItemMessagesBinding((ConstraintLayout) rootView, constraintLayoutCardNewPayment,
          ivAccountArrow, ivStar, tvMessageDate, tvMessageLabel, tvMessageTitle, tvMsgCount);
    }
    // getResourceName returns the fully qualified package:type/entry name of the id left by the
    // failed lookup, which makes the message point at the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
