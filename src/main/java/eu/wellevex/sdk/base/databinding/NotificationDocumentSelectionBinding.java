/*
 * Gives typed access to the notification_document_selection screen: a continue button, country and
 * document rows with their text views, icons and pickers, and the welcome text, all under a
 * RelativeLayout root. The root is also exposed as view. Both inflate overloads create the layout
 * and pass it to bind. bind looks up thirteen views by id and casts the root once, and it throws
 * NullPointerException naming the first id it cannot find. A binding is built only after every
 * lookup succeeds, so no public field is ever null.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationDocumentSelectionBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cont;

    @NonNull
    public final TextView country;

    @NonNull
    public final ImageView countryFlag;

    @NonNull
    public final RelativeLayout countryView;

    @NonNull
    public final TextView document;

    @NonNull
    public final ImageView documentIcon;

    @NonNull
    public final RelativeLayout documentView;

    @NonNull
    public final TextView selectCountry;

    @NonNull
    public final TextView selectDocument;

    @NonNull
    public final TextView selectText;

    /**
     * Declared as an ImageView, unlike spinnerDocuments, which is a Spinner; bind assigns the view
     * with this id to that type.
     */
    @NonNull
    public final ImageView spinnerCountries;

    @NonNull
    public final Spinner spinnerDocuments;

    /**
     * Refers to the same object as rootView, filled from the root cast in bind rather than from an
     * id lookup.
     */
    @NonNull
    public final RelativeLayout view;

    @NonNull
    public final TextView welcomeText;

    /**
     * Receives every view in field order; only bind calls it, and only after all lookups have
     * succeeded.
     */
    private NotificationDocumentSelectionBinding(@NonNull RelativeLayout rootView, @NonNull Button cont, @NonNull TextView country, @NonNull ImageView countryFlag, @NonNull RelativeLayout countryView, @NonNull TextView document, @NonNull ImageView documentIcon, @NonNull RelativeLayout documentView, @NonNull TextView selectCountry, @NonNull TextView selectDocument, @NonNull TextView selectText, @NonNull ImageView spinnerCountries, @NonNull Spinner spinnerDocuments, @NonNull RelativeLayout view, @NonNull TextView welcomeText) {
        this.rootView = rootView;
        this.cont = cont;
        this.country = country;
        this.countryFlag = countryFlag;
        this.countryView = countryView;
        this.document = document;
        this.documentIcon = documentIcon;
        this.documentView = documentView;
        this.selectCountry = selectCountry;
        this.selectDocument = selectDocument;
        this.selectText = selectText;
        this.spinnerCountries = spinnerCountries;
        this.spinnerDocuments = spinnerDocuments;
        this.view = view;
        this.welcomeText = welcomeText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDocumentSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated RelativeLayout rather than the parent, so bind sees
        // the right root; a true attachToParent is carried out by addView, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.notification_document_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDocumentSelectionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the one not found.
        int id;
        // Twelve lookups run before the root cast and one runs after it. The first missing id ends
        // the block; for example, with both country_flag and welcome_text absent, only
        // country_flag is reported.
        missingId: {
            id = R.id.cont;
            Button cont = rootView.findViewById(id);
            if (cont == null) {
                break missingId;
            }

            id = R.id.country;
            TextView country = rootView.findViewById(id);
            if (country == null) {
                break missingId;
            }

            id = R.id.country_flag;
            ImageView countryFlag = rootView.findViewById(id);
            if (countryFlag == null) {
                break missingId;
            }

            id = R.id.country_view;
            RelativeLayout countryView = rootView.findViewById(id);
            if (countryView == null) {
                break missingId;
            }

            id = R.id.document;
            TextView document = rootView.findViewById(id);
            if (document == null) {
                break missingId;
            }

            id = R.id.document_icon;
            ImageView documentIcon = rootView.findViewById(id);
            if (documentIcon == null) {
                break missingId;
            }

            id = R.id.document_view;
            RelativeLayout documentView = rootView.findViewById(id);
            if (documentView == null) {
                break missingId;
            }

            id = R.id.select_country;
            TextView selectCountry = rootView.findViewById(id);
            if (selectCountry == null) {
                break missingId;
            }

            id = R.id.select_document;
            TextView selectDocument = rootView.findViewById(id);
            if (selectDocument == null) {
                break missingId;
            }

            id = R.id.select_text;
            TextView selectText = rootView.findViewById(id);
            if (selectText == null) {
                break missingId;
            }

            id = R.id.spinner_countries;
            // Assigning the result to ImageView means the view with this id must be an ImageView
            // or a subclass at runtime, or a ClassCastException is thrown here instead of the
            // missing-view message.
            ImageView spinnerCountries = rootView.findViewById(id);
            if (spinnerCountries == null) {
                break missingId;
            }

            id = R.id.spinner_documents;
            Spinner spinnerDocuments = rootView.findViewById(id);
            if (spinnerDocuments == null) {
                break missingId;
            }

            // The cast sits between two lookups, so a root of the wrong type fails with
            // ClassCastException only after the first twelve views have been found.
            RelativeLayout view = (RelativeLayout) rootView;

            // welcome_text is checked last, so a missing welcome text is reported only when every
            // other view is present and the root is a RelativeLayout.
            id = R.id.welcome_text;
            TextView welcomeText = rootView.findViewById(id);
            if (welcomeText == null) {
                break missingId;
            }

            return new NotificationDocumentSelectionBinding((RelativeLayout) rootView, cont,
                    country, countryFlag, countryView, document, documentIcon, documentView,
                    selectCountry, selectDocument, selectText, spinnerCountries, spinnerDocuments,
                    view, welcomeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
