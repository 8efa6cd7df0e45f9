/*
 * Binds the pmt_budget_row layout, whose root is a ManagedFocusContainer. Besides single views,
 * three children are included sub-layouts. For each one, bind finds the sub-layout's root by id,
 * hands it to that layout's own bind, and stores the nested holder instead of the raw view. All
 * lookups happen in one pass in field order, and the first missing id, at this level or inside a
 * nested bind, ends it with a NullPointerException. A returned holder therefore has every field
 * set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtBudgetRowBinding implements ViewBinding {
  @NonNull
  private final ManagedFocusContainer rootView;

  @NonNull
  public final CardViewBuySellBinding buySellContainer;

  @NonNull
  public final CheckBox negotiatedRateCb;

  @NonNull
  public final CardView pmtBudgetDocTypeCardView;

  @NonNull
  public final TextView pmtBudgetRowNumberTv;

  @NonNull
  public final CardView pmtBudgetRowPmtType;

  /**
   * Like buySellContainer, this field and pmtButgetReasons hold nested holders, built by
   * PmtDocTypeNumberBinding.bind and PmtReasonBinding.bind from the views found by id.
   */
  @NonNull
  public final PmtDocTypeNumberBinding pmtButgetDocTypeNumber;

  @NonNull
  public final PmtReasonBinding pmtButgetReasons;

  @NonNull
  public final CardView pmtPeriodCardView;

  @NonNull
  public final CardView rateNegotiationContainer;

  @NonNull
  public final LinearLayout rateRefContainer;

  @NonNull
  public final TextView referenceTv;

  @NonNull
  public final RefreshLayout refreshContainer;

  private PmtBudgetRowBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull CardViewBuySellBinding buySellContainer, @NonNull CheckBox negotiatedRateCb,
      @NonNull CardView pmtBudgetDocTypeCardView, @NonNull TextView pmtBudgetRowNumberTv,
      @NonNull CardView pmtBudgetRowPmtType, @NonNull PmtDocTypeNumberBinding pmtButgetDocTypeNumber,
      @NonNull PmtReasonBinding pmtButgetReasons, @NonNull CardView pmtPeriodCardView,
      @NonNull CardView rateNegotiationContainer, @NonNull LinearLayout rateRefContainer,
      @NonNull TextView referenceTv, @NonNull RefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.buySellContainer = buySellContainer;
    this.negotiatedRateCb = negotiatedRateCb;
    this.pmtBudgetDocTypeCardView = pmtBudgetDocTypeCardView;
    this.pmtBudgetRowNumberTv = pmtBudgetRowNumberTv;
    this.pmtBudgetRowPmtType = pmtBudgetRowPmtType;
    this.pmtButgetDocTypeNumber = pmtButgetDocTypeNumber;
    this.pmtButgetReasons = pmtButgetReasons;
    this.pmtPeriodCardView = pmtPeriodCardView;
    this.rateNegotiationContainer = rateNegotiationContainer;
    this.rateRefContainer = rateRefContainer;
    this.referenceTv = referenceTv;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtBudgetRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtBudgetRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always goes through bind, so the nested binds below also run on every inflate.
    View root = inflater.inflate(R.layout.pmt_budget_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtBudgetRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy_sell_container;
      // Looked up as a plain View because only its presence is checked here. The typed lookups
      // inside it are done by the nested bind.
      View buySellContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySellContainer == null) {
        break missingId;
      }
      // The nested bind searches inside buySellContainer and throws its own NullPointerException
      // naming the missing id if the included layout lacks a required view. Nothing catches it
      // here, so it propagates out of this method before the lookups that follow run.
      CardViewBuySellBinding binding_buySellContainer = CardViewBuySellBinding.bind(buySellContainer);

      id = R.id.negotiated_rate_cb;
      CheckBox negotiatedRateCb = ViewBindings.findChildViewById(rootView, id);
      if (negotiatedRateCb == null) {
        break missingId;
      }

      id = R.id.pmt_budget_doc_type_card_view;
      CardView pmtBudgetDocTypeCardView = ViewBindings.findChildViewById(rootView, id);
      if (pmtBudgetDocTypeCardView == null) {
        break missingId;
      }

      id = R.id.pmt_budget_row_number_tv;
      TextView pmtBudgetRowNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (pmtBudgetRowNumberTv == null) {
        break missingId;
      }

      id = R.id.pmt_budget_row_pmt_type;
      CardView pmtBudgetRowPmtType = ViewBindings.findChildViewById(rootView, id);
      if (pmtBudgetRowPmtType == null) {
        break missingId;
      }

      id = R.id.pmt_butget_doc_type_number;
      // Same pattern as buy_sell_container: the included root is only checked for presence, then
      // its own bind resolves the views inside it.
      View pmtButgetDocTypeNumber = ViewBindings.findChildViewById(rootView, id);
      if (pmtButgetDocTypeNumber == null) {
        break missingId;
      }
      PmtDocTypeNumberBinding binding_pmtButgetDocTypeNumber = PmtDocTypeNumberBinding.bind(pmtButgetDocTypeNumber);

      id = R.id.pmt_butget_reasons;
      View pmtButgetReasons = ViewBindings.findChildViewById(rootView, id);
      if (pmtButgetReasons == null) {
        break missingId;
      }
      PmtReasonBinding binding_pmtButgetReasons = PmtReasonBinding.bind(pmtButgetReasons);

      id = R.id.pmt_period_card_view;
      CardView pmtPeriodCardView = ViewBindings.findChildViewById(rootView, id);
      if (pmtPeriodCardView == null) {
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

      id = R.id.referenceTv;
      TextView referenceTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceTv == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // Reached only after all twelve lookups and the three nested binds succeed. The cast
      // requires the root to be a ManagedFocusContainer.
      return new PmtBudgetRowBinding((ManagedFocusContainer) rootView, binding_buySellContainer,
          negotiatedRateCb, pmtBudgetDocTypeCardView, pmtBudgetRowNumberTv, pmtBudgetRowPmtType,
          binding_pmtButgetDocTypeNumber, binding_pmtButgetReasons, pmtPeriodCardView,
          rateNegotiationContainer, rateRefContainer, referenceTv, refreshContainer);
    }
    // Only failed direct lookups reach this point; id names the first of them that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
