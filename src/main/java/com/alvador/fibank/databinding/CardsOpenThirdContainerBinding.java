/*
 * Binds the cards_open_third_container layout, a LinearLayout root with eight TextViews and two
 * Buttons, to typed public fields. inflate creates the views from the layout resource and passes
 * the root to bind, and the cards_open binding calls bind on its third_container child. bind looks
 * up all ten ids in a fixed order and throws a NullPointerException naming the first that is
 * absent. Nothing here sets text or click listeners, so callers fill the views and wire the
 * buttons after binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenThirdContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allSum;

    /**
     * Typed as Button, so the view with the btn_pay id must be a Button or a subclass of it, or
     * the lookup throws ClassCastException.
     */
    @NonNull
    public final Button btnPay;

    @NonNull
    public final Button btnPayOff;

    @NonNull
    public final TextView cardPmtDate;

    @NonNull
    public final TextView minPay;

    @NonNull
    public final TextView minSum;

    @NonNull
    public final TextView repaymentTo;

    @NonNull
    public final TextView reportingPeriod;

    @NonNull
    public final TextView totalInvoicedPer;

    @NonNull
    public final TextView totalOutstandingPer;

    /**
     * Private so that only bind, after checking every id, creates an instance.
     */
    private CardsOpenThirdContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView allSum,
            @NonNull Button btnPay, @NonNull Button btnPayOff, @NonNull TextView cardPmtDate,
            @NonNull TextView minPay, @NonNull TextView minSum, @NonNull TextView repaymentTo,
            @NonNull TextView reportingPeriod, @NonNull TextView totalInvoicedPer,
            @NonNull TextView totalOutstandingPer) {
        this.rootView = rootView;
        this.allSum = allSum;
        this.btnPay = btnPay;
        this.btnPayOff = btnPayOff;
        this.cardPmtDate = cardPmtDate;
        this.minPay = minPay;
        this.minSum = minSum;
        this.repaymentTo = repaymentTo;
        this.reportingPeriod = reportingPeriod;
        this.totalInvoicedPer = totalInvoicedPer;
        this.totalOutstandingPer = totalOutstandingPer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsOpenThirdContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the caller gets a detached root and must add it to a layout.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsOpenThirdContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.cards_open_third_container, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsOpenThirdContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id holding the absent id, so only the
        // first missing view in this order is reported.
        missingId: {
            id = R.id.all_sum;
            TextView allSum = ViewBindings.findChildViewById(rootView, id);
            if (allSum == null) {
                break missingId;
            }

            id = R.id.btn_pay;
            // The generic lookup casts at this assignment, so a view with this id but of another
            // class fails with ClassCastException here rather than taking the missing-id path.
            Button btnPay = ViewBindings.findChildViewById(rootView, id);
            if (btnPay == null) {
                break missingId;
            }

            id = R.id.btn_pay_off;
            Button btnPayOff = ViewBindings.findChildViewById(rootView, id);
            if (btnPayOff == null) {
                break missingId;
            }

            id = R.id.card_pmt_date;
            TextView cardPmtDate = ViewBindings.findChildViewById(rootView, id);
            if (cardPmtDate == null) {
                break missingId;
            }

            id = R.id.min_pay;
            TextView minPay = ViewBindings.findChildViewById(rootView, id);
            if (minPay == null) {
                break missingId;
            }

            id = R.id.min_sum;
            TextView minSum = ViewBindings.findChildViewById(rootView, id);
            if (minSum == null) {
                break missingId;
            }

            id = R.id.repayment_to;
            TextView repaymentTo = ViewBindings.findChildViewById(rootView, id);
            if (repaymentTo == null) {
                break missingId;
            }

            id = R.id.reporting_period;
            TextView reportingPeriod = ViewBindings.findChildViewById(rootView, id);
            if (reportingPeriod == null) {
                break missingId;
            }

            id = R.id.total_invoiced_per;
            TextView totalInvoicedPer = ViewBindings.findChildViewById(rootView, id);
            if (totalInvoicedPer == null) {
                break missingId;
            }

            id = R.id.total_outstanding_per;
            TextView totalOutstandingPer = ViewBindings.findChildViewById(rootView, id);
            if (totalOutstandingPer == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CardsOpenThirdContainerBinding((LinearLayout) rootView, allSum, btnPay, btnPayOff,
                    cardPmtDate, minPay, minSum, repaymentTo, reportingPeriod, totalInvoicedPer,
                    totalOutstandingPer);
        }
        // For example, if btn_pay_off is absent, all_sum and btn_pay are found, id stays at
        // R.id.btn_pay_off, and its resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
