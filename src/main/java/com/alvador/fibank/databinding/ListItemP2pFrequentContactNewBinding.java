/*
 * Binds the frequent-contact row layout, whose root is a `P2PFrequentListItemNew`, to its name
 * text view and profile image. `inflate` loads the layout unattached, optionally adds it to the
 * parent, and passes the root to `bind`. `bind` finds the two children in order and either builds
 * the holder or throws, naming the first id that is missing.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserProfileImageView;
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PFrequentListItemNew;

public final class ListItemP2pFrequentContactNewBinding implements ViewBinding {
    @NonNull
    private final P2PFrequentListItemNew rootView;

    @NonNull
    public final TextView p2pContactName;

    @NonNull
    public final UserProfileImageView userProfileImageView;

    private ListItemP2pFrequentContactNewBinding(@NonNull P2PFrequentListItemNew rootView,
            @NonNull TextView p2pContactName, @NonNull UserProfileImageView userProfileImageView) {
        this.rootView = rootView;
        this.p2pContactName = p2pContactName;
        this.userProfileImageView = userProfileImageView;
    }

    @Override
    @NonNull
    public P2PFrequentListItemNew getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemP2pFrequentContactNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemP2pFrequentContactNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done by `addView` below, which
        // needs a non-null parent when `attachToParent` is true.
        View root = inflater.inflate(R.layout.list_item_p2p_frequent_contact_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemP2pFrequentContactNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // If `p2pContactName` is absent, `id` is still `R.id.p2pContactName` and the profile image
        // is never looked up.
        missingId: {
            id = R.id.p2pContactName;
            TextView p2pContactName = ViewBindings.findChildViewById(rootView, id);
            if (p2pContactName == null) {
                break missingId;
            }

            id = R.id.userProfileImageView;
            UserProfileImageView userProfileImageView = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImageView == null) {
                break missingId;
            }

            // Throws `ClassCastException` if the root is not a `P2PFrequentListItemNew`.
            return new ListItemP2pFrequentContactNewBinding((P2PFrequentListItemNew) rootView,
                    p2pContactName, userProfileImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
