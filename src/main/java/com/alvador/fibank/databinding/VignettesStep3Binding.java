/*
 * Wraps the vignettes_step3 layout so callers reach its thirteen child views through typed final
 * fields instead of repeated id lookups. Either inflate overload builds the view tree and hands
 * its root to bind, and bind can also be called on a tree inflated elsewhere. bind looks up each
 * child in a fixed order. Only when all of them are found does it call the private constructor,
 * which stores them with the RelativeLayout root that getRoot returns. A missing child stops
 * binding with a NullPointerException that names that child's resource id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.NewListView.NewRecyclerViewWithoutHeaderAndItemsWithOption;

public final class VignettesStep3Binding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills this by casting the view it was given to RelativeLayout, and
     * that cast runs only after every child lookup has succeeded.
     */
    @NonNull private final RelativeLayout rootView;

    @Nullable

    public final Button addVignetteBtn;

    @Nullable

    public final RelativeLayout adultCardShadow;

    @Nullable

    public final Button backButton;

    @Nullable

    public final Button confirmButton;

    @Nullable

    public final LinearLayout details;

    @Nullable

    public final LinearLayout navigationsButtons;

    @Nullable

    public final TextView progressInfo;

    @Nullable

    public final ProgressBar progressbarStep3;

    @Nullable

    public final LinearLayout termsAndConditions;

    @Nullable

    public final CheckBox termsAndConditionsCb;

    @Nullable

    public final ImageView termsAndConditionsIv;

    @Nullable

    public final TextView termsAndConditionsTv;

    @Nullable

    public final NewRecyclerViewWithoutHeaderAndItemsWithOption vignettesRecycler;

    /**
     * Only stores references and does no lookups or checks, so all validation has already happened
     * in bind before this runs.
     */
    private VignettesStep3Binding(@NonNull RelativeLayout rootView, @Nullable Button addVignetteBtn,
                                  @Nullable RelativeLayout adultCardShadow, @Nullable Button backButton,
                                  @Nullable Button confirmButton, @Nullable LinearLayout details,
                                  @Nullable LinearLayout navigationsButtons, @Nullable TextView progressInfo,
                                  @Nullable ProgressBar progressbarStep3, @Nullable LinearLayout termsAndConditions,
                                  @Nullable CheckBox termsAndConditionsCb, @Nullable ImageView termsAndConditionsIv,
                                  @Nullable TextView termsAndConditionsTv,
                                  @Nullable NewRecyclerViewWithoutHeaderAndItemsWithOption vignettesRecycler) {
        this.rootView = rootView;
        this.addVignetteBtn = addVignetteBtn;
        this.adultCardShadow = adultCardShadow;
        this.backButton = backButton;
        this.confirmButton = confirmButton;
        this.details = details;
        this.navigationsButtons = navigationsButtons;
        this.progressInfo = progressInfo;
        this.progressbarStep3 = progressbarStep3;
        this.termsAndConditions = termsAndConditions;
        this.termsAndConditionsCb = termsAndConditionsCb;
        this.termsAndConditionsIv = termsAndConditionsIv;
        this.termsAndConditionsTv = termsAndConditionsTv;
        this.vignettesRecycler = vignettesRecycler;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is not
     * attached; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static VignettesStep3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VignettesStep3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attaching, so a given parent only supplies layout
        // params and the inflater returns the inflated root rather than the parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.vignettes_step3, parent, false);
        // With attachToParent true the parent must be non-null, since a null parent throws
        // NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VignettesStep3Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        // The labeled block is a single failure exit: any failed lookup breaks out past the
        // return, and id still holds the id that was being looked up when it failed.
        missingId: {
            id = R.id.add_vignette_btn;
            // The result type is inferred from the variable, so a view with this id but of another
            // class throws ClassCastException here instead of counting as missing.
            Button addVignetteBtn = ViewBindings.findChildViewById(rootView, id);
            if (addVignetteBtn == null) {
                break missingId;
            }

            id = R.id.adult_card_shadow;
            RelativeLayout adultCardShadow = ViewBindings.findChildViewById(rootView, id);
            if (adultCardShadow == null) {
                break missingId;
            }

            id = R.id.back_button;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // This lookup uses the id constant from the com.github.quatatia.multiswipe package's R
            // class rather than the app's own R, so the layout's view must carry that resource id.
            id = com.github.quatatia.multiswipe.R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.details;
            LinearLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.navigations_buttons;
            LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationsButtons == null) {
                break missingId;
            }

            id = R.id.progress_info;
            TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressInfo == null) {
                break missingId;
            }

            id = R.id.progressbar_step3;
            ProgressBar progressbarStep3 = ViewBindings.findChildViewById(rootView, id);
            if (progressbarStep3 == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions;
            LinearLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditions == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_cb;
            CheckBox termsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsCb == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_iv;
            ImageView termsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsIv == null) {
                break missingId;
            }

            id = R.id.terms_and_conditions_tv;
            TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
            if (termsAndConditionsTv == null) {
                break missingId;
            }

            id = R.id.vignettes_recycler;
            NewRecyclerViewWithoutHeaderAndItemsWithOption vignettesRecycler = ViewBindings.findChildViewById(rootView, id);
            if (vignettesRecycler == null) {
                break missingId;
            }

            // The root cast here is the last step, so a root of the wrong type is reported only
            // when all thirteen children exist.
            return new VignettesStep3Binding((RelativeLayout) rootView, addVignetteBtn, adultCardShadow,
                    backButton, confirmButton, details, navigationsButtons, progressInfo, progressbarStep3,
                    termsAndConditions, termsAndConditionsCb, termsAndConditionsIv, termsAndConditionsTv,
                    vignettesRecycler);
        }
        // Lookups stop at the first null, so when several views are absent only the earliest
        // checked is named. For example, with both back_button and details missing, the message
        // names back_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
