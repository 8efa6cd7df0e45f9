/*
 * Binds R.layout.fragment_req_debit_card_step4_contract to typed, final view fields. Both inflate
 * overloads load the layout and pass its root to bind. bind resolves fifteen required children in
 * a fixed order and hands them to the private constructor. If any id is absent, bind throws a
 * NullPointerException that names it, so a layout mismatch fails when the binding is created
 * rather than at first use. The progress-bar child is wrapped in its own
 * CustomProgressBarFiveBinding, so its inner views are reached through that nested object. getRoot
 * returns the ConstraintLayout that bind was given.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Only bind can build an instance, through the private constructor, and it does so only after
 * every lookup succeeded, so each public field is non-null for the life of the binding.
 */
public final class FragmentReqDebitCardStep4ContractBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewRulesOne;

  @NonNull
  public final CheckBox chkGeneralTermsConditionWithTariff;

  @NonNull
  public final CheckBox chkGenralTermsCondition;

  @NonNull
  public final CheckBox chkNotPoliticalPerson;

  @NonNull
  public final CheckBox chkPrivacyPolicy;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView downword;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final LinearLayout llWebview;

  /**
   * Holds the nested binding that bind built from the included view, not the View itself, so the
   * include's own children are reached through this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView termsCondContent;

  @NonNull
  public final ImageView upword;

  /**
   * Only stores the references; it does no lookups or checks of its own and relies on bind to pass
   * views that are all non-null.
   */
  private FragmentReqDebitCardStep4ContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewRulesOne,
      @NonNull CheckBox chkGeneralTermsConditionWithTariff,
      @NonNull CheckBox chkGenralTermsCondition, @NonNull CheckBox chkNotPoliticalPerson,
      @NonNull CheckBox chkPrivacyPolicy, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull ImageView downword, @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llWebview, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull WebView termsCondContent, @NonNull ImageView upword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewRulesOne = cardViewRulesOne;
    this.chkGeneralTermsConditionWithTariff = chkGeneralTermsConditionWithTariff;
    this.chkGenralTermsCondition = chkGenralTermsCondition;
    this.chkNotPoliticalPerson = chkNotPoliticalPerson;
    this.chkPrivacyPolicy = chkPrivacyPolicy;
    this.constraintLayoutOne = constraintLayoutOne;
    this.downword = downword;
    this.llCheckBox = llCheckBox;
    this.llContinue = llContinue;
    this.llWebview = llWebview;
    this.progressBarCustom = progressBarCustom;
    this.scrollView = scrollView;
    this.termsCondContent = termsCondContent;
    this.upword = upword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and is not attached; the
   * caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentReqDebitCardStep4ContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReqDebitCardStep4ContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so it returns the
    // inflated root rather than parent, which is what bind must receive; a non-null parent still
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_req_debit_card_step4_contract, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere; the lookups search the descendants of rootView, and
   * rootView itself must be a ConstraintLayout for the cast at the end.
   */
  @NonNull
  public static FragmentReqDebitCardStep4ContractBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_view_rules_one;
      CardView cardViewRulesOne = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRulesOne == null) {
        break missingId;
      }

      id = R.id.chk_general_terms_condition_with_tariff;
      CheckBox chkGeneralTermsConditionWithTariff = ViewBindings.findChildViewById(rootView, id);
      if (chkGeneralTermsConditionWithTariff == null) {
        break missingId;
      }

      id = R.id.chk_genral_terms_condition;
      CheckBox chkGenralTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (chkGenralTermsCondition == null) {
        break missingId;
      }

      id = R.id.chk_not_political_person;
      CheckBox chkNotPoliticalPerson = ViewBindings.findChildViewById(rootView, id);
      if (chkNotPoliticalPerson == null) {
        break missingId;
      }

      id = R.id.chk_privacy_policy;
      CheckBox chkPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chkPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.downword;
      ImageView downword = ViewBindings.findChildViewById(rootView, id);
      if (downword == null) {
        break missingId;
      }

      id = R.id.ll_check_box;
      LinearLayout llCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (llCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      // The included root is found as a plain View and passed to
      // CustomProgressBarFiveBinding.bind, so whatever that call throws surfaces here, before
      // scrollView, termsCondContent and upword are looked up.
      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      id = R.id.upword;
      ImageView upword = ViewBindings.findChildViewById(rootView, id);
      if (upword == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the cast runs last, so a root of
      // another type raises ClassCastException only after every child was found.
      return new FragmentReqDebitCardStep4ContractBinding((ConstraintLayout) rootView, btnContinue,
          cardViewRulesOne, chkGeneralTermsConditionWithTariff, chkGenralTermsCondition,
          chkNotPoliticalPerson, chkPrivacyPolicy, constraintLayoutOne, downword, llCheckBox,
          llContinue, llWebview, binding_progressBarCustom, scrollView, termsCondContent, upword);
    }
    // id still holds the value set just before the break, so the message names the first missing
    // view; getResourceName gives the package:type/entry form, e.g. a name ending in
    // id/btn_continue when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
