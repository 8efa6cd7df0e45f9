/*
 * Gives typed access to one item_spinner row: an ImageView icon and a TextView name inside a
 * LinearLayout root. inflate creates the row and passes it to bind, which finds icon and then name
 * and throws NullPointerException naming the first id it cannot find. bind can also be called
 * directly on a row view that already exists, such as one being reused.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class ItemSpinnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView name;

    private ItemSpinnerBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView name) {
        this.rootView = rootView;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row rather than the parent, which bind
        // needs, while the parent still supplies layout params; attaching, when asked for, is done
        // by addView below.
        View root = inflater.inflate(R.layout.item_spinner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpinnerBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = rootView.findViewById(id);
            if (name == null) {
                break missingId;
            }

            // The root is stored through a cast, so any view passed to bind must be a
            // LinearLayout, or a ClassCastException follows after both lookups succeed.
            return new ItemSpinnerBinding((LinearLayout) rootView, icon, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
