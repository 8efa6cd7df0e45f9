/*
 * Gives typed access to the notification_description layout: four text views for action, content,
 * subtitle and title inside a ConstraintLayout root, which is also exposed as frame. Both inflate
 * overloads create the layout and pass it to bind. bind finds each text view by id in a fixed
 * order and throws NullPointerException naming the first id it cannot find. The private
 * constructor therefore only ever receives non-null views.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationDescriptionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView descriptionAction;

    @NonNull
    public final TextView descriptionContent;

    @NonNull
    public final TextView descriptionSubtitle;

    @NonNull
    public final TextView descriptionTitle;

    /**
     * Refers to the same object as rootView: bind fills both from one cast, so changing one
     * field's layout changes the other.
     */
    @NonNull
    public final ConstraintLayout frame;

    private NotificationDescriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView descriptionAction, @NonNull TextView descriptionContent,
            @NonNull TextView descriptionSubtitle, @NonNull TextView descriptionTitle,
            @NonNull ConstraintLayout frame) {
        this.rootView = rootView;
        this.descriptionAction = descriptionAction;
        this.descriptionContent = descriptionContent;
        this.descriptionSubtitle = descriptionSubtitle;
        this.descriptionTitle = descriptionTitle;
        this.frame = frame;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationDescriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the call returns the inflated ConstraintLayout instead of the
        // parent, so bind gets the right root; when attaching is asked for, addView below does it
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.notification_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationDescriptionBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; on a miss, id holds the one not found.
        int id;
        // The four lookups run as action, content, subtitle, title. If content and title are both
        // absent, only content is named, because the block stops at the first miss.
        missingId: {
            id = R.id.description_action;
            TextView descriptionAction = rootView.findViewById(id);
            if (descriptionAction == null) {
                break missingId;
            }

            id = R.id.description_content;
            TextView descriptionContent = rootView.findViewById(id);
            if (descriptionContent == null) {
                break missingId;
            }

            id = R.id.description_subtitle;
            TextView descriptionSubtitle = rootView.findViewById(id);
            if (descriptionSubtitle == null) {
                break missingId;
            }

            id = R.id.description_title;
            TextView descriptionTitle = rootView.findViewById(id);
            if (descriptionTitle == null) {
                break missingId;
            }

            // frame is taken by casting the root rather than by an id lookup, so it cannot be
            // reported missing; a root of another type throws ClassCastException here.
            ConstraintLayout frame = (ConstraintLayout) rootView;

            return new NotificationDescriptionBinding((ConstraintLayout) rootView,
                    descriptionAction, descriptionContent, descriptionSubtitle, descriptionTitle,
                    frame);
        }
        // getResourceName turns the numeric id into its readable resource name so that the
        // exception message identifies the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
