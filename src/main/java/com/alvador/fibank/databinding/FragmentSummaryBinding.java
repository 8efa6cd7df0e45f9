/*
 * Wraps the summary screen's inflated layout in one object that holds a typed reference to each
 * required child view, so callers reach views through fields instead of repeated id lookups.
 * Callers either inflate the layout through one of the inflate overloads, both of which end in
 * bind, or call bind directly on a view tree they already have. bind resolves every id in a fixed
 * order, wraps the progress bar child in its own nested binding, and passes all references to the
 * private constructor, which only stores them. If any id cannot be found, no binding is built and
 * a NullPointerException names the first missing resource. The fields are final, so a binding
 * keeps the views it was bound to even if the tree changes later.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class FragmentSummaryBinding implements ViewBinding {
    /**
     * The tree's top view, returned by getRoot; bind casts the view it is given to
     * ConstraintLayout, so this is always that type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatButton btnContinue;
    @NonNull
    public final CardView cardViewAccountDetails;
    @NonNull
    public final CardView cardViewDeclaration;
    @NonNull
    public final CardView cardViewFromAccount;
    @NonNull
    public final CardView cardViewUserDetails;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ImageView ivCard;
    @NonNull
    public final ImageView ivInfo;
    @NonNull
    public final LinearLayout llContinue;
    /**
     * Not a plain view: this holds a nested binding built over the view with id
     * progress_bar_custom, so that sub-layout's own children are reached through this object's
     * fields.
     */
    @NonNull
    public final CustomProgressBarFiveBinding progressBarCustom;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvCardCompany;
    @NonNull
    public final TextView tvEgn;
    @NonNull
    public final TextView tvLblAddress;
    @NonNull
    public final TextView tvLblCardDetails;
    @NonNull
    public final TextView tvLblDeclarations;
    @NonNull
    public final TextView tvLblEgn;
    @NonNull
    public final TextView tvLblMethodOfPayment;
    @NonNull
    public final TextView tvLblName;
    @NonNull
    public final TextView tvLblNetMonthlyIncome;
    @NonNull
    public final TextView tvLblRelatedPartyDeclaration;
    @NonNull
    public final TextView tvLblRequestCard;
    @NonNull
    public final TextView tvLblRequestCardCurrency;
    @NonNull
    public final TextView tvLblRequestCardKeyword;
    @NonNull
    public final TextView tvLblRequestCardLimit;
    @NonNull
    public final TextView tvLblUserDetails;
    @NonNull
    public final TextView tvMethodOfPayment;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNetMonthlyIncome;
    @NonNull
    public final TextView tvRelatedPartyDeclaration;
    @NonNull
    public final TextView tvRequestCard;
    @NonNull
    public final TextView tvRequestCardCurrency;
    @NonNull
    public final TextView tvRequestCardKeyword;
    @NonNull
    public final TextView tvRequestCardLimit;
    /**
     * Only stores each argument; no lookup or check happens here, so every non-null guarantee
     * rests on bind having resolved all views first. Argument order must match the order bind
     * passes them in, since many parameters share the TextView type and a swap would still
     * compile.
     */
    private FragmentSummaryBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton btnContinue, @NonNull CardView cardViewAccountDetails,
            @NonNull CardView cardViewDeclaration, @NonNull CardView cardViewFromAccount,
            @NonNull CardView cardViewUserDetails, @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivCard, @NonNull ImageView ivInfo,
            @NonNull LinearLayout llContinue,
            @NonNull CustomProgressBarFiveBinding progressBarCustom, @NonNull ScrollView scrollView,
            @NonNull TextView tvAddress, @NonNull TextView tvCardCompany, @NonNull TextView tvEgn,
            @NonNull TextView tvLblAddress, @NonNull TextView tvLblCardDetails,
            @NonNull TextView tvLblDeclarations, @NonNull TextView tvLblEgn,
            @NonNull TextView tvLblMethodOfPayment, @NonNull TextView tvLblName,
            @NonNull TextView tvLblNetMonthlyIncome, @NonNull TextView tvLblRelatedPartyDeclaration,
            @NonNull TextView tvLblRequestCard, @NonNull TextView tvLblRequestCardCurrency,
            @NonNull TextView tvLblRequestCardKeyword, @NonNull TextView tvLblRequestCardLimit,
            @NonNull TextView tvLblUserDetails, @NonNull TextView tvMethodOfPayment,
            @NonNull TextView tvName, @NonNull TextView tvNetMonthlyIncome,
            @NonNull TextView tvRelatedPartyDeclaration, @NonNull TextView tvRequestCard,
            @NonNull TextView tvRequestCardCurrency, @NonNull TextView tvRequestCardKeyword,
            @NonNull TextView tvRequestCardLimit) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.cardViewAccountDetails = cardViewAccountDetails;
        this.cardViewDeclaration = cardViewDeclaration;
        this.cardViewFromAccount = cardViewFromAccount;
        this.cardViewUserDetails = cardViewUserDetails;
        this.clMain = clMain;
        this.ivCard = ivCard;
        this.ivInfo = ivInfo;
        this.llContinue = llContinue;
        this.progressBarCustom = progressBarCustom;
        this.scrollView = scrollView;
        this.tvAddress = tvAddress;
        this.tvCardCompany = tvCardCompany;
        this.tvEgn = tvEgn;
        this.tvLblAddress = tvLblAddress;
        this.tvLblCardDetails = tvLblCardDetails;
        this.tvLblDeclarations = tvLblDeclarations;
        this.tvLblEgn = tvLblEgn;
        this.tvLblMethodOfPayment = tvLblMethodOfPayment;
        this.tvLblName = tvLblName;
        this.tvLblNetMonthlyIncome = tvLblNetMonthlyIncome;
        this.tvLblRelatedPartyDeclaration = tvLblRelatedPartyDeclaration;
        this.tvLblRequestCard = tvLblRequestCard;
        this.tvLblRequestCardCurrency = tvLblRequestCardCurrency;
        this.tvLblRequestCardKeyword = tvLblRequestCardKeyword;
        this.tvLblRequestCardLimit = tvLblRequestCardLimit;
        this.tvLblUserDetails = tvLblUserDetails;
        this.tvMethodOfPayment = tvMethodOfPayment;
        this.tvName = tvName;
        this.tvNetMonthlyIncome = tvNetMonthlyIncome;
        this.tvRelatedPartyDeclaration = tvRelatedPartyDeclaration;
        this.tvRequestCard = tvRequestCard;
        this.tvRequestCardCurrency = tvRequestCardCurrency;
        this.tvRequestCardKeyword = tvRequestCardKeyword;
        this.tvRequestCardLimit = tvRequestCardLimit;
    }

    /**
     * Returns the view given to bind, the one to attach or hand over as content; repeated calls
     * give the same instance.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; with a null parent the inflater has
     * nothing to build the root's layout params against, so those from the layout's root element
     * are not applied.
     */
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static FragmentSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when the caller asked to attach, so the
        // inflater returns the layout's own root; with true it would return parent, and bind would
        // then search and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_summary, parent, false);
        // Attaching is done by hand after inflation so the returned root stays known; when parent
        // is non-null the inflater has already used it to create the root's layout params, which
        // addView keeps.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after the optional attach, so if a view is missing the exception comes
        // after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Resolves every required view by id under rootView, in the same order as the fields, and
     * builds the binding only if all are found. rootView must be a ConstraintLayout, or the final
     * cast throws ClassCastException after all lookups succeed.
     */
    @NonNull
    public static FragmentSummaryBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labeled block so
        // that, after a break, the code below still knows which id failed.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor call and
        // falling through to the error path; a successful run returns from inside, so the code
        // after the block runs only on failure.
        missingId: {
            id = R.id.btn_continue;
            // findChildViewById returns null when no view with this id exists under rootView; its
            // generic result is cast to the declared type at this assignment, so a view with the
            // right id but another class throws ClassCastException here instead of taking the
            // missing-id path.
            final AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.card_view_account_details;
            final CardView cardViewAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAccountDetails == null) {
                break missingId;
            }

            id = R.id.card_view_declaration;
            final CardView cardViewDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (cardViewDeclaration == null) {
                break missingId;
            }

            id = R.id.card_view_from_account;
            final CardView cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFromAccount == null) {
                break missingId;
            }

            id = R.id.card_view_user_details;
            final CardView cardViewUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (cardViewUserDetails == null) {
                break missingId;
            }

            id = R.id.cl_main;
            final ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
            if (clMain == null) {
                break missingId;
            }

            id = R.id.iv_card;
            final ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_info;
            final ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.ll_continue;
            final LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
            if (llContinue == null) {
                break missingId;
            }

            id = R.id.progress_bar_custom;
            // Looked up as a plain View because its content is typed by the nested binding built
            // next, not by this variable.
            final View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCustom == null) {
                break missingId;
            }
            // If this nested bind throws, the exception propagates from that call and this
            // method's missing-id message is not produced.
            final CustomProgressBarFiveBinding binding_progressBarCustom = CustomProgressBarFiveBinding.bind(progressBarCustom);

            id = R.id.scroll_view;
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.tv_address;
            final TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_card_company;
            final TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCompany == null) {
                break missingId;
            }

            id = R.id.tv_egn;
            final TextView tvEgn = ViewBindings.findChildViewById(rootView, id);
            if (tvEgn == null) {
                break missingId;
            }

            id = R.id.tv_lbl_address;
            final TextView tvLblAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLblAddress == null) {
                break missingId;
            }

            id = R.id.tv_lbl_card_details;
            final TextView tvLblCardDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLblCardDetails == null) {
                break missingId;
            }

            id = R.id.tv_lbl_declarations;
            final TextView tvLblDeclarations = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDeclarations == null) {
                break missingId;
            }

            id = R.id.tv_lbl_egn;
            final TextView tvLblEgn = ViewBindings.findChildViewById(rootView, id);
            if (tvLblEgn == null) {
                break missingId;
            }

            id = R.id.tv_lbl_method_of_payment;
            final TextView tvLblMethodOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvLblMethodOfPayment == null) {
                break missingId;
            }

            id = R.id.tv_lbl_name;
            final TextView tvLblName = ViewBindings.findChildViewById(rootView, id);
            if (tvLblName == null) {
                break missingId;
            }

            id = R.id.tv_lbl_net_monthly_income;
            final TextView tvLblNetMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvLblNetMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.tv_lbl_related_party_declaration;
            final TextView tvLblRelatedPartyDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRelatedPartyDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_lbl_request_card;
            final TextView tvLblRequestCard = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRequestCard == null) {
                break missingId;
            }

            id = R.id.tv_lbl_request_card_currency;
            final TextView tvLblRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRequestCardCurrency == null) {
                break missingId;
            }

            id = R.id.tv_lbl_request_card_keyword;
            final TextView tvLblRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRequestCardKeyword == null) {
                break missingId;
            }

            id = R.id.tv_lbl_request_card_limit;
            final TextView tvLblRequestCardLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvLblRequestCardLimit == null) {
                break missingId;
            }

            id = R.id.tv_lbl_user_details;
            final TextView tvLblUserDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLblUserDetails == null) {
                break missingId;
            }

            id = R.id.tv_method_of_payment;
            final TextView tvMethodOfPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvMethodOfPayment == null) {
                break missingId;
            }

            id = R.id.tv_name;
            final TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_net_monthly_income;
            final TextView tvNetMonthlyIncome = ViewBindings.findChildViewById(rootView, id);
            if (tvNetMonthlyIncome == null) {
                break missingId;
            }

            id = R.id.tv_related_party_declaration;
            final TextView tvRelatedPartyDeclaration = ViewBindings.findChildViewById(rootView, id);
            if (tvRelatedPartyDeclaration == null) {
                break missingId;
            }

            id = R.id.tv_request_card;
            final TextView tvRequestCard = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCard == null) {
                break missingId;
            }

            id = R.id.tv_request_card_currency;
            final TextView tvRequestCardCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCardCurrency == null) {
                break missingId;
            }

            id = R.id.tv_request_card_keyword;
            final TextView tvRequestCardKeyword = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCardKeyword == null) {
                break missingId;
            }

            id = R.id.tv_request_card_limit;
            final TextView tvRequestCardLimit = ViewBindings.findChildViewById(rootView, id);
            if (tvRequestCardLimit == null) {
                break missingId;
            }

            // Reached only when every lookup returned a non-null view, so each @NonNull field of
            // the new binding holds a real view; the cast of rootView happens here, after all
            // lookups.
            return new FragmentSummaryBinding((ConstraintLayout) rootView, btnContinue,
                    cardViewAccountDetails, cardViewDeclaration, cardViewFromAccount,
                    cardViewUserDetails, clMain, ivCard, ivInfo, llContinue,
                    binding_progressBarCustom, scrollView, tvAddress, tvCardCompany, tvEgn,
                    tvLblAddress, tvLblCardDetails, tvLblDeclarations, tvLblEgn,
                    tvLblMethodOfPayment, tvLblName, tvLblNetMonthlyIncome,
                    tvLblRelatedPartyDeclaration, tvLblRequestCard, tvLblRequestCardCurrency,
                    tvLblRequestCardKeyword, tvLblRequestCardLimit, tvLblUserDetails,
                    tvMethodOfPayment, tvName, tvNetMonthlyIncome, tvRelatedPartyDeclaration,
                    tvRequestCard, tvRequestCardCurrency, tvRequestCardKeyword, tvRequestCardLimit);
        }
        // Example: if lookups from btn_continue through tv_method_of_payment all succeed and
        // tv_name is absent, id still holds R.id.tv_name, so getResourceName yields a name in
        // package:type/entry form ending in id/tv_name. Only that first missing id is reported,
        // even if later views are also absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and both inflate overloads
        // never receive a partially filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
