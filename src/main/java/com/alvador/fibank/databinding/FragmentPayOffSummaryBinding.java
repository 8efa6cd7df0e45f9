/*
 * Binds the views of the pay-off summary layout to typed fields, so callers can reach them without
 * doing their own lookups. Callers get an instance from either inflate overload, which inflates
 * the layout and passes its root to bind, or they call bind directly on a root they already have.
 * bind looks up each required child by ID in a fixed order and stops at the first one it cannot
 * find, throwing with that ID's resource name. Otherwise it passes every view to the private
 * constructor, whose fields are final. The included progress bar is kept as its own nested binding
 * rather than as a plain view.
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

/**
 * Implements ViewBinding, whose getRoot exposes the layout root; every public field is final and
 * non-null once bind has returned.
 */
public final class FragmentPayOffSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnPayOff;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final CardView cardViewPaymentDetails;

  @NonNull
  public final CardView cardViewPaymentFee;

  @NonNull
  public final CardView cardViewSaveAsTemplate;

  @NonNull
  public final CardView cardViewSendTo;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivPaymentFee;

  @NonNull
  public final ImageView ivPrimaryAccountStar;

  @NonNull
  public final LinearLayout llAmount;

  @NonNull
  public final LinearLayout llPayOffSummaryContinue;

  /**
   * Holds a binding over the included progress-bar layout rather than the View itself, so its
   * inner views are reached through this field.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalanceAmount;

  @NonNull
  public final TextView tvDescriptionType;

  @NonNull
  public final TextView tvExchangeFee;

  @NonNull
  public final TextView tvExecutionDate;

  @NonNull
  public final TextView tvFromAccountNumber;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLblAmount;

  @NonNull
  public final TextView tvLblCurrency;

  @NonNull
  public final TextView tvLblDescription;

  @NonNull
  public final TextView tvLblExchangeFee;

  @NonNull
  public final TextView tvLblExecutionDate;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblInfo;

  @NonNull
  public final TextView tvLblMyFirstAccount;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final TextView tvLblPaymentFee;

  @NonNull
  public final TextView tvLblSendTo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaymentFee;

  @NonNull
  public final TextView tvSendToAccountNumber;

  /**
   * Private, so instances come only from bind, either directly or through inflate; bind has
   * already null-checked every argument before this runs.
   */
  private FragmentPayOffSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnPayOff, @NonNull AppCompatButton btnSave,
      @NonNull CardView cardViewFromAccount, @NonNull CardView cardViewPaymentDetails,
      @NonNull CardView cardViewPaymentFee, @NonNull CardView cardViewSaveAsTemplate,
      @NonNull CardView cardViewSendTo, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ImageView ivPaymentFee, @NonNull ImageView ivPrimaryAccountStar,
      @NonNull LinearLayout llAmount, @NonNull LinearLayout llPayOffSummaryContinue,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull ScrollView scrollView,
      @NonNull TextView tvAmount, @NonNull TextView tvBalanceAmount,
      @NonNull TextView tvDescriptionType, @NonNull TextView tvExchangeFee,
      @NonNull TextView tvExecutionDate, @NonNull TextView tvFromAccountNumber,
      @NonNull TextView tvInfo, @NonNull TextView tvLblAmount, @NonNull TextView tvLblCurrency,
      @NonNull TextView tvLblDescription, @NonNull TextView tvLblExchangeFee,
      @NonNull TextView tvLblExecutionDate, @NonNull TextView tvLblFromAccount,
      @NonNull TextView tvLblInfo, @NonNull TextView tvLblMyFirstAccount,
      @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblPaymentFee,
      @NonNull TextView tvLblSendTo, @NonNull TextView tvName, @NonNull TextView tvPaymentFee,
      @NonNull TextView tvSendToAccountNumber) {
    this.rootView = rootView;
    this.btnPayOff = btnPayOff;
    this.btnSave = btnSave;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewPaymentDetails = cardViewPaymentDetails;
    this.cardViewPaymentFee = cardViewPaymentFee;
    this.cardViewSaveAsTemplate = cardViewSaveAsTemplate;
    this.cardViewSendTo = cardViewSendTo;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivPaymentFee = ivPaymentFee;
    this.ivPrimaryAccountStar = ivPrimaryAccountStar;
    this.llAmount = llAmount;
    this.llPayOffSummaryContinue = llPayOffSummaryContinue;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tvAmount = tvAmount;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvDescriptionType = tvDescriptionType;
    this.tvExchangeFee = tvExchangeFee;
    this.tvExecutionDate = tvExecutionDate;
    this.tvFromAccountNumber = tvFromAccountNumber;
    this.tvInfo = tvInfo;
    this.tvLblAmount = tvLblAmount;
    this.tvLblCurrency = tvLblCurrency;
    this.tvLblDescription = tvLblDescription;
    this.tvLblExchangeFee = tvLblExchangeFee;
    this.tvLblExecutionDate = tvLblExecutionDate;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblInfo = tvLblInfo;
    this.tvLblMyFirstAccount = tvLblMyFirstAccount;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.tvLblPaymentFee = tvLblPaymentFee;
    this.tvLblSendTo = tvLblSendTo;
    this.tvName = tvName;
    this.tvPaymentFee = tvPaymentFee;
    this.tvSendToAccountNumber = tvSendToAccountNumber;
  }

  /**
   * Returns the view that bind received, cast to ConstraintLayout; every call returns the same
   * object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the root gets no LayoutParams from a parent and
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentPayOffSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayOffSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent can supply LayoutParams for the root without the root
    // being added to it, and the inflater returns the inflated root instead of the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pay_off_summary, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if an ID is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPayOffSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The labelled block is the single exit for every failed lookup: each null result breaks out
    // while id still holds the ID that failed, and the block can only end normally through its
    // return.
    missingId: {
      // Lookups run in field order and only the first missing view is reported, so if btn_save and
      // tv_name were both absent the message would name btn_save, since it is checked earlier.
      id = R.id.btn_pay_off;
      AppCompatButton btnPayOff = ViewBindings.findChildViewById(rootView, id);
      // findChildViewById returns null when it finds no view with the ID, and that null is the
      // only failure this method checks for.
      if (btnPayOff == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_payment_details;
      CardView cardViewPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDetails == null) {
        break missingId;
      }

      id = R.id.card_view_payment_fee;
      CardView cardViewPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentFee == null) {
        break missingId;
      }

      id = R.id.card_view_save_as_template;
      CardView cardViewSaveAsTemplate = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSaveAsTemplate == null) {
        break missingId;
      }

      id = R.id.card_view_send_to;
      CardView cardViewSendTo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSendTo == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.iv_payment_fee;
      ImageView ivPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentFee == null) {
        break missingId;
      }

      id = R.id.iv_primary_account_star;
      ImageView ivPrimaryAccountStar = ViewBindings.findChildViewById(rootView, id);
      if (ivPrimaryAccountStar == null) {
        break missingId;
      }

      id = R.id.ll_amount;
      LinearLayout llAmount = ViewBindings.findChildViewById(rootView, id);
      if (llAmount == null) {
        break missingId;
      }

      id = R.id.ll_pay_off_summary_continue;
      LinearLayout llPayOffSummaryContinue = ViewBindings.findChildViewById(rootView, id);
      if (llPayOffSummaryContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View because it is an included layout; the next step wraps it before
      // the remaining lookups go on.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested binding is built from the include's own root, not from rootView, right after
      // its null check and before the later views are looked up.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_balance_amount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      id = R.id.tv_description_type;
      TextView tvDescriptionType = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionType == null) {
        break missingId;
      }

      id = R.id.tv_exchange_fee;
      TextView tvExchangeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeFee == null) {
        break missingId;
      }

      id = R.id.tv_execution_date;
      TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExecutionDate == null) {
        break missingId;
      }

      id = R.id.tv_from_account_number;
      TextView tvFromAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFromAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_amount;
      TextView tvLblAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAmount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_currency;
      TextView tvLblCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_description;
      TextView tvLblDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvLblDescription == null) {
        break missingId;
      }

      id = R.id.tv_lbl_exchange_fee;
      TextView tvLblExchangeFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExchangeFee == null) {
        break missingId;
      }

      id = R.id.tv_lbl_execution_date;
      TextView tvLblExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExecutionDate == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_info;
      TextView tvLblInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblInfo == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_first_account;
      TextView tvLblMyFirstAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyFirstAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_fee;
      TextView tvLblPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentFee == null) {
        break missingId;
      }

      id = R.id.tv_lbl_send_to;
      TextView tvLblSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSendTo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_payment_fee;
      TextView tvPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentFee == null) {
        break missingId;
      }

      id = R.id.tv_send_to_account_number;
      TextView tvSendToAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSendToAccountNumber == null) {
        break missingId;
      }

      // Reached only when all 35 lookups have succeeded; the cast assumes rootView is a
      // ConstraintLayout and throws ClassCastException if it is not.
      return new FragmentPayOffSummaryBinding((ConstraintLayout) rootView, btnPayOff, btnSave,
          cardViewFromAccount, cardViewPaymentDetails, cardViewPaymentFee, cardViewSaveAsTemplate,
          cardViewSendTo, constraintLayoutOne, ivPaymentFee, ivPrimaryAccountStar, llAmount,
          llPayOffSummaryContinue, binding_progressBarCustom, scrollView, tvAmount, tvBalanceAmount,
          tvDescriptionType, tvExchangeFee, tvExecutionDate, tvFromAccountNumber, tvInfo,
          tvLblAmount, tvLblCurrency, tvLblDescription, tvLblExchangeFee, tvLblExecutionDate,
          tvLblFromAccount, tvLblInfo, tvLblMyFirstAccount, tvLblPaymentDetails, tvLblPaymentFee,
          tvLblSendTo, tvName, tvPaymentFee, tvSendToAccountNumber);
    }
    // Reached only through a break, so id is the ID of the first view not found; getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with a missing field;
    // for an absent save button the message ends with id/btn_save.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
