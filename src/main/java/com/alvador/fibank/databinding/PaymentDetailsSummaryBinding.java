/*
 * Holds direct references to the views of the payment_details_summary layout, whose root is a
 * CardView. inflate builds the view tree without attaching it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that id. Only when every lookup
 * succeeds does bind call the private constructor. Callers therefore get either a holder with
 * every field set or an exception, never a partial holder.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PaymentDetailsSummaryBinding implements ViewBinding {
    /**
     * The same object as the public details field; it is kept private and exposed through getRoot.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView ccyPayment;

    /**
     * Not a child but the root view itself, filled in by casting in bind.
     */
    @NonNull
    public final CardView details;

    @NonNull
    public final LinearLayout llAmountPayment;

    @NonNull
    public final ImageView pdfIV;

    @NonNull
    public final TextView rateNegotiationTv;

    @NonNull
    public final TextView tilRateNegotiation;

    @NonNull
    public final TextView titleCategoryOfPurpose;

    @NonNull
    public final TextView titlePurposeOfTranfer;

    @NonNull
    public final TextView tvAmountPayment;

    @NonNull
    public final TextView tvBenAddress;

    @NonNull
    public final TextView tvBenAddress2;

    @NonNull
    public final TextView tvCategoryOfPurpose;

    @NonNull
    public final TextView tvCharges;

    @NonNull
    public final TextView tvDescriptionType;

    @NonNull
    public final TextView tvDescriptionType2;

    @NonNull
    public final TextView tvDescriptionType3;

    @NonNull
    public final TextView tvDescriptionType4;

    @NonNull
    public final TextView tvExecutionDate;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLblBenAddress;

    @NonNull
    public final TextView tvLblBenAddress2;

    @NonNull
    public final TextView tvLblCharges;

    @NonNull
    public final TextView tvLblDescription;

    @NonNull
    public final TextView tvLblDescription2;

    @NonNull
    public final TextView tvLblDescription3;

    @NonNull
    public final TextView tvLblDescription4;

    @NonNull
    public final TextView tvLblExecutionDate;

    @NonNull
    public final TextView tvLblInfo;

    @NonNull
    public final TextView tvLblPaymentSystem;

    @NonNull
    public final TextView tvLblReference;

    @NonNull
    public final TextView tvPaymentSystem;

    @NonNull
    public final TextView tvPurposeOfTranfer;

    @NonNull
    public final TextView tvReference;

    /**
     * Only bind calls this, and only after every lookup has returned a view, which is what upholds
     * the NonNull marks on the fields.
     */
    private PaymentDetailsSummaryBinding(@NonNull CardView rootView, @NonNull TextView ccyPayment,
            @NonNull CardView details, @NonNull LinearLayout llAmountPayment,
            @NonNull ImageView pdfIV, @NonNull TextView rateNegotiationTv,
            @NonNull TextView tilRateNegotiation, @NonNull TextView titleCategoryOfPurpose,
            @NonNull TextView titlePurposeOfTranfer, @NonNull TextView tvAmountPayment,
            @NonNull TextView tvBenAddress, @NonNull TextView tvBenAddress2,
            @NonNull TextView tvCategoryOfPurpose, @NonNull TextView tvCharges,
            @NonNull TextView tvDescriptionType, @NonNull TextView tvDescriptionType2,
            @NonNull TextView tvDescriptionType3, @NonNull TextView tvDescriptionType4,
            @NonNull TextView tvExecutionDate, @NonNull TextView tvInfo,
            @NonNull TextView tvLblBenAddress, @NonNull TextView tvLblBenAddress2,
            @NonNull TextView tvLblCharges, @NonNull TextView tvLblDescription,
            @NonNull TextView tvLblDescription2, @NonNull TextView tvLblDescription3,
            @NonNull TextView tvLblDescription4, @NonNull TextView tvLblExecutionDate,
            @NonNull TextView tvLblInfo, @NonNull TextView tvLblPaymentSystem,
            @NonNull TextView tvLblReference, @NonNull TextView tvPaymentSystem,
            @NonNull TextView tvPurposeOfTranfer, @NonNull TextView tvReference) {
        this.rootView = rootView;
        this.ccyPayment = ccyPayment;
        this.details = details;
        this.llAmountPayment = llAmountPayment;
        this.pdfIV = pdfIV;
        this.rateNegotiationTv = rateNegotiationTv;
        this.tilRateNegotiation = tilRateNegotiation;
        this.titleCategoryOfPurpose = titleCategoryOfPurpose;
        this.titlePurposeOfTranfer = titlePurposeOfTranfer;
        this.tvAmountPayment = tvAmountPayment;
        this.tvBenAddress = tvBenAddress;
        this.tvBenAddress2 = tvBenAddress2;
        this.tvCategoryOfPurpose = tvCategoryOfPurpose;
        this.tvCharges = tvCharges;
        this.tvDescriptionType = tvDescriptionType;
        this.tvDescriptionType2 = tvDescriptionType2;
        this.tvDescriptionType3 = tvDescriptionType3;
        this.tvDescriptionType4 = tvDescriptionType4;
        this.tvExecutionDate = tvExecutionDate;
        this.tvInfo = tvInfo;
        this.tvLblBenAddress = tvLblBenAddress;
        this.tvLblBenAddress2 = tvLblBenAddress2;
        this.tvLblCharges = tvLblCharges;
        this.tvLblDescription = tvLblDescription;
        this.tvLblDescription2 = tvLblDescription2;
        this.tvLblDescription3 = tvLblDescription3;
        this.tvLblDescription4 = tvLblDescription4;
        this.tvLblExecutionDate = tvLblExecutionDate;
        this.tvLblInfo = tvLblInfo;
        this.tvLblPaymentSystem = tvLblPaymentSystem;
        this.tvLblReference = tvLblReference;
        this.tvPaymentSystem = tvPaymentSystem;
        this.tvPurposeOfTranfer = tvPurposeOfTranfer;
        this.tvReference = tvReference;
    }

    /**
     * Returns the CardView top view; details refers to the same object.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static PaymentDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentDetailsSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes LayoutInflater return the layout's own root instead of the parent, while a
        // non-null parent still provides layout params; attaching happens separately below.
        View root = inflater.inflate(R.layout.payment_details_summary, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, so passing true with a null parent throws
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches the views beneath the root, at any depth, and never matches the root
     * itself. If two views share an id, the first one found in child order is bound.
     */
    @NonNull
    public static PaymentDetailsSummaryBinding bind(@NonNull View rootView) {
        // A missing required child breaks out to the error below with its id.
        int id;
        missingId:
        {
            // Assigning id before every lookup means that id always holds the id that just failed
            // when the block is left. For example, if both pdfIV and tv_reference are absent, the
            // error names pdfIV, because it is checked first.
            id = R.id.ccyPayment;
            TextView ccyPayment = ViewBindings.findChildViewById(rootView, id);
            if (ccyPayment == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so details cannot be missing. Because
            // this comes after the ccyPayment lookup, a non-CardView root that also lacks
            // ccyPayment reports the missing view instead of throwing ClassCastException.
            CardView details = (CardView) rootView;

            // The result type is inferred from the variable, so a view with this id that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            id = R.id.ll_amountPayment;
            LinearLayout llAmountPayment = ViewBindings.findChildViewById(rootView, id);
            if (llAmountPayment == null) {
                break missingId;
            }

            // Must resolve to an ImageView; a match of another type fails with ClassCastException
            // at this assignment.
            id = R.id.pdfIV;
            ImageView pdfIV = ViewBindings.findChildViewById(rootView, id);
            if (pdfIV == null) {
                break missingId;
            }

            // This lookup and every later one binds a TextView, so any view with the id that is
            // not a TextView throws ClassCastException here rather than the missing-view
            // NullPointerException.
            id = R.id.rate_negotiation_tv;
            TextView rateNegotiationTv = ViewBindings.findChildViewById(rootView, id);
            if (rateNegotiationTv == null) {
                break missingId;
            }

            id = R.id.til_rate_negotiation;
            TextView tilRateNegotiation = ViewBindings.findChildViewById(rootView, id);
            if (tilRateNegotiation == null) {
                break missingId;
            }

            id = R.id.titleCategoryOfPurpose;
            TextView titleCategoryOfPurpose = ViewBindings.findChildViewById(rootView, id);
            if (titleCategoryOfPurpose == null) {
                break missingId;
            }

            id = R.id.titlePurposeOfTranfer;
            TextView titlePurposeOfTranfer = ViewBindings.findChildViewById(rootView, id);
            if (titlePurposeOfTranfer == null) {
                break missingId;
            }

            id = R.id.tvAmountPayment;
            TextView tvAmountPayment = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountPayment == null) {
                break missingId;
            }

            id = R.id.tv_benAddress;
            TextView tvBenAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvBenAddress == null) {
                break missingId;
            }

            id = R.id.tv_benAddress2;
            TextView tvBenAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvBenAddress2 == null) {
                break missingId;
            }

            id = R.id.tvCategoryOfPurpose;
            TextView tvCategoryOfPurpose = ViewBindings.findChildViewById(rootView, id);
            if (tvCategoryOfPurpose == null) {
                break missingId;
            }

            id = R.id.tv_charges;
            TextView tvCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvCharges == null) {
                break missingId;
            }

            // The four numbered description views each have their own id and are checked
            // independently; a layout with only the first three fails at tv_description_type4.
            id = R.id.tv_description_type;
            TextView tvDescriptionType = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionType == null) {
                break missingId;
            }

            id = R.id.tv_description_type2;
            TextView tvDescriptionType2 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionType2 == null) {
                break missingId;
            }

            id = R.id.tv_description_type3;
            TextView tvDescriptionType3 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionType3 == null) {
                break missingId;
            }

            id = R.id.tv_description_type4;
            TextView tvDescriptionType4 = ViewBindings.findChildViewById(rootView, id);
            if (tvDescriptionType4 == null) {
                break missingId;
            }

            id = R.id.tv_execution_date;
            TextView tvExecutionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutionDate == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // The label lookups follow the value lookups in this fixed order, so a layout missing
            // both a value and a label reports whichever comes first here.
            id = R.id.tv_lbl_benAddress;
            TextView tvLblBenAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvLblBenAddress == null) {
                break missingId;
            }

            id = R.id.tv_lbl_benAddress2;
            TextView tvLblBenAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLblBenAddress2 == null) {
                break missingId;
            }

            id = R.id.tv_lbl_charges;
            TextView tvLblCharges = ViewBindings.findChildViewById(rootView, id);
            if (tvLblCharges == null) {
                break missingId;
            }

            id = R.id.tv_lbl_description;
            TextView tvLblDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDescription == null) {
                break missingId;
            }

            id = R.id.tv_lbl_description2;
            TextView tvLblDescription2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDescription2 == null) {
                break missingId;
            }

            id = R.id.tv_lbl_description3;
            TextView tvLblDescription3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDescription3 == null) {
                break missingId;
            }

            id = R.id.tv_lbl_description4;
            TextView tvLblDescription4 = ViewBindings.findChildViewById(rootView, id);
            if (tvLblDescription4 == null) {
                break missingId;
            }

            id = R.id.tv_lbl_execution_date;
            TextView tvLblExecutionDate = ViewBindings.findChildViewById(rootView, id);
            if (tvLblExecutionDate == null) {
                break missingId;
            }

            id = R.id.tv_lbl_info;
            TextView tvLblInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvLblInfo == null) {
                break missingId;
            }

            id = R.id.tv_lbl_payment_system;
            TextView tvLblPaymentSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvLblPaymentSystem == null) {
                break missingId;
            }

            id = R.id.tv_lbl_reference;
            TextView tvLblReference = ViewBindings.findChildViewById(rootView, id);
            if (tvLblReference == null) {
                break missingId;
            }

            id = R.id.tv_payment_system;
            TextView tvPaymentSystem = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentSystem == null) {
                break missingId;
            }

            id = R.id.tvPurposeOfTranfer;
            TextView tvPurposeOfTranfer = ViewBindings.findChildViewById(rootView, id);
            if (tvPurposeOfTranfer == null) {
                break missingId;
            }

            // The last check; reaching the constructor below means all the earlier lookups
            // returned views.
            id = R.id.tv_reference;
            TextView tvReference = ViewBindings.findChildViewById(rootView, id);
            if (tvReference == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order exactly. Almost all are
            // TextView, so swapping two would still compile but bind each field to the other's
            // view.
            return new PaymentDetailsSummaryBinding((CardView) rootView, ccyPayment, details,
                    llAmountPayment, pdfIV, rateNegotiationTv, tilRateNegotiation,
                    titleCategoryOfPurpose, titlePurposeOfTranfer, tvAmountPayment, tvBenAddress,
                    tvBenAddress2, tvCategoryOfPurpose, tvCharges, tvDescriptionType,
                    tvDescriptionType2, tvDescriptionType3, tvDescriptionType4, tvExecutionDate,
                    tvInfo, tvLblBenAddress, tvLblBenAddress2, tvLblCharges, tvLblDescription,
                    tvLblDescription2, tvLblDescription3, tvLblDescription4, tvLblExecutionDate,
                    tvLblInfo, tvLblPaymentSystem, tvLblReference, tvPaymentSystem,
                    tvPurposeOfTranfer, tvReference);
        }
        // The label and this local variable share a name but live in separate namespaces.
        // getResourceName turns the failing id into a package:type/entry name, such as one ending
        // in id/pdfIV.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see it as an unchecked exception, not a
        // checked one.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
