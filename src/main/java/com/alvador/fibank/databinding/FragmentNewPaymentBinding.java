/*
 * Binds the fragment_new_payment layout, whose RelativeLayout root holds a TabLayout, a
 * ViewPager2, a CardView, several TextViews and ImageViews, a ScrollView, a button and two
 * included layouts. Views found directly are stored as their widget types. The two included
 * layouts are found as plain views and wrapped in their own binding classes, so their inner views
 * are reached through those nested bindings. bind checks the children in a fixed order and throws
 * on the first missing id, and the inflate overloads only inflate and then delegate to it. The
 * root is also exposed under a second field name.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.alvador.fibank.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewFromAccount;

  @NonNull
  public final ConstraintLayout constraintLayoutCardNewPayment;

  @NonNull
  public final LinearLayout constraintLayoutOne;

  @NonNull
  public final ImageView ivArrowRight;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final TabLayout paymentTabLayout;

  /**
   * Holds the binding of an included layout rather than a view; that layout's children are reached
   * through this binding's own fields.
   */
  @NonNull
  public final CustomProgressBarBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollViewNewPaymentStep1;

  /**
   * Refers to the same object as rootView, so both names point at the layout's top RelativeLayout.
   */
  @NonNull
  public final RelativeLayout tabFragmentRelativeLayout;

  /**
   * Binding of another included layout, found and wrapped the same way as progressBarCustom.
   */
  @NonNull
  public final ToolbarMainBinding tollbarTabFragment;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvAccountNumberFromAccount;

  @NonNull
  public final TextView tvLblFromAccount;

  @NonNull
  public final TextView tvLblMyAccount;

  @NonNull
  public final TextView tvLblSendTo;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNewPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewFromAccount,
      @NonNull ConstraintLayout constraintLayoutCardNewPayment,
      @NonNull LinearLayout constraintLayoutOne, @NonNull ImageView ivArrowRight,
      @NonNull ImageView ivStar, @NonNull LinearLayout llContinue,
      @NonNull TabLayout paymentTabLayout, @NonNull CustomProgressBarBinding progressBarCustom,
      @NonNull ScrollView scrollViewNewPaymentStep1,
      @NonNull RelativeLayout tabFragmentRelativeLayout,
      @NonNull ToolbarMainBinding tollbarTabFragment, @NonNull TextView tvAccountBalance,
      @NonNull TextView tvAccountNumberFromAccount, @NonNull TextView tvLblFromAccount,
      @NonNull TextView tvLblMyAccount, @NonNull TextView tvLblSendTo,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewFromAccount = cardViewFromAccount;
    this.constraintLayoutCardNewPayment = constraintLayoutCardNewPayment;
    this.constraintLayoutOne = constraintLayoutOne;
    this.ivArrowRight = ivArrowRight;
    this.ivStar = ivStar;
    this.llContinue = llContinue;
    this.paymentTabLayout = paymentTabLayout;
    this.progressBarCustom = progressBarCustom;
    this.scrollViewNewPaymentStep1 = scrollViewNewPaymentStep1;
    this.tabFragmentRelativeLayout = tabFragmentRelativeLayout;
    this.tollbarTabFragment = tollbarTabFragment;
    this.tvAccountBalance = tvAccountBalance;
    this.tvAccountNumberFromAccount = tvAccountNumberFromAccount;
    this.tvLblFromAccount = tvLblFromAccount;
    this.tvLblMyAccount = tvLblMyAccount;
    this.tvLblSendTo = tvLblSendTo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root for bind, with the parent only
    // supplying layout params; attaching to the parent is done afterwards.
    View root = inflater.inflate(R.layout.fragment_new_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPaymentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // Lookups follow the field order, and the first absent view ends the block; with
      // btn_continue missing, the message names it and none of the other sixteen ids are checked.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_from_account;
      CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (cardViewFromAccount == null) {
        break missingId;
      }

      id = R.id.constraint_layout_card_new_payment;
      ConstraintLayout constraintLayoutCardNewPayment = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutCardNewPayment == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      LinearLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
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

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.paymentTabLayout;
      TabLayout paymentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentTabLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      // The view is looked up untyped and then wrapped, so callers reach the included layout's
      // children through CustomProgressBarBinding instead of their being searched here.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // This call sits outside the null checks, so whatever the nested bind does on bad input is
      // not reported through the missingId path below.
      CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

      id = R.id.scrollViewNewPaymentStep1;
      ScrollView scrollViewNewPaymentStep1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewNewPaymentStep1 == null) {
        break missingId;
      }

      // No lookup is needed because this field is the root itself; id keeps its previous value,
      // which does not matter since only a break reads it and the next lookup reassigns it.
      RelativeLayout tabFragmentRelativeLayout = (RelativeLayout) rootView;

      id = R.id.tollbar_tab_fragment;
      View tollbarTabFragment = ViewBindings.findChildViewById(rootView, id);
      if (tollbarTabFragment == null) {
        break missingId;
      }
      // Wrapped like the progress bar, giving access to the included layout through
      // ToolbarMainBinding.
      ToolbarMainBinding binding_tollbarTabFragment = ToolbarMainBinding.bind(tollbarTabFragment);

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

      id = R.id.tv_lbl_from_account;
      TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblFromAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_my_account;
      TextView tvLblMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvLblMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_lbl_send_to;
      TextView tvLblSendTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLblSendTo == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // This is the last lookup; only when it succeeds have all seventeen lookups passed, and the
      // constructor runs.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as tabFragmentRelativeLayout; a root
      // that is not a RelativeLayout would already have failed at the earlier cast.
      return new FragmentNewPaymentBinding((RelativeLayout) rootView, btnContinue,
          cardViewFromAccount, constraintLayoutCardNewPayment, constraintLayoutOne, ivArrowRight,
          ivStar, llContinue, paymentTabLayout, binding_progressBarCustom, scrollViewNewPaymentStep1,
          tabFragmentRelativeLayout, binding_tollbarTabFragment, tvAccountBalance,
          tvAccountNumberFromAccount, tvLblFromAccount, tvLblMyAccount, tvLblSendTo, viewPager);
    }
    // The id left by the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
