/*
 * Binds the cards_open_second_container layout, a LinearLayout root, to eleven typed views and one
 * nested binding for a vertical divider. inflate creates the views from the layout resource and
 * passes the root to bind, and the cards_open binding calls bind on its second_container child.
 * bind looks up twelve ids in a fixed order, stopping at the first absent one and reporting it in
 * a NullPointerException. The divider is found as a plain view and wrapped with its own binding
 * class, whose bind can throw for ids inside the divider. The object holds only these references
 * and never changes them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenSecondContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView close;

    @NonNull
    public final TextView closeDate;

    /**
     * Bound from the same ic id the installments container uses; lookups are scoped to this
     * container's root, so the two fields refer to different views.
     */
    @NonNull
    public final ImageView ic;

    @NonNull
    public final ImageView icDate;

    @NonNull
    public final TextView nameAcc;

    @NonNull
    public final TextView numAcc;

    @NonNull
    public final TextView open;

    @NonNull
    public final TextView openDate;

    @NonNull
    public final TextView rest;

    @NonNull
    public final TextView title;

    /**
     * Typed as LinearLayout, so the view with the to_account_container id must be one, or the
     * lookup throws ClassCastException instead of reporting a missing id.
     */
    @NonNull
    public final LinearLayout toAccountContainer;

    /**
     * A nested binding rather than a view, so the divider view itself is reached through
     * verticalDiv.getRoot().
     */
    @NonNull
    public final DividingVerticalLineBinding verticalDiv;

    /**
     * Private so that bind is the only entry point and all twelve references are non-null on
     * construction.
     */
    private CardsOpenSecondContainerBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
            @NonNull TextView closeDate, @NonNull ImageView ic, @NonNull ImageView icDate,
            @NonNull TextView nameAcc, @NonNull TextView numAcc, @NonNull TextView open,
            @NonNull TextView openDate, @NonNull TextView rest, @NonNull TextView title,
            @NonNull LinearLayout toAccountContainer,
            @NonNull DividingVerticalLineBinding verticalDiv) {
        this.rootView = rootView;
        this.close = close;
        this.closeDate = closeDate;
        this.ic = ic;
        this.icDate = icDate;
        this.nameAcc = nameAcc;
        this.numAcc = numAcc;
        this.open = open;
        this.openDate = openDate;
        this.rest = rest;
        this.title = title;
        this.toAccountContainer = toAccountContainer;
        this.verticalDiv = verticalDiv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsOpenSecondContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is returned detached and the caller must place it in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsOpenSecondContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is this layout's root, which bind needs,
        // and not the parent.
        View root = inflater.inflate(R.layout.cards_open_second_container, parent, false);
        // Requesting attachment with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsOpenSecondContainerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the absent id, so the code after the
        // block names the first missing view in the order below.
        missingId: {
            id = R.id.close;
            TextView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.close_date;
            TextView closeDate = ViewBindings.findChildViewById(rootView, id);
            if (closeDate == null) {
                break missingId;
            }

            // The ic and title ids are shared with the installments layout; since
            // findChildViewById only looks beneath rootView, each binding gets its own container's
            // view.
            id = R.id.ic;
            ImageView ic = ViewBindings.findChildViewById(rootView, id);
            if (ic == null) {
                break missingId;
            }

            id = R.id.ic_date;
            ImageView icDate = ViewBindings.findChildViewById(rootView, id);
            if (icDate == null) {
                break missingId;
            }

            id = R.id.name_acc;
            TextView nameAcc = ViewBindings.findChildViewById(rootView, id);
            if (nameAcc == null) {
                break missingId;
            }

            id = R.id.num_acc;
            TextView numAcc = ViewBindings.findChildViewById(rootView, id);
            if (numAcc == null) {
                break missingId;
            }

            id = R.id.open;
            TextView open = ViewBindings.findChildViewById(rootView, id);
            if (open == null) {
                break missingId;
            }

            id = R.id.open_date;
            TextView openDate = ViewBindings.findChildViewById(rootView, id);
            if (openDate == null) {
                break missingId;
            }

            id = R.id.rest;
            TextView rest = ViewBindings.findChildViewById(rootView, id);
            if (rest == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.to_account_container;
            LinearLayout toAccountContainer = ViewBindings.findChildViewById(rootView, id);
            if (toAccountContainer == null) {
                break missingId;
            }

            id = R.id.vertical_div;
            // Looked up as a plain View because it is not stored directly; it is wrapped in a
            // binding in the next step.
            View verticalDiv = ViewBindings.findChildViewById(rootView, id);
            if (verticalDiv == null) {
                break missingId;
            }
            // DividingVerticalLineBinding.bind checks the divider's own children, so an exception
            // thrown here can name an id inside the divider rather than vertical_div.
            DividingVerticalLineBinding binding_verticalDiv = DividingVerticalLineBinding.bind(verticalDiv);

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CardsOpenSecondContainerBinding((LinearLayout) rootView, close, closeDate, ic,
                    icDate, nameAcc, numAcc, open, openDate, rest, title, toAccountContainer,
                    binding_verticalDiv);
        }
        // For example, if to_account_container is absent, the first ten lookups succeed, id is
        // left at R.id.to_account_container, and the message ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
