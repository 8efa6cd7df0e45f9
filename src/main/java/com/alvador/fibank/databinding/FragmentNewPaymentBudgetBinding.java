/*
 * Wraps the views of the fragment_new_payment_budget layout in typed, final fields, so callers can
 * reach them without looking them up. Callers start with either inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a root that was inflated
 * elsewhere. bind looks up each required child by id in a fixed order and throws as soon as one is
 * absent, so a binding that is returned has every field filled. The root must be a
 * PaymentDetailsContainer, and that one object is exposed both through getRoot and through the
 * container field. A nested CustomProgressBarBinding wraps the progress bar subtree.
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
import com.alvador.fibank.ui.newDesign.payment.step2.PaymentDetailsContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentNewPaymentBudgetBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot returns. bind fills it with the cast root, which is the
   * same reference it stores in container.
   */
  @NonNull
  private final PaymentDetailsContainer rootView;

  @NonNull
  public final FloatLabelEditTextNoLines amount;

  @NonNull
  public final AppCompatButton btnAddAGif;

  @NonNull
  public final AppCompatButton btnAddMore;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAmount;

  @NonNull
  public final CardView cardViewPaymentDescription;

  @NonNull
  public final TextView ccy;

  @NonNull
  public final CardView ccyBudgetCardview;

  @NonNull
  public final TextView ccyHint;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * This is not a child lookup: bind casts the root view itself to this type. So container and
   * getRoot refer to one object, and state changed through either is seen through the other.
   */
  @NonNull
  public final PaymentDetailsContainer container;

  @NonNull
  public final ImageView dateFrom;

  @NonNull
  public final CardView dateFromContainer;

  @NonNull
  public final ImageView dateTo;

  @NonNull
  public final CardView dateToContainer;

  @NonNull
  public final LinearLayout datesFromTo;

  @NonNull
  public final FloatLabelEditTextNoLines descr;

  @NonNull
  public final FloatLabelEditTextNoLines descr2;

  @NonNull
  public final TextView docDateOfExecution;

  @NonNull
  public final ConstraintLayout documentDateContainer;

  @NonNull
  public final FloatLabelEditTextNoLines documentTypeET;

  @NonNull
  public final TextView fromDateTV;

  @NonNull
  public final ImageView ivDocumentDate;

  @NonNull
  public final ImageView ivExecutionDate;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final FloatLabelEditTextNoLines pmtDocNumberEditText;

  /**
   * Holds a binding for the subtree under progress_bar_custom rather than the raw view, so the
   * progress bar's parts are reached through that binding's own members.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final TextView rowNumber;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView toDateTV;

  @NonNull
  public final TextView tvLblPaymentDetails;

  @NonNull
  public final FloatLabelEditTextNoLines typePaymentET;

  /**
   * The constructor is private, so instances come only from bind, which passes each argument only
   * after it has passed its null check. The fields are final and are never reassigned afterwards.
   */
  private FragmentNewPaymentBudgetBinding(@NonNull PaymentDetailsContainer rootView,
      @NonNull FloatLabelEditTextNoLines amount, @NonNull AppCompatButton btnAddAGif,
      @NonNull AppCompatButton btnAddMore, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewAmount, @NonNull CardView cardViewPaymentDescription,
      @NonNull TextView ccy, @NonNull CardView ccyBudgetCardview, @NonNull TextView ccyHint,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull PaymentDetailsContainer container,
      @NonNull ImageView dateFrom, @NonNull CardView dateFromContainer,
      @NonNull ImageView dateTo, @NonNull CardView dateToContainer,
      @NonNull LinearLayout datesFromTo, @NonNull FloatLabelEditTextNoLines descr,
      @NonNull FloatLabelEditTextNoLines descr2, @NonNull TextView docDateOfExecution,
      @NonNull ConstraintLayout documentDateContainer, @NonNull FloatLabelEditTextNoLines documentTypeET,
      @NonNull TextView fromDateTV, @NonNull ImageView ivDocumentDate,
      @NonNull ImageView ivExecutionDate, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout llCompleteTransaction,
      @NonNull FloatLabelEditTextNoLines pmtDocNumberEditText,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull TextView rowNumber,
      @NonNull ScrollView scrollView, @NonNull TextView textView11, @NonNull TextView textView14,
      @NonNull TextView toDateTV, @NonNull TextView tvLblPaymentDetails,
      @NonNull FloatLabelEditTextNoLines typePaymentET) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnAddAGif = btnAddAGif;
    this.btnAddMore = btnAddMore;
    this.btnContinue = btnContinue;
    this.cardViewAmount = cardViewAmount;
    this.cardViewPaymentDescription = cardViewPaymentDescription;
    this.ccy = ccy;
    this.ccyBudgetCardview = ccyBudgetCardview;
    this.ccyHint = ccyHint;
    this.constraintLayoutOne = constraintLayoutOne;
    this.container = container;
    this.dateFrom = dateFrom;
    this.dateFromContainer = dateFromContainer;
    this.dateTo = dateTo;
    this.dateToContainer = dateToContainer;
    this.datesFromTo = datesFromTo;
    this.descr = descr;
    this.descr2 = descr2;
    this.docDateOfExecution = docDateOfExecution;
    this.documentDateContainer = documentDateContainer;
    this.documentTypeET = documentTypeET;
    this.fromDateTV = fromDateTV;
    this.ivDocumentDate = ivDocumentDate;
    this.ivExecutionDate = ivExecutionDate;
    this.linearLayout10 = linearLayout10;
    this.llCompleteTransaction = llCompleteTransaction;
    this.pmtDocNumberEditText = pmtDocNumberEditText;
    this.progressBarCustom = progressBarCustom;
    this.rowNumber = rowNumber;
    this.scrollView = scrollView;
    this.textView11 = textView11;
    this.textView14 = textView14;
    this.toDateTV = toDateTV;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
    this.typePaymentET = typePaymentET;
  }

  /**
   * The narrower PaymentDetailsContainer return type lets callers use the container's own methods
   * without a cast.
   */
  @Override
  @NonNull
  public PaymentDetailsContainer getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, the inflater cannot build
   * layout params for the root, so the root's layout_ attributes from XML are not turned into
   * layout params.
   */
  @NonNull
  public static FragmentNewPaymentBudgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentBudgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the call returns the layout's own root, which bind
    // needs; with true, LayoutInflater would return parent instead. Passing parent still lets the
    // inflater build the root's layout params from it.
    View root = inflater.inflate(R.layout.fragment_new_payment_budget, parent, false);
    // Attaching is done here by hand, after inflation. attachToParent may be true only with a
    // non-null parent, since parent.addView is called with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Binds an already inflated hierarchy whose root must be a PaymentDetailsContainer. Each step
   * assigns id before its lookup, so a null result breaks out with that id still set. For example,
   * if amount is found but btn_add_a_gif is not, the lookups stop there and the exception names
   * btn_add_a_gif's resource, even if later views are also missing.
   */
  @NonNull
  public static FragmentNewPaymentBudgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several views are missing. Reordering
      // these steps changes the message but not whether bind succeeds, since every view must be
      // present.
      id = R.id.amount;
      FloatLabelEditTextNoLines amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btn_add_a_gif;
      AppCompatButton btnAddAGif = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAGif == null) {
        break missingId;
      }

      id = R.id.btn_add_more;
      AppCompatButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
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
      TextView ccy = ViewBindings.findChildViewById(rootView, id);
      if (ccy == null) {
        break missingId;
      }

      id = R.id.ccy_budget_cardview;
      CardView ccyBudgetCardview = ViewBindings.findChildViewById(rootView, id);
      if (ccyBudgetCardview == null) {
        break missingId;
      }

      id = R.id.ccyHint;
      TextView ccyHint = ViewBindings.findChildViewById(rootView, id);
      if (ccyHint == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here. Because the cast comes after ten lookups, a view missing among
      // those is reported first.
      PaymentDetailsContainer container = (PaymentDetailsContainer) rootView;

      id = R.id.dateFrom;
      ImageView dateFrom = ViewBindings.findChildViewById(rootView, id);
      if (dateFrom == null) {
        break missingId;
      }

      id = R.id.dateFromContainer;
      CardView dateFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateFromContainer == null) {
        break missingId;
      }

      id = R.id.dateTo;
      ImageView dateTo = ViewBindings.findChildViewById(rootView, id);
      if (dateTo == null) {
        break missingId;
      }

      id = R.id.dateToContainer;
      CardView dateToContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateToContainer == null) {
        break missingId;
      }

      id = R.id.datesFromTo;
      LinearLayout datesFromTo = ViewBindings.findChildViewById(rootView, id);
      if (datesFromTo == null) {
        break missingId;
      }

      id = R.id.descr;
      FloatLabelEditTextNoLines descr = ViewBindings.findChildViewById(rootView, id);
      if (descr == null) {
        break missingId;
      }

      id = R.id.descr2;
      FloatLabelEditTextNoLines descr2 = ViewBindings.findChildViewById(rootView, id);
      if (descr2 == null) {
        break missingId;
      }

      id = R.id.docDateOfExecution;
      TextView docDateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (docDateOfExecution == null) {
        break missingId;
      }

      id = R.id.documentDateContainer;
      ConstraintLayout documentDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentDateContainer == null) {
        break missingId;
      }

      id = R.id.documentTypeET;
      FloatLabelEditTextNoLines documentTypeET = ViewBindings.findChildViewById(rootView, id);
      if (documentTypeET == null) {
        break missingId;
      }

      id = R.id.fromDateTV;
      TextView fromDateTV = ViewBindings.findChildViewById(rootView, id);
      if (fromDateTV == null) {
        break missingId;
      }

      id = R.id.iv_document_date;
      ImageView ivDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDocumentDate == null) {
        break missingId;
      }

      id = R.id.iv_execution_date;
      ImageView ivExecutionDate = ViewBindings.findChildViewById(rootView, id);
      if (ivExecutionDate == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.pmtDocNumberEditText;
      FloatLabelEditTextNoLines pmtDocNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (pmtDocNumberEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Fetched as a plain View and null-checked like the others before
      // CustomProgressBarBinding.bind wraps it, so the nested binding is built only when its
      // subtree root exists.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so any exception it raises comes
      // before the checks for rowNumber and the views after it.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.rowNumber;
      TextView rowNumber = ViewBindings.findChildViewById(rootView, id);
      if (rowNumber == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toDateTV;
      TextView toDateTV = ViewBindings.findChildViewById(rootView, id);
      if (toDateTV == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      id = R.id.typePaymentET;
      FloatLabelEditTextNoLines typePaymentET = ViewBindings.findChildViewById(rootView, id);
      if (typePaymentET == null) {
        break missingId;
      }

      // container is passed twice, once as the root and once for the container field, so both hold
      // the same object. The nested binding, not the raw progress view, fills progressBarCustom.
      return new FragmentNewPaymentBudgetBinding(container, amount,
          btnAddAGif, btnAddMore, btnContinue, cardViewAmount, cardViewPaymentDescription, ccy,
          ccyBudgetCardview, ccyHint, constraintLayoutOne, container, dateFrom, dateFromContainer,
          dateTo, dateToContainer, datesFromTo, descr, descr2, docDateOfExecution,
          documentDateContainer, documentTypeET, fromDateTV, ivDocumentDate, ivExecutionDate,
          linearLayout10, llCompleteTransaction, pmtDocNumberEditText, binding_progressBarCustom,
          rowNumber, scrollView, textView11, textView14, toDateTV, tvLblPaymentDetails,
          typePaymentET);
    }
    // Reached only through a break, because the block's last statement returns. getResourceName
    // turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller gets either a fully populated binding or
    // an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
