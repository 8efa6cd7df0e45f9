/*
 * Gives typed access to the views of the payment details layout, so a screen can use them without
 * looking each one up by id. inflate builds the layout from its resource and passes the root to
 * bind. bind looks up each required child by id in a fixed order and wraps two included
 * sub-layouts in their own binding classes. It then returns a filled instance, or throws an
 * exception naming the first id it could not find. The root must be a PaymentDetailsContainer, and
 * it is kept both as the private root and as the public container field. All fields are final and
 * set once in the private constructor, so a binding never changes after bind returns.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.payment.step2.PaymentDetailsContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

/**
 * Callers read the public fields directly and use getRoot for the view to display or attach; an
 * instance can only be obtained through inflate or bind.
 */
public final class FragmentNewPaymentDetailsBinding implements ViewBinding {
    /**
     * Holds the same object as the public container field; it is private so that getRoot is the
     * single way to reach it through the ViewBinding interface.
     */
    @NonNull
    private final PaymentDetailsContainer rootView;

    @NonNull
    public final TextView addMoreDetails;

    @NonNull
    public final FloatLabelEditTextNoLines amount;

    @NonNull
    public final AppCompatEditText bankInfo;

    @NonNull
    public final TextView bankInfoHint;

    @NonNull
    public final CardView bankInfoInternalPayment;

    @NonNull
    public final TextView bankInfoText;

    @NonNull
    public final FloatLabelEditTextNoLines benAddress1;

    @NonNull
    public final FloatLabelEditTextNoLines benAddress2;

    @NonNull
    public final ImageView blinkLogo;

    @NonNull
    public final AppCompatButton btnAddMore;

    @NonNull
    public final AppCompatButton btnContinue;

    @NonNull
    public final CardView cardViewAmount;

    @NonNull
    public final CardView cardViewExecutionDate;

    @NonNull
    public final CardView cardViewPaymentDescription;

    @NonNull
    public final FloatLabelEditTextNoLines categoryOfPurpose;

    @NonNull
    public final FloatLabelEditTextNoLines ccy;

    @NonNull
    public final FloatLabelEditTextNoLines charge;

    @NonNull
    public final TextView code;

    @NonNull
    public final ConstraintLayout constraintLayoutOne;

    /**
     * Not a child of the root: bind fills it by casting the root itself, so it and getRoot always
     * return the same object.
     */
    @NonNull
    public final PaymentDetailsContainer container;

    @NonNull
    public final TextView dateOfExecution;

    @NonNull
    public final FloatLabelEditTextNoLines descr;

    @NonNull
    public final FloatLabelEditTextNoLines descr2;

    @NonNull
    public final FloatLabelEditTextNoLines descr3;

    @NonNull
    public final FloatLabelEditTextNoLines descr4;

    @NonNull
    public final ImageView ivDocumentDate;

    @NonNull
    public final ImageView ivExecutionDate;

    @NonNull
    public final LinearLayout llCompleteTransaction;

    @NonNull
    public final FloatLabelEditTextNoLines nameLatin;

    @NonNull
    public final ImageView negotiatedRateArrow;

    @NonNull
    public final TextView negotiatedRateTV;

    @NonNull
    public final ConstraintLayout negotiationRateCode;

    @NonNull
    public final FloatLabelEditTextNoLines paySystemEt;

    /**
     * A nested binding rather than a view; the progress bar's own children are reached through
     * this object's fields, and its root is the included view bind found under the
     * progress_bar_custom id.
     */
    @NonNull
    public final CustomProgressBarBinding progressBarCustom;

    @NonNull
    public final FloatLabelEditTextNoLines purposeOfTransfer;

    @NonNull
    public final TextView rate;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView showHideDetails3;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final TextView titleBlink1;

    @NonNull
    public final TextView titleBlink2;

    /**
     * Another nested binding: the toolbar's views are reached through ToolbarMainBinding, built in
     * bind from the view found under the toolbarDetailsPaymentFragment id.
     */
    @NonNull
    public final ToolbarMainBinding toolbarDetailsPaymentFragment;

    @NonNull
    public final TextView tvLblPaymentDetails;

    @NonNull
    public final FloatLabelEditTextNoLines value;

