/*
 * Gives typed access to the views of the open_account_completed_50 layout, so screen code can
 * reach each one without its own id lookups. Both inflate overloads turn the layout resource into
 * a view tree and pass its root to bind. bind finds every required child by id, wraps each divider
 * view in its own DividingHorizontalLineBinding, and only then calls the private constructor,
 * which stores the results in final fields. If any required id is absent, bind throws before an
 * instance exists, so callers never get a partly filled binding. An instance holds no state beyond
 * these references and never changes which views it points to.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

/**
 * Implements ViewBinding, so getRoot returns the top of the inflated tree. Every public field is a
 * view, or nested binding, that bind found under that root, one per required id. No field can be
 * null because the constructor runs only after all lookups succeed.
 */
public final class OpenAccountCompleted50Binding implements ViewBinding {
    /**
     * Private and typed as RelativeLayout because bind casts the received root to that type before
     * building an instance. Callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout addJurisdictionLayout;

    @NonNull
    public final FloatLabelEditText addressText2;

    @NonNull
    public final Button backButton;

    @NonNull
    public final RelativeLayout cashBranchDopk;

    /**
     * Distinct from cashBranchDopk and found under its own id, cash_branch_dopk2. The other fields
     * ending in 2 are likewise separate views under ids ending in 2, not aliases of their
     * unnumbered partners.
     */
    @NonNull
    public final RelativeLayout cashBranchDopk2;

    /**
     * The resource id is also spelled chooseCurrencyBGNText, but the constructor parameter and the
     * local variable in bind are spelled chooseCurrencyBgnText. Renaming one spelling does not
     * rename the other.
     */
    @NonNull
    public final DropdownNewDesign chooseCurrencyBGNText;

    @NonNull
    public final DropdownNewDesign chooseJurisdictionText;

    @NonNull
    public final DropdownNewDesign chooseJurisdictionText2;

    @NonNull
    public final DropdownNewDesign chooseTermText;

    @NonNull
    public final FloatLabelEditText cityOrTownText2;

    @NonNull
    public final LinearLayout closureOfficeLayout;

    @NonNull
    public final TextView closureText;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout consentsLayout;

    /**
     * Holds a nested binding rather than a view. Its root is the view that bind found under
     * divider_line_chooseCurrency. The five other DividingHorizontalLineBinding fields are built
     * the same way, each from its own view.
     */
    @NonNull
    public final DividingHorizontalLineBinding dividerLineChooseCurrency;

    @NonNull
    public final DividingHorizontalLineBinding dividerLineJurisdiction;

    @NonNull
    public final DividingHorizontalLineBinding dividerLineJurisdiction2;

    @NonNull
    public final DividingHorizontalLineBinding dividerLineRelatedAccount;

    @NonNull
    public final DividingHorizontalLineBinding dividerLineTerm;

    @NonNull
    public final DividingHorizontalLineBinding dividerLineXau;

    @NonNull
    public final TextView dopkAddJurisdictionText;

    @NonNull
    public final LinearLayout dopkLayout;

    @NonNull
    public final LinearLayout dopkLayout2;

    @NonNull
    public final LinearLayout familiarGeneral;

    @NonNull
    public final LinearLayout familiarGeneral2;

    /**
     * Typed as ImageView, which keeps no checked state of its own. This class only exposes the
     * image, so any ticked or unticked state must be tracked by the code that uses the binding.
     * The same holds for familiarGeneralTermsCheckbox2 and investConsentCheckbox.
     */
    @NonNull
    public final ImageView familiarGeneralTermsCheckbox;

    @NonNull
    public final ImageView familiarGeneralTermsCheckbox2;

    @NonNull
    public final TextView familiarGeneralTermsText;

    @NonNull
    public final TextView familiarGeneralTermsText2;

    @NonNull
    public final TextView familiarXauGeneralTermsText;

    @NonNull
    public final TextView interestBulletinHyperLink;

    @NonNull
    public final LinearLayout interestBulletinText;

    @NonNull
    public final TextView interestBulletinView;

