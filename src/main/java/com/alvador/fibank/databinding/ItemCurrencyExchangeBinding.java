/*
 * Binds the item_currency_exchange layout: a CardView root, also exposed as mainLayout, with two
 * LinearLayouts and six text views found by id. Both inflate overloads produce the root and pass
 * it to bind. bind checks the ids in a fixed order and stops at the first absent one, throwing an
 * exception that carries its resource name. Only when all eight are found does it build the
 * instance.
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

public final class ItemCurrencyExchangeBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout llDateMonth;

    @NonNull
    public final LinearLayout llSelect;

    /**
     * Holds the same CardView as rootView; it is cast from the root, not looked up, so it cannot
     * be the missing view.
     */
    @NonNull
    public final CardView mainLayout;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtCurrency;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtDescription;

    @NonNull
    public final TextView txtMonth;

    @NonNull
    public final TextView txtTitle;

    private ItemCurrencyExchangeBinding(@NonNull CardView rootView, @NonNull LinearLayout llDateMonth,
                                        @NonNull LinearLayout llSelect, @NonNull CardView mainLayout,
                                        @NonNull TextView txtAmount, @NonNull TextView txtCurrency,
                                        @NonNull TextView txtDate, @NonNull TextView txtDescription,
                                        @NonNull TextView txtMonth, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.llDateMonth = llDateMonth;
        this.llSelect = llSelect;
        this.mainLayout = mainLayout;
        this.txtAmount = txtAmount;
        this.txtCurrency = txtCurrency;
        this.txtDate = txtDate;
        this.txtDescription = txtDescription;
        this.txtMonth = txtMonth;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the XML root's layout_ attributes are not applied, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCurrencyExchangeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is told not to attach so its return value is the layout root; when
        // attachToParent is true the root is added below, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_currency_exchange, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCurrencyExchangeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // Each step sets id before looking it up, so a break leaves id at the failing view; with
        // ll_select and txt_title both missing, ll_select is reported since it is checked first.
        missingId: {
            id = R.id.ll_date_month;
            LinearLayout llDateMonth = ViewBindings.findChildViewById(rootView, id);
            if (llDateMonth == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a CardView only fails once
            // ll_date_month and ll_select have both been found; if either is missing, the
            // missing-view exception comes first.
            CardView mainLayout = (CardView) rootView;

            id = R.id.txt_amount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txt_currency;
            TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
            if (txtCurrency == null) {
                break missingId;
            }

            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txt_description;
            TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtDescription == null) {
                break missingId;
            }

            id = R.id.txt_month;
            TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
            if (txtMonth == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemCurrencyExchangeBinding((CardView) rootView, llDateMonth, llSelect, mainLayout, txtAmount,
                    txtCurrency, txtDate, txtDescription, txtMonth, txtTitle);
        }
        // getResourceName gives the id's package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
