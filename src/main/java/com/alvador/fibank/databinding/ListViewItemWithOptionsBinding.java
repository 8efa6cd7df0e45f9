/*
 * Binds the row layout whose `LinearLayout` root wraps one `ItemWithOptions` view. `inflate` loads
 * the layout unattached, adds it to the parent on request, and calls `bind`. `bind` finds that one
 * child and returns the holder, or throws with the id's resource name.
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
import com.alvador.fibank.ui.views.NewDesign.RecyclerAdapterItemWithOptions.ItemWithOptions;

public final class ListViewItemWithOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemWithOptions listViewItemWithOption;

    private ListViewItemWithOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ItemWithOptions listViewItemWithOption) {
        this.rootView = rootView;
        this.listViewItemWithOption = listViewItemWithOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewItemWithOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the result is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewItemWithOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // `attachToRoot` is false here even when `attachToParent` is true. The add is done
        // explicitly below, so the parent must be non-null in that case.
        View root = inflater.inflate(R.layout.list_view_item_with_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewItemWithOptionsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error below.
        int id;
        missingId: {
            id = R.id.list_view_item_with_option;
            ItemWithOptions listViewItemWithOption = ViewBindings.findChildViewById(rootView, id);
            if (listViewItemWithOption == null) {
                break missingId;
            }

            // `ClassCastException` results if the root is not a `LinearLayout`.
            return new ListViewItemWithOptionsBinding((LinearLayout) rootView,
                    listViewItemWithOption);
        }
        // With only one lookup in the block, `id` here is always
        // `R.id.list_view_item_with_option`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
