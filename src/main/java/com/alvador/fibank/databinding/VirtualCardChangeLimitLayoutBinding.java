/*
 * Binds the virtual_card_change_limit_layout tree to typed fields so callers can reach its twenty
 * child views directly. The two inflate overloads inflate the layout and optionally attach it,
 * then delegate to bind. bind looks up every child under its id in a fixed order and passes the
 * results to the private constructor only when none is null. A missing child ends binding with a
 * NullPointerException naming the id that failed. The RelativeLayout root, kept privately, is
 * exposed through getRoot.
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
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.CardSelectionButtonContainer;
import com.alvador.fibank.ui.widget.CurrenciesButtonContainer;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;
import com.alvador.fibank.ui.widget.NavigationButtons;
import com.alvador.fibank.ui.widget.RadioSelection;
import com.alvador.fibank.ui.widget.SeekBar;

public final class VirtualCardChangeLimitLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot; filled by casting bind's argument to RelativeLayout after all twenty
     * child lookups succeed.
     */
    @NonNull private final RelativeLayout rootView;

    @Nullable

    public final DropDownNewDesignWithBorder accountsDropDown;

    @Nullable

    public final LinearLayout cardSelection;

    @Nullable

    public final CardSelectionButtonContainer cardSelectionContainer;

    /**
     * Its id constant R.id.cardTypeLayout is camelCase while most ids here are snake_case; the
     * constant must match the layout's android:id exactly, or it does not exist and the code does
     * not compile.
     */
    @Nullable

    public final LinearLayout cardTypeLayout;

    @Nullable

    public final RadioSelection cardTypeRadioSelection;

    @Nullable

    public final LinearLayout container;

    @Nullable

    public final CurrenciesButtonContainer currenciesContainer;

    @Nullable

    public final ImageView infoButton;

    @Nullable

    public final FloatLabelEditTextNew keyword;

    @Nullable

    public final TextView keywordDescriptionTv;

    @Nullable

    public final LinearLayout keywordLayout;

    @Nullable

    public final TextView keywordTv;

    /**
     * This SeekBar is the app's com.alvador.fibank.ui.widget.SeekBar, not android.widget.SeekBar. A
     * platform SeekBar under this id fails the cast in bind.
     */
    @Nullable

    public final SeekBar limitSeekbar;

    @Nullable

    public final LinearLayout limitTypeLayout;

    @Nullable

    public final LinearLayout limitTypeLayoutLimit;

    @Nullable

    public final TextView limitTypeTextChooseLimit;

    @Nullable

    public final NavigationButtons navButtons;

    /**
     * Same app SeekBar class as limitSeekbar, so a platform SeekBar under this id also fails the
     * cast in bind.
     */
    @Nullable

    public final SeekBar newCardLimitSeekbar;

    @Nullable

    public final TextView textChooseCurrency;

    @Nullable

    public final ProgressBarNewDesign virtualCardProgressBar;

    /**
     * Arguments arrive in bind's lookup order. Many share a type (eight LinearLayout or TextView,
     * two SeekBar), so swapping two of the same type compiles but wires the wrong view to a field.
     */
    private VirtualCardChangeLimitLayoutBinding(@NonNull RelativeLayout rootView,
                                                @Nullable DropDownNewDesignWithBorder accountsDropDown,
                                                @Nullable LinearLayout cardSelection,
                                                @Nullable CardSelectionButtonContainer cardSelectionContainer,
                                                @Nullable LinearLayout cardTypeLayout,
                                                @Nullable RadioSelection cardTypeRadioSelection,
                                                @Nullable LinearLayout container,
                                                @Nullable CurrenciesButtonContainer currenciesContainer,
                                                @Nullable ImageView infoButton, @Nullable FloatLabelEditTextNew keyword,
                                                @Nullable TextView keywordDescriptionTv,
                                                @Nullable LinearLayout keywordLayout, @Nullable TextView keywordTv,
                                                @Nullable SeekBar limitSeekbar, @Nullable LinearLayout limitTypeLayout,
                                                @Nullable LinearLayout limitTypeLayoutLimit,
                                                @Nullable TextView limitTypeTextChooseLimit,
                                                @Nullable NavigationButtons navButtons,
                                                @Nullable SeekBar newCardLimitSeekbar,
                                                @Nullable TextView textChooseCurrency,
                                                @Nullable ProgressBarNewDesign virtualCardProgressBar) {
        this.rootView = rootView;
        this.accountsDropDown = accountsDropDown;
        this.cardSelection = cardSelection;
        this.cardSelectionContainer = cardSelectionContainer;
        this.cardTypeLayout = cardTypeLayout;
        this.cardTypeRadioSelection = cardTypeRadioSelection;
        this.container = container;
        this.currenciesContainer = currenciesContainer;
        this.infoButton = infoButton;
        this.keyword = keyword;
        this.keywordDescriptionTv = keywordDescriptionTv;
        this.keywordLayout = keywordLayout;
        this.keywordTv = keywordTv;
        this.limitSeekbar = limitSeekbar;
        this.limitTypeLayout = limitTypeLayout;
        this.limitTypeLayoutLimit = limitTypeLayoutLimit;
        this.limitTypeTextChooseLimit = limitTypeTextChooseLimit;
        this.navButtons = navButtons;
        this.newCardLimitSeekbar = newCardLimitSeekbar;
        this.textChooseCurrency = textChooseCurrency;
        this.virtualCardProgressBar = virtualCardProgressBar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and has no container layout params until
     * the caller adds it somewhere.
     */
    @NonNull
    public static VirtualCardChangeLimitLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VirtualCardChangeLimitLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so a given parent only provides layout params and inflate
        // returns this layout's own root; attaching happens next.
        View root = inflater.inflate(R.layout.virtual_card_change_limit_layout, parent, false);
        // Requires a non-null parent: a null parent with attachToParent true throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VirtualCardChangeLimitLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // Any failed lookup breaks out of this block, skipping the return. id keeps the value set
        // just before the failing lookup, so the code after the block can name it.
        missingId: {
            id = R.id.accounts_drop_down;
            // The type is inferred from the variable, so a view under this id that is not a
            // DropDownNewDesignWithBorder throws ClassCastException rather than being reported as
            // missing; the same holds for each lookup below.
            DropDownNewDesignWithBorder accountsDropDown = ViewBindings.findChildViewById(rootView, id);
            if (accountsDropDown == null) {
                break missingId;
            }

            id = R.id.card_selection;
            LinearLayout cardSelection = ViewBindings.findChildViewById(rootView, id);
            if (cardSelection == null) {
                break missingId;
            }

            id = R.id.card_selection_container;
            CardSelectionButtonContainer cardSelectionContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardSelectionContainer == null) {
                break missingId;
            }

            id = R.id.cardTypeLayout;
            LinearLayout cardTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeLayout == null) {
                break missingId;
            }

            id = R.id.card_type_radio_selection;
            RadioSelection cardTypeRadioSelection = ViewBindings.findChildViewById(rootView, id);
            if (cardTypeRadioSelection == null) {
                break missingId;
            }

            // Uses the id constant from the com.github.quatatia.multiswipe package's R class, not
            // the app's R, unlike the ids around it.
            id = com.github.quatatia.multiswipe.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.currencies_container;
            CurrenciesButtonContainer currenciesContainer = ViewBindings.findChildViewById(rootView, id);
            if (currenciesContainer == null) {
                break missingId;
            }

            id = R.id.info_button;
            ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.keyword;
            FloatLabelEditTextNew keyword = ViewBindings.findChildViewById(rootView, id);
            if (keyword == null) {
                break missingId;
            }

            id = R.id.keyword_description_tv;
            TextView keywordDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (keywordDescriptionTv == null) {
                break missingId;
            }

            id = R.id.keyword_layout;
            LinearLayout keywordLayout = ViewBindings.findChildViewById(rootView, id);
            if (keywordLayout == null) {
                break missingId;
            }

            id = R.id.keyword_tv;
            TextView keywordTv = ViewBindings.findChildViewById(rootView, id);
            if (keywordTv == null) {
                break missingId;
            }

            id = R.id.limit_seekbar;
            SeekBar limitSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (limitSeekbar == null) {
                break missingId;
            }

            // limitTypeLayout and limitTypeLayoutLimit are separate ids and each must be present;
            // a layout that has only one of them fails here or at the next check.
            id = R.id.limitTypeLayout;
            LinearLayout limitTypeLayout = ViewBindings.findChildViewById(rootView, id);
            if (limitTypeLayout == null) {
                break missingId;
            }

            id = R.id.limitTypeLayoutLimit;
            LinearLayout limitTypeLayoutLimit = ViewBindings.findChildViewById(rootView, id);
            if (limitTypeLayoutLimit == null) {
                break missingId;
            }

            id = R.id.limit_type_text_choose_limit;
            TextView limitTypeTextChooseLimit = ViewBindings.findChildViewById(rootView, id);
            if (limitTypeTextChooseLimit == null) {
                break missingId;
            }

            id = R.id.navButtons;
            NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
            if (navButtons == null) {
                break missingId;
            }

            id = R.id.new_card_limit_seekbar;
            SeekBar newCardLimitSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (newCardLimitSeekbar == null) {
                break missingId;
            }

            id = R.id.text_choose_currency;
            TextView textChooseCurrency = ViewBindings.findChildViewById(rootView, id);
            if (textChooseCurrency == null) {
                break missingId;
            }

            id = R.id.virtualCardProgressBar;
            ProgressBarNewDesign virtualCardProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardProgressBar == null) {
                break missingId;
            }

            // The RelativeLayout cast comes last, so a wrong root type surfaces only when every
            // child has been found.
            return new VirtualCardChangeLimitLayoutBinding((RelativeLayout) rootView, accountsDropDown,
                    cardSelection, cardSelectionContainer, cardTypeLayout, cardTypeRadioSelection, container,
                    currenciesContainer, infoButton, keyword, keywordDescriptionTv, keywordLayout, keywordTv,
                    limitSeekbar, limitTypeLayout, limitTypeLayoutLimit, limitTypeTextChooseLimit, navButtons,
                    newCardLimitSeekbar, textChooseCurrency, virtualCardProgressBar);
        }
        // Only the first failing id is reported. If keyword_layout is absent but every id checked
        // before it is found, the message ends with the resource name for keyword_layout, even if
        // later ids are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
