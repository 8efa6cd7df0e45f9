/*
 * Binds the bottom-sheet list row layout, rooted at a `BottomSheetListItemView`, to its image and
 * text views. `inflate` loads the layout and optionally attaches it, then hands the root to
 * `bind`. `bind` looks up the image view by the app's id and the text view by an id from another R
 * class. It returns the holder, or throws with the resource name of the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetListItemView;

public final class ListItemViewBottomSheetBinding implements ViewBinding {
    @NonNull
    private final BottomSheetListItemView rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Reached only from `bind`, once both lookups have returned non-null views.
     */
    private ListItemViewBottomSheetBinding(@NonNull BottomSheetListItemView rootView,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public BottomSheetListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with `attachToRoot` false so the parent only shapes layout params. Adding
        // happens below and needs a non-null parent when `attachToParent` is true.
        View root = inflater.inflate(R.layout.list_item_view_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemViewBottomSheetBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // On a miss, `id` keeps whichever of the two ids failed, so the message below names that
        // view.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // This id comes from the eu.wellevex.sdk R class, not the app's own, so the
            // layout's text view must carry that id.
            id = eu.wellevex.sdk.R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` unless the root is a `BottomSheetListItemView`.
            return new ListItemViewBottomSheetBinding((BottomSheetListItemView) rootView, imageView,
                    textView);
        }
        // `getResourceName` must resolve the id through the root's resources. An id unknown there
        // makes it throw `Resources.NotFoundException` instead of the `NullPointerException`
        // below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
