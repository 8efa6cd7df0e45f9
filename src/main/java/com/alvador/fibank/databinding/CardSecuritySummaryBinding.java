/*
 * Holds typed references to the views of the card_security_summary layout, whose root is a
 * ScrollView. Five of the fields are PmtSummaryViewNewDesign rows, alongside a LinearLayout
 * container and a RelativeLayout shadow line. inflate builds the tree and passes it to bind, which
 * finds all seven views by ID in a fixed order and throws a NullPointerException naming the first
 * one that is missing, so no instance exists with a null field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class CardSecuritySummaryBinding implements ViewBinding {
    /**
     * Returned by getRoot typed as ScrollView; bind casts the given root to that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * findChildViewById is generic, so each lookup is cast to the variable's type on assignment; a
     * view with the right ID but another class fails with ClassCastException rather than returning
     * null.
     */
    @NonNull
    public final PmtSummaryViewNewDesign amountCcy;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PmtSummaryViewNewDesign date;

    @NonNull
    public final PmtSummaryViewNewDesign paymentInfo;

    @NonNull
    public final PmtSummaryViewNewDesign paymentType;

    @NonNull
    public final RelativeLayout shadowLine;

    @NonNull
    public final PmtSummaryViewNewDesign status;

    /**
     * Positional arguments that must follow the field order; four of them are
     * PmtSummaryViewNewDesign, so a swap between those rows would compile and bind the wrong
     * views.
     */
    private CardSecuritySummaryBinding(@NonNull ScrollView rootView,
                                       @NonNull PmtSummaryViewNewDesign amountCcy,
                                       @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign date,
                                       @NonNull PmtSummaryViewNewDesign paymentInfo,
                                       @NonNull PmtSummaryViewNewDesign paymentType,
                                       @NonNull RelativeLayout shadowLine,
                                       @NonNull PmtSummaryViewNewDesign status) {
        this.rootView = rootView;
        this.amountCcy = amountCcy;
        this.container = container;
        this.date = date;
        this.paymentInfo = paymentInfo;
        this.paymentType = paymentType;
        this.shadowLine = shadowLine;
        this.status = status;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSecuritySummaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSecuritySummaryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root is what bind receives; attachment happens on
        // the next lines if asked for.
        View root = inflater.inflate(R.layout.card_security_summary, parent, false);
        // When attachToParent is true, parent must not be null, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSecuritySummaryBinding bind(@NonNull View rootView) {
        // Set before each lookup so a break leaves the failing ID here for the message.
        int id;
        // Stops at the first missing view in this order: amount_ccy, container, date,
        // payment_info, payment_type, shadow_line, status.
        missingId: {
            id = R.id.amount_ccy;
            PmtSummaryViewNewDesign amountCcy = ViewBindings.findChildViewById(rootView, id);
            if (amountCcy == null) {
                break missingId;
            }

            // The container ID comes from the com.github.quatatia.multiswipe R class, not the
            // app's own R.
            id = com.github.quatatia.multiswipe.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.date;
            PmtSummaryViewNewDesign date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.payment_info;
            PmtSummaryViewNewDesign paymentInfo = ViewBindings.findChildViewById(rootView, id);
            if (paymentInfo == null) {
                break missingId;
            }

            id = R.id.payment_type;
            PmtSummaryViewNewDesign paymentType = ViewBindings.findChildViewById(rootView, id);
            if (paymentType == null) {
                break missingId;
            }

            id = R.id.shadow_line;
            RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
            if (shadowLine == null) {
                break missingId;
            }

            id = R.id.status;
            PmtSummaryViewNewDesign status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            // The ScrollView cast happens only after all seven lookups succeed.
            return new CardSecuritySummaryBinding((ScrollView) rootView, amountCcy, container, date,
                    paymentInfo, paymentType, shadowLine, status);
        }
        // Turns the numeric ID into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