    @NonNull
    public final TextView interestTitle;

    @NonNull
    public final ImageView investConsentCheckbox;

    @NonNull
    public final TextView investConsentEco24Text;

    @NonNull
    public final TextView investConsentGold24Text;

    @NonNull
    public final TextView investConsentGold36Text;

    @NonNull
    public final LinearLayout investConsentLayout;

    @NonNull
    public final TextView investConsentOpi18Text;

    /**
     * Found under jurisdiction_DIN_or_BULSTAT_text. The id keeps its upper-case parts while the
     * field name uses DinOrBulstat, so searching for one spelling will not find the other.
     */
    @NonNull
    public final FloatLabelEditText jurisdictionDinOrBulstatText;

    @NonNull
    public final FloatLabelEditText jurisdictionDinOrBulstatText2;

    @NonNull
    public final TextView minSumText;

    @NonNull
    public final LinearLayout navigationButtons;

    @NonNull
    public final TextView openAccountOrDepositTitle;

    @NonNull
    public final ImageView plusJurisdiction;

    @NonNull
    public final FloatLabelEditText postalCodeText2;

    @NonNull
    public final TextView progressCompletionText;

    @NonNull
    public final ProgressBar progressbar50Or40;

    @NonNull
    public final DropdownNewDesign relatedAccountText;

    @NonNull
    public final TextView termText;

    @NonNull
    public final LinearLayout termTitle;

    @NonNull
    public final LinearLayout xauLinearLayout;

    @NonNull
    public final TextView xauText;

