/*
 * Binds the item_corp_credit_card_ordered layout: a LinearLayout root holding a
 * PmtSummaryViewNewDesign and a second LinearLayout. bind fetches both by id, corpItemLayout
 * first, and either returns the binding or throws naming the first missing id. The inflate
 * overloads only produce the root for it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class ItemCorpCreditCardOrderedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as the custom view class, so the view under corpItemLayout in the layout must be that
     * class or a subclass.
     */
    @NonNull
    public final PmtSummaryViewNewDesign corpItemLayout;

    @NonNull
    public final LinearLayout corpStatusLayout;

    private ItemCorpCreditCardOrderedBinding(@NonNull LinearLayout rootView,
                                             @NonNull PmtSummaryViewNewDesign corpItemLayout,
                                             @NonNull LinearLayout corpStatusLayout) {
        this.rootView = rootView;
        this.corpItemLayout = corpItemLayout;
        this.corpStatusLayout = corpStatusLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCorpCreditCardOrderedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorpCreditCardOrderedBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when a parent is given, so bind receives this layout's root; a
        // true attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_corp_credit_card_ordered, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCorpCreditCardOrderedBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.corpItemLayout;
            // findChildViewById is generic, so the assignment casts its result; a view of another
            // class under this id throws ClassCastException here instead of being reported as
            // missing.
            PmtSummaryViewNewDesign corpItemLayout = ViewBindings.findChildViewById(rootView, id);
            if (corpItemLayout == null) {
                break missingId;
            }

            id = R.id.corp_status_layout;
            LinearLayout corpStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (corpStatusLayout == null) {
                break missingId;
            }

            return new ItemCorpCreditCardOrderedBinding((LinearLayout) rootView, corpItemLayout, corpStatusLayout);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
