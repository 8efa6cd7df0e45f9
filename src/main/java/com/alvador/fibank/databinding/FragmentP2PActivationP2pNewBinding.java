/*
 * Maps the fragment_p2_p_activation_p2p_new layout, rooted in a NestedScrollView, onto typed
 * fields for its buttons, cards, checkboxes, labels, icons and an included progress bar. The two
 * inflate methods create the view tree, and both finish in bind. bind checks twenty-six required
 * ids one by one in a fixed order and wraps the included progress bar in its own binding. It calls
 * the private constructor only when every lookup has succeeded. Any absent id ends bind with an
 * exception naming that id, and the root must be a NestedScrollView for the final cast to pass.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Instances are built only through bind, because the constructor is private. Once built, the
 * references stay fixed for as long as the view tree lives.
 */
public final class FragmentP2PActivationP2pNewBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, whose return type this field narrows to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as AppCompatButton rather than Button. The view under btn_continue must be that class
   * or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final CardView cardViewPhoneNumber;

  @NonNull
  public final CardView cardViewTermsAndCondition;

  @NonNull
  public final CheckBox chkGeneralTerms;

  @NonNull
  public final CheckBox chkGeneralTermsAndCondition;

  @NonNull
  public final CheckBox chkRegistrationStatus;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ConstraintLayout constraintLayoutTermsAndCondition;

  /**
   * Must be a ConstraintLayout in the layout, because the generic lookup casts to that type when
   * the result is assigned.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView generalTermsTv;

  @NonNull
  public final TextView informatonTv;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llAliasType;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Stores the binding of an included layout. Its inner views are reached through that object
   * rather than as direct fields of this class.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final ImageView tooltipPhoneNumber;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountNumberFromAccount;

  @NonNull
  public final TextView tvLblChooseAccount;

  @NonNull
  public final TextView tvLblFamiliarWith;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvLblPhoneNumber;

  @NonNull
  public final TextView tvLblPopupAlias;

  /**
   * Called only from bind once all twenty-six lookups have returned non-null. Arguments follow the
   * field order, and the included progress bar arrives already wrapped in its binding.
   */
  private FragmentP2PActivationP2pNewBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewFromAccount,
      @NonNull CardView cardViewPhoneNumber, @NonNull CardView cardViewTermsAndCondition,
      @NonNull CheckBox chkGeneralTerms, @NonNull CheckBox chkGeneralTermsAndCondition,
      @NonNull CheckBox chkRegistrationStatus,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull ConstraintLayout constraintLayoutTermsAndCondition,
      @NonNull ConstraintLayout container, @NonNull TextView generalTermsTv,
      @NonNull TextView informatonTv, @NonNull ImageView ivArrowRight, @NonNull ImageView ivStar,
      @NonNull LinearLayout llAliasType, @NonNull LinearLayout llContinue,
      @NonNull CustomProgressBarBinding progressBarCustom, @NonNull TextView textView33,
      @NonNull ImageView tooltipPhoneNumber, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountNumberFromAccount, @NonNull TextView tvLblChooseAccount,
      @NonNull TextView tvLblFamiliarWith, @NonNull TextView tvLblMyAccount,
      @NonNull TextView tvLblPhoneNumber, @NonNull TextView tvLblPopupAlias) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewPhoneNumber = cardViewPhoneNumber;
    this.cardViewTermsAndCondition = cardViewTermsAndCondition;
    this.chkGeneralTerms = chkGeneralTerms;
    this.chkGeneralTermsAndCondition = chkGeneralTermsAndCondition;
    this.chkRegistrationStatus = chkRegistrationStatus;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.constraintLayoutTermsAndCondition = constraintLayoutTermsAndCondition;
    this.container = container;
    this.generalTermsTv = generalTermsTv;
    this.informatonTv = informatonTv;
    this.ivArrowRight = ivArrowRight;
    this.ivStar = ivStar;
    this.llAliasType = llAliasType;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.textView33 = textView33;
    this.tooltipPhoneNumber = tooltipPhoneNumber;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumberFromAccount = tvAccountNumberFromAccount;
    this.tvLblChooseAccount = tvLblChooseAccount;
    this.tvLblFamiliarWith = tvLblFamiliarWith;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvLblPhoneNumber = tvLblPhoneNumber;
    this.tvLblPopupAlias = tvLblPopupAlias;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PActivationP2pNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes have no container to resolve
    // against, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PActivationP2pNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflater returns the new root itself. parent only
    // supplies layout parameters, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_p2_p_activation_p2p_new, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it requires parent to be non-null at that
      // point.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation, so it also accepts a tree created elsewhere from this layout. Each id is
   * searched for among the descendants of rootView.
   */
  @NonNull
  public static FragmentP2PActivationP2pNewBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    // With twenty-six checks in sequence, only the first missing id is reported. If both iv_star
    // and tv_lbl_phone_number were absent, the message names iv_star; once it is restored, the
    // next run would report tv_lbl_phone_number.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_phone_number;
      CardView cardViewPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPhoneNumber == null) {
        break missingId;
      }

      id = R.id.card_view_terms_and_condition;
      CardView cardViewTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.chk_general_terms;
      CheckBox chkGeneralTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkGeneralTerms == null) {
        break missingId;
      }

      id = R.id.chk_general_terms_and_condition;
      CheckBox chkGeneralTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (chkGeneralTermsAndCondition == null) {
        break missingId;
      }

      id = R.id.chk_registration_status;
      CheckBox chkRegistrationStatus = ViewBindings.findChildViewById(rootView, id);
      if (chkRegistrationStatus == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.constraint_layout_terms_and_condition;
      ConstraintLayout constraintLayoutTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTermsAndCondition == null) {
        break missingId;
      }

      // This id is taken from the com.github.quatatia.multiswipe library's R class, so the layout
      // must use that same id name for the lookup to succeed.
      id = com.github.quatatia.multiswipe.R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.general_terms_tv;
      TextView generalTermsTv = ViewBindings.findChildViewById(rootView, id);
      if (generalTermsTv == null) {
        break missingId;
      }

      id = R.id.informaton_tv;
      TextView informatonTv = ViewBindings.findChildViewById(rootView, id);
      if (informatonTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow_right;
      ImageView ivArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRight == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_alias_type;
      LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
      if (llAliasType == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The included progress bar is bound right after its null check, before any later ids are
      // examined.
      CustomProgressBarBinding bindprogressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      // The field takes the odd id name textView33 unchanged, so renaming the id in the layout
      // renames this field too.
      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.tooltip_phone_number;
      ImageView tooltipPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_number_from_account;
      TextView tvAccountNumberFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumberFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_account;
      TextView tvLblChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_familiar_with;
      TextView tvLblFamiliarWith = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFamiliarWith == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_phone_number;
      TextView tvLblPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_popup_alias;
      TextView tvLblPopupAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvLblPopupAlias == null) {
        break missingId;
      }

      // The cast to NestedScrollView runs only after every lookup passes. A layout with a
      // different root throws ClassCastException here instead of the missing-view exception.
      return new FragmentP2PActivationP2pNewBinding((NestedScrollView) rootView, btnContinue,
          cardViewFromAccount, cardViewPhoneNumber, cardViewTermsAndCondition,
          chkGeneralTerms, chkGeneralTermsAndCondition, chkRegistrationStatus,
          constraintLayoutCardNewPayment, constraintLayoutTermsAndCondition, container,
          generalTermsTv, informatonTv, ivArrowRight, ivStar, llAliasType, llContinue,
          bindprogressBarCustom, textView33, tooltipPhoneNumber, tvAccountBalance,
          tvAccountNumberFromAccount, tvLblChooseAccount, tvLblFamiliarWith, tvLblMyAccount,
          tvLblPhoneNumber, tvLblPopupAlias);
    }
    // id still holds the value of the failed lookup. The view's Resources turn it into a name of
    // the form package:id/entry, or throw if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resolved name appended, so the message identifies
    // exactly which required view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
