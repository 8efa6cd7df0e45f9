/*
 * Binds the searchable-list layout: a `LinearLayout` root holding a `SearchViewList` and a
 * `PagingListView`. `inflate` loads the layout unattached, attaches it on request, and calls
 * `bind`. `bind` finds the list first and the search view second, then returns the holder or
 * throws with the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.SearchViewList;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class ListViewWithSearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PagingListView searchList;

    @NonNull
    public final SearchViewList searchView;

    private ListViewWithSearchBinding(@NonNull LinearLayout rootView,
            @NonNull PagingListView searchList, @NonNull SearchViewList searchView) {
        this.rootView = rootView;
        this.searchList = searchList;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and its layout params are left for whoever adds
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewWithSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to `addView` below rather than done by the inflater, so the parent
        // must not be null when `attachToParent` is true.
        View root = inflater.inflate(R.layout.list_view_with_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewWithSearchBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // A layout lacking both children reports only `search_list`, since that lookup runs first.
        missingId: {
            id = R.id.search_list;
            PagingListView searchList = ViewBindings.findChildViewById(rootView, id);
            if (searchList == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchViewList searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the root is not a `LinearLayout`.
            return new ListViewWithSearchBinding((LinearLayout) rootView, searchList, searchView);
        }
        // `getResourceName` gives the id's package:type/name string used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
