/*
 * Binds the cards_open_first_container layout, a LinearLayout root holding one ImageView and eight
 * TextViews, to typed public fields. inflate turns the layout resource into views and passes the
 * root to bind; bind is also called directly by the cards_open binding on its first_conainer
 * child. bind looks the nine ids up in a fixed order and stops at the first that is absent,
 * reporting it in a NullPointerException. The object only holds the views it was given and sets no
 * text, images or listeners on them.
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

public final class CardsOpenFirstContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cardManufacterImg;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNum;

    @NonNull
    public final TextView cardOwner;

    @NonNull
    public final TextView cardType;

    @NonNull
    public final TextView cardValidity;

    @NonNull
    public final TextView date;

    @NonNull
    public final TextView rate;

    @NonNull
    public final TextView sumBal;

    /**
     * Private so that only bind, after checking every id, can build an instance with all fields
     * set.
     */
    private CardsOpenFirstContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cardManufacterImg, @NonNull TextView cardName,
            @NonNull TextView cardNum, @NonNull TextView cardOwner, @NonNull TextView cardType,
            @NonNull TextView cardValidity, @NonNull TextView date, @NonNull TextView rate,
            @NonNull TextView sumBal) {
        this.rootView = rootView;
        this.cardManufacterImg = cardManufacterImg;
        this.cardName = cardName;
        this.cardNum = cardNum;
        this.cardOwner = cardOwner;
        this.cardType = cardType;
        this.cardValidity = cardValidity;
        this.date = date;
        this.rate = rate;
        this.sumBal = sumBal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsOpenFirstContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root comes back detached and the caller must add it to a layout
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsOpenFirstContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is this layout's root, which bind
        // needs; attaching happens separately below.
        View root = inflater.inflate(R.layout.cards_open_first_container, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsOpenFirstContainerBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the absent id, so the statements after
        // the block can name it.
        missingId: {
            id = R.id.card_manufacter_img;
            // findChildViewById is generic, so the cast to the declared type happens at this
            // assignment; a view with this id but a different class throws ClassCastException here
            // instead of taking the missing-id path.
            ImageView cardManufacterImg = ViewBindings.findChildViewById(rootView, id);
            if (cardManufacterImg == null) {
                break missingId;
            }

            id = R.id.card_name;
            TextView cardName = ViewBindings.findChildViewById(rootView, id);
            if (cardName == null) {
                break missingId;
            }

            id = R.id.card_num;
            TextView cardNum = ViewBindings.findChildViewById(rootView, id);
            if (cardNum == null) {
                break missingId;
            }

            id = R.id.card_owner;
            TextView cardOwner = ViewBindings.findChildViewById(rootView, id);
            if (cardOwner == null) {
                break missingId;
            }

            id = R.id.card_type;
            TextView cardType = ViewBindings.findChildViewById(rootView, id);
            if (cardType == null) {
                break missingId;
            }

            id = R.id.card_validity;
            TextView cardValidity = ViewBindings.findChildViewById(rootView, id);
            if (cardValidity == null) {
                break missingId;
            }

            id = R.id.date;
            // Lookups search only beneath rootView, so a view with the same id outside this
            // container is never picked up.
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.rate;
            TextView rate = ViewBindings.findChildViewById(rootView, id);
            if (rate == null) {
                break missingId;
            }

            id = R.id.sum_bal;
            TextView sumBal = ViewBindings.findChildViewById(rootView, id);
            if (sumBal == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new CardsOpenFirstContainerBinding((LinearLayout) rootView, cardManufacterImg,
                    cardName, cardNum, cardOwner, cardType, cardValidity, date, rate, sumBal);
        }
        // For example, if only sum_bal is absent, all eight earlier lookups succeed, id ends as
        // R.id.sum_bal, and the exception message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
