/*
 * Gives typed access to the views of the fragment_new_rate_negotiation layout, whose root must be
 * a ManagedFocusContainer. inflate builds the tree and delegates to bind. bind looks up the amount
 * field, both radio buttons, both spinners, the radio group and the send button by id, and only
 * then calls the private constructor. A missing child ends bind with a NullPointerException naming
 * its resource, so a binding never holds a partial set of views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.ManagedFocusContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class FragmentNewRateNegotiationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ManagedFocusContainer in the return statement. A root of
   * another type fails there with ClassCastException, after every child was already found.
   */
  @NonNull
  private final ManagedFocusContainer rootView;

  @NonNull
  public final FloatLabelEditText amountFet;

  @NonNull
  public final RadioButton buyRb;

  @NonNull
  public final Spinner ccyBuySpnr;

  @NonNull
  public final Spinner ccySellSpnr;

  @NonNull
  public final RadioGroup exchangeModeRg;

  @NonNull
  public final RadioButton sellRb;

  @NonNull
  public final Button sendBtn;

  private FragmentNewRateNegotiationBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull FloatLabelEditText amountFet, @NonNull RadioButton buyRb,
      @NonNull Spinner ccyBuySpnr, @NonNull Spinner ccySellSpnr,
      @NonNull RadioGroup exchangeModeRg, @NonNull RadioButton sellRb, @NonNull Button sendBtn) {
    this.rootView = rootView;
    this.amountFet = amountFet;
    this.buyRb = buyRb;
    this.ccyBuySpnr = ccyBuySpnr;
    this.ccySellSpnr = ccySellSpnr;
    this.exchangeModeRg = exchangeModeRg;
    this.sellRb = sellRb;
    this.sendBtn = sendBtn;
  }

  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewRateNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent nothing is attached, so the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewRateNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The view is attached below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_rate_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the payment summary binding, this layout has no included sub-bindings and no field
   * aliasing the root. Every field comes from a direct findChildViewById lookup.
   */
  @NonNull
  public static FragmentNewRateNegotiationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.amountFet;
      FloatLabelEditText amountFet = ViewBindings.findChildViewById(rootView, id);
      if (amountFet == null) {
        break missingId;
      }

      id = R.id.buyRb;
      RadioButton buyRb = ViewBindings.findChildViewById(rootView, id);
      if (buyRb == null) {
        break missingId;
      }

      id = R.id.ccyBuySpnr;
      Spinner ccyBuySpnr = ViewBindings.findChildViewById(rootView, id);
      if (ccyBuySpnr == null) {
        break missingId;
      }

      id = R.id.ccySellSpnr;
      Spinner ccySellSpnr = ViewBindings.findChildViewById(rootView, id);
      if (ccySellSpnr == null) {
        break missingId;
      }

      id = R.id.exchangeModeRg;
      RadioGroup exchangeModeRg = ViewBindings.findChildViewById(rootView, id);
      if (exchangeModeRg == null) {
        break missingId;
      }

      id = R.id.sellRb;
      RadioButton sellRb = ViewBindings.findChildViewById(rootView, id);
      if (sellRb == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      return new FragmentNewRateNegotiationBinding((ManagedFocusContainer) rootView, amountFet,
          buyRb, ccyBuySpnr, ccySellSpnr, exchangeModeRg, sellRb, sendBtn);
    }
    // For example, if amountFet and buyRb are present but ccyBuySpnr is not, id is R.id.ccyBuySpnr
    // here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
