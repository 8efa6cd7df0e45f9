/*
 * Wraps the view tree of the accounts_open layout and keeps a typed reference to each of its
 * sixteen named views, three of which are bindings for included layouts rather than plain views.
 * bind resolves each id in a fixed order. For the three included layouts it passes the found view
 * straight to that layout's own bind, so their checks run partway through this one. Either inflate
 * method builds the tree and delegates to bind, and an instance only exists once every lookup has
 * succeeded. All fields are final and set once.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccountsOpenBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts the passed view to RelativeLayout before storing it
     * here.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout accHolderContainer;

    @NonNull
    public final Button closeAccountDepositButton;

    @NonNull
    public final RelativeLayout closeButtonLayout;

    /**
     * Binding of the included container layout. Its bind, in AccountsOpenContainerBinding,
     * requires that layout's root to be a RelativeLayout and all fifteen of its named views to be
     * present.
     */
    @NonNull
    public final AccountsOpenContainerBinding container;

    @NonNull
    public final TextView daysToMaturity;

    @NonNull
    public final RelativeLayout depositDetail;

    @NonNull
    public final TextView depositInfoMaturityDate;

    @NonNull
    public final TextView depositInfoOpenDate;

    /**
     * Binding of the included graph layout, produced by AccountsOpenGraphBinding.bind from the
     * view found under graph_container.
     */
    @NonNull
    public final AccountsOpenGraphBinding graphContainer;

    @NonNull
    public final TextView holder;

    @NonNull
    public final TextView holderName;

    @NonNull
    public final ImageView icDate;

    @NonNull
    public final ImageView icPerson;

    @NonNull
    public final TextView role;

    @NonNull
    public final TextView roleName;

    /**
     * Binding of the included vertical divider, built from the view found under verical_divider.
     */
    @NonNull
    public final DividingVerticalLineBinding vericalDivider;

    /**
     * Private; bind calls it only after every lookup and every nested bind has returned.
     */
    private AccountsOpenBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout accHolderContainer,
            @NonNull Button closeAccountDepositButton, @NonNull RelativeLayout closeButtonLayout,
            @NonNull AccountsOpenContainerBinding container, @NonNull TextView daysToMaturity,
            @NonNull RelativeLayout depositDetail, @NonNull TextView depositInfoMaturityDate,
            @NonNull TextView depositInfoOpenDate, @NonNull AccountsOpenGraphBinding graphContainer,
            @NonNull TextView holder, @NonNull TextView holderName, @NonNull ImageView icDate,
            @NonNull ImageView icPerson, @NonNull TextView role, @NonNull TextView roleName,
            @NonNull DividingVerticalLineBinding vericalDivider) {
        this.rootView = rootView;
        this.accHolderContainer = accHolderContainer;
        this.closeAccountDepositButton = closeAccountDepositButton;
        this.closeButtonLayout = closeButtonLayout;
        this.container = container;
        this.daysToMaturity = daysToMaturity;
        this.depositDetail = depositDetail;
        this.depositInfoMaturityDate = depositInfoMaturityDate;
        this.depositInfoOpenDate = depositInfoOpenDate;
        this.graphContainer = graphContainer;
        this.holder = holder;
        this.holderName = holderName;
        this.icDate = icDate;
        this.icPerson = icPerson;
        this.role = role;
        this.roleName = roleName;
        this.vericalDivider = vericalDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AccountsOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout attributes get no parent to produce layout
        // params, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AccountsOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching the view and from returning the parent,
        // so bind always receives this layout's root; the optional attach happens on the next
        // lines.
        View root = inflater.inflate(R.layout.accounts_open, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it with
        // no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AccountsOpenBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before every lookup, so a break leaves it at the id that came back null,
        // and the code after this block can name it.
        missingId: {
            id = R.id.acc_holder_container;
            RelativeLayout accHolderContainer = ViewBindings.findChildViewById(rootView, id);
            if (accHolderContainer == null) {
                break missingId;
            }

            id = R.id.close_account_deposit_button;
            Button closeAccountDepositButton = ViewBindings.findChildViewById(rootView, id);
            if (closeAccountDepositButton == null) {
                break missingId;
            }

            id = R.id.close_button_layout;
            RelativeLayout closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonLayout == null) {
                break missingId;
            }

            // The container id belongs to another library's R class. The view found is kept as a
            // plain View and converted by AccountsOpenContainerBinding.bind, which casts it to
            // RelativeLayout and looks up its own fifteen ids under it.
            id = com.github.quatatia.multiswipe.R.id.container;
            View container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            // If this nested bind throws, its NullPointerException names the missing id inside the
            // container layout, and the later lookups here, from days_to_maturity on, never run.
            AccountsOpenContainerBinding binding_container = AccountsOpenContainerBinding.bind(container);

            id = R.id.days_to_maturity;
            TextView daysToMaturity = ViewBindings.findChildViewById(rootView, id);
            if (daysToMaturity == null) {
                break missingId;
            }

            id = R.id.deposit_detail;
            RelativeLayout depositDetail = ViewBindings.findChildViewById(rootView, id);
            if (depositDetail == null) {
                break missingId;
            }

            id = R.id.deposit_info_maturity_date;
            TextView depositInfoMaturityDate = ViewBindings.findChildViewById(rootView, id);
            if (depositInfoMaturityDate == null) {
                break missingId;
            }

            id = R.id.deposit_info_open_date;
            TextView depositInfoOpenDate = ViewBindings.findChildViewById(rootView, id);
            if (depositInfoOpenDate == null) {
                break missingId;
            }

            id = R.id.graph_container;
            View graphContainer = ViewBindings.findChildViewById(rootView, id);
            if (graphContainer == null) {
                break missingId;
            }
            // Same pattern for the graph: an exception from AccountsOpenGraphBinding.bind escapes
            // from here before holder is looked up.
            AccountsOpenGraphBinding binding_graphContainer = AccountsOpenGraphBinding.bind(graphContainer);

            id = R.id.holder;
            TextView holder = ViewBindings.findChildViewById(rootView, id);
            if (holder == null) {
                break missingId;
            }

            id = R.id.holder_name;
            TextView holderName = ViewBindings.findChildViewById(rootView, id);
            if (holderName == null) {
                break missingId;
            }

            id = R.id.ic_date;
            ImageView icDate = ViewBindings.findChildViewById(rootView, id);
            if (icDate == null) {
                break missingId;
            }

            id = R.id.ic_person;
            ImageView icPerson = ViewBindings.findChildViewById(rootView, id);
            if (icPerson == null) {
                break missingId;
            }

            id = R.id.role;
            TextView role = ViewBindings.findChildViewById(rootView, id);
            if (role == null) {
                break missingId;
            }

            id = R.id.role_name;
            TextView roleName = ViewBindings.findChildViewById(rootView, id);
            if (roleName == null) {
                break missingId;
            }

            id = R.id.verical_divider;
            View vericalDivider = ViewBindings.findChildViewById(rootView, id);
            if (vericalDivider == null) {
                break missingId;
            }
            DividingVerticalLineBinding binding_vericalDivider = DividingVerticalLineBinding.bind(vericalDivider);

            // A typed lookup that finds a view of the wrong class fails with a ClassCastException
            // where it is assigned, not with the missing-id message; the root cast here likewise
            // needs a RelativeLayout.
            return new AccountsOpenBinding((RelativeLayout) rootView, accHolderContainer,
                    closeAccountDepositButton, closeButtonLayout, binding_container, daysToMaturity,
                    depositDetail, depositInfoMaturityDate, depositInfoOpenDate,
                    binding_graphContainer, holder, holderName, icDate, icPerson, role, roleName,
                    binding_vericalDivider);
        }
        // Example: if close_button_layout comes back null, id still holds R.id.close_button_layout
        // from its assignment, and getResourceName supplies the full name appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
