/*
 * Binds the views of the fragment_open_account_deposit layout to typed fields, so callers reach
 * them without their own lookups. A caller either calls inflate, which inflates the layout and
 * hands its top view to bind, or calls bind directly on a view already inflated from that layout.
 * bind looks up every required child by id in a fixed order. It then either builds an instance
 * holding all of them or throws at the first id it cannot find. An instance holds nothing but
 * these references, set once in the constructor, with the ScrollView root returned by getRoot.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Holds one final reference per required view. The constructor is private and only bind calls it,
 * after every lookup has succeeded, so no field of a built instance is null.
 */
public final class FragmentOpenAccountDepositBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and exposed through getRoot as ViewBinding requires.
     * bind casts the passed view to ScrollView, so the layout must have a ScrollView at its top.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The accounts, deposits and investments RecyclerViews and the two title TextViews are only
     * held here. This class sets no adapter, text or listener on any of them.
     */
    @NonNull
    public final RecyclerView accountsRecyclerView;

    @NonNull
    public final TextView addAccountFromAnotherBankText;

    /**
     * First of 30 ImageButton fields named bank1 to bank30, declared in string order of their
     * names, so bank10 to bank19 sit between bank1 and bank2. The constructor and bind follow the
     * same order.
     */
    @NonNull
    public final ImageButton bank1;

    @NonNull
    public final ImageButton bank10;

    @NonNull
    public final ImageButton bank11;

    @NonNull
    public final ImageButton bank12;

    @NonNull
    public final ImageButton bank13;

    @NonNull
    public final ImageButton bank14;

    @NonNull
    public final ImageButton bank15;

    @NonNull
    public final ImageButton bank16;

    @NonNull
    public final ImageButton bank17;

    @NonNull
    public final ImageButton bank18;

    @NonNull
    public final ImageButton bank19;

    @NonNull
    public final ImageButton bank2;

    @NonNull
    public final ImageButton bank20;

    @NonNull
    public final ImageButton bank21;

    @NonNull
    public final ImageButton bank22;

    @NonNull
    public final ImageButton bank23;

    @NonNull
    public final ImageButton bank24;

    @NonNull
    public final ImageButton bank25;

    @NonNull
    public final ImageButton bank26;

    @NonNull
    public final ImageButton bank27;

    @NonNull
    public final ImageButton bank28;

    @NonNull
    public final ImageButton bank29;

    @NonNull
    public final ImageButton bank3;

    @NonNull
    public final ImageButton bank30;

    @NonNull
    public final ImageButton bank4;

    @NonNull
    public final ImageButton bank5;

    @NonNull
    public final ImageButton bank6;

    @NonNull
    public final ImageButton bank7;

    @NonNull
    public final ImageButton bank8;

    @NonNull
    public final ImageButton bank9;

    @NonNull
    public final LinearLayout chooseAccountDepositLayout;

    @NonNull
    public final RecyclerView depositsRecyclerView;

    @NonNull
    public final TextView depositsTitle;

    @NonNull
    public final RecyclerView investmentsRecyclerView;

    @NonNull
    public final TextView investmentsTitle;

    /**
     * Typed as RelativeLayout, so the view with id mainContainer1 must be a RelativeLayout or a
     * subclass of it, or the assignment in bind fails.
     */
    @NonNull
    public final RelativeLayout mainContainer1;

    @NonNull
    public final LinearLayout openAccountLinearLayout;

    @NonNull
    public final LinearLayout openDepositLinearLayout;

    @NonNull
    public final LinearLayout openInvestmentLinearLayout;

    /**
     * First of 15 LinearLayout fields named row1 to row15, in the same string order as the bank
     * fields: row1, row10 to row15, then row2 to row9.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row10;

    @NonNull
    public final LinearLayout row11;

    @NonNull
    public final LinearLayout row12;

    @NonNull
    public final LinearLayout row13;

    @NonNull
    public final LinearLayout row14;

    @NonNull
    public final LinearLayout row15;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final LinearLayout row5;

    @NonNull
    public final LinearLayout row6;

    @NonNull
    public final LinearLayout row7;

    @NonNull
    public final LinearLayout row8;

    @NonNull
    public final LinearLayout row9;

    /**
     * Private, so instances come only from bind, which passes each view only after checking that
     * it is non-null.
     */
    private FragmentOpenAccountDepositBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView accountsRecyclerView,
            @NonNull TextView addAccountFromAnotherBankText, @NonNull ImageButton bank1,
            @NonNull ImageButton bank10, @NonNull ImageButton bank11, @NonNull ImageButton bank12,
            @NonNull ImageButton bank13, @NonNull ImageButton bank14, @NonNull ImageButton bank15,
            @NonNull ImageButton bank16, @NonNull ImageButton bank17, @NonNull ImageButton bank18,
            @NonNull ImageButton bank19, @NonNull ImageButton bank2, @NonNull ImageButton bank20,
            @NonNull ImageButton bank21, @NonNull ImageButton bank22, @NonNull ImageButton bank23,
            @NonNull ImageButton bank24, @NonNull ImageButton bank25, @NonNull ImageButton bank26,
            @NonNull ImageButton bank27, @NonNull ImageButton bank28, @NonNull ImageButton bank29,
            @NonNull ImageButton bank3, @NonNull ImageButton bank30, @NonNull ImageButton bank4,
            @NonNull ImageButton bank5, @NonNull ImageButton bank6, @NonNull ImageButton bank7,
            @NonNull ImageButton bank8, @NonNull ImageButton bank9,
            @NonNull LinearLayout chooseAccountDepositLayout,
            @NonNull RecyclerView depositsRecyclerView, @NonNull TextView depositsTitle,
            @NonNull RecyclerView investmentsRecyclerView, @NonNull TextView investmentsTitle,
            @NonNull RelativeLayout mainContainer1, @NonNull LinearLayout openAccountLinearLayout,
            @NonNull LinearLayout openDepositLinearLayout,
            @NonNull LinearLayout openInvestmentLinearLayout, @NonNull LinearLayout row1,
            @NonNull LinearLayout row10, @NonNull LinearLayout row11, @NonNull LinearLayout row12,
            @NonNull LinearLayout row13, @NonNull LinearLayout row14,
            @NonNull LinearLayout row15, @NonNull LinearLayout row2, @NonNull LinearLayout row3,
            @NonNull LinearLayout row4, @NonNull LinearLayout row5, @NonNull LinearLayout row6,
            @NonNull LinearLayout row7, @NonNull LinearLayout row8,
            @NonNull LinearLayout row9) {
        // Arguments are matched by position, and many parameters share a type. Passing two
        // ImageButton or two LinearLayout arguments in swapped order still compiles but binds each
        // field to the other view, so the call in bind must keep this exact order.
        this.rootView = rootView;
        this.accountsRecyclerView = accountsRecyclerView;
        this.addAccountFromAnotherBankText = addAccountFromAnotherBankText;
        this.bank1 = bank1;
        this.bank10 = bank10;
        this.bank11 = bank11;
        this.bank12 = bank12;
        this.bank13 = bank13;
        this.bank14 = bank14;
        this.bank15 = bank15;
        this.bank16 = bank16;
        this.bank17 = bank17;
        this.bank18 = bank18;
        this.bank19 = bank19;
        this.bank2 = bank2;
        this.bank20 = bank20;
        this.bank21 = bank21;
        this.bank22 = bank22;
        this.bank23 = bank23;
        this.bank24 = bank24;
        this.bank25 = bank25;
        this.bank26 = bank26;
        this.bank27 = bank27;
        this.bank28 = bank28;
        this.bank29 = bank29;
        this.bank3 = bank3;
        this.bank30 = bank30;
        this.bank4 = bank4;
        this.bank5 = bank5;
        this.bank6 = bank6;
        this.bank7 = bank7;
        this.bank8 = bank8;
        this.bank9 = bank9;
        this.chooseAccountDepositLayout = chooseAccountDepositLayout;
        this.depositsRecyclerView = depositsRecyclerView;
        this.depositsTitle = depositsTitle;
        this.investmentsRecyclerView = investmentsRecyclerView;
        this.investmentsTitle = investmentsTitle;
        this.mainContainer1 = mainContainer1;
        this.openAccountLinearLayout = openAccountLinearLayout;
        this.openDepositLinearLayout = openDepositLinearLayout;
        this.openInvestmentLinearLayout = openInvestmentLinearLayout;
        this.row1 = row1;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.row15 = row15;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        // Returns the very view that was passed to bind, which for inflate is the layout's top
        // view, never the parent.
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching. With a null parent the inflater has no parent
     * to build layout params from, so layout_ attributes on the layout's top element are not
     * applied.
     */
    @NonNull
    public static FragmentOpenAccountDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is then used directly to add
     * the inflated view.
     */
    @NonNull
    public static FragmentOpenAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so inflate returns the layout's own top view instead
        // of parent, which bind needs to cast to ScrollView. parent is still passed so the
        // inflater can build layout params from it.
        View root = inflater.inflate(R.layout.fragment_open_account_deposit, parent, false);
        if (attachToParent) {
            // Appends root after the parent's existing children, using the layout params the
            // inflater built from parent.
            parent.addView(root);
        }
        // bind runs after attaching, so if a required view is missing, root has already been added
        // to parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Looks up each required view under rootView by id, in the same order as the constructor's
     * parameters, and stops at the first miss. On success it returns a new binding; on a miss it
     * throws NullPointerException naming that id. rootView must come from this layout and must be
     * a ScrollView.
     */
    @NonNull
    public static FragmentOpenAccountDepositBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // A labelled block whose every break skips the return at its end, so only the error path
        // after the block runs. The normal path leaves the method from inside the block.
        missingId: {
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. A rootView that is not a ViewGroup has no children to search, so this first
            // check already fails and the error names accountsRecyclerView.
            id = R.id.accountsRecyclerView;
            // The found view is cast to the declared type on assignment. A view with the right id
            // but another type therefore throws ClassCastException here instead of taking the
            // missing-view path.
            RecyclerView accountsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (accountsRecyclerView == null) {
                break missingId;
            }

            id = R.id.addAccountFromAnotherBankText;
            TextView addAccountFromAnotherBankText = ViewBindings.findChildViewById(rootView, id);
            if (addAccountFromAnotherBankText == null) {
                break missingId;
            }

            // The bank lookups run in string order of their names. For example, if both bank2 and
            // bank10 are missing, bank10 is checked first, so the error names bank10.
            id = R.id.bank1;
            ImageButton bank1 = ViewBindings.findChildViewById(rootView, id);
            if (bank1 == null) {
                break missingId;
            }

            id = R.id.bank10;
            ImageButton bank10 = ViewBindings.findChildViewById(rootView, id);
            if (bank10 == null) {
                break missingId;
            }

            id = R.id.bank11;
            ImageButton bank11 = ViewBindings.findChildViewById(rootView, id);
            if (bank11 == null) {
                break missingId;
            }

            id = R.id.bank12;
            ImageButton bank12 = ViewBindings.findChildViewById(rootView, id);
            if (bank12 == null) {
                break missingId;
            }

            id = R.id.bank13;
            ImageButton bank13 = ViewBindings.findChildViewById(rootView, id);
            if (bank13 == null) {
                break missingId;
            }

            id = R.id.bank14;
            ImageButton bank14 = ViewBindings.findChildViewById(rootView, id);
            if (bank14 == null) {
                break missingId;
            }

            id = R.id.bank15;
            ImageButton bank15 = ViewBindings.findChildViewById(rootView, id);
            if (bank15 == null) {
                break missingId;
            }

            id = R.id.bank16;
            ImageButton bank16 = ViewBindings.findChildViewById(rootView, id);
            if (bank16 == null) {
                break missingId;
            }

            id = R.id.bank17;
            ImageButton bank17 = ViewBindings.findChildViewById(rootView, id);
            if (bank17 == null) {
                break missingId;
            }

            id = R.id.bank18;
            ImageButton bank18 = ViewBindings.findChildViewById(rootView, id);
            if (bank18 == null) {
                break missingId;
            }

            id = R.id.bank19;
            ImageButton bank19 = ViewBindings.findChildViewById(rootView, id);
            if (bank19 == null) {
                break missingId;
            }

            id = R.id.bank2;
            ImageButton bank2 = ViewBindings.findChildViewById(rootView, id);
            if (bank2 == null) {
                break missingId;
            }

            id = R.id.bank20;
            ImageButton bank20 = ViewBindings.findChildViewById(rootView, id);
            if (bank20 == null) {
                break missingId;
            }

            id = R.id.bank21;
            ImageButton bank21 = ViewBindings.findChildViewById(rootView, id);
            if (bank21 == null) {
                break missingId;
            }

            id = R.id.bank22;
            ImageButton bank22 = ViewBindings.findChildViewById(rootView, id);
            if (bank22 == null) {
                break missingId;
            }

            id = R.id.bank23;
            ImageButton bank23 = ViewBindings.findChildViewById(rootView, id);
            if (bank23 == null) {
                break missingId;
            }

            id = R.id.bank24;
            ImageButton bank24 = ViewBindings.findChildViewById(rootView, id);
            if (bank24 == null) {
                break missingId;
            }

            id = R.id.bank25;
            ImageButton bank25 = ViewBindings.findChildViewById(rootView, id);
            if (bank25 == null) {
                break missingId;
            }

            id = R.id.bank26;
            ImageButton bank26 = ViewBindings.findChildViewById(rootView, id);
            if (bank26 == null) {
                break missingId;
            }

            id = R.id.bank27;
            ImageButton bank27 = ViewBindings.findChildViewById(rootView, id);
            if (bank27 == null) {
                break missingId;
            }

            id = R.id.bank28;
            ImageButton bank28 = ViewBindings.findChildViewById(rootView, id);
            if (bank28 == null) {
                break missingId;
            }

            id = R.id.bank29;
            ImageButton bank29 = ViewBindings.findChildViewById(rootView, id);
            if (bank29 == null) {
                break missingId;
            }

            id = R.id.bank3;
            ImageButton bank3 = ViewBindings.findChildViewById(rootView, id);
            if (bank3 == null) {
                break missingId;
            }

            id = R.id.bank30;
            ImageButton bank30 = ViewBindings.findChildViewById(rootView, id);
            if (bank30 == null) {
                break missingId;
            }

            id = R.id.bank4;
            ImageButton bank4 = ViewBindings.findChildViewById(rootView, id);
            if (bank4 == null) {
                break missingId;
            }

            id = R.id.bank5;
            ImageButton bank5 = ViewBindings.findChildViewById(rootView, id);
            if (bank5 == null) {
                break missingId;
            }

            id = R.id.bank6;
            ImageButton bank6 = ViewBindings.findChildViewById(rootView, id);
            if (bank6 == null) {
                break missingId;
            }

            id = R.id.bank7;
            ImageButton bank7 = ViewBindings.findChildViewById(rootView, id);
            if (bank7 == null) {
                break missingId;
            }

            id = R.id.bank8;
            ImageButton bank8 = ViewBindings.findChildViewById(rootView, id);
            if (bank8 == null) {
                break missingId;
            }

            id = R.id.bank9;
            ImageButton bank9 = ViewBindings.findChildViewById(rootView, id);
            if (bank9 == null) {
                break missingId;
            }

            // The single-view checks from here to openInvestmentLinearLayout come between the bank
            // and row lookups, so a missing one is reported ahead of any missing row.
            id = R.id.chooseAccountDepositLayout;
            LinearLayout chooseAccountDepositLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseAccountDepositLayout == null) {
                break missingId;
            }

            id = R.id.depositsRecyclerView;
            RecyclerView depositsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (depositsRecyclerView == null) {
                break missingId;
            }

            id = R.id.depositsTitle;
            TextView depositsTitle = ViewBindings.findChildViewById(rootView, id);
            if (depositsTitle == null) {
                break missingId;
            }

            id = R.id.investmentsRecyclerView;
            RecyclerView investmentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (investmentsRecyclerView == null) {
                break missingId;
            }

            id = R.id.investmentsTitle;
            TextView investmentsTitle = ViewBindings.findChildViewById(rootView, id);
            if (investmentsTitle == null) {
                break missingId;
            }

            id = R.id.mainContainer1;
            RelativeLayout mainContainer1 = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer1 == null) {
                break missingId;
            }

            id = R.id.openAccountLinearLayout;
            LinearLayout openAccountLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (openAccountLinearLayout == null) {
                break missingId;
            }

            id = R.id.openDepositLinearLayout;
            LinearLayout openDepositLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (openDepositLinearLayout == null) {
                break missingId;
            }

            id = R.id.openInvestmentLinearLayout;
            LinearLayout openInvestmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (openInvestmentLinearLayout == null) {
                break missingId;
            }

            // Rows follow the same string order, so a missing row10 is reported before a missing
            // row2.
            id = R.id.row1;
            LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
            if (row1 == null) {
                break missingId;
            }

            id = R.id.row10;
            LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
            if (row10 == null) {
                break missingId;
            }

            id = R.id.row11;
            LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
            if (row11 == null) {
                break missingId;
            }

            id = R.id.row12;
            LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
            if (row12 == null) {
                break missingId;
            }

            id = R.id.row13;
            LinearLayout row13 = ViewBindings.findChildViewById(rootView, id);
            if (row13 == null) {
                break missingId;
            }

            id = R.id.row14;
            LinearLayout row14 = ViewBindings.findChildViewById(rootView, id);
            if (row14 == null) {
                break missingId;
            }

            id = R.id.row15;
            LinearLayout row15 = ViewBindings.findChildViewById(rootView, id);
            if (row15 == null) {
                break missingId;
            }

            id = R.id.row2;
            LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
            if (row2 == null) {
                break missingId;
            }

            id = R.id.row3;
            LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
            if (row3 == null) {
                break missingId;
            }

            id = R.id.row4;
            LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
            if (row4 == null) {
                break missingId;
            }

            id = R.id.row5;
            LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
            if (row5 == null) {
                break missingId;
            }

            id = R.id.row6;
            LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
            if (row6 == null) {
                break missingId;
            }

            id = R.id.row7;
            LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
            if (row7 == null) {
                break missingId;
            }

            id = R.id.row8;
            LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
            if (row8 == null) {
                break missingId;
            }

            // row9 is the last of 56 lookups: 2 before the banks, 30 banks, 9 single views and 15
            // rows. Reaching the return below means every one of them found a view.
            id = R.id.row9;
            LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
            if (row9 == null) {
                break missingId;
            }

            // rootView is cast to ScrollView only after every lookup has succeeded. A root of
            // another type with all children present throws ClassCastException here, while a
            // missing child still leads to the NullPointerException below.
            return new FragmentOpenAccountDepositBinding((ScrollView) rootView, accountsRecyclerView,
                    addAccountFromAnotherBankText, bank1, bank10, bank11, bank12, bank13, bank14,
                    bank15, bank16, bank17, bank18, bank19, bank2, bank20, bank21, bank22, bank23,
                    bank24, bank25, bank26, bank27, bank28, bank29, bank3, bank30, bank4, bank5,
                    bank6, bank7, bank8, bank9, chooseAccountDepositLayout, depositsRecyclerView,
                    depositsTitle, investmentsRecyclerView, investmentsTitle, mainContainer1,
                    openAccountLinearLayout, openDepositLinearLayout, openInvestmentLinearLayout,
                    row1, row10, row11, row12, row13, row14, row15, row2, row3, row4, row5, row6,
                    row7, row8, row9);
        }
        // Reached only through a break, with id holding the lookup that failed. getResourceName
        // turns it into the full resource name, in package:type/entry form, so the message names
        // the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the failing entry, for example id/bank10 in the case traced above.
        // Callers that catch NullPointerException receive it there.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
