/*
 * Binds the fragment_terms_and_condition layout. The inflate overloads create the view tree and
 * pass its root to bind, which looks up twenty required children by id, wraps the progress bar in
 * CustomProgressBarFiveBinding, and hands everything to the private constructor. No field here
 * aliases the root: clMain is a separate child found by lookup. The root is cast only when the
 * constructor is called, after every lookup. Any missing child stops bind with an exception naming
 * that child, so a returned binding has every field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * One final reference per required child, plus the private root. No field is ever reassigned after
 * construction.
 */
public final class FragmentTermsAndConditionBinding implements ViewBinding {
    /**
     * Cast from the bind argument only at construction, and exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final CardView cardViewInput;

    @NonNull
    public final CheckBox chkBulgarianCitizenship;

    @NonNull
    public final CheckBox chkFamiliarWithTerms;

    @NonNull
    public final CheckBox chkNotPoliticalPerson;

    @NonNull
    public final CheckBox chkTaxPurpose;

    /**
     * A descendant found by id, not the root itself.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final AppCompatEditText etMethodOfPayment;

    @NonNull
    public final AppCompatEditText etNameOfCardHolder;

    @NonNull
    public final ImageView imgRightArrow;

    @NonNull
    public final LinearLayout llAliasType;

    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final LinearLayout llContinue;

    @NonNull
    public final LinearLayout llEditTexts;

    /**
     * Typed as CustomProgressBarFiveBinding, not the CustomProgressBarBinding used by the template
     * screen, even though the child id progress_bar_custom has the same name.
     */
    @NonNull
    public final CustomProgressBarFiveBinding progressBarCustom;

    @NonNull
    public final ScrollView scrollView;

    /**
     * A Material components TextInputLayout. No separate field is bound for any field nested
     * inside it.
     */
    @NonNull
    public final TextInputLayout tilNetMonthlyIncome;

    @NonNull
    public final TextView tvCurrency;

    @NonNull
    public final TextView tvLblCurrency;

    @NonNull
    public final TextView tvLblDeclaratins;

    /**
     * Private, so instances come only from bind once all twenty lookups have succeeded. Arguments
     * are stored without checks.
     */
    private FragmentTermsAndConditionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewInput,
            @NonNull CheckBox chkBulgarianCitizenship, @NonNull CheckBox chkFamiliarWithTerms,
            @NonNull CheckBox chkNotPoliticalPerson, @NonNull CheckBox chkTaxPurpose,
            @NonNull ConstraintLayout clMain, @NonNull AppCompatEditText etMethodOfPayment,
            @NonNull AppCompatEditText etNameOfCardHolder, @NonNull ImageView imgRightArrow,
            @NonNull LinearLayout llAliasType, @NonNull LinearLayout llCheckBox,
            @NonNull LinearLayout llContinue, @NonNull LinearLayout llEditTexts,
            @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull ScrollView scrollView,
            @NonNull TextInputLayout tilNetMonthlyIncome, @NonNull TextView tvCurrency,
            @NonNull TextView tvLblCurrency, @NonNull TextView tvLblDeclaratins) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cardViewInput = cardViewInput;
        this.chkBulgarianCitizenship = chkBulgarianCitizenship;
        this.chkFamiliarWithTerms = chkFamiliarWithTerms;
        this.chkNotPoliticalPerson = chkNotPoliticalPerson;
        this.chkTaxPurpose = chkTaxPurpose;
        this.clMain = clMain;
        this.etMethodOfPayment = etMethodOfPayment;
        this.etNameOfCardHolder = etNameOfCardHolder;
        this.imgRightArrow = imgRightArrow;
        this.llAliasType = llAliasType;
        this.llCheckBox = llCheckBox;
        this.llContinue = llContinue;
        this.llEditTexts = llEditTexts;
        this.progressBarCustom = progressBarCustom;
        this.scrollView = scrollView;
        this.tilNetMonthlyIncome = tilNetMonthlyIncome;
        this.tvCurrency = tvCurrency;
        this.tvLblCurrency = tvLblCurrency;
        this.tvLblDeclaratins = tvLblDeclaratins;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTermsAndConditionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. A non-null parent still provides layout
        // params, and the add happens below.
        View root = inflater.inflate(R.layout.fragment_terms_and_condition, parent, false);
        // parent must be non-null when attachToParent is true. Otherwise addView throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTermsAndConditionBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Each lookup sets id before its null check, so a break leaves id naming the child that
        // failed. Any added lookup must follow the same order.
        missingId: {
            id = R.id.btn_continue;
            // The generic result is cast to AppCompatButton at assignment. A child with this id
            // but of another class raises ClassCastException instead of the missing-view error.
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.card_view_input;
            CardView cardViewInput = ViewBindings.findChildViewById(rootView, id);
            if (cardViewInput == null) {
                break missingId;
            }

            id = R.id.chk_bulgarian_citizenship;
            CheckBox chkBulgarianCitizenship = ViewBindings.findChildViewById(rootView, id);
            if (chkBulgarianCitizenship == null) {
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

            id = R.id.chk_tax_purpose;
            CheckBox chkTaxPurpose = ViewBindings.findChildViewById(rootView, id);
            if (chkTaxPurpose == null) {
                break missingId;
            }

            id = R.id.cl_main;
            ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.et_method_of_payment;
            AppCompatEditText etMethodOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (etMethodOfPayment == null) {
                break missingId;
            }

            id = R.id.et_name_of_card_holder;
            AppCompatEditText etNameOfCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (etNameOfCardHolder == null) {
                break missingId;
            }

            id = R.id.img_right_arrow;
            ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgRightArrow == null) {
                break missingId;
            }

            id = R.id.ll_alias_type;
            LinearLayout llAliasType = ViewBindings.findChildViewById(rootView, id);
            if (llAliasType == null) {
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

            id = R.id.ll_edit_texts;
            LinearLayout llEditTexts = ViewBindings.findChildViewById(rootView, id);
            if (llEditTexts == null) {
                break missingId;
            }

            id = R.id.progress_bar_custom;
            // Kept as a plain View because it roots an included layout. Its inner views are
            // resolved by the nested binding on the next step.
            View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCustom == null) {
                break missingId;
            }
            // Failures inside the included layout come from CustomProgressBarFiveBinding.bind, not
            // from this labeled block.
            CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.til_net_monthly_income;
            TextInputLayout tilNetMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (tilNetMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            TextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tv_lbl_currency;
            TextView tvLblCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvLblCurrency == null) {
                break missingId;
            }

            id = R.id.tv_lbl_declaratins;
            TextView tvLblDeclaratins = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDeclaratins == null) {
                break missingId;
            }

            // The root cast happens only here, after all twenty lookups. A missing child is
            // therefore always reported before a root that isn't a ConstraintLayout raises
            // ClassCastException.
            return new FragmentTermsAndConditionBinding((ConstraintLayout) rootView, btnContinue,
                    cardViewInput, chkBulgarianCitizenship, chkFamiliarWithTerms,
                    chkNotPoliticalPerson, chkTaxPurpose, clMain, etMethodOfPayment,
                    etNameOfCardHolder, imgRightArrow, llAliasType, llCheckBox, llContinue,
                    llEditTexts, binding_progressBarCustom, scrollView, tilNetMonthlyIncome,
                    tvCurrency, tvLblCurrency, tvLblDeclaratins);
        }
        // For example, if tv_lbl_declaratins were absent, id would still hold its value, and the
        // message would end with that full resource name in the form
        // package:id/tv_lbl_declaratins.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
