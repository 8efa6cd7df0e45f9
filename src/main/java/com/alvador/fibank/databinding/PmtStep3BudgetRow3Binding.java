/*
 * Binds the pmt_step3_budget_row3 layout to typed fields, with the same ten required children, in
 * the same order, as the other budget-row bindings. An inflate overload creates the layout and
 * hands the root to bind. bind finds each child, builds the nested buy/sell binding and passes
 * everything to the private constructor. If any child is absent, bind throws rather than return a
 * binding with unset fields, and the root must be a ManagedFocusContainer.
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

public final class PmtStep3BudgetRow3Binding implements ViewBinding {
  @NonNull
  private final ManagedFocusContainer rootView;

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
   * Only bind calls this private constructor, and only after every view has been found.
   */
  private PmtStep3BudgetRow3Binding(@NonNull ManagedFocusContainer rootView,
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
  public static PmtStep3BudgetRow3Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep3BudgetRow3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attachToParent decides below, and it needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.pmt_step3_budget_row3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep3BudgetRow3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, and the return
    // inside runs only when none failed.
    missingId: {
      id = R.id.buy_sell_container;
      // The search covers descendants of the root only, and a null result means this id is absent
      // from the inflated layout.
      View buySellContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySellContainer == null) {
        break missingId;
      }
      // Binding the card here means an error in its own layout is raised before the remaining ids
      // are checked.
      CardViewBuySellBinding binding_buySellContainer = CardViewBuySellBinding.bind(buySellContainer);

      id = R.id.clearBtn;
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
      // This refresh_container is a descendant found by lookup, not the root.
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.selectBtn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ManagedFocusContainer; any other type
      // throws ClassCastException.
      return new PmtStep3BudgetRow3Binding((ManagedFocusContainer) rootView,
          binding_buySellContainer, clearBtn, negotiatedRateCb, next, progressBar,
          rateNegotiationContainer, rateRefContainer, referenceTv, refreshContainer, selectBtn);
    }
    // id still holds the lookup that failed, so the message names that view; an id missing from
    // these resources makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