    /**
     * Private, so bind is the only way to create an instance. It does no lookup or null check and
     * just stores what it is given. Many parameters share a type, such as TextView or
     * LinearLayout. Swapping two of them in the call from bind would still compile but would
     * silently attach the wrong views to the fields.
     */
    private OpenAccountCompleted50Binding(@NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout addJurisdictionLayout,
            @NonNull FloatLabelEditText addressText2, @NonNull Button backButton,
            @NonNull RelativeLayout cashBranchDopk, @NonNull RelativeLayout cashBranchDopk2,
            @NonNull DropdownNewDesign chooseCurrencyBgnText,
            @NonNull DropdownNewDesign chooseJurisdictionText,
            @NonNull DropdownNewDesign chooseJurisdictionText2,
            @NonNull DropdownNewDesign chooseTermText, @NonNull FloatLabelEditText cityOrTownText2,
            @NonNull LinearLayout closureOfficeLayout, @NonNull TextView closureText,
            @NonNull Button confirmButton, @NonNull LinearLayout consentsLayout,
            @NonNull DividingHorizontalLineBinding dividerLineChooseCurrency,
            @NonNull DividingHorizontalLineBinding dividerLineJurisdiction,
            @NonNull DividingHorizontalLineBinding dividerLineJurisdiction2,
            @NonNull DividingHorizontalLineBinding dividerLineRelatedAccount,
            @NonNull DividingHorizontalLineBinding dividerLineTerm,
            @NonNull DividingHorizontalLineBinding dividerLineXau,
            @NonNull TextView dopkAddJurisdictionText, @NonNull LinearLayout dopkLayout,
            @NonNull LinearLayout dopkLayout2, @NonNull LinearLayout familiarGeneral,
            @NonNull LinearLayout familiarGeneral2,
            @NonNull ImageView familiarGeneralTermsCheckbox,
            @NonNull ImageView familiarGeneralTermsCheckbox2,
            @NonNull TextView familiarGeneralTermsText, @NonNull TextView familiarGeneralTermsText2,
            @NonNull TextView familiarXauGeneralTermsText,
            @NonNull TextView interestBulletinHyperLink,
            @NonNull LinearLayout interestBulletinText, @NonNull TextView interestBulletinView,
            @NonNull TextView interestTitle, @NonNull ImageView investConsentCheckbox,
            @NonNull TextView investConsentEco24Text, @NonNull TextView investConsentGold24Text,
            @NonNull TextView investConsentGold36Text,
            @NonNull LinearLayout investConsentLayout,
            @NonNull TextView investConsentOpi18Text,
            @NonNull FloatLabelEditText jurisdictionDinOrBulstatText,
            @NonNull FloatLabelEditText jurisdictionDinOrBulstatText2,
            @NonNull TextView minSumText, @NonNull LinearLayout navigationButtons,
            @NonNull TextView openAccountOrDepositTitle,
            @NonNull ImageView plusJurisdiction,
            @NonNull FloatLabelEditText postalCodeText2,
            @NonNull TextView progressCompletionText, @NonNull ProgressBar progressbar50Or40,
            @NonNull DropdownNewDesign relatedAccountText, @NonNull TextView termText,
            @NonNull LinearLayout termTitle, @NonNull LinearLayout xauLinearLayout,
            @NonNull TextView xauText) {
        // Each assignment stores a reference to a view that lives in the inflated tree, not a
        // copy. Text, visibility or listeners set through a field therefore act on what is on
        // screen.
        this.rootView = rootView;
        this.addJurisdictionLayout = addJurisdictionLayout;
        this.addressText2 = addressText2;
        this.backButton = backButton;
        this.cashBranchDopk = cashBranchDopk;
        this.cashBranchDopk2 = cashBranchDopk2;
        // The only place where the parameter and field spellings differ: chooseCurrencyBgnText
        // goes into chooseCurrencyBGNText.
        this.chooseCurrencyBGNText = chooseCurrencyBgnText;
        this.chooseJurisdictionText = chooseJurisdictionText;
        this.chooseJurisdictionText2 = chooseJurisdictionText2;
        this.chooseTermText = chooseTermText;
        this.cityOrTownText2 = cityOrTownText2;
        this.closureOfficeLayout = closureOfficeLayout;
        this.closureText = closureText;
        this.confirmButton = confirmButton;
        this.consentsLayout = consentsLayout;
        this.dividerLineChooseCurrency = dividerLineChooseCurrency;
        this.dividerLineJurisdiction = dividerLineJurisdiction;
        this.dividerLineJurisdiction2 = dividerLineJurisdiction2;
        this.dividerLineRelatedAccount = dividerLineRelatedAccount;
        this.dividerLineTerm = dividerLineTerm;
        this.dividerLineXau = dividerLineXau;
        this.dopkAddJurisdictionText = dopkAddJurisdictionText;
        this.dopkLayout = dopkLayout;
        this.dopkLayout2 = dopkLayout2;
        this.familiarGeneral = familiarGeneral;
        this.familiarGeneral2 = familiarGeneral2;
        this.familiarGeneralTermsCheckbox = familiarGeneralTermsCheckbox;
        this.familiarGeneralTermsCheckbox2 = familiarGeneralTermsCheckbox2;
        this.familiarGeneralTermsText = familiarGeneralTermsText;
        this.familiarGeneralTermsText2 = familiarGeneralTermsText2;
        this.familiarXauGeneralTermsText = familiarXauGeneralTermsText;
        this.interestBulletinHyperLink = interestBulletinHyperLink;
        this.interestBulletinText = interestBulletinText;
        this.interestBulletinView = interestBulletinView;
        this.interestTitle = interestTitle;
        this.investConsentCheckbox = investConsentCheckbox;
        this.investConsentEco24Text = investConsentEco24Text;
        this.investConsentGold24Text = investConsentGold24Text;
        this.investConsentGold36Text = investConsentGold36Text;
        this.investConsentLayout = investConsentLayout;
        this.investConsentOpi18Text = investConsentOpi18Text;
        this.jurisdictionDinOrBulstatText = jurisdictionDinOrBulstatText;
        this.jurisdictionDinOrBulstatText2 = jurisdictionDinOrBulstatText2;
        this.minSumText = minSumText;
        this.navigationButtons = navigationButtons;
        this.openAccountOrDepositTitle = openAccountOrDepositTitle;
        this.plusJurisdiction = plusJurisdiction;
        this.postalCodeText2 = postalCodeText2;
        this.progressCompletionText = progressCompletionText;
        this.progressbar50Or40 = progressbar50Or40;
        this.relatedAccountText = relatedAccountText;
        this.termText = termText;
        this.termTitle = termTitle;
        this.xauLinearLayout = xauLinearLayout;
        this.xauText = xauText;
    }

