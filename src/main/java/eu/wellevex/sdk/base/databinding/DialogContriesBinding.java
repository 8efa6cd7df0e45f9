/*
 * Gives typed access to the views of the dialog_contries layout: a SearchView, a ListView and the
 * LinearLayout root. Both inflate overloads end in bind, which looks up the two children by id in
 * a fixed order. It throws NullPointerException naming the first id it cannot find, so a binding
 * that is returned never holds a null view.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class DialogContriesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SearchView filterText;

    @NonNull
    public final ListView listCountries;

    @NonNull
    public final LinearLayout view;

    private DialogContriesBinding(@NonNull LinearLayout rootView, @NonNull SearchView filterText, @NonNull ListView listCountries, @NonNull LinearLayout view) {
        this.rootView = rootView;
        this.filterText = filterText;
        this.listCountries = listCountries;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogContriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogContriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the inflated layout rather than the parent, which
        // bind needs, while the parent still supplies layout params; the attach flag is carried
        // out afterwards by addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_contries, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogContriesBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the one not found.
        int id;
        missingId: {
            id = R.id.filter_text;
            SearchView filterText = rootView.findViewById(id);
            if (filterText == null) {
                break missingId;
            }

            id = R.id.list_countries;
            ListView listCountries = rootView.findViewById(id);
            if (listCountries == null) {
                break missingId;
            }

            // The view field is the root itself, reached through a cast rather than a lookup, so
            // it can never be reported missing; a root that is not a LinearLayout fails here with
            // ClassCastException.
            LinearLayout view = (LinearLayout) rootView;

            return new DialogContriesBinding((LinearLayout) rootView, filterText, listCountries,
                    view);
        }
        // The message uses the readable resource name of the id that failed; for example, if the
        // search view is found but the list is not, it names list_countries.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
