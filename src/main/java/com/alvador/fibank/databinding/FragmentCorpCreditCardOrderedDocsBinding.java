/*
 * Inflates a layout resource and looks up its two required children, a RecyclerView and a
 * LinearLayout, keeping them in final fields beside the RelativeLayout root. Both inflate
 * overloads end in bind, which checks each child in turn and throws if one is absent, so a
 * returned instance has every field non-null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentCorpCreditCardOrderedDocsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView corpCreditCardRecyclerView;

    @NonNull
    public final LinearLayout corpCreditContainer;

    private FragmentCorpCreditCardOrderedDocsBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView corpCreditCardRecyclerView,
            @NonNull LinearLayout corpCreditContainer) {
        this.rootView = rootView;
        this.corpCreditCardRecyclerView = corpCreditCardRecyclerView;
        this.corpCreditContainer = corpCreditContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCorpCreditCardOrderedDocsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the view stays detached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCorpCreditCardOrderedDocsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand, because inflating with attach set
        // to true would return the parent, while bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_corp_credit_card_ordered_docs, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCorpCreditCardOrderedDocsBinding bind(@NonNull View rootView) {
        // Any required child view that is absent breaks out of the block and reports its id.
        int id;
        missingId: {
            id = R.id.corp_credit_card_recyclerView;
            RecyclerView corpCreditCardRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (corpCreditCardRecyclerView == null) {
                break missingId;
            }

            id = R.id.corp_credit_container;
            LinearLayout corpCreditContainer = ViewBindings.findChildViewById(rootView, id);
            if (corpCreditContainer == null) {
                break missingId;
            }

            // Assumes the layout root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            return new FragmentCorpCreditCardOrderedDocsBinding((RelativeLayout) rootView,
                    corpCreditCardRecyclerView, corpCreditContainer);
        }
        // Reached only through a break, with id still holding the failed lookup: if the recycler
        // is found but corp_credit_container is not, the message names the container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
