/*
 * Wraps the fragment_bank_package_document layout and holds typed references to its root and nine
 * of its views. Either inflate overload inflates the layout and hands the new root to bind.
 * Callers can also call bind directly on a view that is already inflated. bind looks up each view
 * by id in a fixed order, and on the first one it cannot find it throws an exception carrying that
 * id's resource name. A returned instance therefore has every field set to a non-null view.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentBankPackageDocumentBinding implements ViewBinding {
    /**
     * This is the same View object that was passed to bind, cast to LinearLayout, and getRoot
     * returns it unchanged. If the layout's top element is any other type, bind fails with a
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button backButtonBackPackageDoc;

    @NonNull
    public final Button confirmButtonBankPackageDoc;

    @NonNull
    public final LinearLayout navigationsButtons;

    @NonNull
    public final TextView progressInfo;

    @NonNull
    public final ProgressBar progressbarStep5;

    @NonNull
    public final RelativeLayout relativeLayout2;

    @NonNull
    public final RelativeLayout relativeLayout4;

    @NonNull
    public final TextView termHeader;

    @NonNull
    public final WebView termsCondContentBackPackage;

    /**
     * The constructor is private, so bind is the only way to build an instance, and bind passes
     * only views it has already found. The fields are final and are never reassigned after this
     * point.
     */
    private FragmentBankPackageDocumentBinding(@NonNull LinearLayout rootView,
            @NonNull Button backButtonBackPackageDoc, @NonNull Button confirmButtonBankPackageDoc,
            @NonNull LinearLayout navigationsButtons, @NonNull TextView progressInfo,
            @NonNull ProgressBar progressbarStep5, @NonNull RelativeLayout relativeLayout2,
            @NonNull RelativeLayout relativeLayout4, @NonNull TextView termHeader,
            @NonNull WebView termsCondContentBackPackage) {
        this.rootView = rootView;
        this.backButtonBackPackageDoc = backButtonBackPackageDoc;
        this.confirmButtonBankPackageDoc = confirmButtonBankPackageDoc;
        this.navigationsButtons = navigationsButtons;
        this.progressInfo = progressInfo;
        this.progressbarStep5 = progressbarStep5;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout4 = relativeLayout4;
        this.termHeader = termHeader;
        this.termsCondContentBackPackage = termsCondContentBackPackage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with a null parent means the root gets no layout params from a container and is
     * not attached anywhere. The caller must add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static FragmentBankPackageDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankPackageDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This always passes false for attachment, so parent only supplies layout params for the
        // new root. Attaching happens by hand just below, because inflating with attachment on
        // would return the parent instead of the inflated root that bind needs.
        View root = inflater.inflate(R.layout.fragment_bank_package_document, parent, false);
        // If attachToParent is true and parent is null, parent.addView throws a
        // NullPointerException, so a parent is required whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankPackageDocumentBinding bind(@NonNull View rootView) {
        // Each step stores its id before the lookup, so when a lookup returns null and the break
        // leaves the block, id still names the missing view. Views are checked in the order below,
        // and only the first missing one is reported; for example, if both term_header and
        // terms_cond_content_back_package are absent, the message names term_header.
        int id;
        missingId: {
            id = R.id.backButtonBackPackageDoc;
            Button backButtonBackPackageDoc = ViewBindings.findChildViewById(rootView, id);
            if (backButtonBackPackageDoc == null) {
                break missingId;
            }

            id = R.id.confirmButtonBankPackageDoc;
            Button confirmButtonBankPackageDoc = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonBankPackageDoc == null) {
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

            id = R.id.progressbar_step_5;
            ProgressBar progressbarStep5 = ViewBindings.findChildViewById(rootView, id);
            if (progressbarStep5 == null) {
                break missingId;
            }

            id = R.id.relativeLayout2;
            RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

            id = R.id.relativeLayout4;
            RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

            id = R.id.term_header;
            TextView termHeader = ViewBindings.findChildViewById(rootView, id);
            if (termHeader == null) {
                break missingId;
            }

            id = R.id.terms_cond_content_back_package;
            WebView termsCondContentBackPackage = ViewBindings.findChildViewById(rootView, id);
            if (termsCondContentBackPackage == null) {
                break missingId;
            }

            // This is reached only when all nine lookups returned non-null, so every argument
            // meets the constructor's @NonNull markings.
            return new FragmentBankPackageDocumentBinding((LinearLayout) rootView,
                    backButtonBackPackageDoc, confirmButtonBankPackageDoc, navigationsButtons,
                    progressInfo, progressbarStep5, relativeLayout2, relativeLayout4, termHeader,
                    termsCondContentBackPackage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example "com.alvador.fibank:id/term_header",
        // rather than the bare int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