    /**
     * Private so that only bind can create instances, after every argument has passed its null
     * check; the constructor itself only copies references and validates nothing.
     */
    private FragmentNewPaymentDetailsBinding(@NonNull PaymentDetailsContainer rootView,
            @NonNull TextView addMoreDetails, @NonNull FloatLabelEditTextNoLines amount,
            @NonNull AppCompatEditText bankInfo, @NonNull TextView bankInfoHint,
            @NonNull CardView bankInfoInternalPayment, @NonNull TextView bankInfoText,
            @NonNull FloatLabelEditTextNoLines benAddress1,
            @NonNull FloatLabelEditTextNoLines benAddress2, @NonNull ImageView blinkLogo,
            @NonNull AppCompatButton btnAddMore, @NonNull AppCompatButton btnContinue,
            @NonNull CardView cardViewAmount, @NonNull CardView cardViewExecutionDate,
            @NonNull CardView cardViewPaymentDescription,
            @NonNull FloatLabelEditTextNoLines categoryOfPurpose,
            @NonNull FloatLabelEditTextNoLines ccy, @NonNull FloatLabelEditTextNoLines charge,
            @NonNull TextView code, @NonNull ConstraintLayout constraintLayoutOne,
            @NonNull PaymentDetailsContainer container, @NonNull TextView dateOfExecution,
            @NonNull FloatLabelEditTextNoLines descr, @NonNull FloatLabelEditTextNoLines descr2,
            @NonNull FloatLabelEditTextNoLines descr3, @NonNull FloatLabelEditTextNoLines descr4,
            @NonNull ImageView ivDocumentDate, @NonNull ImageView ivExecutionDate,
            @NonNull LinearLayout llCompleteTransaction,
            @NonNull FloatLabelEditTextNoLines nameLatin, @NonNull ImageView negotiatedRateArrow,
            @NonNull TextView negotiatedRateTV, @NonNull ConstraintLayout negotiationRateCode,
            @NonNull FloatLabelEditTextNoLines paySystemEt,
            @NonNull CustomProgressBarBinding progressBarCustom,
            @NonNull FloatLabelEditTextNoLines purposeOfTransfer, @NonNull TextView rate,
            @NonNull ScrollView scrollView, @NonNull TextView showHideDetails3,
            @NonNull TextView textView13, @NonNull TextView titleBlink1,
            @NonNull TextView titleBlink2,
            @NonNull ToolbarMainBinding toolbarDetailsPaymentFragment,
            @NonNull TextView tvLblPaymentDetails, @NonNull FloatLabelEditTextNoLines value) {
        this.rootView = rootView;
        this.addMoreDetails = addMoreDetails;
        this.amount = amount;
        this.bankInfo = bankInfo;
        this.bankInfoHint = bankInfoHint;
        this.bankInfoInternalPayment = bankInfoInternalPayment;
        this.bankInfoText = bankInfoText;
        this.benAddress1 = benAddress1;
        this.benAddress2 = benAddress2;
        this.blinkLogo = blinkLogo;
        this.btnAddMore = btnAddMore;
        this.btnContinue = btnContinue;
        this.cardViewAmount = cardViewAmount;
        this.cardViewExecutionDate = cardViewExecutionDate;
        this.cardViewPaymentDescription = cardViewPaymentDescription;
        this.categoryOfPurpose = categoryOfPurpose;
        this.ccy = ccy;
        this.charge = charge;
        this.code = code;
        this.constraintLayoutOne = constraintLayoutOne;
        this.container = container;
        this.dateOfExecution = dateOfExecution;
        this.descr = descr;
        this.descr2 = descr2;
        this.descr3 = descr3;
        this.descr4 = descr4;
        this.ivDocumentDate = ivDocumentDate;
        this.ivExecutionDate = ivExecutionDate;
        this.llCompleteTransaction = llCompleteTransaction;
        this.nameLatin = nameLatin;
        this.negotiatedRateArrow = negotiatedRateArrow;
        this.negotiatedRateTV = negotiatedRateTV;
        this.negotiationRateCode = negotiationRateCode;
        this.paySystemEt = paySystemEt;
        this.progressBarCustom = progressBarCustom;
        this.purposeOfTransfer = purposeOfTransfer;
        this.rate = rate;
        this.scrollView = scrollView;
        this.showHideDetails3 = showHideDetails3;
        this.textView13 = textView13;
        this.titleBlink1 = titleBlink1;
        this.titleBlink2 = titleBlink2;
        this.toolbarDetailsPaymentFragment = toolbarDetailsPaymentFragment;
        this.tvLblPaymentDetails = tvLblPaymentDetails;
        this.value = value;
    }

