/*
 * Binds the contract terms layout, with a ConstraintLayout root, to fields for two checkboxes, two
 * card views, nested layouts, a continue button, a WebView and an included five-step progress bar.
 * The inflate overloads call bind on the new root. bind walks ten ids in a fixed order inside a
 * labeled block and returns the instance only when each one resolves. The included progress bar is
 * wrapped in its own binding. The first missing id is reported in a NullPointerException.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentContractTermsConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewRulesOne;

  /**
   * Despite its name this field is a CardView, not a CheckBox; the two checkboxes are the fields
   * after it.
   */
  @NonNull
  public final CardView chkBox;

  @NonNull
  public final CheckBox chkFamiliarWithTerms;

  @NonNull
  public final CheckBox chkNotPoliticalPerson;

  /**
   * Found by id under the root, so it is a separate ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final LinearLayout llCheckBox;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Stores the nested binding of the included progress bar layout rather than the view found under
   * progress_bar_custom.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  /**
   * The same id name as in the contract binding, but it is looked up only under this layout's
   * root.
   */
  @NonNull
  public final WebView termsCondContent;

  private FragmentContractTermsConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewRulesOne,
      @NonNull CardView chkBox, @NonNull CheckBox chkFamiliarWithTerms,
      @NonNull CheckBox chkNotPoliticalPerson, @NonNull ConstraintLayout constraintLayoutOne,
      @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llContinue,
      @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull WebView termsCondContent) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewRulesOne = cardViewRulesOne;
    this.chkBox = chkBox;
    this.chkFamiliarWithTerms = chkFamiliarWithTerms;
    this.chkNotPoliticalPerson = chkNotPoliticalPerson;
    this.constraintLayoutOne = constraintLayoutOne;
    this.llCheckBox = llCheckBox;
    this.llContinue = llContinue;
    this.progressBarCustom = progressBarCustom;
    this.termsCondContent = termsCondContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_contract_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractTermsConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is set ahead of each lookup, so a break leaves the id that was not found; btn_continue is
    // checked first and terms_cond_content last.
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

      id = R.id.chk_box;
      CardView chkBox = ViewBindings.findChildViewById(rootView, id);
      if (chkBox == null) {
        break missingId;
      }

      id = R.id.chk_familiar_with_terms;
      CheckBox chkFamiliarWithTerms = ViewBindings.findChildViewById(rootView, id);
      if (chkFamiliarWithTerms == null) {
        break missingId;
      }

      id = R.id.chk_not_political_person;
      CheckBox chkNotPoliticalPerson = ViewBindings.findChildViewById(rootView, id);
      if (chkNotPoliticalPerson == null) {
        break missingId;
      }

      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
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

      id = R.id.progress_bar_custom;
      // Fetched as a plain View because it is the root of an included layout.
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The included view is bound before terms_cond_content is checked, so a missing WebView is
      // still reported after this nested bind has run.
      CustomProgressBarFiveBinding bindingProgressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      // Built only when all ten lookups succeeded; the root cast assumes the top element is a
      // ConstraintLayout.
      return new FragmentContractTermsConditionBinding((ConstraintLayout) rootView, btnContinue,
          cardViewRulesOne, chkBox, chkFamiliarWithTerms, chkNotPoliticalPerson,
          constraintLayoutOne, llCheckBox, llContinue, bindingProgressBarCustom, termsCondContent);
    }
    // For example, a layout without chk_not_political_person leaves that id here, and its full
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
