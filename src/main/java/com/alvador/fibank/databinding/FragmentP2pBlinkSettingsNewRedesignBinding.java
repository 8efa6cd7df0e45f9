/*
 * Exposes the twenty required views of the fragment_p2p_blink_settings_new_redesign layout as
 * typed final fields on an object rooted at a ConstraintLayout. inflate builds the tree from that
 * layout and delegates to bind, and bind may also be used on its own with a tree inflated
 * elsewhere. bind searches for each view by id in a fixed sequence, stops at the first one that is
 * absent and throws. It calls the private constructor only once all twenty are found. Instances
 * share no state; each one holds only the views of the tree it was bound to.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentP2pBlinkSettingsNewRedesignBinding implements ViewBinding {
  /**
   * Root of the tree; it is typed as ConstraintLayout because bind casts the given view to that
   * type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * arrowRight and ivArrowRight come from two different ids, arrow_right and iv_arrow_right, so
   * they are separate views despite their similar names.
   */
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final AppCompatButton btnDeactivate;

  @NonNull
  public final CardView cardViewChooseAccount;

  @NonNull
  public final CardView cardViewShareStatus;

  @NonNull
  public final CardView cardviewChosePhone;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutCardPhone;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llDeactivate;

  /**
   * phoneNumber and tvPhoneNumber are bound from the different ids phone_number and tvPhoneNumber,
   * so a change to one does not affect the other.
   */
  @NonNull
  public final TextView phoneNumber;

  @NonNull
  public final TextView phoneTitle;

  /**
   * Declared as SwitchCompat, so the view with id saveAsShareStatus must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat saveAsShareStatus;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView tvAccountNumberFromAccount;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Reachable only from bind; the parameter order must match the argument order in that call,
   * because many parameters share a type and a swap would still compile.
   */
  private FragmentP2pBlinkSettingsNewRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowRight, @NonNull AppCompatButton btnDeactivate,
      @NonNull CardView cardViewChooseAccount, @NonNull CardView cardViewShareStatus,
      @NonNull CardView cardviewChosePhone,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull ConstraintLayout constraintLayoutCardPhone, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivPhone, @NonNull ImageView ivStar, @NonNull LinearLayout llDeactivate,
      @NonNull TextView phoneNumber, @NonNull TextView phoneTitle,
      @NonNull SwitchCompat saveAsShareStatus, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView29,
      @NonNull TextView tvAccountNumberFromAccount, @NonNull TextView tvLblMyAccount,
      @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.arrowRight = arrowRight;
    this.btnDeactivate = btnDeactivate;
    this.cardViewChooseAccount = cardViewChooseAccount;
    this.cardViewShareStatus = cardViewShareStatus;
    this.cardviewChosePhone = cardviewChosePhone;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.constraintLayoutCardPhone = constraintLayoutCardPhone;
    this.ivArrowRight = ivArrowRight;
    this.ivPhone = ivPhone;
    this.ivStar = ivStar;
    this.llDeactivate = llDeactivate;
    this.phoneNumber = phoneNumber;
    this.phoneTitle = phoneTitle;
    this.saveAsShareStatus = saveAsShareStatus;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.tvAccountNumberFromAccount = tvAccountNumberFromAccount;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pBlinkSettingsNewRedesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached; the caller adds getRoot() to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pBlinkSettingsNewRedesignBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to it, while attach stays
    // false; this way the root is added only once, by the addView below, when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_p2p_blink_settings_new_redesign, parent, false);
    if (attachToParent) {
      // A non-null parent is required here; calling with attachToParent true and a null parent
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pBlinkSettingsNewRedesignBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; after a break it still holds the failing id, which the error
    // message uses.
    int id;
    // Every lookup below breaks out of this labeled block on a null result, skipping the remaining
    // searches and the constructor.
    missingId: {
      // Lookups run in this order, so when several views are absent the error reports the earliest
      // one; for example, arrow_right is reported before btn_deactivate.
      id = R.id.arrow_right;
      ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
      if (arrowRight == null) {
        break missingId;
      }

      id = R.id.btn_deactivate;
      AppCompatButton btnDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (btnDeactivate == null) {
        break missingId;
      }

      id = R.id.cardViewChooseAccount;
      CardView cardViewChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChooseAccount == null) {
        break missingId;
      }

      id = R.id.card_view_share_status;
      CardView cardViewShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewShareStatus == null) {
        break missingId;
      }

      id = R.id.cardviewChosePhone;
      CardView cardviewChosePhone = ViewBindings.findChildViewById(rootView, id);
      if (cardviewChosePhone == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_phone;
      ConstraintLayout constraintLayoutCardPhone = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardPhone == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_deactivate;
      LinearLayout llDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (llDeactivate == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_title;
      TextView phoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneTitle == null) {
        break missingId;
      }

      id = R.id.saveAsShareStatus;
      SwitchCompat saveAsShareStatus = ViewBindings.findChildViewById(rootView, id);
      if (saveAsShareStatus == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView textView29 = ViewBindings.findChildViewById(rootView, id);
      if (textView29 == null) {
        break missingId;
      }

      id = R.id.tv_account_number_from_account;
      TextView tvAccountNumberFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast requires rootView to be the ConstraintLayout root; any other type throws
      // ClassCastException, even though all twenty children were found.
      return new FragmentP2pBlinkSettingsNewRedesignBinding((ConstraintLayout) rootView, arrowRight,
          btnDeactivate, cardViewChooseAccount, cardViewShareStatus, cardviewChosePhone,
          constraintLayoutCardNewPayment, constraintLayoutCardPhone, ivArrowRight, ivPhone, ivStar,
          llDeactivate, phoneNumber, phoneTitle, saveAsShareStatus, textView27, textView28,
          textView29, tvAccountNumberFromAccount, tvLblMyAccount, tvPhoneNumber);
    }
    // Resolves the id into a name such as package:id/arrow_right, so the exception text identifies
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
