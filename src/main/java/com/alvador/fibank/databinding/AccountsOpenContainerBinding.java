/*
 * Wraps the view tree of the accounts_open_container layout and keeps a typed reference to each of
 * its fifteen named views, one of them a binding for an included horizontal divider.
 * AccountsOpenBinding.bind passes here the view it finds under the container id, so these checks
 * also guard that outer binding. Either inflate method builds the tree and calls bind. bind looks
 * each id up in a fixed order and stops at the first one missing, so an instance exists only after
 * all of them are found. Fields are final and set once by the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccountsOpenContainerBinding implements ViewBinding {
    /**
     * Exposed through getRoot; bind casts the given view to RelativeLayout before it is stored
     * here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountIban;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView accruedInterest;

    @NonNull
    public final ImageButton btnCopyIban;

    /**
     * Resolved from the same container id that AccountsOpenBinding uses to find this binding's
     * root, but here it is looked up under that root and must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RelativeLayout containerLcyAvlBal;

    @NonNull
    public final LinearLayout depositInfoContainer;

    /**
     * Binding of the included divider, created from the view found under deposit_info_line.
     */
    @NonNull
    public final DividingHorizontalLineBinding depositInfoLine;

    @NonNull
    public final TextView lcyAvlBal;

    @NonNull
    public final TextView lcyDifCurrDesc;

    @NonNull
    public final TextView maturityDate;

    @NonNull
    public final TextView totalDate;

    @NonNull
    public final TextView totalSum;

    @NonNull
    public final TextView totalTitle;

    /**
     * Private; bind calls it only once every view and the nested divider binding are in hand.
     */
    private AccountsOpenContainerBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView accountIban, @NonNull TextView accountName,
            @NonNull TextView accountType, @NonNull TextView accruedInterest,
            @NonNull ImageButton btnCopyIban, @NonNull LinearLayout container,
            @NonNull RelativeLayout containerLcyAvlBal,
            @NonNull LinearLayout depositInfoContainer,
            @NonNull DividingHorizontalLineBinding depositInfoLine, @NonNull TextView lcyAvlBal,
            @NonNull TextView lcyDifCurrDesc, @NonNull TextView maturityDate,
            @NonNull TextView totalDate, @NonNull TextView totalSum, @NonNull TextView totalTitle) {
        this.rootView = rootView;
        this.accountIban = accountIban;
        this.accountName = accountName;
        this.accountType = accountType;
        this.accruedInterest = accruedInterest;
        this.btnCopyIban = btnCopyIban;
        this.container = container;
        this.containerLcyAvlBal = containerLcyAvlBal;
        this.depositInfoContainer = depositInfoContainer;
        this.depositInfoLine = depositInfoLine;
        this.lcyAvlBal = lcyAvlBal;
        this.lcyDifCurrDesc = lcyDifCurrDesc;
        this.maturityDate = maturityDate;
        this.totalDate = totalDate;
        this.totalSum = totalSum;
        this.totalTitle = totalTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountsOpenContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from one and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountsOpenContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is always this layout's root, which bind
        // needs; attaching to the parent is done separately below.
        View root = inflater.inflate(R.layout.accounts_open_container, parent, false);
        // parent must be non-null when attachToParent is true, as addView is called on it
        // unchecked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountsOpenContainerBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each id is assigned before its lookup, so a break leaves id at the view that was not
        // found.
        missingId: {
            id = R.id.account_iban;
            TextView accountIban = ViewBindings.findChildViewById(rootView, id);
            if (accountIban == null) {
                break missingId;
            }

            id = R.id.account_name;
            TextView accountName = ViewBindings.findChildViewById(rootView, id);
            if (accountName == null) {
                break missingId;
            }

            id = R.id.account_type;
            TextView accountType = ViewBindings.findChildViewById(rootView, id);
            if (accountType == null) {
                break missingId;
            }

            id = R.id.accrued_interest;
            TextView accruedInterest = ViewBindings.findChildViewById(rootView, id);
            if (accruedInterest == null) {
                break missingId;
            }

            id = R.id.btn_copy_iban;
            ImageButton btnCopyIban = ViewBindings.findChildViewById(rootView, id);
            if (btnCopyIban == null) {
                break missingId;
            }

            // Unlike the other ids here, this one comes from another library's R class; the
            // assignment to LinearLayout fails with a ClassCastException if the view found is of
            // another type.
            id = com.github.quatatia.multiswipe.R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_lcy_avl_bal;
            RelativeLayout containerLcyAvlBal = ViewBindings.findChildViewById(rootView, id);
            if (containerLcyAvlBal == null) {
                break missingId;
            }

            id = R.id.deposit_info_container;
            LinearLayout depositInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (depositInfoContainer == null) {
                break missingId;
            }

            id = R.id.deposit_info_line;
            View depositInfoLine = ViewBindings.findChildViewById(rootView, id);
            if (depositInfoLine == null) {
                break missingId;
            }
            // An exception thrown by DividingHorizontalLineBinding.bind escapes from here, before
            // lcy_avl_bal and the later ids are checked.
            DividingHorizontalLineBinding binding_depositInfoLine = DividingHorizontalLineBinding.bind(depositInfoLine);

            id = R.id.lcy_avl_bal;
            TextView lcyAvlBal = ViewBindings.findChildViewById(rootView, id);
            if (lcyAvlBal == null) {
                break missingId;
            }

            id = R.id.lcy_dif_curr_desc;
            TextView lcyDifCurrDesc = ViewBindings.findChildViewById(rootView, id);
            if (lcyDifCurrDesc == null) {
                break missingId;
            }

            id = R.id.maturity_date;
            TextView maturityDate = ViewBindings.findChildViewById(rootView, id);
            if (maturityDate == null) {
                break missingId;
            }

            id = R.id.total_date;
            TextView totalDate = ViewBindings.findChildViewById(rootView, id);
            if (totalDate == null) {
                break missingId;
            }

            id = R.id.total_sum;
            TextView totalSum = ViewBindings.findChildViewById(rootView, id);
            if (totalSum == null) {
                break missingId;
            }

            id = R.id.total_title;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle == null) {
                break missingId;
            }

            // The root cast needs a RelativeLayout; when this binding is built from
            // AccountsOpenBinding.bind, the root is the view found there under the container id.
            return new AccountsOpenContainerBinding((RelativeLayout) rootView, accountIban,
                    accountName, accountType, accruedInterest, btnCopyIban, container,
                    containerLcyAvlBal, depositInfoContainer, binding_depositInfoLine, lcyAvlBal,
                    lcyDifCurrDesc, maturityDate, totalDate, totalSum, totalTitle);
        }
        // Example: if every view up to maturity_date is found and total_date is not, id is
        // R.id.total_date and its full resource name is appended to the message; any later missing
        // ids go unreported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
