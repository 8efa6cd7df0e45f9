/*
 * Binds the views of the fragment_open_account_deposit_contract layout, whose top view is a
 * RelativeLayout, to typed fields. inflate inflates the layout and passes its top view to bind.
 * bind looks up eight required children by id in a fixed order and either builds an instance
 * holding all of them or throws at the first missing one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentOpenAccountDepositContractBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button backButton;

    @NonNull
    public final Button continueButton;

    @NonNull
    public final WebView htmlContract;

    @NonNull
    public final LinearLayout navigationButtons;

    @NonNull
    public final TextView openStandardAccountText;

    @NonNull
    public final TextView progressCompletionText;

    @NonNull
    public final ProgressBar progressbar90Or80;

    /**
     * Here the ScrollView is a child looked up like the others, and the root is a RelativeLayout.
     * The deposit binding in this package uses its ScrollView as the root instead.
     */
    @NonNull
    public final ScrollView scrollViewLayout;

    /**
     * Private, so instances come only from bind, after all eight lookups succeed. The two Button
     * and the two TextView parameters are matched by position, so swapping either pair compiles
     * but binds each field to the other view.
     */
    private FragmentOpenAccountDepositContractBinding(@NonNull RelativeLayout rootView,
                                                      @NonNull Button backButton, @NonNull Button continueButton,
                                                      @NonNull WebView htmlContract, @NonNull LinearLayout navigationButtons,
                                                      @NonNull TextView openStandardAccountText, @NonNull TextView progressCompletionText,
                                                      @NonNull ProgressBar progressbar90Or80, @NonNull ScrollView scrollViewLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.continueButton = continueButton;
        this.htmlContract = htmlContract;
        this.navigationButtons = navigationButtons;
        this.openStandardAccountText = openStandardAccountText;
        this.progressCompletionText = progressCompletionText;
        this.progressbar90Or80 = progressbar90Or80;
        this.scrollViewLayout = scrollViewLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOpenAccountDepositContractBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOpenAccountDepositContractBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the layout's own top view is returned, then attaches it by hand. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_open_account_deposit_contract, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    /**
     * rootView must come from this layout. A missing child throws NullPointerException naming the
     * first one missed, in the order checked below. A root that is not a RelativeLayout fails the
     * cast at the return.
     */
    @NonNull
    public static FragmentOpenAccountDepositContractBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.backButton;
            Button backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.continueButton;
            Button continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = R.id.htmlContract;
            WebView htmlContract = ViewBindings.findChildViewById(rootView, id);
            if (htmlContract == null) {
                break missingId;
            }

            id = R.id.navigationButtons;
            LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
            if (navigationButtons == null) {
                break missingId;
            }

            id = R.id.openStandardAccountText;
            TextView openStandardAccountText = ViewBindings.findChildViewById(rootView, id);
            if (openStandardAccountText == null) {
                break missingId;
            }

            id = R.id.progressCompletionText;
            TextView progressCompletionText = ViewBindings.findChildViewById(rootView, id);
            if (progressCompletionText == null) {
                break missingId;
            }

            // The resource id keeps its underscores (progressbar_90_or_80) while the field is
            // named progressbar90Or80, so a search for one name will not find the other.
            id = R.id.progressbar_90_or_80;
            ProgressBar progressbar90Or80 = ViewBindings.findChildViewById(rootView, id);
            if (progressbar90Or80 == null) {
                break missingId;
            }

            id = R.id.scrollViewLayout;
            ScrollView scrollViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewLayout == null) {
                break missingId;
            }

            return new FragmentOpenAccountDepositContractBinding((RelativeLayout) rootView, backButton,
                    continueButton, htmlContract, navigationButtons, openStandardAccountText,
                    progressCompletionText, progressbar90Or80, scrollViewLayout);
        }
        // id still holds the lookup that failed. For example, if both continueButton and
        // scrollViewLayout are missing, the message names continueButton, which is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
