/*
 * Binds the vignettes_step4 layout, whose root is a ScrollView, to typed fields for the root and
 * twelve children found by id. The root also fills the details field. Both inflate overloads
 * inflate the layout and pass its root to bind, which resolves each child in a fixed order and
 * constructs the binding only if every lookup succeeds. Otherwise it throws NullPointerException
 * with the resource name of the first id that could not be found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class VignettesStep4Binding implements ViewBinding {

    /**
     * The same object as details: bind casts the one root view to ScrollView for both fields.
     */
    @NonNull private final ScrollView rootView;

    /**
     * Because bind fills this by casting the root, a root of any other type fails with
     * ClassCastException before any child lookup runs.
     */
    @Nullable

    public final ScrollView details;

    @Nullable

    public final TextView email;

    @Nullable

    public final FloatLabelEditTextNew emailEdit;

    @Nullable

    public final LinearLayout payBtn;

    @Nullable

    public final Button payButton;

    @Nullable

    public final TextView paymentAmount;

    @Nullable

    public final PmtSummaryViewNewDesign paymentMethod;

    @Nullable

    public final TextView progressInfo;

    @Nullable

    public final ProgressBar progressbarStep4;

    @Nullable

    public final FrameLayout tabcontent;

    @Nullable

    public final FragmentTabHostCustomNewDesign tabhost;

    @Nullable

    public final LinearLayout tabhostLayout;

    /**
     * Typed only as View, so any view class under this id is accepted without a cast failure.
     */
    @Nullable

    public final View view;

    /**
     * Parameters follow bind's lookup order, and several share a type (TextView, LinearLayout), so
     * swapping two of those would still compile but bind the wrong views.
     */
    private VignettesStep4Binding(@NonNull ScrollView rootView, @Nullable ScrollView details,
                                  @Nullable TextView email, @Nullable FloatLabelEditTextNew emailEdit,
                                  @Nullable LinearLayout payBtn, @Nullable Button payButton,
                                  @Nullable TextView paymentAmount, @Nullable PmtSummaryViewNewDesign paymentMethod,
                                  @Nullable TextView progressInfo, @Nullable ProgressBar progressbarStep4,
                                  @Nullable FrameLayout tabcontent, @Nullable FragmentTabHostCustomNewDesign tabhost,
                                  @Nullable LinearLayout tabhostLayout, @Nullable View view) {
        this.rootView = rootView;
        this.details = details;
        this.email = email;
        this.emailEdit = emailEdit;
        this.payBtn = payBtn;
        this.payButton = payButton;
        this.paymentAmount = paymentAmount;
        this.paymentMethod = paymentMethod;
        this.progressInfo = progressInfo;
        this.progressbarStep4 = progressbarStep4;
        this.tabcontent = tabcontent;
        this.tabhost = tabhost;
        this.tabhostLayout = tabhostLayout;
        this.view = view;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is neither attached nor given container layout params; the caller
     * places getRoot() itself.
     */
    @NonNull
    public static VignettesStep4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VignettesStep4Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is kept separate so the returned root is always the inflated ScrollView. A
        // null parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.vignettes_step4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VignettesStep4Binding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The root view itself is the "details" scroll view.
            ScrollView details = (ScrollView) rootView;

            id = R.id.email;
            TextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_edit;
            FloatLabelEditTextNew emailEdit = ViewBindings.findChildViewById(rootView, id);
            if (emailEdit == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            LinearLayout payBtn = ViewBindings.findChildViewById(rootView, id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.payButton;
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }

            id = R.id.payment_amount;
            TextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = R.id.payment_method;
            PmtSummaryViewNewDesign paymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethod == null) {
                break missingId;
            }

            id = R.id.progress_info;
            TextView progressInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressInfo == null) {
                break missingId;
            }

            id = R.id.progressbar_step4;
            ProgressBar progressbarStep4 = ViewBindings.findChildViewById(rootView, id);
            if (progressbarStep4 == null) {
                break missingId;
            }

            // tabcontent and tabhost use the platform's android.R ids rather than app ids, so the
            // layout must declare them with the android namespace.
            id = android.R.id.tabcontent;
            FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
            if (tabcontent == null) {
                break missingId;
            }

            id = android.R.id.tabhost;
            // Assigned to FragmentTabHostCustomNewDesign, so any view under android.R.id.tabhost
            // that is not of that class throws ClassCastException here.
            FragmentTabHostCustomNewDesign tabhost = ViewBindings.findChildViewById(rootView, id);
            if (tabhost == null) {
                break missingId;
            }

            id = R.id.tabhost_layout;
            LinearLayout tabhostLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabhostLayout == null) {
                break missingId;
            }

            // This id is taken from the eu.wellevex.sdk package's R class rather than the app's R.
            id = eu.wellevex.sdk.R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // details and the first argument are the same ScrollView instance.
            return new VignettesStep4Binding((ScrollView) rootView, details, email, emailEdit, payBtn,
                    payButton, paymentAmount, paymentMethod, progressInfo, progressbarStep4, tabcontent,
                    tabhost, tabhostLayout, view);
        }
        // Names the first id whose lookup returned null. If only payButton is absent, the lookups
        // from email to pay_btn succeed and getResourceName yields a name in the package:id/entry
        // form for payButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
