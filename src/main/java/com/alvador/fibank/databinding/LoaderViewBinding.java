/*
 * Binds the loader screen layout, rooted at a `ConstraintLayout`, to its buttons, `LinearLayout`
 * containers, text views, images, a `LottieAnimationView` and an included divider. `inflate` loads
 * the layout unattached, adds it to the parent on request, and hands the root to `bind`. `bind`
 * checks each id in a fixed order and builds the holder only when all are found. The divider is
 * wrapped in its own `DividingHorizontalLineBinding`, so that nested binding's requirements apply
 * as well.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvador.fibank.R;

public final class LoaderViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button additionalButtonVertical;

    @NonNull
    public final Button btn;

    @NonNull
    public final Button btnVertical;

    @NonNull
    public final Button cancelBtn;

    @NonNull
    public final Button cancelBtnVertical;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout containerVertical;

    @NonNull
    public final TextView description;

    @NonNull
    public final TextView descriptionSmall;

    @NonNull
    public final TextView header;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivLogoLoaderView;

    /**
     * Not a `View` but the nested binding for the included divider layout; its root and children
     * are reached through this object.
     */
    @NonNull
    public final DividingHorizontalLineBinding line;

    @NonNull
    public final TextView pleaseWait;

    @NonNull
    public final LottieAnimationView successLoader;

    @NonNull
    public final TextView title;

    /**
     * Only `bind` calls this, after every lookup and the nested bind have succeeded.
     */
    private LoaderViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button additionalButtonVertical, @NonNull Button btn,
            @NonNull Button btnVertical, @NonNull Button cancelBtn,
            @NonNull Button cancelBtnVertical, @NonNull LinearLayout container,
            @NonNull LinearLayout containerVertical, @NonNull TextView description,
            @NonNull TextView descriptionSmall, @NonNull TextView header,
            @NonNull ImageView imageView, @NonNull ImageView ivLogoLoaderView,
            @NonNull DividingHorizontalLineBinding line, @NonNull TextView pleaseWait,
            @NonNull LottieAnimationView successLoader, @NonNull TextView title) {
        this.rootView = rootView;
        this.additionalButtonVertical = additionalButtonVertical;
        this.btn = btn;
        this.btnVertical = btnVertical;
        this.cancelBtn = cancelBtn;
        this.cancelBtnVertical = cancelBtnVertical;
        this.container = container;
        this.containerVertical = containerVertical;
        this.description = description;
        this.descriptionSmall = descriptionSmall;
        this.header = header;
        this.imageView = imageView;
        this.ivLogoLoaderView = ivLogoLoaderView;
        this.line = line;
        this.pleaseWait = pleaseWait;
        this.successLoader = successLoader;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with nothing to attach to and no parent for layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, is used only for layout params. When `attachToParent` is true it
        // must be non-null for `addView` below.
        View root = inflater.inflate(R.layout.loader_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the inflated `loader_view` root. For any other view the lookups or the cast fail.
     */
    @NonNull
    public static LoaderViewBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view for the error below.
        int id;
        // The lookups run in the same order as the fields. For example, if the five buttons are
        // found but `container` is missing, `id` is `R.id.container` and the remaining ten lookups
        // never run.
        missingId: {
            id = R.id.additionalButton_vertical;
            Button additionalButtonVertical = ViewBindings.findChildViewById(rootView, id);
            if (additionalButtonVertical == null) {
                break missingId;
            }

            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.btn_vertical;
            Button btnVertical = ViewBindings.findChildViewById(rootView, id);
            if (btnVertical == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.cancel_btn_vertical;
            Button cancelBtnVertical = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtnVertical == null) {
                break missingId;
            }

            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_vertical;
            LinearLayout containerVertical = ViewBindings.findChildViewById(rootView, id);
            if (containerVertical == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.description_small;
            TextView descriptionSmall = ViewBindings.findChildViewById(rootView, id);
            if (descriptionSmall == null) {
                break missingId;
            }

            id = R.id.header;
            TextView header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.iv_logo_loader_view;
            ImageView ivLogoLoaderView = ViewBindings.findChildViewById(rootView, id);
            if (ivLogoLoaderView == null) {
                break missingId;
            }

            id = R.id.line;
            // Looked up as a plain `View`, then handed to `DividingHorizontalLineBinding.bind`
            // rather than stored directly.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }
            // The nested bind runs before `pleaseWait` and the later views are looked up. Any
            // exception it throws surfaces first and does not go through the `missingId` path.
            DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

            id = R.id.pleaseWait;
            TextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
            if (pleaseWait == null) {
                break missingId;
            }

            id = R.id.successLoader;
            LottieAnimationView successLoader = ViewBindings.findChildViewById(rootView, id);
            if (successLoader == null) {
                break missingId;
            }

            // `title` is the last lookup; passing this check means every direct reference has been
            // found.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a `ConstraintLayout` or this cast throws `ClassCastException`.
            // `binding_line` is passed for the `line` field in place of the raw view.
            return new LoaderViewBinding((ConstraintLayout) rootView, additionalButtonVertical, btn,
                    btnVertical, cancelBtn, cancelBtnVertical, container, containerVertical,
                    description, descriptionSmall, header, imageView, ivLogoLoaderView, binding_line,
                    pleaseWait, successLoader, title);
        }
        // Reached only from a break, so `id` names the first missing child among those looked up
        // directly, never a view inside the divider.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
