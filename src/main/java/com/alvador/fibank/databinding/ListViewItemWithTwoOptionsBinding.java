/*
 * Binds the layout whose `LinearLayout` root holds a single `ItemWithTwoOptions` view. Callers get
 * the holder from `inflate`, which inflates unattached, attaches on request and delegates to
 * `bind`. They can also call `bind` directly on an already inflated root. Either way the child
 * must exist or `bind` throws.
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
import com.alvador.fibank.ui.views.NewDesign.ItemWithTwoOptions.ItemWithTwoOptions;

public final class ListViewItemWithTwoOptionsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ItemWithTwoOptions listViewItemWithTwoOptions;

    private ListViewItemWithTwoOptionsBinding(@NonNull LinearLayout rootView,
            @NonNull ItemWithTwoOptions listViewItemWithTwoOptions) {
        this.rootView = rootView;
        this.listViewItemWithTwoOptions = listViewItemWithTwoOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewItemWithTwoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with no parent from which to derive its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewItemWithTwoOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is used for layout params only. `attachToParent` true with a
        // null parent fails at `addView`.
        View root = inflater.inflate(R.layout.list_view_item_with_two_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewItemWithTwoOptionsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view for the error below.
        int id;
        missingId: {
            id = R.id.list_view_item_with_two_options;
            ItemWithTwoOptions listViewItemWithTwoOptions = ViewBindings.findChildViewById(rootView, id);
            if (listViewItemWithTwoOptions == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a `LinearLayout`; anything else throws
            // `ClassCastException`.
            return new ListViewItemWithTwoOptionsBinding((LinearLayout) rootView,
                    listViewItemWithTwoOptions);
        }
        // Only one id is checked, so the message can only name `list_view_item_with_two_options`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
