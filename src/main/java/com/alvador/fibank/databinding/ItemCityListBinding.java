/*
 * Binds the item_city_list layout, whose ConstraintLayout root doubles as mainLayout, together
 * with three text views found by id. Inflating goes through bind, which throws naming the first of
 * the three ids that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemCityListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind takes it from the root itself rather than from a lookup, so it
     * can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final TextView tvCityName;

    @NonNull
    public final TextView tvCityNameImage;

    @NonNull
    public final TextView tvCityNameText;

    private ItemCityListBinding(@NonNull ConstraintLayout rootView,
                                @NonNull ConstraintLayout mainLayout, @NonNull TextView tvCityName,
                                @NonNull TextView tvCityNameImage, @NonNull TextView tvCityNameText) {
        this.rootView = rootView;
        this.mainLayout = mainLayout;
        this.tvCityName = tvCityName;
        this.tvCityNameImage = tvCityNameImage;
        this.tvCityNameText = tvCityNameText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Attachment is left to the lines below so the value passed to bind is the inflated root;
        // with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_city_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCityListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is reported below.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every text view is present.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            // Lookups go tv_city_name, then tv_city_name_image, then tv_city_name_text; id is
            // reassigned before each, so a break reports the one that failed.
            id = R.id.tv_city_name;
            TextView tvCityName = ViewBindings.findChildViewById(rootView, id);
            if (tvCityName == null) {
                break missingId;
            }

            id = R.id.tv_city_name_image;
            TextView tvCityNameImage = ViewBindings.findChildViewById(rootView, id);
            if (tvCityNameImage == null) {
                break missingId;
            }

            id = R.id.tv_city_name_text;
            TextView tvCityNameText = ViewBindings.findChildViewById(rootView, id);
            if (tvCityNameText == null) {
                break missingId;
            }

            return new ItemCityListBinding((ConstraintLayout) rootView, mainLayout, tvCityName, tvCityNameImage,
                    tvCityNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
