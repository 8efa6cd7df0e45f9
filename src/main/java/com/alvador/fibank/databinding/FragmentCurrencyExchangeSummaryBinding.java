/*
 * Connects the views of the currency exchange summary layout to typed fields, so a screen can
 * reach them without repeated lookups. Each inflate form builds the view tree from
 * R.layout.fragment_currency_exchange_summary and hands the root to bind. bind looks up each
 * required id below that root, in the order the fields are declared, and passes the results to the
 * private constructor. The first id it cannot find stops the lookup and raises a
 * NullPointerException naming that resource, so a binding only exists with every field filled. The
 * fields are final and set once, and the object keeps no other state.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Holds one reference per required view; instances come only from bind, since the constructor is
 * private.
 */
public final class FragmentCurrencyExchangeSummaryBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another type fails with ClassCastException before the object is
   * built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewFromAccountDetails;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewSaveAsTemplate;

  @NonNull
  public final CardView cardViewToAccountDetails;

  @NonNull
  public final ConstraintLayout clAccountView;

  @NonNull
  public final ConstraintLayout clAccountViewTo;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutCardToPayment;

  /**
   * The from* fields and the matching to* fields below form two parallel sets of one ImageView and
   * five TextViews each; their ids differ, so bind resolves each set separately from the same
   * root.
   */
  @NonNull
  public final ImageView fromIvStar;

  @NonNull
  public final TextView fromTvAccount;

  @NonNull
  public final TextView fromTvLblMyAccountBalance;

  @NonNull
  public final TextView fromTvLblMyAccountCurrency;

  @NonNull
  public final TextView fromTvLblMyAccountNumber;

  @NonNull
  public final TextView fromTvNoAccountsPrimaryAccount;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llBuyCurrency;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llExecutionDate;

  @NonNull
  public final LinearLayout llPaymentDate;

  @NonNull
  public final LinearLayout llPaymentInfo;

  @NonNull
  public final LinearLayout llReference;

  @NonNull
  public final LinearLayout llSellCurrency;

  /**
   * Holds a nested binding rather than a view: bind finds the included view by its id and wraps it
   * with CustomProgressBarFiveBinding.bind, so its inner views are reached through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  /**
   * A SwitchCompat, so callers read or change its checked state directly through this field.
   */
  @NonNull
  public final SwitchCompat saveAsTemplate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView toIvStar;

  @NonNull
  public final TextView toTvAccount;

  @NonNull
  public final TextView toTvLblMyAccountBalance;

  @NonNull
  public final TextView toTvLblMyAccountCurrency;

  @NonNull
  public final TextView toTvLblMyAccountNumber;

  @NonNull
  public final TextView toTvNoAccountsPrimaryAccount;

  @NonNull
  public final TextView tvBuyCurrency;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblToAccount;

  @NonNull
  public final TextView tvPaymentDate;

  @NonNull
  public final TextView tvPaymentInfo;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvRequestCardAccount;

  @NonNull
  public final TextView tvSellCurrency;

  private FragmentCurrencyExchangeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewFromAccountDetails,
      @NonNull CardView cardViewPaymentDetails, @NonNull CardView cardViewSaveAsTemplate,
      @NonNull CardView cardViewToAccountDetails, @NonNull ConstraintLayout clAccountView,
      @NonNull ConstraintLayout clAccountViewTo, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull ConstraintLayout constraintLayoutCardToPayment, @NonNull ImageView fromIvStar,
      @NonNull TextView fromTvAccount, @NonNull TextView fromTvLblMyAccountBalance,
      @NonNull TextView fromTvLblMyAccountCurrency, @NonNull TextView fromTvLblMyAccountNumber,
      @NonNull TextView fromTvNoAccountsPrimaryAccount, @NonNull LinearLayout llAmount,
      @NonNull LinearLayout llBuyCurrency, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llExecutionDate, @NonNull LinearLayout llPaymentDate,
      @NonNull LinearLayout llPaymentInfo, @NonNull LinearLayout llReference,
      @NonNull LinearLayout llSellCurrency, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull SwitchCompat saveAsTemplate, @NonNull ScrollView scrollView,
      @NonNull ImageView toIvStar, @NonNull TextView toTvAccount,
      @NonNull TextView toTvLblMyAccountBalance, @NonNull TextView toTvLblMyAccountCurrency,
      @NonNull TextView toTvLblMyAccountNumber, @NonNull TextView toTvNoAccountsPrimaryAccount,
      @NonNull TextView tvBuyCurrency, @NonNull TextView tvExecutionDate,
      @NonNull TextView tvLblFromAccount, @NonNull TextView tvLblPaymentDetails,
      @NonNull TextView tvLblToAccount, @NonNull TextView tvPaymentDate,
      @NonNull TextView tvPaymentInfo, @NonNull TextView tvReference,
      @NonNull TextView tvRequestCardAccount, @NonNull TextView tvSellCurrency) {
    // Assignments are one-to-one with the parameters; adding a view means adding a field, a
    // parameter here, a lookup in bind and an argument in bind's constructor call, keeping all
    // four in step.
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewFromAccountDetails = cardViewFromAccountDetails;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewSaveAsTemplate = cardViewSaveAsTemplate;
    this.cardViewToAccountDetails = cardViewToAccountDetails;
    this.clAccountView = clAccountView;
    this.clAccountViewTo = clAccountViewTo;
    this.clMain = clMain;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.constraintLayoutCardToPayment = constraintLayoutCardToPayment;
    this.fromIvStar = fromIvStar;
    this.fromTvAccount = fromTvAccount;
    this.fromTvLblMyAccountBalance = fromTvLblMyAccountBalance;
    this.fromTvLblMyAccountCurrency = fromTvLblMyAccountCurrency;
    this.fromTvLblMyAccountNumber = fromTvLblMyAccountNumber;
    this.fromTvNoAccountsPrimaryAccount = fromTvNoAccountsPrimaryAccount;
    this.llAmount = llAmount;
    this.llBuyCurrency = llBuyCurrency;
    this.llContinue = llContinue;
    this.llExecutionDate = llExecutionDate;
    this.llPaymentDate = llPaymentDate;
    this.llPaymentInfo = llPaymentInfo;
    this.llReference = llReference;
    this.llSellCurrency = llSellCurrency;
    this.progressBarCustom = progressBarCustom;
    this.saveAsTemplate = saveAsTemplate;
    this.scrollView = scrollView;
    this.toIvStar = toIvStar;
    this.toTvAccount = toTvAccount;
    this.toTvLblMyAccountBalance = toTvLblMyAccountBalance;
    this.toTvLblMyAccountCurrency = toTvLblMyAccountCurrency;
    this.toTvLblMyAccountNumber = toTvLblMyAccountNumber;
    this.toTvNoAccountsPrimaryAccount = toTvNoAccountsPrimaryAccount;
    this.tvBuyCurrency = tvBuyCurrency;
    this.tvExecutionDate = tvExecutionDate;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblToAccount = tvLblToAccount;
    this.tvPaymentDate = tvPaymentDate;
    this.tvPaymentInfo = tvPaymentInfo;
    this.tvReference = tvReference;
    this.tvRequestCardAccount = tvRequestCardAccount;
    this.tvSellCurrency = tvSellCurrency;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, whether or not inflate attached it to
    // a parent.
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout parameters from a
   * container; the three-argument form supplies a parent for that.
   */
  @NonNull
  public static FragmentCurrencyExchangeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater even when attachToParent is false, letting the root's layout
   * attributes become parameters for that parent type; attaching is then done here by addView
   * rather than by the inflater.
   */
  @NonNull
  public static FragmentCurrencyExchangeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is false on every path so the inflater returns the layout's own root; with
    // true it would return parent, and bind would then receive parent instead of this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_currency_exchange_summary, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it; attaching
    // happens before binding, so the views are already in parent when bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms end here, so their results go through the same checks as a view bound
    // directly.
    return bind(root);
  }

  /**
   * Accepts a view already inflated from this layout; it must be a ConstraintLayout holding every
   * required id, or bind throws. Example: if tv_sell_currency is absent while all earlier ids
   * exist, every lookup runs up to it, then the block is left and the exception names that id.
   */
  @NonNull
  public static FragmentCurrencyExchangeSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Every lookup follows the same three steps: store the id, search for it, leave the block if
    // nothing is found; setting id first is what lets the code after the block report which view
    // failed.
    missingId: {
      // Lookups run in field declaration order, so when several views are missing only the first
      // one in this order is reported.
      id = R.id.btn_continue;
      // ViewBindings.findChildViewById searches below rootView, and its generic result is assigned
      // to the declared type without a check; a view with this id but a different class would fail
      // with ClassCastException rather than the missing-view error.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_from_account_details;
      CardView cardViewFromAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_payment_details;
      CardView cardViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_template;
      CardView cardViewSaveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsTemplate == null) {
        break missingId;
      }

      id = R.id.card_view_to_account_details;
      CardView cardViewToAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToAccountDetails == null) {
        break missingId;
      }

      id = R.id.clAccountView;
      ConstraintLayout clAccountView = ViewBindings.findChildViewById(rootView, id);
      if (clAccountView == null) {
        break missingId;
      }

      id = R.id.clAccountViewTo;
      ConstraintLayout clAccountViewTo = ViewBindings.findChildViewById(rootView, id);
      if (clAccountViewTo == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_to_payment;
      ConstraintLayout constraintLayoutCardToPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardToPayment == null) {
        break missingId;
      }

      id = R.id.from_iv_star;
      ImageView fromIvStar = ViewBindings.findChildViewById(rootView, id);
      if (fromIvStar == null) {
        break missingId;
      }

      id = R.id.from_tv_account;
      TextView fromTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromTvAccount == null) {
        break missingId;
      }

      id = R.id.from_tv_lbl_my_account_balance;
      TextView fromTvLblMyAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (fromTvLblMyAccountBalance == null) {
        break missingId;
      }

      id = R.id.from_tv_lbl_my_account_currency;
      TextView fromTvLblMyAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (fromTvLblMyAccountCurrency == null) {
        break missingId;
      }

      id = R.id.from_tv_lbl_my_account_number;
      TextView fromTvLblMyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (fromTvLblMyAccountNumber == null) {
        break missingId;
      }

      id = R.id.from_tvNoAccountsPrimaryAccount;
      TextView fromTvNoAccountsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (fromTvNoAccountsPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_buy_currency;
      LinearLayout llBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llBuyCurrency == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_execution_date;
      LinearLayout llExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (llExecutionDate == null) {
        break missingId;
      }

      id = R.id.ll_payment_date;
      LinearLayout llPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentDate == null) {
        break missingId;
      }

      id = R.id.ll_payment_info;
      LinearLayout llPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentInfo == null) {
        break missingId;
      }

      id = R.id.ll_reference;
      LinearLayout llReference = ViewBindings.findChildViewById(rootView, id);
      if (llReference == null) {
        break missingId;
      }

      id = R.id.ll_sell_currency;
      LinearLayout llSellCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llSellCurrency == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Kept as a plain View because only its presence is checked here; its concrete type is left
      // to the nested binding.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null; the resulting
      // binding, not the view, is passed to the constructor.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.saveAsTemplate;
      SwitchCompat saveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (saveAsTemplate == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.to_iv_star;
      ImageView toIvStar = ViewBindings.findChildViewById(rootView, id);
      if (toIvStar == null) {
        break missingId;
      }

      id = R.id.to_tv_account;
      TextView toTvAccount = ViewBindings.findChildViewById(rootView, id);
      if (toTvAccount == null) {
        break missingId;
      }

      id = R.id.to_tv_lbl_my_account_balance;
      TextView toTvLblMyAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (toTvLblMyAccountBalance == null) {
        break missingId;
      }

      id = R.id.to_tv_lbl_my_account_currency;
      TextView toTvLblMyAccountCurrency = ViewBindings.findChildViewById(rootView, id);
      if (toTvLblMyAccountCurrency == null) {
        break missingId;
      }

      id = R.id.to_tv_lbl_my_account_number;
      TextView toTvLblMyAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (toTvLblMyAccountNumber == null) {
        break missingId;
      }

      id = R.id.to_tvNoAccountsPrimaryAccount;
      TextView toTvNoAccountsPrimaryAccount = ViewBindings.findChildViewById(rootView, id);
      if (toTvNoAccountsPrimaryAccount == null) {
        break missingId;
      }

      id = R.id.tv_buy_currency;
      TextView tvBuyCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyCurrency == null) {
        break missingId;
      }

      id = R.id.tv_execution_date;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_Details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_to_account;
      TextView tvLblToAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblToAccount == null) {
        break missingId;
      }

      id = R.id.tv_payment_date;
      TextView tvPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentDate == null) {
        break missingId;
      }

      id = R.id.tv_payment_info;
      TextView tvPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfo == null) {
        break missingId;
      }

      id = R.id.tv_reference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tv_request_card_account;
      TextView tvRequestCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardAccount == null) {
        break missingId;
      }

      // Last lookup; once it succeeds every local holds a non-null view and the block ends in a
      // return, so the code after the block runs only after a break.
      id = R.id.tv_sell_currency;
      TextView tvSellCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCurrency == null) {
        break missingId;
      }

      // The cast of rootView happens here, after all lookups, so a wrong root type surfaces only
      // when every id was found.
      return new FragmentCurrencyExchangeSummaryBinding((ConstraintLayout) rootView, btnContinue,
          cardViewFromAccountDetails, cardViewPaymentDetails, cardViewSaveAsTemplate,
          cardViewToAccountDetails, clAccountView, clAccountViewTo, clMain,
          constraintLayoutCardNewPayment, constraintLayoutCardToPayment, fromIvStar, fromTvAccount,
          fromTvLblMyAccountBalance, fromTvLblMyAccountCurrency, fromTvLblMyAccountNumber,
          fromTvNoAccountsPrimaryAccount, llAmount, llBuyCurrency, llContinue, llExecutionDate,
          llPaymentDate, llPaymentInfo, llReference, llSellCurrency, binding_progressBarCustom,
          saveAsTemplate, scrollView, toIvStar, toTvAccount, toTvLblMyAccountBalance,
          toTvLblMyAccountCurrency, toTvLblMyAccountNumber, toTvNoAccountsPrimaryAccount,
          tvBuyCurrency, tvExecutionDate, tvLblFromAccount, tvLblPaymentDetails, tvLblToAccount,
          tvPaymentDate, tvPaymentInfo, tvReference, tvRequestCardAccount, tvSellCurrency);
    }
    // id still holds the value from the failed lookup; getResourceName turns it into a name of the
    // form package:type/entry, for example one ending in id/tv_reference when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with the readable name, so the failure points to the layout id instead of surfacing
    // later as a null dereference in the calling code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
