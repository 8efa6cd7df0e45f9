/*
 * Binds the P2P contact list row layout to typed references to its views. `inflate` loads the
 * layout without attaching it, adds it to the parent on request, and hands the root to `bind`.
 * `bind` looks up eight child views by id in a fixed order. It either builds the holder through
 * the private constructor or throws, naming the first id it could not find. The root must be a
 * `P2PContactListItemNew`, since `bind` casts to it and `getRoot` returns it typed, so callers
 * reach the custom row view and its children from one object without further lookups.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.contactWidgets.UserProfileImageView;
import com.alvador.fibank.ui.newDesign.payment.step1.p2p.views.P2PContactListItemNew;

public final class ListItemP2pContactNewBinding implements ViewBinding {
    /**
     * Kept as the custom row type so `getRoot` needs no cast at call sites.
     */
    @NonNull
    private final P2PContactListItemNew rootView;

    @NonNull
    public final ImageView blinkLogo;

    @NonNull
    public final ImageView blinkLogoTitle;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView fibankLogo;

    @NonNull
    public final TextView p2pContactName;

    @NonNull
    public final TextView p2pContactPhoneNumber;

    @NonNull
    public final TextView p2pHeaderTextView;

    @NonNull
    public final UserProfileImageView userProfileImageView;

    /**
     * Only `bind` calls this, after every lookup has succeeded, so each field is non-null once an
     * instance exists.
     */
    private ListItemP2pContactNewBinding(@NonNull P2PContactListItemNew rootView,
            @NonNull ImageView blinkLogo, @NonNull ImageView blinkLogoTitle,
            @NonNull CardView cardView, @NonNull ImageView fibankLogo,
            @NonNull TextView p2pContactName, @NonNull TextView p2pContactPhoneNumber,
            @NonNull TextView p2pHeaderTextView, @NonNull UserProfileImageView userProfileImageView) {
        this.rootView = rootView;
        this.blinkLogo = blinkLogo;
        this.blinkLogoTitle = blinkLogoTitle;
        this.cardView = cardView;
        this.fibankLogo = fibankLogo;
        this.p2pContactName = p2pContactName;
        this.p2pContactPhoneNumber = p2pContactPhoneNumber;
        this.p2pHeaderTextView = p2pHeaderTextView;
        this.userProfileImageView = userProfileImageView;
    }

    @Override
    @NonNull
    public P2PContactListItemNew getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemP2pContactNewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflater has nothing from which to build the root's layout
        // params until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemP2pContactNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with `attachToRoot` false lets the inflater build the root's layout
        // params from that parent, while attaching is left to the check below. A true
        // `attachToParent` with a null parent fails at `addView`.
        View root = inflater.inflate(R.layout.list_item_p2p_contact_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemP2pContactNewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // Example: if `blinkLogo` and `blinkLogoTitle` are found but `cardView` is not, `id` still
        // holds `R.id.cardView` when the block is left, the remaining five lookups are skipped,
        // and the message names `cardView`.
        missingId: {
            id = R.id.blinkLogo;
            ImageView blinkLogo = ViewBindings.findChildViewById(rootView, id);
            if (blinkLogo == null) {
                break missingId;
            }

            id = R.id.blinkLogoTitle;
            ImageView blinkLogoTitle = ViewBindings.findChildViewById(rootView, id);
            if (blinkLogoTitle == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.fibankLogo;
            ImageView fibankLogo = ViewBindings.findChildViewById(rootView, id);
            if (fibankLogo == null) {
                break missingId;
            }

            id = R.id.p2pContactName;
            TextView p2pContactName = ViewBindings.findChildViewById(rootView, id);
            if (p2pContactName == null) {
                break missingId;
            }

            id = R.id.p2pContactPhoneNumber;
            TextView p2pContactPhoneNumber = ViewBindings.findChildViewById(rootView, id);
            if (p2pContactPhoneNumber == null) {
                break missingId;
            }

            id = R.id.p2pHeaderTextView;
            TextView p2pHeaderTextView = ViewBindings.findChildViewById(rootView, id);
            if (p2pHeaderTextView == null) {
                break missingId;
            }

            id = R.id.userProfileImageView;
            UserProfileImageView userProfileImageView = ViewBindings.findChildViewById(rootView, id);
            if (userProfileImageView == null) {
                break missingId;
            }

            // The cast throws `ClassCastException` if the view handed to `bind` is not a
            // `P2PContactListItemNew`.
            return new ListItemP2pContactNewBinding((P2PContactListItemNew) rootView, blinkLogo,
                    blinkLogoTitle, cardView, fibankLogo, p2pContactName, p2pContactPhoneNumber,
                    p2pHeaderTextView, userProfileImageView);
        }
        // `getResourceName` turns the numeric id into its full package:type/name form so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