    /**
     * Narrows the View return type declared by ViewBinding to RelativeLayout through a covariant
     * override, so callers get the layout root without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same object bind received as rootView. This is the view that inflate added
        // to a parent when attachToParent was true.
        return rootView;
    }

    /**
     * Passes a null parent and no attach. With no parent, LayoutInflater cannot build layout
     * params for the root from its layout_ attributes, so a container that later adds the root
     * falls back to its own defaults.
     */
    @NonNull
    public static OpenAccountCompleted50Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * attachToParent is false, parent is used only to build the root's layout params, and the root
     * is left unattached for the caller to place.
     */
    @NonNull
    public static OpenAccountCompleted50Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching is requested. With true, LayoutInflater returns the
        // parent instead of the layout's own root, and bind needs that own root to search and
        // cast. Giving parent still lets the inflater build layout params that suit that
        // container.
        View root = inflater.inflate(R.layout.open_account_completed_50, parent, false);
        if (attachToParent) {
            // addView with no index appends the root as the parent's last child, using the layout
            // params built during inflation.
            parent.addView(root);
        }
        // Runs after any attach. If a required view is missing, the exception from bind leaves the
        // inflated root already added to parent, and no binding is returned for it.
        return bind(root);
    }

    /**
     * Works on any view whose descendants carry the layout's ids, not only one produced by
     * inflate. ViewBindings.findChildViewById searches the subtree under each direct child of
     * rootView and never matches rootView itself. If rootView is not a ViewGroup, every lookup
     * returns null, so bind fails on the first id, add_jurisdiction_layout.
     */
    @NonNull
    public static OpenAccountCompleted50Binding bind(@NonNull View rootView) {
        // Each lookup records its id first so that a missing view can be reported by name.
        int id;
        // A labeled block. Each failed lookup breaks out of it, skipping all remaining lookups and
        // the constructor, and falls through to the throw below with id still holding the id that
        // failed. The block's only normal exit is the return at its end.
        missingId: {
            id = R.id.add_jurisdiction_layout;
            // findChildViewById is generic, so the declared type of each local decides a cast at
            // the assignment. A view with this id but of a type other than ConstraintLayout would
            // throw ClassCastException here instead of reaching the null check. The same applies
            // to every typed lookup below.
            ConstraintLayout addJurisdictionLayout = ViewBindings.findChildViewById(rootView, id);
            if (addJurisdictionLayout == null) {
                break missingId;
            }

            id = R.id.address_text2;
            FloatLabelEditText addressText2 = ViewBindings.findChildViewById(rootView, id);
            if (addressText2 == null) {
                break missingId;
            }

            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.cash_branch_dopk;
            RelativeLayout cashBranchDopk = ViewBindings.findChildViewById(rootView, id);
            if (cashBranchDopk == null) {
                break missingId;
            }

            id = R.id.cash_branch_dopk2;
            RelativeLayout cashBranchDopk2 = ViewBindings.findChildViewById(rootView, id);
            if (cashBranchDopk2 == null) {
                break missingId;
            }

            id = R.id.chooseCurrencyBGNText;
            // The local keeps the Bgn spelling even though the id is chooseCurrencyBGNText,
            // matching the constructor parameter it is later passed to.
            DropdownNewDesign chooseCurrencyBgnText = ViewBindings.findChildViewById(rootView, id);
            if (chooseCurrencyBgnText == null) {
                break missingId;
            }

            id = R.id.chooseJurisdictionText;
            DropdownNewDesign chooseJurisdictionText = ViewBindings.findChildViewById(rootView, id);
            if (chooseJurisdictionText == null) {
                break missingId;
            }

            id = R.id.chooseJurisdictionText2;
            DropdownNewDesign chooseJurisdictionText2 = ViewBindings.findChildViewById(rootView, id);
            if (chooseJurisdictionText2 == null) {
                break missingId;
            }

            id = R.id.chooseTermText;
            DropdownNewDesign chooseTermText = ViewBindings.findChildViewById(rootView, id);
            if (chooseTermText == null) {
                break missingId;
            }

            id = R.id.city_or_town_text2;
            FloatLabelEditText cityOrTownText2 = ViewBindings.findChildViewById(rootView, id);
            if (cityOrTownText2 == null) {
                break missingId;
            }

            id = R.id.closure_office_layout;
            LinearLayout closureOfficeLayout = ViewBindings.findChildViewById(rootView, id);
            if (closureOfficeLayout == null) {
                break missingId;
            }

            id = R.id.closure_text;
            TextView closureText = ViewBindings.findChildViewById(rootView, id);
            if (closureText == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.consents_layout;
            LinearLayout consentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (consentsLayout == null) {
                break missingId;
            }

            id = R.id.divider_line_chooseCurrency;
            // Looked up as a plain View because the field is a nested binding, not a view of a
            // fixed type. No cast can fail at this step, only the null check.
            View dividerLineChooseCurrencyView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineChooseCurrencyView == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind never receives null. Any
            // exception it raises leaves this method as is, without the missing-id message built
            // at the end.
            DividingHorizontalLineBinding dividerLineChooseCurrency = DividingHorizontalLineBinding.bind(dividerLineChooseCurrencyView);

            // Same find, check and wrap pattern as the currency divider. Each of the six divider
            // bindings is built from a different view, so no two share a root.
            id = R.id.divider_line_jurisdiction;
            View dividerLineJurisdictionView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineJurisdictionView == null) {
                break missingId;
            }
            DividingHorizontalLineBinding dividerLineJurisdiction = DividingHorizontalLineBinding.bind(dividerLineJurisdictionView);

            id = R.id.divider_line_jurisdiction2;
            View dividerLineJurisdiction2View = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineJurisdiction2View == null) {
                break missingId;
            }
            DividingHorizontalLineBinding dividerLineJurisdiction2 = DividingHorizontalLineBinding.bind(dividerLineJurisdiction2View);

            id = R.id.divider_line_relatedAccount;
            View dividerLineRelatedAccountView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineRelatedAccountView == null) {
                break missingId;
            }
            DividingHorizontalLineBinding dividerLineRelatedAccount = DividingHorizontalLineBinding.bind(dividerLineRelatedAccountView);

            id = R.id.divider_line_term;
            View dividerLineTermView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineTermView == null) {
                break missingId;
            }
            DividingHorizontalLineBinding dividerLineTerm = DividingHorizontalLineBinding.bind(dividerLineTermView);

            id = R.id.divider_line_xau;
            View dividerLineXauView = ViewBindings.findChildViewById(rootView, id);
            if (dividerLineXauView == null) {
                break missingId;
            }
            DividingHorizontalLineBinding dividerLineXau = DividingHorizontalLineBinding.bind(dividerLineXauView);

            id = R.id.dopk_add_jurisdiction_text;
            TextView dopkAddJurisdictionText = ViewBindings.findChildViewById(rootView, id);
            if (dopkAddJurisdictionText == null) {
                break missingId;
            }

            id = R.id.dopk_layout;
            LinearLayout dopkLayout = ViewBindings.findChildViewById(rootView, id);
            if (dopkLayout == null) {
                break missingId;
            }

            id = R.id.dopk_layout2;
            LinearLayout dopkLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (dopkLayout2 == null) {
                break missingId;
            }

            id = R.id.familiarGeneral;
            LinearLayout familiarGeneral = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneral == null) {
                break missingId;
            }

            id = R.id.familiarGeneral2;
            LinearLayout familiarGeneral2 = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneral2 == null) {
                break missingId;
            }

            id = R.id.familiar_general_terms_checkbox;
            // Typed as ImageView even though the id names a checkbox. A CheckBox, which is not an
            // ImageView, carrying this id would fail the cast here.
            ImageView familiarGeneralTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneralTermsCheckbox == null) {
                break missingId;
            }

            id = R.id.familiar_general_terms_checkbox2;
            ImageView familiarGeneralTermsCheckbox2 = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneralTermsCheckbox2 == null) {
                break missingId;
            }

            id = R.id.familiar_general_terms_text;
            TextView familiarGeneralTermsText = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneralTermsText == null) {
                break missingId;
            }

            id = R.id.familiar_general_terms_text2;
            TextView familiarGeneralTermsText2 = ViewBindings.findChildViewById(rootView, id);
            if (familiarGeneralTermsText2 == null) {
                break missingId;
            }

            id = R.id.familiar_xau_general_terms_text;
            TextView familiarXauGeneralTermsText = ViewBindings.findChildViewById(rootView, id);
            if (familiarXauGeneralTermsText == null) {
                break missingId;
            }

            id = R.id.interest_bulletin_hyper_link;
            TextView interestBulletinHyperLink = ViewBindings.findChildViewById(rootView, id);
            if (interestBulletinHyperLink == null) {
                break missingId;
            }

            id = R.id.interest_bulletin_text;
            LinearLayout interestBulletinText = ViewBindings.findChildViewById(rootView, id);
            if (interestBulletinText == null) {
                break missingId;
            }

            id = R.id.interest_bulletin_view;
            TextView interestBulletinView = ViewBindings.findChildViewById(rootView, id);
            if (interestBulletinView == null) {
                break missingId;
            }

            id = R.id.interest_title;
            TextView interestTitle = ViewBindings.findChildViewById(rootView, id);
            if (interestTitle == null) {
                break missingId;
            }

            id = R.id.invest_consent_checkbox;
            ImageView investConsentCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (investConsentCheckbox == null) {
                break missingId;
            }

            id = R.id.invest_consent_eco_24_text;
            TextView investConsentEco24Text = ViewBindings.findChildViewById(rootView, id);
            if (investConsentEco24Text == null) {
                break missingId;
            }

            id = R.id.invest_consent_gold_24_text;
            TextView investConsentGold24Text = ViewBindings.findChildViewById(rootView, id);
            if (investConsentGold24Text == null) {
                break missingId;
            }

            id = R.id.invest_consent_gold_36_text;
            TextView investConsentGold36Text = ViewBindings.findChildViewById(rootView, id);
            if (investConsentGold36Text == null) {
                break missingId;
            }

            id = R.id.invest_consent_layout;
            LinearLayout investConsentLayout = ViewBindings.findChildViewById(rootView, id);
            if (investConsentLayout == null) {
                break missingId;
            }

            id = R.id.invest_consent_opi18_text;
            TextView investConsentOpi18Text = ViewBindings.findChildViewById(rootView, id);
            if (investConsentOpi18Text == null) {
                break missingId;
            }

            id = R.id.jurisdiction_DIN_or_BULSTAT_text;
            // The id keeps the upper-case DIN and BULSTAT of the layout, while the local and field
            // use DinOrBulstat.
            FloatLabelEditText jurisdictionDinOrBulstatText = ViewBindings.findChildViewById(rootView, id);
            if (jurisdictionDinOrBulstatText == null) {
                break missingId;
            }

            id = R.id.jurisdiction_DIN_or_BULSTAT_text2;
            FloatLabelEditText jurisdictionDinOrBulstatText2 = ViewBindings.findChildViewById(rootView, id);
            if (jurisdictionDinOrBulstatText2 == null) {
                break missingId;
            }

            id = R.id.min_sum_text;
            TextView minSumText = ViewBindings.findChildViewById(rootView, id);
            if (minSumText == null) {
                break missingId;
            }

            id = R.id.navigation_buttons;
            LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationButtons == null) {
                break missingId;
            }

            id = R.id.open_account_or_deposit_title;
            TextView openAccountOrDepositTitle = ViewBindings.findChildViewById(rootView, id);
            if (openAccountOrDepositTitle == null) {
                break missingId;
            }

            id = R.id.plusJurisdiction;
            ImageView plusJurisdiction = ViewBindings.findChildViewById(rootView, id);
            if (plusJurisdiction == null) {
                break missingId;
            }

            id = R.id.postal_code_text2;
            FloatLabelEditText postalCodeText2 = ViewBindings.findChildViewById(rootView, id);
            if (postalCodeText2 == null) {
                break missingId;
            }

            id = R.id.progress_completion_text;
            TextView progressCompletionText = ViewBindings.findChildViewById(rootView, id);
            if (progressCompletionText == null) {
                break missingId;
            }

            id = R.id.progressbar_50_or_40;
            // Typed as ProgressBar, so a subclass of ProgressBar under this id passes the cast,
            // while any other view type fails it.
            ProgressBar progressbar50Or40 = ViewBindings.findChildViewById(rootView, id);
            if (progressbar50Or40 == null) {
                break missingId;
            }

            id = R.id.related_account_text;
            DropdownNewDesign relatedAccountText = ViewBindings.findChildViewById(rootView, id);
            if (relatedAccountText == null) {
                break missingId;
            }

            id = R.id.term_text;
            TextView termText = ViewBindings.findChildViewById(rootView, id);
            if (termText == null) {
                break missingId;
            }

            id = R.id.term_title;
            LinearLayout termTitle = ViewBindings.findChildViewById(rootView, id);
            if (termTitle == null) {
                break missingId;
            }

            id = R.id.xauLinearLayout;
            LinearLayout xauLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (xauLinearLayout == null) {
                break missingId;
            }

            id = R.id.xauText;
            // The last required id. Passing this check means all 54 lookups found a view of the
            // declared type.
            TextView xauText = ViewBindings.findChildViewById(rootView, id);
            if (xauText == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after every lookup has succeeded. A root of
            // another type therefore fails with ClassCastException, not with the missing-id
            // message, and only once all children have been found. The argument order here must
            // match the constructor's parameter order exactly.
            return new OpenAccountCompleted50Binding((RelativeLayout) rootView,
                    addJurisdictionLayout, addressText2, backButton, cashBranchDopk,
                    cashBranchDopk2, chooseCurrencyBgnText, chooseJurisdictionText,
                    chooseJurisdictionText2, chooseTermText, cityOrTownText2, closureOfficeLayout,
                    closureText, confirmButton, consentsLayout, dividerLineChooseCurrency,
                    dividerLineJurisdiction, dividerLineJurisdiction2, dividerLineRelatedAccount,
                    dividerLineTerm, dividerLineXau, dopkAddJurisdictionText, dopkLayout,
                    dopkLayout2, familiarGeneral, familiarGeneral2, familiarGeneralTermsCheckbox,
                    familiarGeneralTermsCheckbox2, familiarGeneralTermsText,
                    familiarGeneralTermsText2, familiarXauGeneralTermsText,
                    interestBulletinHyperLink, interestBulletinText, interestBulletinView,
                    interestTitle, investConsentCheckbox, investConsentEco24Text,
                    investConsentGold24Text, investConsentGold36Text, investConsentLayout,
                    investConsentOpi18Text, jurisdictionDinOrBulstatText,
                    jurisdictionDinOrBulstatText2, minSumText, navigationButtons,
                    openAccountOrDepositTitle, plusJurisdiction, postalCodeText2,
                    progressCompletionText, progressbar50Or40, relatedAccountText, termText,
                    termTitle, xauLinearLayout, xauText);
        }
        // Turns the numeric id into its full resource name for the message, for example
        // "com.alvador.fibank:id/back_button" when the back button is absent. Lookups run in field
        // order and stop at the first gap, so only the earliest missing id is reported even if
        // several are missing.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is raised from bind, and therefore from both inflate overloads. Callers
        // see a NullPointerException whose message names the first missing id rather than a null
        // dereference later when a field is used. getResourceName runs only on this failure path,
        // so a successful bind never resolves resource names.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