    /**
     * The return type is narrowed from View to PaymentDetailsContainer, which Java allows for an
     * override, so callers get the container's own methods without a cast.
     */
    @NonNull
    @Override
    public PaymentDetailsContainer getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; with a null parent the inflater
     * does not resolve the root's layout parameters against any ViewGroup.
     */
    @NonNull
    public static FragmentNewPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since it is dereferenced to add the
     * view; a null parent is only valid with false.
     */
    @NonNull
    public static FragmentNewPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when the caller asked for attachment: with
        // true the inflater would return the parent instead of the layout's own root, and bind
        // needs the root.
        View root = inflater.inflate(R.layout.fragment_new_payment_details, parent, false);
        // Attaching by hand keeps the layout parameters the inflater generated from parent while
        // still handing bind the inflated root.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after the view is attached, so if a required view is missing, the
        // exception is thrown with the root already added to parent.
        return bind(root);
    }

    /**
     * Works on any root view produced from this layout, whether inflated here or elsewhere, and
     * fails fast instead of returning a binding with null fields.
     */
    @NonNull
    public static FragmentNewPaymentDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The block only ends through a return or a break, so reaching the code after it always
        // means a lookup failed.
        missingId: {
            id = R.id.add_More_Details;
            // Each lookup searches the descendants of the root, not the root itself; id is
            // assigned before every lookup so that at a break it still names the view that was not
            // found.
            TextView addMoreDetails = ViewBindings.findChildViewById(rootView, id);
            if (addMoreDetails == null) {
                break missingId;
            }

            // Lookups run in the same alphabetical order as the fields, and only the first failure
            // is reported: if both amount and ccy are missing, the message names amount.
            id = R.id.amount;
            FloatLabelEditTextNoLines amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            // Unlike most input fields here, this one is a plain AppCompatEditText, so callers use
            // the standard EditText methods on it rather than the float label widget's.
            id = R.id.bank_info;
            AppCompatEditText bankInfo = ViewBindings.findChildViewById(rootView, id);
            if (bankInfo == null) {
                break missingId;
            }

            id = R.id.bankInfoHint;
            TextView bankInfoHint = ViewBindings.findChildViewById(rootView, id);
            if (bankInfoHint == null) {
                break missingId;
            }

            id = R.id.bankInfoInternalPayment;
            CardView bankInfoInternalPayment = ViewBindings.findChildViewById(rootView, id);
            if (bankInfoInternalPayment == null) {
                break missingId;
            }

            id = R.id.bankInfoText;
            TextView bankInfoText = ViewBindings.findChildViewById(rootView, id);
            if (bankInfoText == null) {
                break missingId;
            }

            id = R.id.ben_address_1;
            FloatLabelEditTextNoLines benAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (benAddress1 == null) {
                break missingId;
            }

            id = R.id.ben_address_2;
            FloatLabelEditTextNoLines benAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (benAddress2 == null) {
                break missingId;
            }

            id = R.id.blinkLogo;
            ImageView blinkLogo = ViewBindings.findChildViewById(rootView, id);
            if (blinkLogo == null) {
                break missingId;
            }

            id = R.id.btn_add_more;
            AppCompatButton btnAddMore = ViewBindings.findChildViewById(rootView, id);
            if (btnAddMore == null) {
                break missingId;
            }

            id = R.id.btn_continue;
            AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.card_view_amount;
            CardView cardViewAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardViewAmount == null) {
                break missingId;
            }

            id = R.id.card_view_execution_date;
            CardView cardViewExecutionDate = ViewBindings.findChildViewById(rootView, id);
            if (cardViewExecutionDate == null) {
                break missingId;
            }

            id = R.id.card_view_payment_description;
            CardView cardViewPaymentDescription = ViewBindings.findChildViewById(rootView, id);
            if (cardViewPaymentDescription == null) {
                break missingId;
            }

            id = R.id.categoryOfPurpose;
            FloatLabelEditTextNoLines categoryOfPurpose = ViewBindings.findChildViewById(rootView, id);
            if (categoryOfPurpose == null) {
                break missingId;
            }

            id = R.id.ccy;
            FloatLabelEditTextNoLines ccy = ViewBindings.findChildViewById(rootView, id);
            if (ccy == null) {
                break missingId;
            }

            id = R.id.charge;
            FloatLabelEditTextNoLines charge = ViewBindings.findChildViewById(rootView, id);
            if (charge == null) {
                break missingId;
            }

            id = R.id.code;
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.constraint_layout_one;
            ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutOne == null) {
                break missingId;
            }

            // Needs no lookup or null check, so id is left unchanged; if the root is not a
            // PaymentDetailsContainer, a ClassCastException is thrown here instead of the missing
            // view exception, but only after the lookups above have all succeeded.
            PaymentDetailsContainer container = (PaymentDetailsContainer) rootView;

            id = R.id.dateOfExecution;
            TextView dateOfExecution = ViewBindings.findChildViewById(rootView, id);
            if (dateOfExecution == null) {
                break missingId;
            }

            id = R.id.descr;
            FloatLabelEditTextNoLines descr = ViewBindings.findChildViewById(rootView, id);
            if (descr == null) {
                break missingId;
            }

            id = R.id.descr2;
            FloatLabelEditTextNoLines descr2 = ViewBindings.findChildViewById(rootView, id);
            if (descr2 == null) {
                break missingId;
            }

            id = R.id.descr3;
            FloatLabelEditTextNoLines descr3 = ViewBindings.findChildViewById(rootView, id);
            if (descr3 == null) {
                break missingId;
            }

            id = R.id.descr4;
            FloatLabelEditTextNoLines descr4 = ViewBindings.findChildViewById(rootView, id);
            if (descr4 == null) {
                break missingId;
            }

            id = R.id.iv_document_date;
            ImageView ivDocumentDate = ViewBindings.findChildViewById(rootView, id);
            if (ivDocumentDate == null) {
                break missingId;
            }

            id = R.id.iv_execution_date;
            ImageView ivExecutionDate = ViewBindings.findChildViewById(rootView, id);
            if (ivExecutionDate == null) {
                break missingId;
            }

            id = R.id.ll_complete_transaction;
            LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
            if (llCompleteTransaction == null) {
                break missingId;
            }

            id = R.id.name_latin;
            FloatLabelEditTextNoLines nameLatin = ViewBindings.findChildViewById(rootView, id);
            if (nameLatin == null) {
                break missingId;
            }

            id = R.id.negotiatedRateArrow;
            ImageView negotiatedRateArrow = ViewBindings.findChildViewById(rootView, id);
            if (negotiatedRateArrow == null) {
                break missingId;
            }

            id = R.id.negotiatedRateTV;
            TextView negotiatedRateTV = ViewBindings.findChildViewById(rootView, id);
            if (negotiatedRateTV == null) {
                break missingId;
            }

            id = R.id.negotiationRateCode;
            ConstraintLayout negotiationRateCode = ViewBindings.findChildViewById(rootView, id);
            if (negotiationRateCode == null) {
                break missingId;
            }

            id = R.id.paySystemEt;
            FloatLabelEditTextNoLines paySystemEt = ViewBindings.findChildViewById(rootView, id);
            if (paySystemEt == null) {
                break missingId;
            }

            id = R.id.progress_bar_custom;
            // An included layout is found as a plain View, because its real type is decided by the
            // included file, not by this layout.
            View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCustom == null) {
                break missingId;
            }
            // Checking the included layout's own children is left to
            // CustomProgressBarBinding.bind; any failure inside it comes from that class, not from
            // the missingId path of this method.
            CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

            id = R.id.purposeOfTransfer;
            FloatLabelEditTextNoLines purposeOfTransfer = ViewBindings.findChildViewById(rootView, id);
            if (purposeOfTransfer == null) {
                break missingId;
            }

            id = R.id.rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.showHideDetails3;
            TextView showHideDetails3 = ViewBindings.findChildViewById(rootView, id);
            if (showHideDetails3 == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.title_blink_1;
            TextView titleBlink1 = ViewBindings.findChildViewById(rootView, id);
            if (titleBlink1 == null) {
                break missingId;
            }

            id = R.id.title_blink_2;
            TextView titleBlink2 = ViewBindings.findChildViewById(rootView, id);
            if (titleBlink2 == null) {
                break missingId;
            }

            id = R.id.toolbarDetailsPaymentFragment;
            // Found as a plain View for the same reason as the progress bar, since it is an
            // include whose children ToolbarMainBinding checks.
            View toolbarDetailsPaymentFragment = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDetailsPaymentFragment == null) {
                break missingId;
            }
            // Must run only after the null check above, because bind on the nested class requires
            // a non-null view.
            ToolbarMainBinding binding_toolbarDetailsPaymentFragment = ToolbarMainBinding.bind(toolbarDetailsPaymentFragment);

            id = R.id.tv_lbl_payment_details;
            TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLblPaymentDetails == null) {
                break missingId;
            }

            // The final required lookup; once it passes, every local passed to the constructor
            // below is non-null.
            id = R.id.value;
            FloatLabelEditTextNoLines value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            // Casts the root again for the first argument, so the private root and container refer
            // to the same object.
            return new FragmentNewPaymentDetailsBinding((PaymentDetailsContainer) rootView,
                    addMoreDetails, amount, bankInfo, bankInfoHint, bankInfoInternalPayment,
                    bankInfoText, benAddress1, benAddress2, blinkLogo, btnAddMore, btnContinue,
                    cardViewAmount, cardViewExecutionDate, cardViewPaymentDescription,
                    categoryOfPurpose, ccy, charge, code, constraintLayoutOne, container,
                    dateOfExecution, descr, descr2, descr3, descr4, ivDocumentDate, ivExecutionDate,
                    llCompleteTransaction, nameLatin, negotiatedRateArrow, negotiatedRateTV,
                    negotiationRateCode, paySystemEt, binding_progressBarCustom, purposeOfTransfer,
                    rate, scrollView, showHideDetails3, textView13, titleBlink1, titleBlink2,
                    binding_toolbarDetailsPaymentFragment, tvLblPaymentDetails, value);
        }
        // Turns the numeric id kept from the failed lookup into its resource name, which takes the
        // form package:id/entry, so the message shows the layout's id name and not a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException rather than a custom exception type, so code that
        // guards against a layout mismatch has to catch that.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
