/*
 * Gives typed access to the views of the fragment_new_payment_budget_details layout, whose root
 * must be a ConstraintLayout. Either inflate overload inflates the layout and passes its root to
 * bind, and bind can also be called on a root inflated elsewhere. bind looks up each required
 * child by id in a fixed order and wraps the progress bar subtree in a CustomProgressBarBinding.
 * It throws, naming the first id it cannot find, so a returned binding never has a missing view.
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

public final class FragmentNewPaymentBudgetDetailsBinding implements ViewBinding {
  /**
   * Set only from bind's cast of the root view, and returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAddAGif;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewPaymentDescription;

  @NonNull
  public final TextView chooseDateIvDocumentDate;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final TextView dateOfExecution;

  @NonNull
  public final CardView executionDateCardView;

  @NonNull
  public final ImageView ivDocumentDate;

  @NonNull
  public final ImageView ivExecutionDate;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final FloatLabelEditTextNoLines paySystemET;

  @NonNull
  public final FloatLabelEditTextNoLines pmtLiablePersonEgnEditText;

  @NonNull
  public final FloatLabelEditTextNoLines pmtLiablePersonNameEditText;

  @NonNull
  public final FloatLabelEditTextNoLines pmtLiablePersonPifEditText;

  @NonNull
  public final FloatLabelEditTextNoLines pmtLiablePersonUicEditText;

  /**
   * Holds the nested binding built from the progress_bar_custom view, so the progress bar's parts
   * are reached through that binding rather than through a raw View.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvLblPaymentDetails;

  /**
   * The constructor is private, so bind is the only way to get an instance, and every argument has
   * already passed its null check.
   */
  private FragmentNewPaymentBudgetDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAddAGif, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewPaymentDescription, @NonNull TextView chooseDateIvDocumentDate,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull TextView dateOfExecution,
      @NonNull CardView executionDateCardView, @NonNull ImageView ivDocumentDate,
      @NonNull ImageView ivExecutionDate, @NonNull LinearLayout llCompleteTransaction,
      @NonNull FloatLabelEditTextNoLines paySystemET,
      @NonNull FloatLabelEditTextNoLines pmtLiablePersonEgnEditText,
      @NonNull FloatLabelEditTextNoLines pmtLiablePersonNameEditText,
      @NonNull FloatLabelEditTextNoLines pmtLiablePersonPifEditText,
      @NonNull FloatLabelEditTextNoLines pmtLiablePersonUicEditText,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull ScrollView scrollView,
      @NonNull TextView tvLblPaymentDetails) {
    this.rootView = rootView;
    this.btnAddAGif = btnAddAGif;
    this.btnContinue = btnContinue;
    this.cardViewPaymentDescription = cardViewPaymentDescription;
    this.chooseDateIvDocumentDate = chooseDateIvDocumentDate;
    this.constraintLayoutOne = constraintLayoutOne;
    this.dateOfExecution = dateOfExecution;
    this.executionDateCardView = executionDateCardView;
    this.ivDocumentDate = ivDocumentDate;
    this.ivExecutionDate = ivExecutionDate;
    this.llCompleteTransaction = llCompleteTransaction;
    this.paySystemET = paySystemET;
    this.pmtLiablePersonEgnEditText = pmtLiablePersonEgnEditText;
    this.pmtLiablePersonNameEditText = pmtLiablePersonNameEditText;
    this.pmtLiablePersonPifEditText = pmtLiablePersonPifEditText;
    this.pmtLiablePersonUicEditText = pmtLiablePersonUicEditText;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tvLblPaymentDetails = tvLblPaymentDetails;
  }

  /**
   * The return type is narrowed to ConstraintLayout, matching the cast that bind applies to the
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params for the root,
   * and the root's layout_ attributes from XML are not applied.
   */
  @NonNull
  public static FragmentNewPaymentBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentBudgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not parent, is returned for bind.
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_new_payment_budget_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    // The view is added before bind runs, so a missing child throws only after the root is already
    // attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a hierarchy inflated from this layout. Each step assigns id before its lookup, so a null
   * result breaks out with that id still set. For example, if btn_add_a_gif exists but
   * btn_continue does not, the search stops there and the message names btn_continue, even if
   * later views are missing too.
   */
  @NonNull
  public static FragmentNewPaymentBudgetDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_a_gif;
      AppCompatButton btnAddAGif = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAGif == null) {
        break missingId;
      }

      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_payment_description;
      CardView cardViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPaymentDescription == null) {
        break missingId;
      }

      id = R.id.choose_date_iv_document_date;
      TextView chooseDateIvDocumentDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDateIvDocumentDate == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.dateOfExecution;
      TextView dateOfExecution = ViewBindings.findChildViewById(rootView, id);
      if (dateOfExecution == null) {
        break missingId;
      }

      id = R.id.executionDateCardView;
      CardView executionDateCardView = ViewBindings.findChildViewById(rootView, id);
      if (executionDateCardView == null) {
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

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.paySystemET;
      FloatLabelEditTextNoLines paySystemET = ViewBindings.findChildViewById(rootView, id);
      if (paySystemET == null) {
        break missingId;
      }

      id = R.id.pmtLiablePersonEgnEditText;
      FloatLabelEditTextNoLines pmtLiablePersonEgnEditText = ViewBindings.findChildViewById(rootView, id);
      if (pmtLiablePersonEgnEditText == null) {
        break missingId;
      }

      id = R.id.pmtLiablePersonNameEditText;
      FloatLabelEditTextNoLines pmtLiablePersonNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (pmtLiablePersonNameEditText == null) {
        break missingId;
      }

      id = R.id.pmtLiablePersonPifEditText;
      FloatLabelEditTextNoLines pmtLiablePersonPifEditText = ViewBindings.findChildViewById(rootView, id);
      if (pmtLiablePersonPifEditText == null) {
        break missingId;
      }

      id = R.id.pmtLiablePersonUicEditText;
      FloatLabelEditTextNoLines pmtLiablePersonUicEditText = ViewBindings.findChildViewById(rootView, id);
      if (pmtLiablePersonUicEditText == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Checked as a plain View first, so CustomProgressBarBinding.bind is called only with a view
      // that exists.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The nested bind runs before scroll_view and tv_lbl_payment_details are checked, so any
      // exception it raises comes before those lookups.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_lbl_payment_details;
      TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPaymentDetails == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. So a root of another type throws
      // ClassCastException here rather than a missing-view exception, and only when all children
      // are present.
      return new FragmentNewPaymentBudgetDetailsBinding((ConstraintLayout) rootView, btnAddAGif,
          btnContinue, cardViewPaymentDescription, chooseDateIvDocumentDate, constraintLayoutOne,
          dateOfExecution, executionDateCardView, ivDocumentDate, ivExecutionDate,
          llCompleteTransaction, paySystemET, pmtLiablePersonEgnEditText, pmtLiablePersonNameEditText,
          pmtLiablePersonPifEditText, pmtLiablePersonUicEditText, binding_progressBarCustom,
          scrollView, tvLblPaymentDetails);
    }
    // Reached only by a break, because the block ends in a return. getResourceName turns the
    // numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
