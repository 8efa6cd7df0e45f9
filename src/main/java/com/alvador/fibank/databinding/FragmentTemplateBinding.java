/*
 * Binds the views of the fragment_template layout into typed final fields, so callers reach each
 * child without doing their own lookups. Either inflate overload creates the layout and hands the
 * new root to bind. bind fetches every required child by id, wraps the two included sub-layouts in
 * their own binding classes, and passes all results to the private constructor, which only stores
 * them. If any required child is absent, bind throws instead of returning a partial binding, so a
 * returned binding always has every field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.FromAccountWidget;
import com.alvador.fibank.ui.newDesign.widgets.PaymentDetailsWidget;
import com.alvador.fibank.ui.newDesign.widgets.SendToWidget;

/**
 * Holds one reference per required view. The public container field and the private root are the
 * same ConstraintLayout object, because bind assigns both from the view it is given.
 */
public final class FragmentTemplateBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, the ViewBinding interface method. It holds the
     * same object as container.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PaymentDetailsWidget cardView5;

    @NonNull
    public final FromAccountWidget cardViewFromAccount;

    @NonNull
    public final CardView cardViewLiablePerson;

    @NonNull
    public final SendToWidget cardViewSendTo;

    @NonNull
    public final ConstraintLayout constraintLayoutOne;

    /**
     * Not found by a child lookup: bind casts the root view itself into this field.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final RecyclerView documentsRV;

    @NonNull
    public final LinearLayout llCompleteTransaction;

    /**
     * A binding for an included layout rather than a raw View. bind builds it from the child whose
     * id is progress_bar_custom.
     */
    @NonNull
    public final CustomProgressBarBinding progressBarCustom;

    @NonNull
    public final AppCompatButton reloadTemplate;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Like progressBarCustom, this is a nested binding, built from the child whose id is
     * toolbarPaymentSummary.
     */
    @NonNull
    public final ToolbarMainBinding toolbarPaymentSummary;

    @NonNull
    public final TextView tvExecutionDateLiablePerson;

    @NonNull
    public final TextView tvInfoLiablePerson;

    @NonNull
    public final TextView tvLbLExecutionDateLiablePerson;

    @NonNull
    public final TextView tvLbLInfoLiablePerson;

    @NonNull
    public final TextView tvLbLName;

    @NonNull
    public final TextView tvLbLPaymentSystemLiablePerson;

    @NonNull
    public final TextView tvLbLUic;

    @NonNull
    public final TextView tvLblFromAccount;

    @NonNull
    public final TextView tvLblLiablePerson2;

    @NonNull
    public final TextView tvLblPaymentDetails;

    @NonNull
    public final TextView tvLblSendTo;

    @NonNull
    public final TextView tvNameLiablePerson;

    @NonNull
    public final TextView tvPaymentSystemLiablePerson;

    @NonNull
    public final TextView tvUic;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. Arguments are
     * stored as given, with no further checks.
     */
    private FragmentTemplateBinding(@NonNull ConstraintLayout rootView,
            @NonNull PaymentDetailsWidget cardView5, @NonNull FromAccountWidget cardViewFromAccount,
            @NonNull CardView cardViewLiablePerson, @NonNull SendToWidget cardViewSendTo,
            @NonNull ConstraintLayout constraintLayoutOne, @NonNull ConstraintLayout container,
            @NonNull RecyclerView documentsRV, @NonNull LinearLayout llCompleteTransaction,
            @NonNull CustomProgressBarBinding progressBarCustom,
            @NonNull AppCompatButton reloadTemplate, @NonNull ScrollView scrollView,
            @NonNull ToolbarMainBinding toolbarPaymentSummary,
            @NonNull TextView tvExecutionDateLiablePerson, @NonNull TextView tvInfoLiablePerson,
            @NonNull TextView tvLbLExecutionDateLiablePerson,
            @NonNull TextView tvLbLInfoLiablePerson, @NonNull TextView tvLbLName,
            @NonNull TextView tvLbLPaymentSystemLiablePerson, @NonNull TextView tvLbLUic,
            @NonNull TextView tvLblFromAccount, @NonNull TextView tvLblLiablePerson2,
            @NonNull TextView tvLblPaymentDetails, @NonNull TextView tvLblSendTo,
            @NonNull TextView tvNameLiablePerson, @NonNull TextView tvPaymentSystemLiablePerson,
            @NonNull TextView tvUic) {
        this.rootView = rootView;
        this.cardView5 = cardView5;
        this.cardViewFromAccount = cardViewFromAccount;
        this.cardViewLiablePerson = cardViewLiablePerson;
        this.cardViewSendTo = cardViewSendTo;
        this.constraintLayoutOne = constraintLayoutOne;
        this.container = container;
        this.documentsRV = documentsRV;
        this.llCompleteTransaction = llCompleteTransaction;
        this.progressBarCustom = progressBarCustom;
        this.reloadTemplate = reloadTemplate;
        this.scrollView = scrollView;
        this.toolbarPaymentSummary = toolbarPaymentSummary;
        this.tvExecutionDateLiablePerson = tvExecutionDateLiablePerson;
        this.tvInfoLiablePerson = tvInfoLiablePerson;
        this.tvLbLExecutionDateLiablePerson = tvLbLExecutionDateLiablePerson;
        this.tvLbLInfoLiablePerson = tvLbLInfoLiablePerson;
        this.tvLbLName = tvLbLName;
        this.tvLbLPaymentSystemLiablePerson = tvLbLPaymentSystemLiablePerson;
        this.tvLbLUic = tvLbLUic;
        this.tvLblFromAccount = tvLblFromAccount;
        this.tvLblLiablePerson2 = tvLblLiablePerson2;
        this.tvLblPaymentDetails = tvLblPaymentDetails;
        this.tvLblSendTo = tvLblSendTo;
        this.tvNameLiablePerson = tvNameLiablePerson;
        this.tvPaymentSystemLiablePerson = tvPaymentSystemLiablePerson;
        this.tvUic = tvUic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not
        // attached. The caller must add getRoot() to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. A non-null parent still supplies
        // layout params for the root, and the add itself happens below.
        View root = inflater.inflate(R.layout.fragment_template, parent, false);
        // parent must be non-null whenever attachToParent is true. With (null, true), the addView
        // call throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If a lookup then throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the id of the first missing one is reported.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below. The block can't
        // fall through, because it ends in a return. A new lookup must assign id before its null
        // check, or the error message will name the previous view.
        missingId: {
            id = R.id.cardView5;
            // findChildViewById is generic, so its result is cast to the declared type at
            // assignment. A view that has this id but is of another class fails with
            // ClassCastException, not with the missing-view error.
            PaymentDetailsWidget cardView5 = ViewBindings.findChildViewById(rootView, id);
            if (cardView5 == null) {
                break missingId;
            }

            id = R.id.card_view_from_account;
            FromAccountWidget cardViewFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (cardViewFromAccount == null) {
                break missingId;
            }

            id = R.id.card_view_liable_person;
            CardView cardViewLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (cardViewLiablePerson == null) {
                break missingId;
            }

            id = R.id.card_view_send_to;
            SendToWidget cardViewSendTo = ViewBindings.findChildViewById(rootView, id);
            if (cardViewSendTo == null) {
                break missingId;
            }

            id = R.id.constraint_layout_one;
            ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutOne == null) {
                break missingId;
            }

            // The root itself is cast here, not looked up. This comes after five lookups, so a
            // missing cardView5, for example, is reported before a root of the wrong type raises
            // ClassCastException.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.documentsRV;
            RecyclerView documentsRV = ViewBindings.findChildViewById(rootView, id);
            if (documentsRV == null) {
                break missingId;
            }

            id = R.id.ll_complete_transaction;
            LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
            if (llCompleteTransaction == null) {
                break missingId;
            }

            id = R.id.progress_bar_custom;
            // Fetched as a plain View because it is the root of an included layout. Its own
            // binding class resolves the views inside it.
            View progressBarCustom = ViewBindings.findChildViewById(rootView, id);
            if (progressBarCustom == null) {
                break missingId;
            }
            // Any failure inside the included layout comes from CustomProgressBarBinding.bind, not
            // from this labeled block.
            CustomProgressBarBinding binding_progressBarCustom = CustomProgressBarBinding.bind(progressBarCustom);

            id = R.id.reloadTemplate;
            AppCompatButton reloadTemplate = ViewBindings.findChildViewById(rootView, id);
            if (reloadTemplate == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.toolbarPaymentSummary;
            View toolbarPaymentSummary = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPaymentSummary == null) {
                break missingId;
            }
            // Same pattern as the progress bar: the toolbar's inner views are resolved by
            // ToolbarMainBinding.bind.
            ToolbarMainBinding binding_toolbarPaymentSummary = ToolbarMainBinding.bind(toolbarPaymentSummary);

            id = R.id.tv_execution_date_liable_person;
            TextView tvExecutionDateLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvExecutionDateLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_info_liable_person;
            TextView tvInfoLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvInfoLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_lbL_execution_date_liable_person;
            TextView tvLbLExecutionDateLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvLbLExecutionDateLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_lbL_info_liable_person;
            TextView tvLbLInfoLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvLbLInfoLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_lbL_name;
            TextView tvLbLName = ViewBindings.findChildViewById(rootView, id);
            if (tvLbLName == null) {
                break missingId;
            }

            id = R.id.tv_lbL_payment_system_liable_person;
            TextView tvLbLPaymentSystemLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvLbLPaymentSystemLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_lbL_uic;
            TextView tvLbLUic = ViewBindings.findChildViewById(rootView, id);
            if (tvLbLUic == null) {
                break missingId;
            }

            id = R.id.tv_lbl_from_account;
            TextView tvLblFromAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvLblFromAccount == null) {
                break missingId;
            }

            id = R.id.tv_lbl_liable_person2;
            TextView tvLblLiablePerson2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLblLiablePerson2 == null) {
                break missingId;
            }

            id = R.id.tv_lbl_payment_details;
            TextView tvLblPaymentDetails = ViewBindings.findChildViewById(rootView, id);
            if (tvLblPaymentDetails == null) {
                break missingId;
            }

            id = R.id.tv_lbl_send_to;
            TextView tvLblSendTo = ViewBindings.findChildViewById(rootView, id);
            if (tvLblSendTo == null) {
                break missingId;
            }

            id = R.id.tv_name_liable_person;
            TextView tvNameLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvNameLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_payment_system_liable_person;
            TextView tvPaymentSystemLiablePerson = ViewBindings.findChildViewById(rootView, id);
            if (tvPaymentSystemLiablePerson == null) {
                break missingId;
            }

            id = R.id.tv_uic;
            TextView tvUic = ViewBindings.findChildViewById(rootView, id);
            if (tvUic == null) {
                break missingId;
            }

            // rootView and container both receive the same root object. This cast can't fail,
            // because the identical cast already succeeded above.
            return new FragmentTemplateBinding((ConstraintLayout) rootView, cardView5,
                    cardViewFromAccount, cardViewLiablePerson, cardViewSendTo, constraintLayoutOne,
                    container, documentsRV, llCompleteTransaction, binding_progressBarCustom,
                    reloadTemplate, scrollView, binding_toolbarPaymentSummary,
                    tvExecutionDateLiablePerson, tvInfoLiablePerson, tvLbLExecutionDateLiablePerson,
                    tvLbLInfoLiablePerson, tvLbLName, tvLbLPaymentSystemLiablePerson, tvLbLUic,
                    tvLblFromAccount, tvLblLiablePerson2, tvLblPaymentDetails, tvLblSendTo,
                    tvNameLiablePerson, tvPaymentSystemLiablePerson, tvUic);
        }
        // Reached only through a break, so id holds the lookup that failed. For example, if tv_uic
        // were absent, the message would end with its full resource name in the form
        // package:id/tv_uic.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
