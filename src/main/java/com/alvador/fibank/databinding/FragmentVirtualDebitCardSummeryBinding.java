/*
 * Holds typed references to the views with ids in the layout fragment_virtual_debit_card_summery,
 * so callers can read and set them without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * root view straight to bind. bind resolves each required child by its resource id in a fixed
 * order and hands the results to the private constructor, so a successfully built instance has
 * every field set. The object keeps no other state: its fields are final and only point into the
 * view tree it was built from.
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
 * Instances come only from bind, since the constructor is private; getRoot exposes the outer
 * ConstraintLayout, which is the same view object that was passed to bind.
 */
public final class FragmentVirtualDebitCardSummeryBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and returned by getRoot; bind fills it by casting
   * the view it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final CardView cardViewUserDetails;

  /**
   * Found among the root's descendants by id, so it is a separate view from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds the nested binding built from the view with id progress_bar_custom, not that view
   * itself, so callers reach its children through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCardCompany;

  @NonNull
  public final TextView tvEgn;

  @NonNull
  public final TextView tvLblCardDetails;

  @NonNull
  public final TextView tvLblEgn;

  @NonNull
  public final TextView tvLblName;

  @NonNull
  public final TextView tvLblRequestCard;

  @NonNull
  public final TextView tvLblRequestCardAccount;

  @NonNull
  public final TextView tvLblRequestCardCurrency;

  @NonNull
  public final TextView tvLblRequestCardIban;

  @NonNull
  public final TextView tvLblRequestCardKeyword;

  @NonNull
  public final TextView tvLblUserDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequestCard;

  @NonNull
  public final TextView tvRequestCardAccount;

  @NonNull
  public final TextView tvRequestCardCurrency;

  @NonNull
  public final TextView tvRequestCardIban;

  @NonNull
  public final TextView tvRequestCardKeyword;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. The
   * parameter order must match the argument order at the single call in bind: most parameters
   * share the TextView type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentVirtualDebitCardSummeryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewAccountDetails,
      @NonNull CardView cardViewFromAccount, @NonNull CardView cardViewUserDetails,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCard, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llContinue, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull TextView tvCardCompany, @NonNull TextView tvEgn,
      @NonNull TextView tvLblCardDetails, @NonNull TextView tvLblEgn, @NonNull TextView tvLblName,
      @NonNull TextView tvLblRequestCard, @NonNull TextView tvLblRequestCardAccount,
      @NonNull TextView tvLblRequestCardCurrency, @NonNull TextView tvLblRequestCardIban,
      @NonNull TextView tvLblRequestCardKeyword, @NonNull TextView tvLblUserDetails,
      @NonNull TextView tvName, @NonNull TextView tvRequestCard,
      @NonNull TextView tvRequestCardAccount, @NonNull TextView tvRequestCardCurrency,
      @NonNull TextView tvRequestCardIban, @NonNull TextView tvRequestCardKeyword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewFromAccount = cardViewFromAccount;
    this.cardViewUserDetails = cardViewUserDetails;
    this.clMain = clMain;
    this.ivCard = ivCard;
    this.ivInfo = ivInfo;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.tvCardCompany = tvCardCompany;
    this.tvEgn = tvEgn;
    this.tvLblCardDetails = tvLblCardDetails;
    this.tvLblEgn = tvLblEgn;
    this.tvLblName = tvLblName;
    this.tvLblRequestCard = tvLblRequestCard;
    this.tvLblRequestCardAccount = tvLblRequestCardAccount;
    this.tvLblRequestCardCurrency = tvLblRequestCardCurrency;
    this.tvLblRequestCardIban = tvLblRequestCardIban;
    this.tvLblRequestCardKeyword = tvLblRequestCardKeyword;
    this.tvLblUserDetails = tvLblUserDetails;
    this.tvName = tvName;
    this.tvRequestCard = tvRequestCard;
    this.tvRequestCardAccount = tvRequestCardAccount;
    this.tvRequestCardCurrency = tvRequestCardCurrency;
    this.tvRequestCardIban = tvRequestCardIban;
    this.tvRequestCardKeyword = tvRequestCardKeyword;
  }

  /**
   * Satisfies ViewBinding; the narrower ConstraintLayout return type lets callers use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent, so the root gets no layout parameters from a container
   * and is not attached anywhere.
   */
  @NonNull
  public static FragmentVirtualDebitCardSummeryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it, optionally adding the new root to parent.
   */
  @NonNull
  public static FragmentVirtualDebitCardSummeryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // the parent; bind needs that root, and the parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.fragment_virtual_debit_card_summery, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required ids one by one inside the labeled block, keeping each hit in a local, and
   * the first miss leaves the block with id still holding that missing id. Example: if tv_egn is
   * absent, the lookups from btn_continue through tv_card_company succeed, tv_egn returns null,
   * the exception names tv_egn, and the later ids are never checked.
   */
  @NonNull
  public static FragmentVirtualDebitCardSummeryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a jump target: any break skips the constructor call and lands on the
    // error path below, so reaching the return means every lookup succeeded.
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null when nothing matches; id is set before each lookup so the error path can name
      // it.
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_account_details;
      CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAccountDetails == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.card_view_user_details;
      CardView cardViewUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUserDetails == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View and null-checked first, so a missing progress bar is reported
      // under this layout's id before any nested binding is built.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The wrapped binding, not progressBarCustom itself, is what the constructor receives and
      // the public field exposes.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_card_company;
      TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCardCompany == null) {
        break missingId;
      }

      id = R.id.tv_egn;
      TextView tvEgn = ViewBindings.findChildViewById(rootView, id);
      if (tvEgn == null) {
        break missingId;
      }

      id = R.id.tv_lbl_card_details;
      TextView tvLblCardDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCardDetails == null) {
        break missingId;
      }

      id = R.id.tv_lbl_egn;
      TextView tvLblEgn = ViewBindings.findChildViewById(rootView, id);
      if (tvLblEgn == null) {
        break missingId;
      }

      id = R.id.tv_lbl_name;
      TextView tvLblName = ViewBindings.findChildViewById(rootView, id);
      if (tvLblName == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card;
      TextView tvLblRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_account;
      TextView tvLblRequestCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_currency;
      TextView tvLblRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_iban;
      TextView tvLblRequestCardIban = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardIban == null) {
        break missingId;
      }

      id = R.id.tv_lbl_request_card_keyword;
      TextView tvLblRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvLblRequestCardKeyword == null) {
        break missingId;
      }

      id = R.id.tv_lbl_user_details;
      TextView tvLblUserDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUserDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_request_card;
      TextView tvRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCard == null) {
        break missingId;
      }

      id = R.id.tv_request_card_account;
      TextView tvRequestCardAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardAccount == null) {
        break missingId;
      }

      id = R.id.tv_request_card_currency;
      TextView tvRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardCurrency == null) {
        break missingId;
      }

      id = R.id.tv_request_card_iban;
      TextView tvRequestCardIban = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardIban == null) {
        break missingId;
      }

      id = R.id.tv_request_card_keyword;
      TextView tvRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestCardKeyword == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type would
      // throw ClassCastException here after all lookups had passed.
      return new FragmentVirtualDebitCardSummeryBinding((ConstraintLayout) rootView, btnContinue,
          cardViewAccountDetails, cardViewFromAccount, cardViewUserDetails, clMain, ivCard, ivInfo,
          llContinue, binding_progressBarCustom, scrollView, tvCardCompany, tvEgn, tvLblCardDetails,
          tvLblEgn, tvLblName, tvLblRequestCard, tvLblRequestCardAccount, tvLblRequestCardCurrency,
          tvLblRequestCardIban, tvLblRequestCardKeyword, tvLblUserDetails, tvName, tvRequestCard,
          tvRequestCardAccount, tvRequestCardCurrency, tvRequestCardIban, tvRequestCardKeyword);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; a layout lacking any required id fails here at bind
    // time rather than later at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
