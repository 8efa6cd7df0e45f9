/*
 * Binds the item_choose_account_deposit layout to one final field per required child: two images,
 * a text view, a ConstraintLayout and a RelativeLayout, under a LinearLayout root. The inflate
 * overloads differ only in whether a parent is given, and both end in bind. bind looks the five
 * ids up one after another and builds the instance only when all are found. A missing view aborts
 * with a NullPointerException carrying the resource name of the first id not found, so a layout
 * edit that drops or renames a view fails at bind time.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemChooseAccountDepositBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, typed as LinearLayout because bind casts the
     * inflated root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemAccountDepositImage;

    @NonNull
    public final ImageView itemAccountDepositInfoButton;

    @NonNull
    public final ConstraintLayout itemAccountDepositLayout;

    @NonNull
    public final TextView itemAccountDepositText;

    @NonNull
    public final RelativeLayout itemBottomLine;

    private ItemChooseAccountDepositBinding(@NonNull LinearLayout rootView,
                                            @NonNull ImageView itemAccountDepositImage,
                                            @NonNull ImageView itemAccountDepositInfoButton,
                                            @NonNull ConstraintLayout itemAccountDepositLayout,
                                            @NonNull TextView itemAccountDepositText,
                                            @NonNull RelativeLayout itemBottomLine) {
        this.rootView = rootView;
        this.itemAccountDepositImage = itemAccountDepositImage;
        this.itemAccountDepositInfoButton = itemAccountDepositInfoButton;
        this.itemAccountDepositLayout = itemAccountDepositLayout;
        this.itemAccountDepositText = itemAccountDepositText;
        this.itemBottomLine = itemBottomLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChooseAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not turned into layout
        // params, and the view is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChooseAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; attaching is done just below so bind always receives
        // the layout's own root, not the parent.
        View root = inflater.inflate(R.layout.item_choose_account_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChooseAccountDepositBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // Order matters only for the error message: if both itemAccountDepositImage and
        // itemBottomLine are missing, id still holds the image's id when the block is left, and
        // that is what gets reported.
        missingId: {
            id = R.id.itemAccountDepositImage;
            ImageView itemAccountDepositImage = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDepositImage == null) {
                break missingId;
            }

            id = R.id.itemAccountDepositInfoButton;
            ImageView itemAccountDepositInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDepositInfoButton == null) {
                break missingId;
            }

            id = R.id.itemAccountDepositLayout;
            ConstraintLayout itemAccountDepositLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDepositLayout == null) {
                break missingId;
            }

            id = R.id.itemAccountDepositText;
            TextView itemAccountDepositText = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDepositText == null) {
                break missingId;
            }

            id = R.id.itemBottomLine;
            RelativeLayout itemBottomLine = ViewBindings.findChildViewById(rootView, id);
            if (itemBottomLine == null) {
                break missingId;
            }

            return new ItemChooseAccountDepositBinding((LinearLayout) rootView, itemAccountDepositImage,
                    itemAccountDepositInfoButton, itemAccountDepositLayout, itemAccountDepositText, itemBottomLine);
        }
        // Converts the numeric id into its package:type/entry name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
