/*
 * Holds typed references to the views of the card_security_settings_change_phone layout, whose
 * root is a RelativeLayout. Callers get an instance from inflate, which builds the view tree and
 * passes it to bind, or call bind directly on a tree that already exists. bind finds each required
 * child by ID, wraps the two divider views in their own DividingHorizontalLineLightGrayBinding
 * objects and hands everything to the private constructor, so every public field is non-null once
 * an instance exists. If any lookup fails, no instance is built and a NullPointerException naming
 * the missing resource is thrown instead.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSecuritySettingsChangePhoneBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot so the root keeps its RelativeLayout type; bind
     * casts the view it receives, so a root of any other type fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final TextView changePhoneAlert;

    @NonNull
    public final TextView changePhoneMsg;

    @NonNull
    public final EditText changePhoneNew;

    @NonNull
    public final Button confirmButton;

    /**
     * Not the divider view itself but a nested binding that bind builds from the view with ID
     * first_line, so the divider's own children are reached through this object.
     */
    @NonNull
    public final DividingHorizontalLineLightGrayBinding firstLine;

    @NonNull
    public final ImageView infoImageView;

    @NonNull
    public final LinearLayout navigationsButtons;

    /**
     * Built the same way as firstLine, from the view with ID second_line.
     */
    @NonNull
    public final DividingHorizontalLineLightGrayBinding secondLine;

    @NonNull
    public final View viewBoldLine1;

    @NonNull
    public final View viewBoldLine2;

    /**
     * Parameters are positional and mirror the field order; bind must pass them in exactly this
     * order, and several share a type, so swapping two of them would still compile.
     */
    private CardSecuritySettingsChangePhoneBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull Button backButton, @NonNull TextView changePhoneAlert,
                                                   @NonNull TextView changePhoneMsg, @NonNull EditText changePhoneNew,
                                                   @NonNull Button confirmButton,
                                                   @NonNull DividingHorizontalLineLightGrayBinding firstLine,
                                                   @NonNull ImageView infoImageView,
                                                   @NonNull LinearLayout navigationsButtons,
                                                   @NonNull DividingHorizontalLineLightGrayBinding secondLine,
                                                   @NonNull View viewBoldLine1, @NonNull View viewBoldLine2) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.changePhoneAlert = changePhoneAlert;
        this.changePhoneMsg = changePhoneMsg;
        this.changePhoneNew = changePhoneNew;
        this.confirmButton = confirmButton;
        this.firstLine = firstLine;
        this.infoImageView = infoImageView;
        this.navigationsButtons = navigationsButtons;
        this.secondLine = secondLine;
        this.viewBoldLine1 = viewBoldLine1;
        this.viewBoldLine2 = viewBoldLine2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSecuritySettingsChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSecuritySettingsChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout params for the root, but
        // attachToRoot is false so the inflated root, not the parent, is returned and handed to
        // bind; attaching is then done by hand.
        View root = inflater.inflate(R.layout.card_security_settings_change_phone, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached before bind runs, so if bind throws, the view stays in the
        // parent.
        return bind(root);
    }

    @NonNull
    public static CardSecuritySettingsChangePhoneBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID whose
        // lookup just failed, which the error message then names.
        int id;
        // Lookups run in a fixed order and stop at the first miss: if change_phone_msg and
        // view_bold_line2 were both absent, only change_phone_msg would be reported.
        missingId: {
            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.change_phone_alert;
            TextView changePhoneAlert = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneAlert == null) {
                break missingId;
            }

            id = R.id.change_phone_msg;
            TextView changePhoneMsg = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneMsg == null) {
                break missingId;
            }

            id = R.id.change_phone_new;
            EditText changePhoneNew = ViewBindings.findChildViewById(rootView, id);
            if (changePhoneNew == null) {
                break missingId;
            }

            // This ID comes from the R class of the com.github.quatatia.multiswipe package, not
            // the app's own R, so the layout's confirm button must carry that ID.
            id = com.github.quatatia.multiswipe.R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.first_line;
            // Found as a plain View because the next step wraps it in a nested binding; the null
            // check comes first so that nested bind never receives null.
            View firstLine = ViewBindings.findChildViewById(rootView, id);
            if (firstLine == null) {
                break missingId;
            }
            DividingHorizontalLineLightGrayBinding binding_firstLine = DividingHorizontalLineLightGrayBinding.bind(firstLine);

            id = R.id.info_image_view;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.navigations_buttons;
            LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationsButtons == null) {
                break missingId;
            }

            id = R.id.second_line;
            View secondLine = ViewBindings.findChildViewById(rootView, id);
            if (secondLine == null) {
                break missingId;
            }
            DividingHorizontalLineLightGrayBinding binding_secondLine = DividingHorizontalLineLightGrayBinding.bind(secondLine);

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

            // The cast is made only after all eleven lookups have succeeded.
            return new CardSecuritySettingsChangePhoneBinding((RelativeLayout) rootView, backButton,
                    changePhoneAlert, changePhoneMsg, changePhoneNew, confirmButton, binding_firstLine,
                    infoImageView, navigationsButtons, binding_secondLine, viewBoldLine1, viewBoldLine2);
        }
        // Reached only through a break; getResourceName turns the numeric ID into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
