/*
 * Wraps a view tree built from the accounts_list_item layout and keeps a typed reference to each
 * of its eighteen named child views. One of those references is itself a nested binding for an
 * included divider layout. Either inflate method builds the tree and hands it to bind, which is
 * also the entry point when the tree already exists. bind looks every id up in a fixed order and
 * throws at the first one it cannot find, so an instance is only built after every lookup has
 * succeeded. The object keeps no other state, and all fields are final and set once by the private
 * constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccountsListItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind casts the given view to RelativeLayout
     * before it is stored here, so the root of the bound tree must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView accountBal;

    @NonNull
    public final TextView accountBalDesc;

    @NonNull
    public final TextView accountDueFee;

    @NonNull
    public final TextView accountIban;

    @NonNull
    public final TextView accountInterestDesc;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountType;

    @NonNull
    public final TextView accruedInterest;

    @NonNull
    public final ImageView bankLogo;

    @NonNull
    public final ImageButton btnEdit;

    @NonNull
    public final ImageButton btnMakePmnt;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final TextView creditLimit;

    @NonNull
    public final TextView creditLimitDesc;

    @NonNull
    public final TextView currBal;

    @NonNull
    public final TextView currBalDesc;

    /**
     * Not a plain view but the binding of the included divider layout, built by passing the found
     * view to DividingHorizontalLineBinding.bind.
     */
    @NonNull
    public final DividingHorizontalLineBinding dividerLine;

    @NonNull
    public final TextView dueFee;

    /**
     * Private, so bind is the only way to create an instance, and bind passes each argument only
     * after its lookup has returned non-null.
     */
    private AccountsListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accountBal,
            @NonNull TextView accountBalDesc, @NonNull TextView accountDueFee,
            @NonNull TextView accountIban, @NonNull TextView accountInterestDesc,
            @NonNull TextView accountName, @NonNull TextView accountType,
            @NonNull TextView accruedInterest, @NonNull ImageView bankLogo,
            @NonNull ImageButton btnEdit, @NonNull ImageButton btnMakePmnt,
            @NonNull RelativeLayout container, @NonNull TextView creditLimit,
            @NonNull TextView creditLimitDesc, @NonNull TextView currBal,
            @NonNull TextView currBalDesc, @NonNull DividingHorizontalLineBinding dividerLine,
            @NonNull TextView dueFee) {
        this.rootView = rootView;
        this.accountBal = accountBal;
        this.accountBalDesc = accountBalDesc;
        this.accountDueFee = accountDueFee;
        this.accountIban = accountIban;
        this.accountInterestDesc = accountInterestDesc;
        this.accountName = accountName;
        this.accountType = accountType;
        this.accruedInterest = accruedInterest;
        this.bankLogo = bankLogo;
        this.btnEdit = btnEdit;
        this.btnMakePmnt = btnMakePmnt;
        this.container = container;
        this.creditLimit = creditLimit;
        this.creditLimitDesc = creditLimitDesc;
        this.currBal = currBal;
        this.currBalDesc = currBalDesc;
        this.dividerLine = dividerLine;
        this.dueFee = dueFee;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout attributes get no parent to produce layout
        // params, and the view stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout params; the
        // inflater therefore returns this item's own root rather than the parent, which is what
        // bind needs, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.accounts_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountsListItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before looking it up, so breaking out of this labeled block
        // leaves id holding the first id that was not found; the code after the block turns that
        // id into the error message.
        missingId: {
            id = R.id.account_bal;
            TextView accountBal = ViewBindings.findChildViewById(rootView, id);
            if (accountBal == null) {
                break missingId;
            }

            id = R.id.account_bal_desc;
            TextView accountBalDesc = ViewBindings.findChildViewById(rootView, id);
            if (accountBalDesc == null) {
                break missingId;
            }

            id = R.id.account_due_fee;
            TextView accountDueFee = ViewBindings.findChildViewById(rootView, id);
            if (accountDueFee == null) {
                break missingId;
            }

            id = R.id.account_iban;
            TextView accountIban = ViewBindings.findChildViewById(rootView, id);
            if (accountIban == null) {
                break missingId;
            }

            id = R.id.account_interest_desc;
            TextView accountInterestDesc = ViewBindings.findChildViewById(rootView, id);
            if (accountInterestDesc == null) {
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

            id = R.id.bank_logo;
            ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
            if (bankLogo == null) {
                break missingId;
            }

            id = R.id.btn_edit;
            ImageButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btn_make_pmnt;
            ImageButton btnMakePmnt = ViewBindings.findChildViewById(rootView, id);
            if (btnMakePmnt == null) {
                break missingId;
            }

            // This id comes from another library's R class rather than the app's, but it is looked
            // up the same way, and the view found must be a RelativeLayout.
            id = com.github.quatatia.multiswipe.R.id.container;
            RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.credit_limit;
            TextView creditLimit = ViewBindings.findChildViewById(rootView, id);
            if (creditLimit == null) {
                break missingId;
            }

            id = R.id.credit_limit_desc;
            TextView creditLimitDesc = ViewBindings.findChildViewById(rootView, id);
            if (creditLimitDesc == null) {
                break missingId;
            }

            id = R.id.curr_bal;
            TextView currBal = ViewBindings.findChildViewById(rootView, id);
            if (currBal == null) {
                break missingId;
            }

            id = R.id.curr_bal_desc;
            TextView currBalDesc = ViewBindings.findChildViewById(rootView, id);
            if (currBalDesc == null) {
                break missingId;
            }

            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }
            // The nested binding is created as soon as the divider view is found, so any exception
            // thrown inside DividingHorizontalLineBinding.bind escapes before due_fee is checked.
            DividingHorizontalLineBinding binding_dividerLine = DividingHorizontalLineBinding.bind(dividerLine);

            id = R.id.due_fee;
            TextView dueFee = ViewBindings.findChildViewById(rootView, id);
            if (dueFee == null) {
                break missingId;
            }

            // A found view of the wrong class fails with a ClassCastException at its typed
            // assignment, not with the missing-id error; the root cast here fails the same way if
            // the layout root is not a RelativeLayout.
            return new AccountsListItemBinding((RelativeLayout) rootView, accountBal,
                    accountBalDesc, accountDueFee, accountIban, accountInterestDesc, accountName,
                    accountType, accruedInterest, bankLogo, btnEdit, btnMakePmnt, container,
                    creditLimit, creditLimitDesc, currBal, currBalDesc, binding_dividerLine,
                    dueFee);
        }
        // Example: if account_bal is found and account_bal_desc comes back null, id is
        // R.id.account_bal_desc, and getResourceName gives its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException; only the first missing view in lookup order is
        // named, even if later ones are missing too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
