/*
 * Holds typed references to the views of the card_security_settings_new_3d_code layout, which has
 * a RelativeLayout root. inflate builds the view tree and passes it to bind; bind can also be
 * called on an existing tree. bind checks six required children by ID and either builds the
 * binding through the private constructor or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSecuritySettingsNew3dCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final LinearLayout navigationsButtons;

    @NonNull
    public final TextView new3dCodeMsg;

    @NonNull
    public final View viewBoldLine1;

    @NonNull
    public final View viewBoldLine2;

    /**
     * Arguments are positional and must follow the field order; backButton and confirmButton share
     * the Button type, so a swap would compile silently.
     */
    private CardSecuritySettingsNew3dCodeBinding(@NonNull RelativeLayout rootView,
                                                 @NonNull Button backButton, @NonNull Button confirmButton,
                                                 @NonNull LinearLayout navigationsButtons,
                                                 @NonNull TextView new3dCodeMsg, @NonNull View viewBoldLine1,
                                                 @NonNull View viewBoldLine2) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.navigationsButtons = navigationsButtons;
        this.new3dCodeMsg = new3dCodeMsg;
        this.viewBoldLine1 = viewBoldLine1;
        this.viewBoldLine2 = viewBoldLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSecuritySettingsNew3dCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSecuritySettingsNew3dCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root itself is returned; a non-null parent
        // still supplies layout params for it.
        View root = inflater.inflate(R.layout.card_security_settings_new_3d_code, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSecuritySettingsNew3dCodeBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so that a break leaves the failing ID here for
        // the error message.
        int id;
        // Lookup order decides which ID gets reported: back_button, confirm_button,
        // navigations_buttons, new_3d_code_msg, view_bold_line1, then view_bold_line2, stopping at
        // the first miss.
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The ID is taken from the com.github.quatatia.multiswipe R class, so the layout's
            // confirm button must use that ID.
            id = com.github.quatatia.multiswipe.R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.navigations_buttons;
            LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationsButtons == null) {
                break missingId;
            }

            id = R.id.new_3d_code_msg;
            TextView new3dCodeMsg = ViewBindings.findChildViewById(rootView, id);
            if (new3dCodeMsg == null) {
                break missingId;
            }

            id = R.id.view_bold_line1;
            View viewBoldLine1 = ViewBindings.findChildViewById(rootView, id);
            if (viewBoldLine1 == null) {
                break missingId;
            }

            id = R.id.view_bold_line2;
            View viewBoldLine2 = ViewBindings.findChildViewById(rootView, id);
            if (viewBoldLine2 == null) {
                break missingId;
            }

            // All six views were found; the root is cast to RelativeLayout, which throws
            // ClassCastException if the layout's root is of another type.
            return new CardSecuritySettingsNew3dCodeBinding((RelativeLayout) rootView, backButton,
                    confirmButton, navigationsButtons, new3dCodeMsg, viewBoldLine1, viewBoldLine2);
        }
        // Only reached through a break, with id still set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
