/*
 * Binds the virtual_card_change_pin_layout tree to its RelativeLayout root, three
 * DigitInputFieldView fields and one NavigationButtons field. Both inflate overloads funnel into
 * bind, which looks up the four children and constructs the binding only when all are present.
 * Otherwise it throws NullPointerException with the missing id's resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.DigitInputFieldView;
import com.alvador.fibank.ui.widget.NavigationButtons;

public final class VirtualCardChangePinLayoutBinding implements ViewBinding {

    @NonNull private final RelativeLayout rootView;

    @Nullable

    public final DigitInputFieldView confirmNewPin;

    @Nullable

    public final NavigationButtons navButtons;

    @Nullable

    public final DigitInputFieldView newPin;

    @Nullable

    public final DigitInputFieldView oldPin;

    /**
     * Three parameters share DigitInputFieldView, so only position tells confirmNewPin, newPin and
     * oldPin apart. bind passes them in that same order, and swapping two would compile but mix up
     * the fields.
     */
    private VirtualCardChangePinLayoutBinding(@NonNull RelativeLayout rootView,
                                              @Nullable DigitInputFieldView confirmNewPin,
                                              @Nullable NavigationButtons navButtons,
                                              @Nullable DigitInputFieldView newPin, @Nullable DigitInputFieldView oldPin) {
        this.rootView = rootView;
        this.confirmNewPin = confirmNewPin;
        this.navButtons = navButtons;
        this.newPin = newPin;
        this.oldPin = oldPin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VirtualCardChangePinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static VirtualCardChangePinLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so the returned root is this layout's RelativeLayout; a given
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.virtual_card_change_pin_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VirtualCardChangePinLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Checks run in the order confirm_new_pin, navButtons, new_pin, old_pin. If both new_pin
        // and old_pin are missing, the exception names new_pin.
        missingId: {
            id = R.id.confirm_new_pin;
            DigitInputFieldView confirmNewPin = ViewBindings.findChildViewById(rootView, id);
            if (confirmNewPin == null) {
                break missingId;
            }

            id = R.id.navButtons;
            NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
            if (navButtons == null) {
                break missingId;
            }

            id = R.id.new_pin;
            DigitInputFieldView newPin = ViewBindings.findChildViewById(rootView, id);
            if (newPin == null) {
                break missingId;
            }

            id = R.id.old_pin;
            DigitInputFieldView oldPin = ViewBindings.findChildViewById(rootView, id);
            if (oldPin == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all four lookups succeed.
            return new VirtualCardChangePinLayoutBinding((RelativeLayout) rootView, confirmNewPin,
                    navButtons, newPin, oldPin);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
