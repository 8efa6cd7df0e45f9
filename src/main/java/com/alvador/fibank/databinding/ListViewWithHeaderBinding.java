/*
 * Binds the header-plus-list layout, rooted at a `ConstraintLayout`, to its `PagingListView`,
 * title text, triangle image and a divider view. `inflate` loads it unattached, optionally adds it
 * to the parent, and passes the root to `bind`. `bind` checks the four children in order and
 * throws naming the first one absent. Three ids come from the app's R class and the triangle's
 * from another, so both sets must match the layout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.paginglv.PagingListView;

public final class ListViewWithHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PagingListView listView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final AppCompatImageView triangle;

    @NonNull
    public final View viewSixthBoldLine;

    /**
     * Called from `bind` alone, after all four lookups succeed.
     */
    private ListViewWithHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull PagingListView listView, @NonNull TextView titleTextView,
            @NonNull AppCompatImageView triangle, @NonNull View viewSixthBoldLine) {
        this.rootView = rootView;
        this.listView = listView;
        this.titleTextView = titleTextView;
        this.triangle = triangle;
        this.viewSixthBoldLine = viewSixthBoldLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewWithHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. Adding is done below, so a null parent with
        // `attachToParent` true fails at `addView`.
        View root = inflater.inflate(R.layout.list_view_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewWithHeaderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // Lookup order is list, title, triangle, divider. If `list_view` and `title_text_view`
        // exist but the triangle does not, `id` is the other R class's triangle id and the divider
        // is never checked.
        missingId: {
            id = R.id.list_view;
            PagingListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // This id comes from the eu.wellevex.sdk R class rather than the app's own, so the
            // layout's triangle must carry that id.
            id = eu.wellevex.sdk.R.id.triangle;
            AppCompatImageView triangle = ViewBindings.findChildViewById(rootView, id);
            if (triangle == null) {
                break missingId;
            }

            id = R.id.view_sixth_bold_line;
            View viewSixthBoldLine = ViewBindings.findChildViewById(rootView, id);
            if (viewSixthBoldLine == null) {
                break missingId;
            }

            // `ClassCastException` if the root is not a `ConstraintLayout`.
            return new ListViewWithHeaderBinding((ConstraintLayout) rootView, listView, titleTextView,
                    triangle, viewSixthBoldLine);
        }
        // Produces the full resource name of whichever id failed, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
