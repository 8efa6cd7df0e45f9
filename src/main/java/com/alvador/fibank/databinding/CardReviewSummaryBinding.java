/*
 * Binds the card_review_summary layout, whose root is a RefreshLayout, to typed fields for the
 * auth and cancel buttons, a container and six summary rows. inflate builds the tree and hands the
 * root to bind. bind checks the nine child IDs in a fixed order, stops at the first missing one
 * and throws a NullPointerException that names it. The root itself is also stored as
 * refreshContainer, so that field and getRoot return the same view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.PmtSummaryView;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class CardReviewSummaryBinding implements ViewBinding {
    /**
     * Same object as refreshContainer; exposed through getRoot with the RefreshLayout type.
     */
    @NonNull
    private final RefreshLayout rootView;

    @NonNull
    public final Button auth;

    @NonNull
    public final Button cancel;

    @NonNull
    public final PmtSummaryView cardNum;

    @NonNull
    public final LinearLayout cardReviewContainter;

    @NonNull
    public final PmtSummaryView date;

    @NonNull
    public final PmtSummaryView docDate;

    @NonNull
    public final PmtSummaryView docNumber;

    @NonNull
    public final PmtSummaryView docStatus;

    @NonNull
    public final PmtSummaryView operationInfo;

    /**
     * Set from the root by a cast in bind, not found by ID, since the lookups search only below
     * the root.
     */
    @NonNull
    public final RefreshLayout refreshContainer;

    /**
     * Only bind calls this, after all lookups succeed. Six parameters share the PmtSummaryView
     * type, so a reordered argument would still compile and wire the wrong row.
     */
    private CardReviewSummaryBinding(@NonNull RefreshLayout rootView, @NonNull Button auth,
            @NonNull Button cancel, @NonNull PmtSummaryView cardNum,
            @NonNull LinearLayout cardReviewContainter, @NonNull PmtSummaryView date,
            @NonNull PmtSummaryView docDate, @NonNull PmtSummaryView docNumber,
            @NonNull PmtSummaryView docStatus, @NonNull PmtSummaryView operationInfo,
            @NonNull RefreshLayout refreshContainer) {
        this.rootView = rootView;
        this.auth = auth;
        this.cancel = cancel;
        this.cardNum = cardNum;
        this.cardReviewContainter = cardReviewContainter;
        this.date = date;
        this.docDate = docDate;
        this.docNumber = docNumber;
        this.docStatus = docStatus;
        this.operationInfo = operationInfo;
        this.refreshContainer = refreshContainer;
    }

    @Override
    @NonNull
    public RefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardReviewSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardReviewSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here. Attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.card_review_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardReviewSummaryBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the block before the return. If doc_status is missing, id equals
        // R.id.doc_status, the first seven views were found, and operation_info is never checked.
        missingId: {
            id = R.id.auth;
            Button auth = ViewBindings.findChildViewById(rootView, id);
            if (auth == null) {
                break missingId;
            }

            id = R.id.cancel;
            Button cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.card_num;
            PmtSummaryView cardNum = ViewBindings.findChildViewById(rootView, id);
            if (cardNum == null) {
                break missingId;
            }

            id = R.id.card_review_containter;
            LinearLayout cardReviewContainter = ViewBindings.findChildViewById(rootView, id);
            if (cardReviewContainter == null) {
                break missingId;
            }

            id = R.id.date;
            PmtSummaryView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.doc_date;
            PmtSummaryView docDate = ViewBindings.findChildViewById(rootView, id);
            if (docDate == null) {
                break missingId;
            }

            id = R.id.doc_number;
            PmtSummaryView docNumber = ViewBindings.findChildViewById(rootView, id);
            if (docNumber == null) {
                break missingId;
            }

            id = R.id.doc_status;
            PmtSummaryView docStatus = ViewBindings.findChildViewById(rootView, id);
            if (docStatus == null) {
                break missingId;
            }

            id = R.id.operation_info;
            PmtSummaryView operationInfo = ViewBindings.findChildViewById(rootView, id);
            if (operationInfo == null) {
                break missingId;
            }

            // This cast comes after all child checks, so a root of the wrong type throws
            // ClassCastException only when every child exists.
            RefreshLayout refreshContainer = (RefreshLayout) rootView;

            return new CardReviewSummaryBinding((RefreshLayout) rootView, auth, cancel, cardNum,
                    cardReviewContainter, date, docDate, docNumber, docStatus, operationInfo, refreshContainer);
        }
        // Converts the failing numeric id into its resource name for the message, for example one
        // ending in id/doc_status.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
