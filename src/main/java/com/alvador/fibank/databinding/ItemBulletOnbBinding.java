/*
 * Gives typed access to the views of the item_bullet_onb layout so callers need no id lookups of
 * their own. Either inflate overload builds the tree and passes its root to bind. bind finds the
 * two text views, the divider and the inner ConstraintLayout in a fixed order, wraps the divider
 * in a nested binding and calls the private constructor. The first id it cannot find ends binding
 * with an exception.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemBulletOnbBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed back by getRoot; bind casts the root to LinearLayout only
     * after every lookup has succeeded.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView bulletDesc;

    @NonNull
    public final TextView bulletName;

    @NonNull
    public final DividingHorizontalLineBinding dividerLine;

    @NonNull
    public final ConstraintLayout itemAccountDepositLayout;

    private ItemBulletOnbBinding(@NonNull LinearLayout rootView, @NonNull TextView bulletDesc,
                                 @NonNull TextView bulletName, @NonNull DividingHorizontalLineBinding dividerLine,
                                 @NonNull ConstraintLayout itemAccountDepositLayout) {
        this.rootView = rootView;
        this.bulletDesc = bulletDesc;
        this.bulletName = bulletName;
        this.dividerLine = dividerLine;
        this.itemAccountDepositLayout = itemAccountDepositLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBulletOnbBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBulletOnbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Inflates with attachToParent false so the root is added by the code below, not by the
        // inflater; parent is still passed so the root's layout params fit it. With attachToParent
        // true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_bullet_onb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBulletOnbBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        // Checks run top to bottom and each break leaves id holding the id just tried, so only the
        // first missing view is named: with bulletDesc and divider_line both absent, the message
        // names bulletDesc.
        missingId: {
            id = R.id.bulletDesc;
            TextView bulletDesc = ViewBindings.findChildViewById(rootView, id);
            if (bulletDesc == null) {
                break missingId;
            }

            id = R.id.bulletName;
            TextView bulletName = ViewBindings.findChildViewById(rootView, id);
            if (bulletName == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View divider_line = ViewBindings.findChildViewById(rootView, id);
            if (divider_line == null) {
                break missingId;
            }
            // The divider is exposed through its own binding class, built from the view just
            // found, before itemAccountDepositLayout is checked.
            DividingHorizontalLineBinding dividerLine = DividingHorizontalLineBinding.bind(divider_line);

            id = R.id.itemAccountDepositLayout;
            ConstraintLayout itemAccountDepositLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemAccountDepositLayout == null) {
                break missingId;
            }

            return new ItemBulletOnbBinding((LinearLayout) rootView, bulletDesc, bulletName, dividerLine,
                    itemAccountDepositLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
