/*
 * Binds the card_redirection_summary layout to typed references, so callers reach each summary
 * row, shadow container and downloadPdfBtn by field instead of by ID lookups. Either inflate
 * overload creates the view tree and then hands its root to bind. bind resolves each required
 * child in a fixed order and builds an immutable holder. If the root lacks any of the sixteen
 * listed children, bind throws a NullPointerException naming the first missing ID, so a returned
 * binding never holds a null view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class CardRedirectionSummaryBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
     * object that bind received.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final PmtSummaryViewNewDesign cardData;

    @NonNull
    public final RelativeLayout cardDataShadow;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final PmtSummaryViewNewDesign currOffice;

    @NonNull
    public final PmtSummaryViewNewDesign date;

    @NonNull
    public final RelativeLayout dateShadow;

    @NonNull
    public final PmtSummaryViewNewDesign docId;

    @NonNull
    public final RelativeLayout docIdShadow;

    @NonNull
    public final PmtSummaryViewNewDesign docName;

    @NonNull
    public final RelativeLayout docNameShadow;

    @NonNull
    public final ImageView downloadPdfBtn;

    @NonNull
    public final PmtSummaryViewNewDesign shipment;

    @NonNull
    public final RelativeLayout shipmentShadow;

    @NonNull
    public final PmtSummaryViewNewDesign status;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final RelativeLayout statusShadow;

    /**
     * Only bind calls this, after every lookup has succeeded. Many parameters share the
     * PmtSummaryViewNewDesign or RelativeLayout type, so a reordered argument in that call would
     * still compile but wire the wrong row.
     */
    private CardRedirectionSummaryBinding(@NonNull ScrollView rootView,
            @NonNull PmtSummaryViewNewDesign cardData, @NonNull RelativeLayout cardDataShadow,
            @NonNull LinearLayout container, @NonNull PmtSummaryViewNewDesign currOffice,
            @NonNull PmtSummaryViewNewDesign date, @NonNull RelativeLayout dateShadow,
            @NonNull PmtSummaryViewNewDesign docId, @NonNull RelativeLayout docIdShadow,
            @NonNull PmtSummaryViewNewDesign docName, @NonNull RelativeLayout docNameShadow,
            @NonNull ImageView downloadPdfBtn, @NonNull PmtSummaryViewNewDesign shipment,
            @NonNull RelativeLayout shipmentShadow, @NonNull PmtSummaryViewNewDesign status,
            @NonNull LinearLayout statusLayout, @NonNull RelativeLayout statusShadow) {
        this.rootView = rootView;
        this.cardData = cardData;
        this.cardDataShadow = cardDataShadow;
        this.container = container;
        this.currOffice = currOffice;
        this.date = date;
        this.dateShadow = dateShadow;
        this.docId = docId;
        this.docIdShadow = docIdShadow;
        this.docName = docName;
        this.docNameShadow = docNameShadow;
        this.downloadPdfBtn = downloadPdfBtn;
        this.shipment = shipment;
        this.shipmentShadow = shipmentShadow;
        this.status = status;
        this.statusLayout = statusLayout;
        this.statusShadow = statusShadow;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers can use scroll methods without
     * a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from XML are not resolved, and the
     * caller must add the root to a container itself.
     */
    @NonNull
    public static CardRedirectionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRedirectionSummaryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; parent only lets the root's XML layout
        // parameters be resolved against it. Attaching, when requested, happens in the next step.
        View root = inflater.inflate(R.layout.card_redirection_summary, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child throws only after the root has already been
        // added to parent.
        return bind(root);
    }

    /**
     * Works on any already inflated root. Children are looked up below rootView, and each lookup
     * must return a view of the declared type.
     */
    @NonNull
    public static CardRedirectionSummaryBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so after a failed lookup it still names the view
        // that was not found.
        int id;
        // Each break jumps past the return straight to the error path, so lookups stop at the
        // first missing view. For example, if date is absent, cardData through currOffice were
        // found, id equals R.id.date, and no later IDs are checked.
        missingId: {
            id = R.id.card_data;
            PmtSummaryViewNewDesign cardData = ViewBindings.findChildViewById(rootView, id);
            if (cardData == null) {
                break missingId;
            }

            id = R.id.card_data_shadow;
            RelativeLayout cardDataShadow = ViewBindings.findChildViewById(rootView, id);
            if (cardDataShadow == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.curr_office;
            PmtSummaryViewNewDesign currOffice = ViewBindings.findChildViewById(rootView, id);
            if (currOffice == null) {
                break missingId;
            }

            id = R.id.date;
            PmtSummaryViewNewDesign date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.date_shadow;
            RelativeLayout dateShadow = ViewBindings.findChildViewById(rootView, id);
            if (dateShadow == null) {
                break missingId;
            }

            id = R.id.doc_id;
            PmtSummaryViewNewDesign docId = ViewBindings.findChildViewById(rootView, id);
            if (docId == null) {
                break missingId;
            }

            id = R.id.doc_id_shadow;
            RelativeLayout docIdShadow = ViewBindings.findChildViewById(rootView, id);
            if (docIdShadow == null) {
                break missingId;
            }

            id = R.id.doc_name;
            PmtSummaryViewNewDesign docName = ViewBindings.findChildViewById(rootView, id);
            if (docName == null) {
                break missingId;
            }

            id = R.id.doc_name_shadow;
            RelativeLayout docNameShadow = ViewBindings.findChildViewById(rootView, id);
            if (docNameShadow == null) {
                break missingId;
            }

            id = R.id.download_pdf_btn;
            ImageView downloadPdfBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadPdfBtn == null) {
                break missingId;
            }

            id = R.id.shipment;
            PmtSummaryViewNewDesign shipment = ViewBindings.findChildViewById(rootView, id);
            if (shipment == null) {
                break missingId;
            }

            id = R.id.shipment_shadow;
            RelativeLayout shipmentShadow = ViewBindings.findChildViewById(rootView, id);
            if (shipmentShadow == null) {
                break missingId;
            }

            id = R.id.status;
            PmtSummaryViewNewDesign status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_layout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.status_shadow;
            RelativeLayout statusShadow = ViewBindings.findChildViewById(rootView, id);
            if (statusShadow == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast requires a ScrollView
            // root; any other root throws ClassCastException here instead of the missing-ID error.
            return new CardRedirectionSummaryBinding((ScrollView) rootView, cardData, cardDataShadow,
                    container, currOffice, date, dateShadow, docId, docIdShadow, docName, docNameShadow, downloadPdfBtn,
                    shipment, shipmentShadow, status, statusLayout, statusShadow);
        }
        // getResourceName turns the numeric id back into its full package:type/entry name, which
        // ends in id/date for the example above.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
