/*
 * Wraps the fragment_termscondition_req_debit_card layout in an object holding a typed reference
 * to each of its nine id'd views, the binding of one included layout, and the root. Both inflate
 * overloads build the view tree and pass its root to bind, which is also the entry point when the
 * tree already exists. bind resolves every id before it calls the private constructor, so an
 * instance exists only once all fields are filled. A layout missing any of these ids fails with a
 * NullPointerException instead.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentTermsconditionReqDebitCardBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout llWebview;

  /**
   * Holds the included layout's binding rather than its root view; reach that view through
   * getRoot() on this object.
   */
  @NonNull
  public final CustomProgressBarFiveBinding progressBarCustom;

  @NonNull
  public final WebView termsCondContent;

  @NonNull
  public final TextView tvGeneraltermscondition;

  @NonNull
  public final ImageView upword;

  /**
   * Private, so bind is the only way an instance is created, and bind passes it non-null values
   * only.
   */
  private FragmentTermsconditionReqDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewRulesOne,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull ImageView downword,
      @NonNull LinearLayout llContinue, @NonNull LinearLayout llWebview,
      @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull WebView termsCondContent,
      @NonNull TextView tvGeneraltermscondition, @NonNull ImageView upword) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardViewRulesOne = cardViewRulesOne;
    this.constraintLayoutOne = constraintLayoutOne;
    this.downword = downword;
    this.llContinue = llContinue;
    this.llWebview = llWebview;
    this.progressBarCustom = progressBarCustom;
    this.termsCondContent = termsCondContent;
    this.tvGeneraltermscondition = tvGeneraltermscondition;
    this.upword = upword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsconditionReqDebitCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes from the XML are dropped until it is added to some parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsconditionReqDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // supplies layout params for it; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_termscondition_req_debit_card, parent, false);
    // A true flag with a null parent throws NullPointerException on addView, so attachToParent
    // true must be paired with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsconditionReqDebitCardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing breaks out with its id.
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

      id = R.id.ll_webview;
      LinearLayout llWebview = ViewBindings.findChildViewById(rootView, id);
      if (llWebview == null) {
        break missingId;
      }

      id = R.id.progress_bar_custom;
      View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCustom == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View and handed to its binding class's
      // bind, whose result is stored in place of the view.
      CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

      id = R.id.terms_cond_content;
      WebView termsCondContent = ViewBindings.findChildViewById(rootView, id);
      if (termsCondContent == null) {
        break missingId;
      }

      id = R.id.tv_generaltermscondition;
      TextView tvGeneraltermscondition = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneraltermscondition == null) {
        break missingId;
      }

      id = R.id.upword;
      ImageView upword = ViewBindings.findChildViewById(rootView, id);
      if (upword == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentTermsconditionReqDebitCardBinding((ConstraintLayout) rootView, btnContinue,
          cardViewRulesOne, constraintLayoutOne, downword, llContinue, llWebview,
          binding_progressBarCustom, termsCondContent, tvGeneraltermscondition, upword);
    }
    // id still holds the last id tried, so the message names the first missing view, for example
    // com.alvador.fibank:id/downword when the downword view is absent; later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
