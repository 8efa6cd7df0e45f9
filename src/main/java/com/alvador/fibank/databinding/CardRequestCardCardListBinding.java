/*
 * Binds the card_request_card_card_list layout, whose root is a CardView, to typed fields for an
 * inner ConstraintLayout, two images and a text view. inflate creates the tree and passes its root
 * to bind. bind checks the four child IDs in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardRequestCardCardListBinding implements ViewBinding {
    /**
     * Same object as cardViewRequestCard; both fields point at the inflated root.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot return one
     * view.
     */
    @NonNull
    public final CardView cardViewRequestCard;

    @NonNull
    public final ConstraintLayout clMainItem;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivInfo;

    @NonNull
    public final TextView tvCardCompany;

    private CardRequestCardCardListBinding(@NonNull CardView rootView,
            @NonNull CardView cardViewRequestCard, @NonNull ConstraintLayout clMainItem,
            @NonNull ImageView ivCard, @NonNull ImageView ivInfo, @NonNull TextView tvCardCompany) {
        this.rootView = rootView;
        this.cardViewRequestCard = cardViewRequestCard;
        this.clMainItem = clMainItem;
        this.ivCard = ivCard;
        this.ivInfo = ivInfo;
        this.tvCardCompany = tvCardCompany;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRequestCardCardListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRequestCardCardListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters. The item is attached in the next step when
        // attachToParent is true, and that step requires a non-null parent.
        View root = inflater.inflate(R.layout.card_request_card_card_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRequestCardCardListBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup so the error path can name the missing view.
        int id;
        missingId: {
            // The root is cast rather than searched, because the lookups below search only beneath
            // it. A root that is not a CardView throws ClassCastException before any ID is
            // checked.
            CardView cardViewRequestCard = (CardView) rootView;

            id = R.id.cl_main_item;
            ConstraintLayout clMainItem = ViewBindings.findChildViewById(rootView, id);
            if (clMainItem == null) {
                break missingId;
            }

            id = R.id.iv_card;
            ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
            if (ivCard == null) {
                break missingId;
            }

            id = R.id.iv_info;
            ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivInfo == null) {
                break missingId;
            }

            id = R.id.tv_card_company;
            TextView tvCardCompany = ViewBindings.findChildViewById(rootView, id);
            if (tvCardCompany == null) {
                break missingId;
            }

            // Reached only when all four child lookups succeeded; the root is passed twice, as
            // rootView and as cardViewRequestCard.
            return new CardRequestCardCardListBinding((CardView) rootView, cardViewRequestCard,
                    clMainItem, ivCard, ivInfo, tvCardCompany);
        }
        // For example, with iv_info absent, clMainItem and ivCard were found, id holds
        // R.id.iv_info, and that ID's resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
