/*
 * Binds the item_country_code layout, a ConstraintLayout root with one required ImageView,
 * ivMobile. inflate creates the tree, and bind looks up iv_mobile, returning the binding or
 * throwing with that id's resource name when it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemCountryCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivMobile;

    private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMobile) {
        this.rootView = rootView;
        this.ivMobile = ivMobile;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Attachment is done by hand below so bind gets the inflated root; attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.item_country_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCountryCodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.iv_mobile;
            // This is the only lookup, so a failure here is the only way to reach the exception
            // below.
            ImageView ivMobile = ViewBindings.findChildViewById(rootView, id);
            if (ivMobile == null) {
                break missingId;
            }

            // The root is cast after the lookup; a root of another type throws ClassCastException
            // rather than the missing-view error.
            return new ItemCountryCodeBinding((ConstraintLayout) rootView, ivMobile);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
