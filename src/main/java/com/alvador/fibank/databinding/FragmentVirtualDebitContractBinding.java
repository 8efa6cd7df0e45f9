/*
 * Binds the layout fragment_virtual_debit_contract, exposing its views that carry ids, plus a
 * nested progress bar binding, as final fields. Both inflate overloads funnel into bind, which
 * looks each id up in a fixed order and builds the instance through the private constructor only
 * when all are found; otherwise it throws with the name of the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
 * Constructed only through bind, so once an instance exists every field is non-null.
 */
public final class FragmentVirtualDebitContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardViewRulesOne;

  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  @NonNull
  public final ImageView downword;

  @NonNull
  public final LinearLayout llContinue;

  /**
   * Holds the nested CustomProgressBarFiveBinding built from the view with id progress_bar_custom,
   * not that view itself.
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
   * The argument order must mirror the call at the end of bind; downword and upword share the
   * ImageView type, so swapping them would compile silently but cross the fields.
   */
  private FragmentVirtualDebitContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewRulesOne,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ImageView downword,
      @NonNull LinearLayout llContinue, @NonNull CustomProgressBarFiveBinding progressBarCustom,
      @NonNull ScrollView scrollView, @NonNull WebView termsCondContent, @NonNull ImageView upword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewRulesOne = cardViewRulesOne;
    this.constraintLayoutOne = constraintLayoutOne;
    this.downword = downword;
    this.llContinue = llContinue;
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

  @NonNull
  public static FragmentVirtualDebitContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirtualDebitContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; a given parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_virtual_debit_contract, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if terms_cond_content is absent, btn_continue through scroll_view resolve, that
   * lookup returns null, the exception names terms_cond_content, and upword is never checked.
   */
  @NonNull
  public static FragmentVirtualDebitContractBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      // Null-checked as a bare View first so a missing progress bar is reported under this
      // layout's id before the nested binding is built.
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

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentVirtualDebitContractBinding((ConstraintLayout) rootView, btnContinue,
          cardViewRulesOne, constraintLayoutOne, downword, llContinue, binding_progressBarCustom,
          scrollView, termsCondContent, upword);
    }
    // id still holds the lookup that stopped the walk, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
