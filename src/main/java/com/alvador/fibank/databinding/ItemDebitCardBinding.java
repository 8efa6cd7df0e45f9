/*
 * Binds the item_debit_card layout, a ConstraintLayout root with six TextViews and three
 * ImageViews, to final fields. inflate builds the tree and passes the root to bind, which looks up
 * all nine ids in a fixed order. When every view is found it casts the root and calls the private
 * constructor; otherwise it throws at the first absent id, naming it by resource name. A binding
 * therefore only exists when the layout holds all nine views.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemDebitCardBinding implements ViewBinding {
    /**
     * The bound root, returned by getRoot as a ConstraintLayout, the type bind casts the inflated
     * root to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cardAccountNumber;

    @NonNull
    public final TextView cardAccountValidThrough;

    @NonNull
    public final TextView cardCvc;

    @NonNull
    public final TextView cardHolderName;

    @NonNull
    public final TextView cardLblCvc;

    @NonNull
    public final ImageView imgVirtual;

    @NonNull
    public final ImageView ivCardImage;

    @NonNull
    public final ImageView ivImageFreeze;

    @NonNull
    public final TextView txtVirtual;

    private ItemDebitCardBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull TextView cardAccountNumber,
                                 @NonNull TextView cardAccountValidThrough,
                                 @NonNull TextView cardCvc,
                                 @NonNull TextView cardHolderName,
                                 @NonNull TextView cardLblCvc,
                                 @NonNull ImageView imgVirtual, @NonNull ImageView ivCardImage,
                                 @NonNull ImageView ivImageFreeze, @NonNull TextView txtVirtual) {
        this.rootView = rootView;
        this.cardAccountNumber = cardAccountNumber;
        this.cardAccountValidThrough = cardAccountValidThrough;
        this.cardCvc = cardCvc;
        this.cardHolderName = cardHolderName;
        this.cardLblCvc = cardLblCvc;
        this.imgVirtual = imgVirtual;
        this.ivCardImage = ivCardImage;
        this.ivImageFreeze = ivImageFreeze;
        this.txtVirtual = txtVirtual;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML root's layout_ attributes are dropped and the root is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDebitCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater never attaches, so bind receives this layout's root rather than the parent;
        // when attachToParent is true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.item_debit_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDebitCardBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // The nine lookups run in the order of the fields, and id is set before each, so after a
        // break it holds the failing id. If card_cvc and txt_virtual are both absent, card_cvc is
        // reported since it is checked third.
        missingId: {
            id = R.id.card_account_number;
            TextView cardAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (cardAccountNumber == null) {
                break missingId;
            }

            id = R.id.card_account_valid_through;
            TextView cardAccountValidThrough = ViewBindings.findChildViewById(rootView, id);
            if (cardAccountValidThrough == null) {
                break missingId;
            }

            id = R.id.card_cvc;
            TextView cardCvc = ViewBindings.findChildViewById(rootView, id);
            if (cardCvc == null) {
                break missingId;
            }

            id = R.id.card_holder_name;
            TextView cardHolderName = ViewBindings.findChildViewById(rootView, id);
            if (cardHolderName == null) {
                break missingId;
            }

            id = R.id.card_lbl_cvc;
            TextView cardLblCvc = ViewBindings.findChildViewById(rootView, id);
            if (cardLblCvc == null) {
                break missingId;
            }

            id = R.id.img_virtual;
            ImageView imgVirtual = ViewBindings.findChildViewById(rootView, id);
            if (imgVirtual == null) {
                break missingId;
            }

            id = R.id.iv_card_image;
            ImageView ivCardImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCardImage == null) {
                break missingId;
            }

            id = R.id.iv_image_freeze;
            ImageView ivImageFreeze = ViewBindings.findChildViewById(rootView, id);
            if (ivImageFreeze == null) {
                break missingId;
            }

            id = R.id.txt_virtual;
            TextView txtVirtual = ViewBindings.findChildViewById(rootView, id);
            if (txtVirtual == null) {
                break missingId;
            }

            // The root cast happens only once all nine lookups pass, so a root that is not a
            // ConstraintLayout shows up as ClassCastException here.
            return new ItemDebitCardBinding((ConstraintLayout) rootView, cardAccountNumber, cardAccountValidThrough,
                    cardCvc, cardHolderName, cardLblCvc, imgVirtual, ivCardImage, ivImageFreeze, txtVirtual);
        }
        // Reached only via a break; getResourceName turns the int id into package:type/entry form
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
