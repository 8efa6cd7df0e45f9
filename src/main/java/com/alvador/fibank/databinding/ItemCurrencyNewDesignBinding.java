/*
 * Binds the item_currency_new_design layout, a CardView root with a LinearLayout llMain and a
 * TextView tvLblCurrency. bind finds ll_main and then tv_lbl_currency, returning a binding that
 * holds all three or throwing on the first id not found. inflate only creates and optionally
 * attaches the root first.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemCurrencyNewDesignBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvLblCurrency;

    private ItemCurrencyNewDesignBinding(@NonNull CardView rootView, @NonNull LinearLayout llMain,
                                         @NonNull TextView tvLblCurrency) {
        this.rootView = rootView;
        this.llMain = llMain;
        this.tvLblCurrency = tvLblCurrency;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrencyNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root's layout_
        // attributes are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrencyNewDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false keeps the inflater's return value at this layout's root; the optional
        // addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.item_currency_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrencyNewDesignBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // ll_main is checked before tv_lbl_currency, so if both are absent the message names
        // ll_main.
        missingId: {
            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            id = R.id.tv_lbl_currency;
            TextView tvLblCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvLblCurrency == null) {
                break missingId;
            }

            // The CardView cast comes after both lookups, so a root of another type surfaces as
            // ClassCastException, not as the missing-view error.
            return new ItemCurrencyNewDesignBinding((CardView) rootView, llMain, tvLblCurrency);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
