/*
 * Binds the cards_open_installments_container layout, a LinearLayout root with an icon, a title
 * and an inner RelativeLayout, to three typed fields. inflate creates the views and passes the
 * root to bind, and the cards_open binding calls bind on its installments_container child. bind
 * finds ic, installmentsLayout and title in that order and throws a NullPointerException naming
 * the first that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardsOpenInstallmentsContainerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ic;

    /**
     * Exposed only as a container; views inside it are not bound here, so code that fills it has
     * to find or add its children itself.
     */
    @NonNull
    public final RelativeLayout installmentsLayout;

    @NonNull
    public final TextView title;

    /**
     * Private so that instances come only from bind, with every field already checked.
     */
    private CardsOpenInstallmentsContainerBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ic, @NonNull RelativeLayout installmentsLayout,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.ic = ic;
        this.installmentsLayout = installmentsLayout;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardsOpenInstallmentsContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardsOpenInstallmentsContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind receives this layout's root rather than the parent.
        View root = inflater.inflate(R.layout.cards_open_installments_container, parent, false);
        // attachToParent true with a null parent fails here with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardsOpenInstallmentsContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The ic and title ids also appear in the second container; each bind searches only
            // beneath its own rootView, so the two never resolve to each other's views.
            id = R.id.ic;
            ImageView ic = ViewBindings.findChildViewById(rootView, id);
            if (ic == null) {
                break missingId;
            }

            id = R.id.installmentsLayout;
            RelativeLayout installmentsLayout = ViewBindings.findChildViewById(rootView, id);
            if (installmentsLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new CardsOpenInstallmentsContainerBinding((LinearLayout) rootView, ic,
                    installmentsLayout, title);
        }
        // If, say, only title is absent, id ends as R.id.title and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
