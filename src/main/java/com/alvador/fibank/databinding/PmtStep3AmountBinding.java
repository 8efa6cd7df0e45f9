/*
 * Wraps pmt_step3_amount, whose root is a ManagedFocusContainer, and exposes ten of its children
 * through final fields. inflate builds the tree and passes it to bind, which resolves the children
 * by id in a fixed order. The view under buy_sell_container is not stored as found: it is bound
 * again through CardViewBuySellBinding.bind, so that field offers the nested layout's own typed
 * views. The first child absent ends the search with a NullPointerException naming its id;
 * otherwise the private constructor stores all of them.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.ManagedFocusContainer;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtStep3AmountBinding implements ViewBinding {
  @NonNull
  private final ManagedFocusContainer rootView;

  /**
   * A nested binding, not a View, built by CardViewBuySellBinding.bind from the view found under
   * buy_sell_container.
   */
  @NonNull
  public final CardViewBuySellBinding buySellContainer;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final CheckBox negotiatedRateCb;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final CardView rateNegotiationContainer;

  @NonNull
  public final LinearLayout rateRefContainer;

  @NonNull
  public final TextView referenceTv;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final Button selectBtn;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; the three Button
   * arguments must stay in the same order as the call in bind.
   */
  private PmtStep3AmountBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull CardViewBuySellBinding buySellContainer, @NonNull Button clearBtn,
      @NonNull CheckBox negotiatedRateCb, @NonNull Button next,
      @NonNull ProgressHorizontalBar progressBar, @NonNull CardView rateNegotiationContainer,
      @NonNull LinearLayout rateRefContainer, @NonNull TextView referenceTv,
      @NonNull RefreshLayout refreshContainer, @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.buySellContainer = buySellContainer;
    this.clearBtn = clearBtn;
    this.negotiatedRateCb = negotiatedRateCb;
    this.next = next;
    this.progressBar = progressBar;
    this.rateNegotiationContainer = rateNegotiationContainer;
    this.rateRefContainer = rateRefContainer;
    this.referenceTv = referenceTv;
    this.refreshContainer = refreshContainer;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep3AmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep3AmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; with attachToParent true, addView attaches the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pmt_step3_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep3AmountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, reported below.
    int id;
    missingId: {
      id = R.id.buy_sell_container;
      // Held as a plain View because it is handed to the nested binding rather than stored as it
      // is.
      View buySellContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySellContainer == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and any exception it throws is not caught here, so it
      // leaves this method as is, ahead of any missing-view check below.
      CardViewBuySellBinding binding_buySellContainer = CardViewBuySellBinding.bind(buySellContainer);

      id = R.id.clear_btn;
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.negotiated_rate_cb;
      CheckBox negotiatedRateCb = ViewBindings.findChildViewById(rootView, id);
      if (negotiatedRateCb == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rate_negotiation_container;
      CardView rateNegotiationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateNegotiationContainer == null) {
        break missingId;
      }

      id = R.id.rate_ref_container;
      LinearLayout rateRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateRefContainer == null) {
        break missingId;
      }

      id = R.id.reference_tv;
      TextView referenceTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceTv == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.select_btn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ManagedFocusContainer; any other root type
      // throws ClassCastException even when every child was found.
      return new PmtStep3AmountBinding((ManagedFocusContainer) rootView, binding_buySellContainer,
          clearBtn, negotiatedRateCb, next, progressBar, rateNegotiationContainer, rateRefContainer,
          referenceTv, refreshContainer, selectBtn);
    }
    // id holds the lookup that broke out, e.g. R.id.reference_tv when every earlier view was found
    // but that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
