/*
 * Wraps the fragment_bank_package_preview layout and gives typed references to its root
 * ConstraintLayout, eight PmtSummaryViewNewDesign rows, one ImageView, one LinearLayout and three
 * separators. The inflate overloads inflate the layout and pass its root to bind, which resolves
 * every view by id in a fixed order. Separators are handled differently from the other views: the
 * view found for each one is passed to DividingHorizontalLineBinding.bind, and the resulting
 * nested binding is stored instead of the raw view. A missing id stops binding with an exception
 * that names that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class FragmentBankPackagePreviewBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout, and getRoot returns it unchanged.
     * A layout whose top element is another type makes bind throw a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PmtSummaryViewNewDesign accountDetailBankPackage;

    @NonNull
    public final PmtSummaryViewNewDesign cardChoiceBankPackage;

    /**
     * This field holds a nested binding rather than a View. It is built by passing the view found
     * under R.id.chardChoiceSeparator to DividingHorizontalLineBinding.bind.
     */
    @NonNull
    public final DividingHorizontalLineBinding chardChoiceSeparator;

    @NonNull
    public final PmtSummaryViewNewDesign docStatusBankPackage;

    @NonNull
    public final PmtSummaryViewNewDesign infoForCardBankPackage;

    /**
     * This is a nested binding built the same way, from the view found under
     * R.id.infoForCardSeparator.
     */
    @NonNull
    public final DividingHorizontalLineBinding infoForCardSeparator;

    @NonNull
    public final PmtSummaryViewNewDesign nameOfPackageBankPackage;

    @NonNull
    public final ImageView pdfImageBankPackage;

    @NonNull
    public final PmtSummaryViewNewDesign placeDeliverBankPackage;

    /**
     * This is a nested binding built the same way, from the view found under
     * R.id.placeDeliverSeparator.
     */
    @NonNull
    public final DividingHorizontalLineBinding placeDeliverSeparator;

    @NonNull
    public final LinearLayout pmtSumContainter;

    @NonNull
    public final PmtSummaryViewNewDesign referenceBankPackage;

    @NonNull
    public final PmtSummaryViewNewDesign userDataBankPackage;

    /**
     * Only bind calls this constructor, after every lookup has succeeded, so all thirteen view
     * fields come from non-null values. Eight parameters share the type PmtSummaryViewNewDesign
     * and three share DividingHorizontalLineBinding, so swapping two of them in the call from bind
     * would still compile but bind rows to the wrong fields.
     */
    private FragmentBankPackagePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull PmtSummaryViewNewDesign accountDetailBankPackage,
            @NonNull PmtSummaryViewNewDesign cardChoiceBankPackage,
            @NonNull DividingHorizontalLineBinding chardChoiceSeparator,
            @NonNull PmtSummaryViewNewDesign docStatusBankPackage,
            @NonNull PmtSummaryViewNewDesign infoForCardBankPackage,
            @NonNull DividingHorizontalLineBinding infoForCardSeparator,
            @NonNull PmtSummaryViewNewDesign nameOfPackageBankPackage,
            @NonNull ImageView pdfImageBankPackage,
            @NonNull PmtSummaryViewNewDesign placeDeliverBankPackage,
            @NonNull DividingHorizontalLineBinding placeDeliverSeparator,
            @NonNull LinearLayout pmtSumContainter,
            @NonNull PmtSummaryViewNewDesign referenceBankPackage,
            @NonNull PmtSummaryViewNewDesign userDataBankPackage) {
        this.rootView = rootView;
        this.accountDetailBankPackage = accountDetailBankPackage;
        this.cardChoiceBankPackage = cardChoiceBankPackage;
        this.chardChoiceSeparator = chardChoiceSeparator;
        this.docStatusBankPackage = docStatusBankPackage;
        this.infoForCardBankPackage = infoForCardBankPackage;
        this.infoForCardSeparator = infoForCardSeparator;
        this.nameOfPackageBankPackage = nameOfPackageBankPackage;
        this.pdfImageBankPackage = pdfImageBankPackage;
        this.placeDeliverBankPackage = placeDeliverBankPackage;
        this.placeDeliverSeparator = placeDeliverSeparator;
        this.pmtSumContainter = pmtSumContainter;
        this.referenceBankPackage = referenceBankPackage;
        this.userDataBankPackage = userDataBankPackage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root is created without container layout params and is left
     * detached; the caller has to add getRoot() somewhere.
     */
    @NonNull
    public static FragmentBankPackagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankPackagePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is always false here, so parent is used only for the root's layout params.
        // Attaching is done manually below so that bind receives the inflated root itself and not
        // the parent, which an attaching inflate would return.
        View root = inflater.inflate(R.layout.fragment_bank_package_preview, parent, false);
        // A true attachToParent combined with a null parent throws a NullPointerException at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankPackagePreviewBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it still holds the id that failed,
        // and the message below names that view. The checks run in the order written, so only the
        // first absent view is reported, even if several are missing.
        int id;
        missingId: {
            id = R.id.accountDetailBankPackage;
            PmtSummaryViewNewDesign accountDetailBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailBankPackage == null) {
                break missingId;
            }

            id = R.id.cardChoiceBankPackage;
            PmtSummaryViewNewDesign cardChoiceBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (cardChoiceBankPackage == null) {
                break missingId;
            }

            id = R.id.chardChoiceSeparator;
            // The separator is fetched as a plain View because it is wrapped on the next step. A
            // null result breaks out before DividingHorizontalLineBinding.bind is ever called.
            View chardChoiceSeparator = ViewBindings.findChildViewById(rootView, id);
            if (chardChoiceSeparator == null) {
                break missingId;
            }
            // From here on the method keeps only the nested binding; the raw separator View is not
            // stored in any field of this class.
            DividingHorizontalLineBinding binding_chardChoiceSeparator = DividingHorizontalLineBinding.bind(chardChoiceSeparator);

            id = R.id.docStatusBankPackage;
            PmtSummaryViewNewDesign docStatusBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (docStatusBankPackage == null) {
                break missingId;
            }

            id = R.id.infoForCardBankPackage;
            PmtSummaryViewNewDesign infoForCardBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (infoForCardBankPackage == null) {
                break missingId;
            }

            id = R.id.infoForCardSeparator;
            View infoForCardSeparator = ViewBindings.findChildViewById(rootView, id);
            if (infoForCardSeparator == null) {
                break missingId;
            }
            // This wraps the second separator in the same way as the first.
            DividingHorizontalLineBinding binding_infoForCardSeparator = DividingHorizontalLineBinding.bind(infoForCardSeparator);

            id = R.id.nameOfPackageBankPackage;
            PmtSummaryViewNewDesign nameOfPackageBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (nameOfPackageBankPackage == null) {
                break missingId;
            }

            id = R.id.pdfImageBankPackage;
            ImageView pdfImageBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (pdfImageBankPackage == null) {
                break missingId;
            }

            id = R.id.placeDeliverBankPackage;
            PmtSummaryViewNewDesign placeDeliverBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (placeDeliverBankPackage == null) {
                break missingId;
            }

            id = R.id.placeDeliverSeparator;
            View placeDeliverSeparator = ViewBindings.findChildViewById(rootView, id);
            if (placeDeliverSeparator == null) {
                break missingId;
            }
            // This wraps the third separator in the same way as the first.
            DividingHorizontalLineBinding binding_placeDeliverSeparator = DividingHorizontalLineBinding.bind(placeDeliverSeparator);

            id = R.id.pmt_sum_containter;
            LinearLayout pmtSumContainter = ViewBindings.findChildViewById(rootView, id);
            if (pmtSumContainter == null) {
                break missingId;
            }

            id = R.id.referenceBankPackage;
            PmtSummaryViewNewDesign referenceBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (referenceBankPackage == null) {
                break missingId;
            }

            id = R.id.userDataBankPackage;
            PmtSummaryViewNewDesign userDataBankPackage = ViewBindings.findChildViewById(rootView, id);
            if (userDataBankPackage == null) {
                break missingId;
            }

            // This is reached only after all thirteen lookups succeed. The three nested bindings
            // fill the separator slots, not the raw views found for them.
            return new FragmentBankPackagePreviewBinding((ConstraintLayout) rootView,
                    accountDetailBankPackage, cardChoiceBankPackage, binding_chardChoiceSeparator,
                    docStatusBankPackage, infoForCardBankPackage, binding_infoForCardSeparator,
                    nameOfPackageBankPackage, pdfImageBankPackage, placeDeliverBankPackage,
                    binding_placeDeliverSeparator, pmtSumContainter, referenceBankPackage,
                    userDataBankPackage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name, for example "com.alvador.fibank:id/pdfImageBankPackage",
        // so the missing view can be found in the layout file.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
