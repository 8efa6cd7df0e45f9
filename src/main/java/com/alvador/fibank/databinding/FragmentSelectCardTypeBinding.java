/*
 * Maps the card-type selection layout onto typed fields, one per required child view plus the
 * root, so callers reach each widget without their own lookups. The inflate overloads build the
 * view tree from the layout resource and pass it to bind. Bind resolves the 38 children by ID in a
 * fixed order and wraps the included progress-bar subtree in its own binding. It builds the
 * instance only after every lookup succeeds, and the first absent ID aborts binding with an
 * exception naming that ID. No partly filled instance is ever created, and the private constructor
 * sets each final field once.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.alvador.fibank.ui.widget.SeekBar;

/**
 * Holds direct references into one inflated view tree, so an instance stays tied to that tree and
 * a separate inflate or bind call is needed for each new hierarchy.
 */
public final class FragmentSelectCardTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewAccountDetails;

  @NonNull
  public final CardView cardViewExciting;

  @NonNull
  public final CardView cardViewKeyword;

  @NonNull
  public final CardView cardViewNew;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAccountArrow;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final AppCompatEditText keyword;

  /**
   * Declared with the app's own SeekBar type from the ui.widget package, unlike the seekBar field
   * below, which uses the platform class. The layout must declare a matching view class under this
   * ID, or binding throws ClassCastException.
   */
  @NonNull
  public final SeekBar limitSeekbar;

  @NonNull
  public final LinearLayout llCardNewOrChange;

  @NonNull
  public final LinearLayout llChooseCard;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llMasterCard;

  @NonNull
  public final LinearLayout llNewCard;

  @NonNull
  public final LinearLayout llUpdateLimit;

  @NonNull
  public final LinearLayout llVisaCard;

  /**
   * This is a second custom SeekBar. Bind looks it up after limitSeekbar, so if both are absent
   * the error names limit_seekbar.
   */
  @NonNull
  public final SeekBar newCardLimitSeekbar;

  /**
   * Typed as LinearLayout, so the view with ID new_card_limit_seekbar1 must be a LinearLayout or
   * one of its subclasses in the layout.
   */
  @NonNull
  public final LinearLayout newCardLimitSeekbar1;

  /**
   * This field holds a nested binding for the included progress-bar layout, not a view. Its inner
   * views are reached through this object, which bind builds from the include's root view.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final RecyclerView rvCurrency;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Fully qualified because the imported SeekBar name already refers to the app's custom widget.
   */
  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final TextView thumbTv1;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvChangSetLimit;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvLblAccountType;

  @NonNull
  public final TextView tvLblChooseCard;

  @NonNull
  public final TextView tvLblCurrency;

  @NonNull
  public final TextView tvLblNewCard;

  @NonNull
  public final TextView tvLblUpdateLimit;

  @NonNull
  public final TextView tvSetLimit;

  private FragmentSelectCardTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnContinue,
      @NonNull CardView cardViewAccountDetails, @NonNull CardView cardViewExciting,
      @NonNull CardView cardViewKeyword, @NonNull CardView cardViewNew,
      @NonNull ConstraintLayout clMain, @NonNull RelativeLayout commentLayout,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment, @NonNull ImageView iv,
      @NonNull ImageView ivAccountArrow, @NonNull ImageView ivStar,
      @NonNull AppCompatEditText keyword, @NonNull SeekBar limitSeekbar,
      @NonNull LinearLayout llCardNewOrChange, @NonNull LinearLayout llChooseCard,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llMasterCard,
      @NonNull LinearLayout llNewCard, @NonNull LinearLayout llUpdateLimit,
      @NonNull LinearLayout llVisaCard, @NonNull SeekBar newCardLimitSeekbar,
      @NonNull LinearLayout newCardLimitSeekbar1,
      @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull RecyclerView rvCurrency,
      @NonNull ScrollView scrollView, @NonNull android.widget.SeekBar seekBar,
      @NonNull TextView thumbTv1, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountNumber, @NonNull TextView tvChangSetLimit,
      @NonNull TextView tvKeyword, @NonNull TextView tvLblAccountType,
      @NonNull TextView tvLblChooseCard, @NonNull TextView tvLblCurrency,
      @NonNull TextView tvLblNewCard, @NonNull TextView tvLblUpdateLimit,
      @NonNull TextView tvSetLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnContinue = btnContinue;
    this.cardViewAccountDetails = cardViewAccountDetails;
    this.cardViewExciting = cardViewExciting;
    this.cardViewKeyword = cardViewKeyword;
    this.cardViewNew = cardViewNew;
    this.clMain = clMain;
    this.commentLayout = commentLayout;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.iv = iv;
    this.ivAccountArrow = ivAccountArrow;
    this.ivStar = ivStar;
    this.keyword = keyword;
    this.limitSeekbar = limitSeekbar;
    this.llCardNewOrChange = llCardNewOrChange;
    this.llChooseCard = llChooseCard;
    this.llContinue = llContinue;
    this.llMasterCard = llMasterCard;
    this.llNewCard = llNewCard;
    this.llUpdateLimit = llUpdateLimit;
    this.llVisaCard = llVisaCard;
    this.newCardLimitSeekbar = newCardLimitSeekbar;
    this.newCardLimitSeekbar1 = newCardLimitSeekbar1;
    this.progressBarCustom = progressBarCustom;
    this.rvCurrency = rvCurrency;
    this.scrollView = scrollView;
    this.seekBar = seekBar;
    this.thumbTv1 = thumbTv1;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumber = tvAccountNumber;
    this.tvChangSetLimit = tvChangSetLimit;
    this.tvKeyword = tvKeyword;
    this.tvLblAccountType = tvLblAccountType;
    this.tvLblChooseCard = tvLblChooseCard;
    this.tvLblCurrency = tvLblCurrency;
    this.tvLblNewCard = tvLblNewCard;
    this.tvLblUpdateLimit = tvLblUpdateLimit;
    this.tvSetLimit = tvSetLimit;
  }

  /**
   * Returns the outermost view of the inflated layout, typed as ConstraintLayout because bind
   * casts it to that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached tree with no parent, so the root's layout parameters from the layout
    // file are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; passing parent only lets the root receive layout parameters
    // suited to that parent. Because addView is called afterwards on parent, parent must be
    // non-null whenever attachToParent is true, or a NullPointerException follows.
    View root = inflater.inflate(R.layout.fragment_select_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated instance of this layout, not just trees built by inflate, and
   * rootView must be that layout's outermost ConstraintLayout.
   */
  @NonNull
  public static FragmentSelectCardTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Each step records the ID it is about to resolve before looking it up, so after a break the
      // id variable names exactly the view that was absent. Lookups run in this fixed order and
      // stop at the first miss. For example, if both keyword and tv_set_limit were missing, only
      // keyword would be reported.
      id = R.id.btn_cancel;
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

      id = R.id.card_view_exciting;
      CardView cardViewExciting = ViewBindings.findChildViewById(rootView, id);
      if (cardViewExciting == null) {
        break missingId;
      }

      id = R.id.card_view_keyword;
      CardView cardViewKeyword = ViewBindings.findChildViewById(rootView, id);
      if (cardViewKeyword == null) {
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

      id = R.id.commentLayout;
      RelativeLayout commentLayout = ViewBindings.findChildViewById(rootView, id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_account_arrow;
      ImageView ivAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountArrow == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.keyword;
      AppCompatEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.limit_seekbar;
      // The generic lookup takes the custom SeekBar type from the variable. A view of another
      // class under this ID therefore throws ClassCastException rather than taking the missing-ID
      // path, which only null triggers.
      SeekBar limitSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (limitSeekbar == null) {
        break missingId;
      }

      id = R.id.ll_card_new_or_change;
      LinearLayout llCardNewOrChange = ViewBindings.findChildViewById(rootView, id);
      if (llCardNewOrChange == null) {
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

      id = R.id.ll_master_card;
      LinearLayout llMasterCard = ViewBindings.findChildViewById(rootView, id);
      if (llMasterCard == null) {
        break missingId;
      }

      id = R.id.ll_new_card;
      LinearLayout llNewCard = ViewBindings.findChildViewById(rootView, id);
      if (llNewCard == null) {
        break missingId;
      }

      id = R.id.ll_update_limit;
      LinearLayout llUpdateLimit = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateLimit == null) {
        break missingId;
      }

      id = R.id.ll_visa_card;
      LinearLayout llVisaCard = ViewBindings.findChildViewById(rootView, id);
      if (llVisaCard == null) {
        break missingId;
      }

      id = R.id.new_card_limit_seekbar;
      SeekBar newCardLimitSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (newCardLimitSeekbar == null) {
        break missingId;
      }

      id = R.id.new_card_limit_seekbar1;
      LinearLayout newCardLimitSeekbar1 = ViewBindings.findChildViewById(rootView, id);
      if (newCardLimitSeekbar1 == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // Fetched as a plain View because the nested binding class, not this one, resolves the
      // included layout's inner structure.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // Delegates to the nested binding's own bind with the include's root. Nothing here catches
      // exceptions, so anything that call throws passes straight out of this method and this
      // binding is never built.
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

      id = R.id.seekBar;
      // This platform SeekBar is distinct from the two custom SeekBar lookups above. Its layout
      // view must still match the declared type, or the assignment throws ClassCastException.
      android.widget.SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.thumb_tv_1;
      TextView thumbTv1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbTv1 == null) {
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

      id = R.id.tv_chang_set_limit;
      TextView tvChangSetLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvChangSetLimit == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_lbl_account_type;
      TextView tvLblAccountType = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAccountType == null) {
        break missingId;
      }

      id = R.id.tv_lbl_choose_card;
      TextView tvLblChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_currency;
      TextView tvLblCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCurrency == null) {
        break missingId;
      }

      id = R.id.tv_lbl_new_card;
      TextView tvLblNewCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNewCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_update_limit;
      TextView tvLblUpdateLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvLblUpdateLimit == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 38 child views were found.
      id = R.id.tv_set_limit;
      TextView tvSetLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLimit == null) {
        break missingId;
      }

      // Every local is non-null here because each null check would have broken out first. The cast
      // assumes the layout's outermost view is a ConstraintLayout; any other root throws
      // ClassCastException instead of the missing-ID exception.
      return new FragmentSelectCardTypeBinding((ConstraintLayout) rootView, btnCancel, btnContinue,
          cardViewAccountDetails, cardViewExciting, cardViewKeyword, cardViewNew, clMain,
          commentLayout, constraintLayoutCardNewPayment, iv, ivAccountArrow, ivStar, keyword,
          limitSeekbar, llCardNewOrChange, llChooseCard, llContinue, llMasterCard, llNewCard,
          llUpdateLimit, llVisaCard, newCardLimitSeekbar, newCardLimitSeekbar1,
          binding_progressBarCustom, rvCurrency, scrollView, seekBar, thumbTv1, tvAccountBalance,
          tvAccountNumber, tvChangSetLimit, tvKeyword, tvLblAccountType, tvLblChooseCard,
          tvLblCurrency, tvLblNewCard, tvLblUpdateLimit, tvSetLimit);
    }
    // Runs only after a break. getResourceName returns the full package:type/entry form, so a
    // missing btn_cancel yields a message ending in :id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
