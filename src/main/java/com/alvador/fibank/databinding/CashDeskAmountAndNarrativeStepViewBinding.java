/*
 * Holds typed references to the views of the cash desk amount-and-narrative step layout, so
 * callers reach each view through a field instead of looking it up again. A caller either uses
 * inflate, which inflates the layout and can add it to a parent before binding, or calls bind on a
 * tree that is already inflated. bind looks up each required id in a fixed order and wraps two
 * included sub-layouts in their own binding classes. It builds the object only when every lookup
 * succeeds, and otherwise throws a NullPointerException naming the first id not found. All fields
 * are final and set once by the private constructor, and the root must be a
 * CashDeskAmountAndNarrativeScrollView.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.util.CashDeskAmountAndNarrativeScrollView;

/**
 * Meets the ViewBinding contract by returning the root scroll view from getRoot; the constructor
 * is private, so instances come only from bind or the inflate overloads.
 */
public final class CashDeskAmountAndNarrativeStepViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object as
   * cashDeskAmountOrNarrativeScrollView, because bind casts the one root view for both.
   */
  @NonNull
  private final CashDeskAmountAndNarrativeScrollView rootView;

  @NonNull
  public final EditText amountEditText;

  @NonNull
  public final LinearLayout cashDeskAmountCcyInfoLayout;

  @NonNull
  public final LinearLayout cashDeskAmountCcyInfoLayoutWrapper;

  /**
   * Public alias of the root: bind assigns it from the root view itself rather than from a child
   * lookup, so it never refers to a separate descendant.
   */
  @NonNull
  public final CashDeskAmountAndNarrativeScrollView cashDeskAmountOrNarrativeScrollView;

  @NonNull
  public final TextView cashDeskChargeTv;

  @NonNull
  public final TextView cashDeskNetAmountTv;

  @NonNull
  public final TextView cashDeskRateTv;

  @NonNull
  public final ImageView cashDeskTaxFromAccountIv;

  @NonNull
  public final LinearLayout cashDeskTaxFromAccountLayout;

  @NonNull
  public final ImageView cashDeskTermsIv;

  @NonNull
  public final LinearLayout cashDeskTermsLayout;

  @NonNull
  public final RelativeLayout cashDeskTermsLayoutShadowBelow;

  @NonNull
  public final TextView cashDeskTermsTv;

  @NonNull
  public final TextView ccySelectedTv;

  @NonNull
  public final Button clearBtnRate;

  /**
   * Not a view but the binding of the included sub-layout found under credit_card_info; that
   * sub-layout's views are reached through this object.
   */
  @NonNull
  public final CashBranchAccCheckboxItemBinding creditCardInfo;

  @NonNull
  public final RecyclerView currencyRv;

  @NonNull
  public final EditText narrative;

  @NonNull
  public final EditText narrativeExtra;

  @NonNull
  public final CheckBox negotiatedRateCheckBoxCashDesk;

  @NonNull
  public final LinearLayout officeDateContainer;

  @NonNull
  public final TextView officeDateTv;

  @NonNull
  public final CardView rateNegotiationContainerCashDesk;

  @NonNull
  public final LinearLayout rateRefContainerCashDesk;

  @NonNull
  public final LinearLayout reasonsLayout;

  @NonNull
  public final TextView redMsgTv;

  @NonNull
  public final TextView referenceTvCashDesk;

  /**
   * The binding of the included layout found under res_msg_tv_line_below, held like creditCardInfo
   * rather than as a raw View.
   */
  @NonNull
  public final DividingHorizontalLineCashBranchBinding resMsgTvLineBelow;

  @NonNull
  public final Button selectBtnRate;

  @NonNull
  public final LinearLayout showCcy;

  @NonNull
  public final TextView todayDateTv;

  /**
   * Only stores its arguments and does no null checks of its own, relying on bind to have rejected
   * any missing view. Many parameters share a type, so a swapped argument in the single call from
   * bind would still compile; keep that call in step with this parameter list.
   */
  private CashDeskAmountAndNarrativeStepViewBinding(
      @NonNull CashDeskAmountAndNarrativeScrollView rootView, @NonNull EditText amountEditText,
      @NonNull LinearLayout cashDeskAmountCcyInfoLayout,
      @NonNull LinearLayout cashDeskAmountCcyInfoLayoutWrapper,
      @NonNull CashDeskAmountAndNarrativeScrollView cashDeskAmountOrNarrativeScrollView,
      @NonNull TextView cashDeskChargeTv, @NonNull TextView cashDeskNetAmountTv,
      @NonNull TextView cashDeskRateTv, @NonNull ImageView cashDeskTaxFromAccountIv,
      @NonNull LinearLayout cashDeskTaxFromAccountLayout, @NonNull ImageView cashDeskTermsIv,
      @NonNull LinearLayout cashDeskTermsLayout,
      @NonNull RelativeLayout cashDeskTermsLayoutShadowBelow, @NonNull TextView cashDeskTermsTv,
      @NonNull TextView ccySelectedTv, @NonNull Button clearBtnRate,
      @NonNull CashBranchAccCheckboxItemBinding creditCardInfo, @NonNull RecyclerView currencyRv,
      @NonNull EditText narrative, @NonNull EditText narrativeExtra,
      @NonNull CheckBox negotiatedRateCheckBoxCashDesk, @NonNull LinearLayout officeDateContainer,
      @NonNull TextView officeDateTv, @NonNull CardView rateNegotiationContainerCashDesk,
      @NonNull LinearLayout rateRefContainerCashDesk, @NonNull LinearLayout reasonsLayout,
      @NonNull TextView redMsgTv, @NonNull TextView referenceTvCashDesk,
      @NonNull DividingHorizontalLineCashBranchBinding resMsgTvLineBelow,
      @NonNull Button selectBtnRate, @NonNull LinearLayout showCcy, @NonNull TextView todayDateTv) {
    this.rootView = rootView;
    this.amountEditText = amountEditText;
    this.cashDeskAmountCcyInfoLayout = cashDeskAmountCcyInfoLayout;
    this.cashDeskAmountCcyInfoLayoutWrapper = cashDeskAmountCcyInfoLayoutWrapper;
    this.cashDeskAmountOrNarrativeScrollView = cashDeskAmountOrNarrativeScrollView;
    this.cashDeskChargeTv = cashDeskChargeTv;
    this.cashDeskNetAmountTv = cashDeskNetAmountTv;
    this.cashDeskRateTv = cashDeskRateTv;
    this.cashDeskTaxFromAccountIv = cashDeskTaxFromAccountIv;
    this.cashDeskTaxFromAccountLayout = cashDeskTaxFromAccountLayout;
    this.cashDeskTermsIv = cashDeskTermsIv;
    this.cashDeskTermsLayout = cashDeskTermsLayout;
    this.cashDeskTermsLayoutShadowBelow = cashDeskTermsLayoutShadowBelow;
    this.cashDeskTermsTv = cashDeskTermsTv;
    this.ccySelectedTv = ccySelectedTv;
    this.clearBtnRate = clearBtnRate;
    this.creditCardInfo = creditCardInfo;
    this.currencyRv = currencyRv;
    this.narrative = narrative;
    this.narrativeExtra = narrativeExtra;
    this.negotiatedRateCheckBoxCashDesk = negotiatedRateCheckBoxCashDesk;
    this.officeDateContainer = officeDateContainer;
    this.officeDateTv = officeDateTv;
    this.rateNegotiationContainerCashDesk = rateNegotiationContainerCashDesk;
    this.rateRefContainerCashDesk = rateRefContainerCashDesk;
    this.reasonsLayout = reasonsLayout;
    this.redMsgTv = redMsgTv;
    this.referenceTvCashDesk = referenceTvCashDesk;
    this.resMsgTvLineBelow = resMsgTvLineBelow;
    this.selectBtnRate = selectBtnRate;
    this.showCcy = showCcy;
    this.todayDateTv = todayDateTv;
  }

  @Override
  @NonNull
  public CashDeskAmountAndNarrativeScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDeskAmountAndNarrativeStepViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskAmountAndNarrativeStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving the attach to the explicit addView, so the inflated view itself, not the
    // parent, goes to bind.
    View root = inflater.inflate(R.layout.cash_desk_amount_and_narrative_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root after any attach, so the same lookups and checks apply
    // whichever overload was used.
    return bind(root);
  }

  @NonNull
  public static CashDeskAmountAndNarrativeStepViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // The labelled block has one normal exit, the return at its end. Every break skips that return
    // and falls through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.amountEditText;
      // findChildViewById searches the root's descendants and yields null when no view has that
      // id, which is the case each following check tests.
      EditText amountEditText = ViewBindings.findChildViewById(rootView, id);
      if (amountEditText == null) {
        break missingId;
      }

      id = R.id.cash_desk_amount_ccy_info_layout;
      LinearLayout cashDeskAmountCcyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskAmountCcyInfoLayout == null) {
        break missingId;
      }

      id = R.id.cash_desk_amount_ccy_info_layout_wrapper;
      LinearLayout cashDeskAmountCcyInfoLayoutWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskAmountCcyInfoLayoutWrapper == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of any other type fails with
      // ClassCastException rather than with the missing-view exception.
      CashDeskAmountAndNarrativeScrollView cashDeskAmountOrNarrativeScrollView = (CashDeskAmountAndNarrativeScrollView) rootView;

      id = R.id.cash_desk_charge_tv;
      TextView cashDeskChargeTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskChargeTv == null) {
        break missingId;
      }

      id = R.id.cash_desk_net_amount_tv;
      TextView cashDeskNetAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskNetAmountTv == null) {
        break missingId;
      }

      id = R.id.cash_desk_rate_tv;
      TextView cashDeskRateTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskRateTv == null) {
        break missingId;
      }

      id = R.id.cash_desk_tax_from_account_iv;
      ImageView cashDeskTaxFromAccountIv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTaxFromAccountIv == null) {
        break missingId;
      }

      id = R.id.cash_desk_tax_from_account_layout;
      LinearLayout cashDeskTaxFromAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTaxFromAccountLayout == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_iv;
      ImageView cashDeskTermsIv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsIv == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_layout;
      LinearLayout cashDeskTermsLayout = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsLayout == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_layout_shadow_below;
      RelativeLayout cashDeskTermsLayoutShadowBelow = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsLayoutShadowBelow == null) {
        break missingId;
      }

      id = R.id.cash_desk_terms_tv;
      TextView cashDeskTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskTermsTv == null) {
        break missingId;
      }

      id = R.id.ccySelected_tv;
      TextView ccySelectedTv = ViewBindings.findChildViewById(rootView, id);
      if (ccySelectedTv == null) {
        break missingId;
      }

      id = R.id.clear_btn_rate;
      Button clearBtnRate = ViewBindings.findChildViewById(rootView, id);
      if (clearBtnRate == null) {
        break missingId;
      }

      id = R.id.credit_card_info;
      // Looked up as a plain View because it is wrapped in its binding on the next step; only its
      // presence is checked here.
      View creditCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (creditCardInfo == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups run, so anything this inner bind call throws stops
      // this method at this point.
      CashBranchAccCheckboxItemBinding binding_creditCardInfo = CashBranchAccCheckboxItemBinding.bind(creditCardInfo);

      id = R.id.currency_rv;
      RecyclerView currencyRv = ViewBindings.findChildViewById(rootView, id);
      if (currencyRv == null) {
        break missingId;
      }

      id = R.id.narrative;
      EditText narrative = ViewBindings.findChildViewById(rootView, id);
      if (narrative == null) {
        break missingId;
      }

      id = R.id.narrative_extra;
      EditText narrativeExtra = ViewBindings.findChildViewById(rootView, id);
      if (narrativeExtra == null) {
        break missingId;
      }

      id = R.id.negotiated_rate_checkBox_cash_desk;
      CheckBox negotiatedRateCheckBoxCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (negotiatedRateCheckBoxCashDesk == null) {
        break missingId;
      }

      id = R.id.office_date_container;
      LinearLayout officeDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (officeDateContainer == null) {
        break missingId;
      }

      id = R.id.office_date_tv;
      TextView officeDateTv = ViewBindings.findChildViewById(rootView, id);
      if (officeDateTv == null) {
        break missingId;
      }

      id = R.id.rate_negotiation_container_cash_desk;
      CardView rateNegotiationContainerCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (rateNegotiationContainerCashDesk == null) {
        break missingId;
      }

      id = R.id.rate_ref_container_cash_desk;
      LinearLayout rateRefContainerCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (rateRefContainerCashDesk == null) {
        break missingId;
      }

      id = R.id.reasons_layout;
      LinearLayout reasonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonsLayout == null) {
        break missingId;
      }

      id = R.id.red_msg_tv;
      TextView redMsgTv = ViewBindings.findChildViewById(rootView, id);
      if (redMsgTv == null) {
        break missingId;
      }

      id = R.id.reference_tv_cash_desk;
      TextView referenceTvCashDesk = ViewBindings.findChildViewById(rootView, id);
      if (referenceTvCashDesk == null) {
        break missingId;
      }

      id = R.id.res_msg_tv_line_below;
      View resMsgTvLineBelow = ViewBindings.findChildViewById(rootView, id);
      if (resMsgTvLineBelow == null) {
        break missingId;
      }
      // Wrapped straight after its null check, in the same way as the credit card sub-layout
      // above.
      DividingHorizontalLineCashBranchBinding binding_resMsgTvLineBelow = DividingHorizontalLineCashBranchBinding.bind(resMsgTvLineBelow);

      id = R.id.select_btn_rate;
      Button selectBtnRate = ViewBindings.findChildViewById(rootView, id);
      if (selectBtnRate == null) {
        break missingId;
      }

      id = R.id.showCcy;
      LinearLayout showCcy = ViewBindings.findChildViewById(rootView, id);
      if (showCcy == null) {
        break missingId;
      }

      // Last lookup. Because the checks run in this order, the error names the earliest absent
      // view: with both narrative and todayDateTv absent, the message reports narrative.
      id = R.id.todayDateTv;
      TextView todayDateTv = ViewBindings.findChildViewById(rootView, id);
      if (todayDateTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once for the alias field, and both values
      // come from the same object.
      return new CashDeskAmountAndNarrativeStepViewBinding((CashDeskAmountAndNarrativeScrollView) rootView, amountEditText, cashDeskAmountCcyInfoLayout, cashDeskAmountCcyInfoLayoutWrapper, cashDeskAmountOrNarrativeScrollView, cashDeskChargeTv, cashDeskNetAmountTv, cashDeskRateTv, cashDeskTaxFromAccountIv, cashDeskTaxFromAccountLayout, cashDeskTermsIv, cashDeskTermsLayout, cashDeskTermsLayoutShadowBelow, cashDeskTermsTv, ccySelectedTv, clearBtnRate, binding_creditCardInfo, currencyRv, narrative, narrativeExtra, negotiatedRateCheckBoxCashDesk, officeDateContainer, officeDateTv, rateNegotiationContainerCashDesk, rateRefContainerCashDesk, reasonsLayout, redMsgTv, referenceTvCashDesk, binding_resMsgTvLineBelow, selectBtnRate, showCcy, todayDateTv);
    }
    // getResourceName gives the full name, for example "com.alvador.fibank:id/narrative", so the
    // message names the view; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so a caller gets either a fully filled binding or an
    // exception. The message is the fixed prefix joined to the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
