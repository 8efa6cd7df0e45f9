/*
 * Holds typed references to the views of the card_selection_button_container_layout layout, whose
 * root is a LinearLayout. It pairs two LinearLayout containers with two CardSelectionButton
 * widgets from the app's own widget package. inflate builds the tree and hands it to bind, which
 * finds all four views by ID and either returns the binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CardSelectionButton;

public final class CardSelectionButtonContainerLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a LinearLayout; bind casts the given root to that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view with ID first_radio_btn in the layout must be a
     * LinearLayout or the lookup's assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout firstRadioBtn;

    /**
     * Typed as the app's CardSelectionButton widget; a plain view with ID master_card_selection
     * would fail the cast.
     */
    @NonNull
    public final CardSelectionButton masterCardSelection;

    @NonNull
    public final LinearLayout secondRadioBtn;

    @NonNull
    public final CardSelectionButton visaCardSelection;

    /**
     * Positional arguments in field order; the two LinearLayouts and the two CardSelectionButtons
     * could be swapped with no compile error.
     */
    private CardSelectionButtonContainerLayoutBinding(@NonNull LinearLayout rootView,
                                                      @NonNull LinearLayout firstRadioBtn,
                                                      @NonNull CardSelectionButton masterCardSelection,
                                                      @NonNull LinearLayout secondRadioBtn,
                                                      @NonNull CardSelectionButton visaCardSelection) {
        this.rootView = rootView;
        this.firstRadioBtn = firstRadioBtn;
        this.masterCardSelection = masterCardSelection;
        this.secondRadioBtn = secondRadioBtn;
        this.visaCardSelection = visaCardSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSelectionButtonContainerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSelectionButtonContainerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned; a non-null
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.card_selection_button_container_layout, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSelectionButtonContainerLayoutBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress, so after a break it names the view that was not
        // found.
        int id;
        // Order is first_radio_btn, master_card_selection, second_radio_btn, visa_card_selection,
        // and only the first miss is reported.
        missingId: {
            id = R.id.first_radio_btn;
            LinearLayout firstRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioBtn == null) {
                break missingId;
            }

            id = R.id.master_card_selection;
            CardSelectionButton masterCardSelection = ViewBindings.findChildViewById(rootView, id);
            if (masterCardSelection == null) {
                break missingId;
            }

            id = R.id.second_radio_btn;
            LinearLayout secondRadioBtn = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioBtn == null) {
                break missingId;
            }

            id = R.id.visa_card_selection;
            CardSelectionButton visaCardSelection = ViewBindings.findChildViewById(rootView, id);
            if (visaCardSelection == null) {
                break missingId;
            }

            // Reached once all four lookups succeed; the root cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new CardSelectionButtonContainerLayoutBinding((LinearLayout) rootView, firstRadioBtn,
                    masterCardSelection, secondRadioBtn, visaCardSelection);
        }
        // getResourceName turns the failing numeric ID into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
