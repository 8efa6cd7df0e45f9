/*
 * Wraps one inflated instance of the activity_request_debit_card layout and exposes fourteen of
 * its descendants as final fields. Twelve are plain widget references. The other two point at
 * included layouts and are stored as their own binding objects, CustomProgressBarFiveBinding and
 * ToolbarMainBinding. Both inflate overloads lead into bind, which checks every id, binds the two
 * includes along the way and constructs the object only when all lookups succeed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ActivityRequestDebitCardBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewStandardCondition;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds the binding built from the included progress-bar layout, not a View; the included root
   * itself is not kept as a separate field here.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  /**
   * Both buttons and the group are found independently by id; this class selects neither button
   * and attaches no listener.
   */
  @NonNull
  public final RadioButton rbAdults;

  @NonNull
  public final RadioButton rbKidsTeen;

  @NonNull
  public final RadioGroup rgAdultsTeen;

  /**
   * Bound with no adapter or layout manager, so the list shows no rows until the caller supplies
   * them.
   */
  @NonNull
  public final RecyclerView rvCardList;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarMainBinding toolbarRequestDebitCard;

  @NonNull
  public final TextView tvLblChooseCard;

  @NonNull
  public final TextView tvLblCondition;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have succeeded.
   */
  private ActivityRequestDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewStandardCondition,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivInfo, @NonNull LinearLayout llContinue,
      @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull RadioButton rbAdults,
      @NonNull RadioButton rbKidsTeen, @NonNull RadioGroup rgAdultsTeen,
      @NonNull RecyclerView rvCardList, @NonNull ScrollView scrollView,
      @NonNull ToolbarMainBinding toolbarRequestDebitCard, @NonNull TextView tvLblChooseCard,
      @NonNull TextView tvLblCondition) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewStandardCondition = cardViewStandardCondition;
    this.clMain = clMain;
    this.ivInfo = ivInfo;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.rbAdults = rbAdults;
    this.rbKidsTeen = rbKidsTeen;
    this.rgAdultsTeen = rgAdultsTeen;
    this.rvCardList = rvCardList;
    this.scrollView = scrollView;
    this.toolbarRequestDebitCard = toolbarRequestDebitCard;
    this.tvLblChooseCard = tvLblChooseCard;
    this.tvLblCondition = tvLblCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false takes layout params from parent without
    // attaching; the addView below attaches once, and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_request_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids in field order. Example: if rb_kids_teen is absent, the first seven
   * lookups succeed and the progress-bar include is already bound. The eighth lookup then breaks
   * out before the toolbar include is touched, and the message names rb_kids_teen.
   */
  @NonNull
  public static ActivityRequestDebitCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_standard_condition;
      CardView cardViewStandardCondition = ViewBindings.findChildViewById(rootView, id);
      if (cardViewStandardCondition == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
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
      // Typed as plain View because only the included root is needed; the binding for its contents
      // is built from it next.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // No catch wraps this call, so anything thrown while binding the included layout propagates
      // from here instead of producing the missing-id message below.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.rb_adults;
      RadioButton rbAdults = ViewBindings.findChildViewById(rootView, id);
      if (rbAdults == null) {
        break missingId;
      }

      id = R.id.rb_kids_teen;
      RadioButton rbKidsTeen = ViewBindings.findChildViewById(rootView, id);
      if (rbKidsTeen == null) {
        break missingId;
      }

      id = R.id.rg_adults_teen;
      RadioGroup rgAdultsTeen = ViewBindings.findChildViewById(rootView, id);
      if (rgAdultsTeen == null) {
        break missingId;
      }

      id = R.id.rv_card_list;
      RecyclerView rvCardList = ViewBindings.findChildViewById(rootView, id);
      if (rvCardList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_request_debit_card;
      View toolbarRequestDebitCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRequestDebitCard == null) {
        break missingId;
      }
      // Bound only after its root id is found, with the same propagation of any failure from the
      // nested bind.
      ToolbarMainBinding binding_toolbarRequestDebitCard = ToolbarMainBinding.bind(toolbarRequestDebitCard);

      id = R.id.tv_lbl_choose_card;
      TextView tvLblChooseCard = ViewBindings.findChildViewById(rootView, id);
      if (tvLblChooseCard == null) {
        break missingId;
      }

      id = R.id.tv_lbl_condition;
      TextView tvLblCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvLblCondition == null) {
        break missingId;
      }

      // Passes the nested bindings rather than the raw included views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRequestDebitCardBinding((ConstraintLayout) rootView, btnContinue,
          cardViewStandardCondition, clMain, ivInfo, llContinue, binding_progressBarCustom,
          rbAdults, rbKidsTeen, rgAdultsTeen, rvCardList, scrollView,
          binding_toolbarRequestDebitCard, tvLblChooseCard, tvLblCondition);
    }
    // Reached only through a break, with id naming the first lookup that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
