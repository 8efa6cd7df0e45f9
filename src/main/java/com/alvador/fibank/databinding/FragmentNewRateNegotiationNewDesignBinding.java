/*
 * Gives typed access to the views of the fragment_new_rate_negotiation_new_design layout, whose
 * root must be a RateNegotiationContainer. inflate creates the tree and hands it to bind. bind
 * resolves each required child by id, exposes the root a second time as container, and wraps the
 * included toolbar in a ToolbarMainBinding. Only when every lookup succeeds does the private
 * constructor receive the references; otherwise a NullPointerException names the first missing
 * resource. Callers read the views through the public final fields and the root through getRoot.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.rateNegotiation.RateNegotiationContainer;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentNewRateNegotiationNewDesignBinding implements ViewBinding {
  /**
   * Root typed as RateNegotiationContainer. bind casts the supplied view, so the layout's top
   * element has to be that type.
   */
  @NonNull
  private final RateNegotiationContainer rootView;

  @NonNull
  public final AppCompatEditText amount;

  @NonNull
  public final AppCompatEditText buyCcy;

  @NonNull
  public final CardView cardViewPaymentDescription;

  /**
   * Same object as rootView, not a separate child. bind sets it from the cast root without an id
   * lookup.
   */
  @NonNull
  public final RateNegotiationContainer container;

  @NonNull
  public final ImageView exchageImage;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final AppCompatButton newRequestBtnRateNegotiation;

  /**
   * Typed as LinearLayout, so it exposes no RadioButton checked state. saleRb has the same type.
   */
  @NonNull
  public final LinearLayout purchaseRb;

  @NonNull
  public final LinearLayout saleRb;

  @NonNull
  public final AppCompatEditText sellCcy;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextInputLayout tilAmount;

  /**
   * Binding wrapper over the included toolbar, created in bind once the toolbar view is found.
   */
  @NonNull
  public final ToolbarMainBinding toolbarNewRateNegotiation;

  @NonNull
  public final TextView tvBuy;

  /**
   * Held as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View viewOne3;

  /**
   * Called only from bind, with references that each passed a null check. container and rootView
   * arrive as the same object.
   */
  private FragmentNewRateNegotiationNewDesignBinding(@NonNull RateNegotiationContainer rootView,
      @NonNull AppCompatEditText amount, @NonNull AppCompatEditText buyCcy,
      @NonNull CardView cardViewPaymentDescription, @NonNull RateNegotiationContainer container,
      @NonNull ImageView exchageImage, @NonNull LinearLayout llCompleteTransaction,
      @NonNull AppCompatButton newRequestBtnRateNegotiation, @NonNull LinearLayout purchaseRb,
      @NonNull LinearLayout saleRb, @NonNull AppCompatEditText sellCcy, @NonNull TextView textView12,
      @NonNull TextView textView18, @NonNull TextView textView26, @NonNull TextInputLayout tilAmount,
      @NonNull ToolbarMainBinding toolbarNewRateNegotiation, @NonNull TextView tvBuy,
      @NonNull View viewOne3) {
    this.rootView = rootView;
    this.amount = amount;
    this.buyCcy = buyCcy;
    this.cardViewPaymentDescription = cardViewPaymentDescription;
    this.container = container;
    this.exchageImage = exchageImage;
    this.llCompleteTransaction = llCompleteTransaction;
    this.newRequestBtnRateNegotiation = newRequestBtnRateNegotiation;
    this.purchaseRb = purchaseRb;
    this.saleRb = saleRb;
    this.sellCcy = sellCcy;
    this.textView12 = textView12;
    this.textView18 = textView18;
    this.textView26 = textView26;
    this.tilAmount = tilAmount;
    this.toolbarNewRateNegotiation = toolbarNewRateNegotiation;
    this.tvBuy = tvBuy;
    this.viewOne3 = viewOne3;
  }

  @Override
  @NonNull
  public RateNegotiationContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRateNegotiationNewDesignBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRateNegotiationNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build matching layout params. The addView below attaches
    // the root once, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_rate_negotiation_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws while the root may already be inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewRateNegotiationNewDesignBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.amount;
      AppCompatEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.buyCcy;
      AppCompatEditText buyCcy = ViewBindings.findChildViewById(rootView, id);
      if (buyCcy == null) {
        break missingId;
      }

      id = R.id.card_view_payment_description;
      CardView cardViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDescription == null) {
        break missingId;
      }

      // The cast sits in the middle of the lookups. A root of another type therefore throws
      // ClassCastException only after amount, buyCcy and card_view_payment_description were found.
      RateNegotiationContainer container = (RateNegotiationContainer) rootView;

      id = R.id.exchageImage;
      ImageView exchageImage = ViewBindings.findChildViewById(rootView, id);
      if (exchageImage == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.new_request_btn_rate_negotiation;
      AppCompatButton newRequestBtnRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (newRequestBtnRateNegotiation == null) {
        break missingId;
      }

      id = R.id.purchaseRb;
      LinearLayout purchaseRb = ViewBindings.findChildViewById(rootView, id);
      if (purchaseRb == null) {
        break missingId;
      }

      id = R.id.saleRb;
      LinearLayout saleRb = ViewBindings.findChildViewById(rootView, id);
      if (saleRb == null) {
        break missingId;
      }

      id = R.id.sellCcy;
      AppCompatEditText sellCcy = ViewBindings.findChildViewById(rootView, id);
      if (sellCcy == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.til_amount;
      TextInputLayout tilAmount = ViewBindings.findChildViewById(rootView, id);
      if (tilAmount == null) {
        break missingId;
      }

      id = R.id.toolbarNewRateNegotiation;
      // Fetched as a View and wrapped below. Requirements on the toolbar's own children are left
      // to ToolbarMainBinding.bind.
      View toolbarNewRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewRateNegotiation == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarNewRateNegotiation = ToolbarMainBinding.bind(toolbarNewRateNegotiation);

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.view_one3;
      // Looked up as a plain View, so any view type with this id passes the check.
      View viewOne3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOne3 == null) {
        break missingId;
      }

      return new FragmentNewRateNegotiationNewDesignBinding((RateNegotiationContainer) rootView,
          amount, buyCcy, cardViewPaymentDescription, container, exchageImage, llCompleteTransaction,
          newRequestBtnRateNegotiation, purchaseRb, saleRb, sellCcy, textView12, textView18,
          textView26, tilAmount, binding_toolbarNewRateNegotiation, tvBuy, viewOne3);
    }
    // For example, with amount, buyCcy and card_view_payment_description present and exchageImage
    // absent, id holds R.id.exchageImage here, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
