/*
 * Binds the card_request_item layout, a LinearLayout root holding a button container and an image
 * button, to two typed fields. inflate creates the tree and passes the root to bind. bind resolves
 * both children in order or throws, naming the first missing ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardRequestItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout cardRequestBtnContainer;

    @NonNull
    public final ImageButton cardRequestItemIcon;

    /**
     * Called only from bind, once both lookups have returned non-null views.
     */
    private CardRequestItemBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout cardRequestBtnContainer,
            @NonNull ImageButton cardRequestItemIcon) {
        this.rootView = rootView;
        this.cardRequestBtnContainer = cardRequestBtnContainer;
        this.cardRequestItemIcon = cardRequestItemIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardRequestItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach the root; that happens below, and it needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.card_request_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardRequestItemBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block and skips the return, with id still holding the ID that was
        // not found. For example, if only the container exists, id is R.id.card_request_item_icon.
        missingId: {
            id = R.id.card_request_btn_container;
            ConstraintLayout cardRequestBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardRequestBtnContainer == null) {
                break missingId;
            }

            id = R.id.card_request_item_icon;
            ImageButton cardRequestItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (cardRequestItemIcon == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; another root type throws ClassCastException
            // rather than the missing-ID error.
            return new CardRequestItemBinding((LinearLayout) rootView, cardRequestBtnContainer,
                    cardRequestItemIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
