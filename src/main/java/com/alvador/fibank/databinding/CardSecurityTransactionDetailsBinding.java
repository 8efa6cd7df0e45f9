/*
 * Holds typed references to the views of the card_security_transaction_details layout, whose root
 * is a LinearLayout. inflate builds the tree and passes it to bind; bind can also be used on an
 * existing tree. bind finds nineteen children by ID in a fixed order and uses the root itself for
 * cardTranDet3dLinearLayout, then passes all twenty views to the private constructor. The first
 * lookup that returns null stops the process, and a NullPointerException naming that ID is thrown,
 * so any instance has every public field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CardSecurityTransactionDetailsBinding implements ViewBinding {
    /**
     * Same object as cardTranDet3dLinearLayout; getRoot returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up by ID appBarLayout7 and typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout appBarLayout7;

    /**
     * Its ID comes from the com.github.quatatia.multiswipe R class, as does confirmButton's.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final ConstraintLayout cardImg;

    @NonNull
    public final TextView cardSecurityAmount;

    @NonNull
    public final TextView cardSecurityDate;

    @NonNull
    public final TextView cardSecurityMerchantName;

    @NonNull
    public final TextView cardSecurityPendingTransactionMsg;

    @NonNull
    public final TextView cardSecurityVerifyTransactionMsg;

    /**
     * Holds the root view, not a child found by ID, so there is no lookup for it and it can never
     * be the ID named in the error.
     */
    @NonNull
    public final LinearLayout cardTranDet3dLinearLayout;

    @NonNull
    public final ImageView closeButton3d;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout navButtons;

    @NonNull
    public final ScrollView scrollView3d;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tvCardHolder;

    @NonNull
    public final TextView tvCardMask;

    @NonNull
    public final TextView tvValidDate;

    /**
     * Found by ID virtual_car_label_iv and typed as ImageView, distinct from the CardView in
     * virtualCardLabel.
     */
    @NonNull
    public final ImageView virtualCarLabelIv;

    @NonNull
    public final CardView virtualCardLabel;

    /**
     * Twenty positional arguments that must match the field order; nine are TextView and several
     * share other types, so reordering parameters without changing the call in bind would compile
     * yet bind the wrong views.
     */
    private CardSecurityTransactionDetailsBinding(@NonNull LinearLayout rootView,
                                                  @NonNull ConstraintLayout appBarLayout7,
                                                  @NonNull Button cancelButton,
                                                  @NonNull ConstraintLayout cardImg,
                                                  @NonNull TextView cardSecurityAmount,
                                                  @NonNull TextView cardSecurityDate,
                                                  @NonNull TextView cardSecurityMerchantName,
                                                  @NonNull TextView cardSecurityPendingTransactionMsg,
                                                  @NonNull TextView cardSecurityVerifyTransactionMsg,
                                                  @NonNull LinearLayout cardTranDet3dLinearLayout,
                                                  @NonNull ImageView closeButton3d,
                                                  @NonNull Button confirmButton, @NonNull ImageView iv,
                                                  @NonNull LinearLayout navButtons,
                                                  @NonNull ScrollView scrollView3d, @NonNull TextView tv,
                                                  @NonNull TextView tvCardHolder,
                                                  @NonNull TextView tvCardMask,
                                                  @NonNull TextView tvValidDate,
                                                  @NonNull ImageView virtualCarLabelIv,
                                                  @NonNull CardView virtualCardLabel) {
        this.rootView = rootView;
        this.appBarLayout7 = appBarLayout7;
        this.cancelButton = cancelButton;
        this.cardImg = cardImg;
        this.cardSecurityAmount = cardSecurityAmount;
        this.cardSecurityDate = cardSecurityDate;
        this.cardSecurityMerchantName = cardSecurityMerchantName;
        this.cardSecurityPendingTransactionMsg = cardSecurityPendingTransactionMsg;
        this.cardSecurityVerifyTransactionMsg = cardSecurityVerifyTransactionMsg;
        this.cardTranDet3dLinearLayout = cardTranDet3dLinearLayout;
        this.closeButton3d = closeButton3d;
        this.confirmButton = confirmButton;
        this.iv = iv;
        this.navButtons = navButtons;
        this.scrollView3d = scrollView3d;
        this.tv = tv;
        this.tvCardHolder = tvCardHolder;
        this.tvCardMask = tvCardMask;
        this.tvValidDate = tvValidDate;
        this.virtualCarLabelIv = virtualCarLabelIv;
        this.virtualCardLabel = virtualCardLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSecurityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: no parent layout params are applied and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSecurityTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated LinearLayout is returned and handed to bind; with
        // true, the parent would come back instead.
        View root = inflater.inflate(R.layout.card_security_transaction_details, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so a failing bind leaves it in the parent.
        return bind(root);
    }

    @NonNull
    public static CardSecurityTransactionDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress so the code after the labeled block can name it.
        int id;
        // Lookups go in declaration order and stop at the first miss; if both tv and
        // virtual_card_label were absent, only tv would be reported.
        missingId: {
            id = R.id.appBarLayout7;
            ConstraintLayout appBarLayout7 = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout7 == null) {
                break missingId;
            }

            // cancel_button is taken from the com.github.quatatia.multiswipe R class, so the
            // layout's button must use that package's ID.
            id = com.github.quatatia.multiswipe.R.id.cancel_button;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.card_img;
            ConstraintLayout cardImg = ViewBindings.findChildViewById(rootView, id);
            if (cardImg == null) {
                break missingId;
            }

            id = R.id.card_security_amount;
            TextView cardSecurityAmount = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityAmount == null) {
                break missingId;
            }

            id = R.id.card_security_date;
            TextView cardSecurityDate = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityDate == null) {
                break missingId;
            }

            id = R.id.card_security_merchant_name;
            TextView cardSecurityMerchantName = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityMerchantName == null) {
                break missingId;
            }

            // Each lookup is cast to the variable's type on assignment; a view with the right ID
            // but a different class throws ClassCastException instead of breaking out.
            id = R.id.card_security_pending_transaction_msg;
            TextView cardSecurityPendingTransactionMsg = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityPendingTransactionMsg == null) {
                break missingId;
            }

            id = R.id.card_security_verify_transaction_msg;
            TextView cardSecurityVerifyTransactionMsg = ViewBindings.findChildViewById(rootView, id);
            if (cardSecurityVerifyTransactionMsg == null) {
                break missingId;
            }

            // The root view itself is this layout.
            LinearLayout cardTranDet3dLinearLayout = (LinearLayout) rootView;

            // The root step above sets no ID, so id still holds
            // card_security_verify_transaction_msg until this assignment.
            id = R.id.close_button_3d;
            ImageView closeButton3d = ViewBindings.findChildViewById(rootView, id);
            if (closeButton3d == null) {
                break missingId;
            }

            // Also from the com.github.quatatia.multiswipe R class.
            id = com.github.quatatia.multiswipe.R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.nav_buttons;
            LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
            if (navButtons == null) {
                break missingId;
            }

            id = R.id.scroll_view_3d;
            // Found as a child of the root, so this ScrollView is nested inside the LinearLayout
            // rather than being the root.
            ScrollView scrollView3d = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3d == null) {
                break missingId;
            }

            id = R.id.tv;
            TextView tv = ViewBindings.findChildViewById(rootView, id);
            if (tv == null) {
                break missingId;
            }

            id = R.id.tv_card_holder;
            TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
            if (tvCardHolder == null) {
                break missingId;
            }

            id = R.id.tv_card_mask;
            TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
            if (tvCardMask == null) {
                break missingId;
            }

            id = R.id.tv_valid_date;
            TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
            if (tvValidDate == null) {
                break missingId;
            }

            id = R.id.virtual_car_label_iv;
            ImageView virtualCarLabelIv = ViewBindings.findChildViewById(rootView, id);
            if (virtualCarLabelIv == null) {
                break missingId;
            }

            id = R.id.virtual_card_label;
            // Typed as androidx CardView; a platform view with this ID would fail the cast.
            CardView virtualCardLabel = ViewBindings.findChildViewById(rootView, id);
            if (virtualCardLabel == null) {
                break missingId;
            }

            // cardTranDet3dLinearLayout and the cast root are the same object, passed twice so
            // both getRoot and the named field reach it.
            return new CardSecurityTransactionDetailsBinding((LinearLayout) rootView, appBarLayout7,
                    cancelButton, cardImg, cardSecurityAmount, cardSecurityDate, cardSecurityMerchantName,
                    cardSecurityPendingTransactionMsg, cardSecurityVerifyTransactionMsg, cardTranDet3dLinearLayout,
                    closeButton3d, confirmButton, iv, navButtons, scrollView3d, tv, tvCardHolder,
                    tvCardMask, tvValidDate, virtualCarLabelIv, virtualCardLabel);
        }
        // Reached only through a break; getResourceName gives a readable name for the numeric ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
