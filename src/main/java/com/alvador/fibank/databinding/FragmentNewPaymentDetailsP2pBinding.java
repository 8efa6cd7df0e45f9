/*
 * Holds typed references to the views this layout names by id, so callers skip repeated id
 * lookups. Both inflate methods end in bind, and callers may also pass an inflated root to bind
 * directly. bind looks up each required child by id in a fixed order and wraps the two included
 * sub-layouts in their own binding objects. It builds the instance only when every lookup
 * succeeds; otherwise it throws, naming the first missing id. All fields are final, so the binding
 * always points at the view tree it was built from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

/**
 * Every public field is non-null once bind returns, because bind throws instead of constructing
 * with a missing view.
 */
public final class FragmentNewPaymentDetailsP2pBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind also stores it in the container field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatLabelEditTextNoLines amount;

  @NonNull
  public final TextView bankInfoHint;

  @NonNull
  public final CardView bankInfoInternalPayment;

  @NonNull
  public final TextView bankInfoText;

  @NonNull
  public final ImageView blinkLogo;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAmount;

  @NonNull
  public final CardView cardViewPaymentDescription;

  @NonNull
  public final FloatLabelEditTextNoLines ccy;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Not a separate child: bind fills it with the root itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FloatLabelEditTextNoLines descr;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  /**
   * Refers to an included layout, not a plain view; the views inside it are reached through this
   * nested binding.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleBlink1;

  /**
   * Also an included layout, exposed through its own binding rather than as a View.
   */
  @NonNull
  public final ToolbarMainBinding toolbarDetailsPaymentFragment;

  @NonNull
  public final TextView tvLblPaymentDetails;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument it
   * passes.
   */
  private FragmentNewPaymentDetailsP2pBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatLabelEditTextNoLines amount, @NonNull TextView bankInfoHint,
      @NonNull CardView bankInfoInternalPayment, @NonNull TextView bankInfoText,
      @NonNull ImageView blinkLogo, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewAmount, @NonNull CardView cardViewPaymentDescription,
      @NonNull FloatLabelEditTextNoLines ccy, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ConstraintLayout container, @NonNull FloatLabelEditTextNoLines descr,
      @NonNull LinearLayout llCompleteTransaction,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull ScrollView scrollView,
      @NonNull TextView titleBlink1, @NonNull ToolbarMainBinding toolbarDetailsPaymentFragment,
      @NonNull TextView tvLblPaymentDetails) {
    this.rootView = rootView;
    this.amount = amount;
    this.bankInfoHint = bankInfoHint;
    this.bankInfoInternalPayment = bankInfoInternalPayment;
    this.bankInfoText = bankInfoText;
    this.blinkLogo = blinkLogo;
    this.btnContinue = btnContinue;
    this.cardViewAmount = cardViewAmount;
    this.cardViewPaymentDescription = cardViewPaymentDescription;
    this.ccy = ccy;
    this.constraintLayoutOne = constraintLayoutOne;
    this.container = container;
    this.descr = descr;
    this.llCompleteTransaction = llCompleteTransaction;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.titleBlink1 = titleBlink1;
    this.toolbarDetailsPaymentFragment = toolbarDetailsPaymentFragment;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout params from its XML
   * attributes.
   */
  @NonNull
  public static FragmentNewPaymentDetailsP2pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentDetailsP2pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so a given parent still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_new_payment_details_p2p, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes 17 lookups, one per field except container. rootView must be a ConstraintLayout: a root
   * of another type that holds all 17 ids fails with ClassCastException at the cast below, not
   * with the missing-view message.
   */
  @NonNull
  public static FragmentNewPaymentDetailsP2pBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      FloatLabelEditTextNoLines amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bankInfoHint;
      TextView bankInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoHint == null) {
        break missingId;
      }

      id = R.id.bankInfoInternalPayment;
      CardView bankInfoInternalPayment = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoInternalPayment == null) {
        break missingId;
      }

      id = R.id.bankInfoText;
      TextView bankInfoText = ViewBindings.findChildViewById(rootView, id);
      if (bankInfoText == null) {
        break missingId;
      }

      id = R.id.blink_logo;
      ImageView blinkLogo = ViewBindings.findChildViewById(rootView, id);
      if (blinkLogo == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_amount;
      CardView cardViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAmount == null) {
        break missingId;
      }

      id = R.id.card_view_payment_description;
      CardView cardViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDescription == null) {
        break missingId;
      }

      id = R.id.ccy;
      FloatLabelEditTextNoLines ccy = ViewBindings.findChildViewById(rootView, id);
      if (ccy == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // Taken from the root by a cast, not by id, after the first ten lookups.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.descr;
      FloatLabelEditTextNoLines descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Kept as a plain View because the included layout is exposed as CustomProgressBarBinding,
      // built from this view next.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Hands the included view to the nested binding's bind, which handles the views inside it.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_blink_1;
      TextView titleBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (titleBlink1 == null) {
        break missingId;
      }

      id = R.id.toolbarDetailsPaymentFragment;
      View toolbarDetailsPaymentFragment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDetailsPaymentFragment == null) {
        break missingId;
      }
      // Same pattern as the progress bar: the included toolbar view becomes a ToolbarMainBinding.
      ToolbarMainBinding binding_toolbarDetailsPaymentFragment = ToolbarMainBinding.bind(toolbarDetailsPaymentFragment);

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null; the root is cast again for the
      // rootView field.
      return new FragmentNewPaymentDetailsP2pBinding((ConstraintLayout) rootView, amount,
          bankInfoHint, bankInfoInternalPayment, bankInfoText, blinkLogo, btnContinue,
          cardViewAmount, cardViewPaymentDescription, ccy, constraintLayoutOne, container, descr,
          llCompleteTransaction, binding_progressBarCustom, scrollView, titleBlink1,
          binding_toolbarDetailsPaymentFragment, tvLblPaymentDetails);
    }
    // Example: if btn_continue is absent, id still holds R.id.btn_continue here, and
    // getResourceName gives its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
