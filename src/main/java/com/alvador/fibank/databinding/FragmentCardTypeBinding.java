/*
 * Wraps the views of the fragment_card_type layout in one object whose public final fields give
 * typed access to each required child view. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up every child by resource ID, stops at the first one not found and
 * throws, and otherwise passes all of them to the private constructor. The constructor only stores
 * references, so every field is set once and stays non-null for the life of the object. The child
 * under progress_bar_custom is held as its own nested binding rather than as a plain View.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.EditTextWidget;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from inflate or bind, because the constructor is private, so each one is
 * backed by a view tree in which every listed ID was found.
 */
public final class FragmentCardTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot, the method the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewCourierEdText;

  @NonNull
  public final CardView cardViewExciting;

  @NonNull
  public final CardView cardViewNew;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final AppCompatEditText etKeyword;

  @NonNull
  public final EditTextWidget etWdKeyword;

  @NonNull
  public final ImageView imgVirtualMaster;

  @NonNull
  public final ImageView imgVirtualVisa;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivMasterCard;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivVisa;

  @NonNull
  public final LinearLayout llCardChooseAccount;

  @NonNull
  public final LinearLayout llChooseCard;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llCurrency;

  @NonNull
  public final LinearLayout llCurrencyOrExisting;

  @NonNull
  public final LinearLayout llExciting;

  @NonNull
  public final LinearLayout llMasterCard;

  @NonNull
  public final LinearLayout llMastercardFaded;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final LinearLayout llSelectAccount;

  @NonNull
  public final LinearLayout llVisaCard;

  @NonNull
  public final LinearLayout llVisaFaded;

  /**
   * Holds the binding of the view found under progress_bar_custom, not the view itself. bind
   * builds it with CustomProgressBarFiveBinding.bind, so that binding's own fields reach the views
   * inside that child.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputLayout tilEtkeword;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvLblChooseAccount;

  @NonNull
  public final TextView tvLblChooseCard;

  @NonNull
  public final TextView tvLblExciting;

  @NonNull
  public final TextView tvLblKeyword;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvLblNew;

  @NonNull
  public final TextView tvMastercard;

  @NonNull
  public final TextView tvVisacard;

  @NonNull
  public final TextView txtVirtualMaster;

  @NonNull
  public final TextView txtVirtualVisa;

  /**
   * Stores each argument unchanged in the field of the same name and checks nothing, so the
   * non-null guarantee of the fields rests entirely on bind having found every view before calling
   * it.
   */
  private FragmentCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewAccountDetails, @NonNull CardView cardViewCourierEdText,
      @NonNull CardView cardViewExciting, @NonNull CardView cardViewNew,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull AppCompatEditText etKeyword, @NonNull EditTextWidget etWdKeyword,
      @NonNull ImageView imgVirtualMaster, @NonNull ImageView imgVirtualVisa,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivMasterCard, @NonNull ImageView ivStar,
      @NonNull ImageView ivVisa, @NonNull LinearLayout llCardChooseAccount,
      @NonNull LinearLayout llChooseCard, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llCurrency, @NonNull LinearLayout llCurrencyOrExisting,
      @NonNull LinearLayout llExciting, @NonNull LinearLayout llMasterCard,
      @NonNull LinearLayout llMastercardFaded, @NonNull LinearLayout llNew,
      @NonNull LinearLayout llSelectAccount, @NonNull LinearLayout llVisaCard,
      @NonNull LinearLayout llVisaFaded, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull RecyclerView rvCurrency, @NonNull ScrollView scrollView,
      @NonNull TextInputLayout tilEtkeword, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvLblChooseAccount,
      @NonNull TextView tvLblChooseCard, @NonNull TextView tvLblExciting,
      @NonNull TextView tvLblKeyword, @NonNull TextView tvLblMyAccount, @NonNull TextView tvLblNew,
      @NonNull TextView tvMastercard, @NonNull TextView tvVisacard,
      @NonNull TextView txtVirtualMaster, @NonNull TextView txtVirtualVisa) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewCourierEdText = cardViewCourierEdText;
    this.cardViewExciting = cardViewExciting;
    this.cardViewNew = cardViewNew;
    this.clMain = clMain;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.etKeyword = etKeyword;
    this.etWdKeyword = etWdKeyword;
    this.imgVirtualMaster = imgVirtualMaster;
    this.imgVirtualVisa = imgVirtualVisa;
    this.ivAccountArrow = ivAccountArrow;
    this.ivMasterCard = ivMasterCard;
    this.ivStar = ivStar;
    this.ivVisa = ivVisa;
    this.llCardChooseAccount = llCardChooseAccount;
    this.llChooseCard = llChooseCard;
    this.llContinue = llContinue;
    this.llCurrency = llCurrency;
    this.llCurrencyOrExisting = llCurrencyOrExisting;
    this.llExciting = llExciting;
    this.llMasterCard = llMasterCard;
    this.llMastercardFaded = llMastercardFaded;
    this.llNew = llNew;
    this.llSelectAccount = llSelectAccount;
    this.llVisaCard = llVisaCard;
    this.llVisaFaded = llVisaFaded;
    this.progressBarCustom = progressBarCustom;
    this.rvCurrency = rvCurrency;
    this.scrollView = scrollView;
    this.tilEtkeword = tilEtkeword;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumber = tvAccountNumber;
    this.tvLblChooseAccount = tvLblChooseAccount;
    this.tvLblChooseCard = tvLblChooseCard;
    this.tvLblExciting = tvLblExciting;
    this.tvLblKeyword = tvLblKeyword;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvLblNew = tvLblNew;
    this.tvMastercard = tvMastercard;
    this.tvVisacard = tvVisacard;
    this.txtVirtualMaster = txtVirtualMaster;
    this.txtVirtualVisa = txtVirtualVisa;
  }

  /**
   * Returns the view that bind received, already cast to ConstraintLayout, and the same object on
   * every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout_ attributes on the layout's root
   * are not applied until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the root is
   * then added with parent.addView. With parent null and attachToParent false it behaves like the
   * one-argument overload.
   */
  @NonNull
  public static FragmentCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false even when attaching, so the inflater returns the layout's own
    // root instead of the parent. parent is still passed so the root gets layout parameters that
    // suit it.
    View root = inflater.inflate(R.layout.fragment_card_type, parent, false);
    // Attaching is done by hand after inflation, which keeps root pointing at the layout root that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout whose descendants include every required ID.
   * A missing ID throws NullPointerException naming it, and a view of another type under an ID
   * fails with ClassCastException at its assignment. Lookups run in a fixed order and the first
   * failure ends the search, so at most one missing ID is reported per call.
   */
  @NonNull
  public static FragmentCardTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below, skipping the
    // constructor call, with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup rather than after, so when a check fails the error path
      // reports that exact ID. Moving the assignment would make the message name the previous view
      // instead.
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView and their descendants, and returns
      // null when no view carries the ID.
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.card_view_courier_ed_text;
      CardView cardViewCourierEdText = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCourierEdText == null) {
        break missingId;
      }

      id = R.id.card_view_exciting;
      CardView cardViewExciting = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExciting == null) {
        break missingId;
      }

      id = R.id.card_view_new;
      CardView cardViewNew = ViewBindings.findChildViewById(rootView, id);
      if (cardViewNew == null) {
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

      id = R.id.et_keyword;
      AppCompatEditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.et_wd_keyword;
      EditTextWidget etWdKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etWdKeyword == null) {
        break missingId;
      }

      id = R.id.img_virtual_master;
      ImageView imgVirtualMaster = ViewBindings.findChildViewById(rootView, id);
      if (imgVirtualMaster == null) {
        break missingId;
      }

      id = R.id.img_virtual_visa;
      ImageView imgVirtualVisa = ViewBindings.findChildViewById(rootView, id);
      if (imgVirtualVisa == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_master_card;
      ImageView ivMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (ivMasterCard == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_visa;
      ImageView ivVisa = ViewBindings.findChildViewById(rootView, id);
      if (ivVisa == null) {
        break missingId;
      }

      id = R.id.ll_card_choose_account;
      LinearLayout llCardChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (llCardChooseAccount == null) {
        break missingId;
      }

      id = R.id.ll_choose_card;
      LinearLayout llChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (llChooseCard == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_currency;
      LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
      if (llCurrency == null) {
        break missingId;
      }

      id = R.id.ll_currency_or_existing;
      LinearLayout llCurrencyOrExisting = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyOrExisting == null) {
        break missingId;
      }

      id = R.id.ll_exciting;
      LinearLayout llExciting = ViewBindings.findChildViewById(rootView, id);
      if (llExciting == null) {
        break missingId;
      }

      id = R.id.ll_master_card;
      LinearLayout llMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (llMasterCard == null) {
        break missingId;
      }

      id = R.id.ll_mastercard_faded;
      LinearLayout llMastercardFaded = ViewBindings.findChildViewById(rootView, id);
      if (llMastercardFaded == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.ll_select_account;
      LinearLayout llSelectAccount = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAccount == null) {
        break missingId;
      }

      id = R.id.ll_visa_card;
      LinearLayout llVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (llVisaCard == null) {
        break missingId;
      }

      id = R.id.ll_visa_faded;
      LinearLayout llVisaFaded = ViewBindings.findChildViewById(rootView, id);
      if (llVisaFaded == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Looked up as a plain View because the field stores a binding of this child rather than the
      // child itself.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The child is bound only after the null check, so CustomProgressBarFiveBinding.bind never
      // receives null. Any exception it throws propagates out of this bind call unchanged.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.rv_currency;
      RecyclerView rvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (rvCurrency == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.til_etkeword;
      TextInputLayout tilEtkeword = ViewBindings.findChildViewById(rootView, id);
      if (tilEtkeword == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      id = R.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_account;
      TextView tvLblChooseAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_card;
      TextView tvLblChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_exciting;
      TextView tvLblExciting = ViewBindings.findChildViewById(rootView, id);
      if (tvLblExciting == null) {
        break missingId;
      }

      id = R.id.tv_lbl_keyword;
      TextView tvLblKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvLblKeyword == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_new;
      TextView tvLblNew = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNew == null) {
        break missingId;
      }

      id = R.id.tv_mastercard;
      TextView tvMastercard = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercard == null) {
        break missingId;
      }

      id = R.id.tv_visacard;
      TextView tvVisacard = ViewBindings.findChildViewById(rootView, id);
      if (tvVisacard == null) {
        break missingId;
      }

      id = R.id.txt_virtual_master;
      TextView txtVirtualMaster = ViewBindings.findChildViewById(rootView, id);
      if (txtVirtualMaster == null) {
        break missingId;
      }

      id = R.id.txt_virtual_visa;
      TextView txtVirtualVisa = ViewBindings.findChildViewById(rootView, id);
      if (txtVirtualVisa == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout is
      // where a root of another type fails with ClassCastException. Arguments follow the
      // constructor's parameter order, which matches the order of the fields.
      return new FragmentCardTypeBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          cardViewAccountDetails, cardViewCourierEdText, cardViewExciting, cardViewNew, clMain,
          constraintLayoutCardNewPayment, etKeyword, etWdKeyword, imgVirtualMaster, imgVirtualVisa,
          ivAccountArrow, ivMasterCard, ivStar, ivVisa, llCardChooseAccount, llChooseCard,
          llContinue, llCurrency, llCurrencyOrExisting, llExciting, llMasterCard, llMastercardFaded,
          llNew, llSelectAccount, llVisaCard, llVisaFaded, binding_progressBarCustom, rvCurrency,
          scrollView, tilEtkeword, tvAccountBalance, tvAccountNumber, tvLblChooseAccount,
          tvLblChooseCard, tvLblExciting, tvLblKeyword, tvLblMyAccount, tvLblNew, tvMastercard,
          tvVisacard, txtVirtualMaster, txtVirtualVisa);
    }
    // Worked example: if the layout lacks iv_star, the lookups up to iv_master_card succeed and id
    // becomes R.id.iv_star. The check then breaks out of the block, and getResourceName turns the
    // integer back into its full name in package:type/entry form, ending in id/iv_star.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with that name. Nothing is returned on this path, so
    // a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
