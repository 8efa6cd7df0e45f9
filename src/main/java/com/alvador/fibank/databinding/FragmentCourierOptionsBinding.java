/*
 * Inflates a layout resource and collects its required children into public final fields under a
 * ConstraintLayout root: two nested bindings for included sections, buttons, text-input widgets,
 * wrapper layouts, a map wrapper, a progress indicator, a scroll view and an image. Both inflate
 * overloads end in bind, which looks up each id in a fixed order, stops at the first one absent
 * and throws with that id's resource name. A returned instance therefore has every field non-null.
 * Because the constructor is private, bind is the only way to build one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

public final class FragmentCourierOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Exposes the included bottom-button section through its own binding object rather than as a
     * raw view, so callers reach its children through that object.
     */
    @NonNull
    public final BottomButtonDualOptionBinding bottomButton;

    @NonNull
    public final LinearLayout courierBottomButtonsLayout;

    @NonNull
    public final LinearLayout courierDataInputWrapper;

    @NonNull
    public final FloatLabelEditTextNoLines deliveryAddressInputField;

    @NonNull
    public final FloatLabelEditTextNoLines deliveryCityInputField;

    @NonNull
    public final AppCompatButton deliveryCourierButton;

    @NonNull
    public final AppCompatButton deliveryOfficeButton;

    @NonNull
    public final FloatLabelEditTextNoLines deliveryPostcodeInputField;

    /**
     * This is also an included section, exposed as a binding built from the view found under
     * info_text_box.
     */
    @NonNull
    public final LightYellowRectangle12Binding infoTextBox;

    @NonNull
    public final RelativeLayout mapLayout;

    /**
     * Found under the mapView_wrapper id even though the field is named mapView, so edits to the
     * layout must keep that id.
     */
    @NonNull
    public final MapViewWrapper mapView;

    @NonNull
    public final FloatLabelEditTextNoLines officeCityInputField;

    @NonNull
    public final LinearLayout officeDataDetailsInputWrapper;

    @NonNull
    public final LinearLayout officeDataInputWrapper;

    @NonNull
    public final LinearLayout officeInfoFieldWrapper;

    @NonNull
    public final FloatLabelEditTextNoLines officeOfficeInputField;

    @NonNull
    public final TextView officeWorkDays;

    @NonNull
    public final TextView officeWorkHours;

    @NonNull
    public final ProgressIndicatorView progressBarInfo;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ImageView transparentImage;

    /**
     * Private, so its only caller is bind's success path, which passes the root plus twenty-one
     * non-null children in field order.
     */
    private FragmentCourierOptionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomButtonDualOptionBinding bottomButton,
            @NonNull LinearLayout courierBottomButtonsLayout,
            @NonNull LinearLayout courierDataInputWrapper,
            @NonNull FloatLabelEditTextNoLines deliveryAddressInputField,
            @NonNull FloatLabelEditTextNoLines deliveryCityInputField,
            @NonNull AppCompatButton deliveryCourierButton, @NonNull AppCompatButton deliveryOfficeButton,
            @NonNull FloatLabelEditTextNoLines deliveryPostcodeInputField,
            @NonNull LightYellowRectangle12Binding infoTextBox, @NonNull RelativeLayout mapLayout,
            @NonNull MapViewWrapper mapView, @NonNull FloatLabelEditTextNoLines officeCityInputField,
            @NonNull LinearLayout officeDataDetailsInputWrapper,
            @NonNull LinearLayout officeDataInputWrapper,
            @NonNull LinearLayout officeInfoFieldWrapper,
            @NonNull FloatLabelEditTextNoLines officeOfficeInputField,
            @NonNull TextView officeWorkDays, @NonNull TextView officeWorkHours,
            @NonNull ProgressIndicatorView progressBarInfo, @NonNull ScrollView scrollView,
            @NonNull ImageView transparentImage) {
        this.rootView = rootView;
        this.bottomButton = bottomButton;
        this.courierBottomButtonsLayout = courierBottomButtonsLayout;
        this.courierDataInputWrapper = courierDataInputWrapper;
        this.deliveryAddressInputField = deliveryAddressInputField;
        this.deliveryCityInputField = deliveryCityInputField;
        this.deliveryCourierButton = deliveryCourierButton;
        this.deliveryOfficeButton = deliveryOfficeButton;
        this.deliveryPostcodeInputField = deliveryPostcodeInputField;
        this.infoTextBox = infoTextBox;
        this.mapLayout = mapLayout;
        this.mapView = mapView;
        this.officeCityInputField = officeCityInputField;
        this.officeDataDetailsInputWrapper = officeDataDetailsInputWrapper;
        this.officeDataInputWrapper = officeDataInputWrapper;
        this.officeInfoFieldWrapper = officeInfoFieldWrapper;
        this.officeOfficeInputField = officeOfficeInputField;
        this.officeWorkDays = officeWorkDays;
        this.officeWorkHours = officeWorkHours;
        this.progressBarInfo = progressBarInfo;
        this.scrollView = scrollView;
        this.transparentImage = transparentImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated root itself, typed as its layout class so callers need no cast.
        return rootView;
    }

    @NonNull
    public static FragmentCourierOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCourierOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand afterwards, because inflating with
        // attach set to true would return the parent, and bind needs the layout's own root.
        View root = inflater.inflate(R.layout.fragment_courier_options, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCourierOptionsBinding bind(@NonNull View rootView) {
        // Any required child view that is absent breaks out of the block and reports its id.
        int id;
        missingId: {
            // Lookups run in this fixed order, which decides which id is reported when several are
            // absent: the first missing one in this sequence wins.
            id = R.id.bottom_button;
            // Kept as a plain View because only its subtree is bound next; a missing included
            // section is reported like any other missing view.
            View bottomButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomButton == null) {
                break missingId;
            }
            // The nested binding is built before the remaining lookups run, so it is created even
            // when a later view is missing and the method throws.
            BottomButtonDualOptionBinding binding_bottomButton = BottomButtonDualOptionBinding.bind(bottomButton);

            id = R.id.courier_bottom_buttons_layout;
            LinearLayout courierBottomButtonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (courierBottomButtonsLayout == null) {
                break missingId;
            }

            id = R.id.courier_data_input_wrapper;
            LinearLayout courierDataInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (courierDataInputWrapper == null) {
                break missingId;
            }

            id = R.id.delivery_address_input_field;
            // findChildViewById returns its generic type, so a view with this id but a different
            // class fails with ClassCastException at this assignment, not with the missing-view
            // message.
            FloatLabelEditTextNoLines deliveryAddressInputField = ViewBindings.findChildViewById(rootView, id);
            if (deliveryAddressInputField == null) {
                break missingId;
            }

            id = R.id.delivery_city_input_field;
            FloatLabelEditTextNoLines deliveryCityInputField = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCityInputField == null) {
                break missingId;
            }

            id = R.id.delivery_courier_button;
            AppCompatButton deliveryCourierButton = ViewBindings.findChildViewById(rootView, id);
            if (deliveryCourierButton == null) {
                break missingId;
            }

            id = R.id.delivery_office_button;
            AppCompatButton deliveryOfficeButton = ViewBindings.findChildViewById(rootView, id);
            if (deliveryOfficeButton == null) {
                break missingId;
            }

            id = R.id.delivery_postcode_input_field;
            FloatLabelEditTextNoLines deliveryPostcodeInputField = ViewBindings.findChildViewById(rootView, id);
            if (deliveryPostcodeInputField == null) {
                break missingId;
            }

            id = R.id.info_text_box;
            View infoTextBox = ViewBindings.findChildViewById(rootView, id);
            if (infoTextBox == null) {
                break missingId;
            }
            LightYellowRectangle12Binding binding_infoTextBox = LightYellowRectangle12Binding.bind(infoTextBox);

            id = R.id.map_layout;
            RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }

            id = R.id.mapView_wrapper;
            // The declared type must match the view class in the layout, or this assignment throws
            // ClassCastException instead of reporting a missing id.
            MapViewWrapper mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.office_city_input_field;
            FloatLabelEditTextNoLines officeCityInputField = ViewBindings.findChildViewById(rootView, id);
            if (officeCityInputField == null) {
                break missingId;
            }

            id = R.id.office_data_details_input_wrapper;
            LinearLayout officeDataDetailsInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (officeDataDetailsInputWrapper == null) {
                break missingId;
            }

            id = R.id.office_data_input_wrapper;
            LinearLayout officeDataInputWrapper = ViewBindings.findChildViewById(rootView, id);
            if (officeDataInputWrapper == null) {
                break missingId;
            }

            id = R.id.office_info_field_wrapper;
            LinearLayout officeInfoFieldWrapper = ViewBindings.findChildViewById(rootView, id);
            if (officeInfoFieldWrapper == null) {
                break missingId;
            }

            id = R.id.office_office_input_field;
            FloatLabelEditTextNoLines officeOfficeInputField = ViewBindings.findChildViewById(rootView, id);
            if (officeOfficeInputField == null) {
                break missingId;
            }

            id = R.id.office_work_days;
            TextView officeWorkDays = ViewBindings.findChildViewById(rootView, id);
            if (officeWorkDays == null) {
                break missingId;
            }

            id = R.id.office_work_hours;
            TextView officeWorkHours = ViewBindings.findChildViewById(rootView, id);
            if (officeWorkHours == null) {
                break missingId;
            }

            id = R.id.progress_bar_info;
            ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
            if (progressBarInfo == null) {
                break missingId;
            }

            // Unlike every other lookup here, this id comes from the com.chaos.view package's R
            // class rather than the app's R.
            id = com.chaos.view.R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.transparent_image;
            ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
            if (transparentImage == null) {
                break missingId;
            }

            // Assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new FragmentCourierOptionsBinding((ConstraintLayout) rootView, binding_bottomButton,
                    courierBottomButtonsLayout, courierDataInputWrapper, deliveryAddressInputField,
                    deliveryCityInputField, deliveryCourierButton, deliveryOfficeButton,
                    deliveryPostcodeInputField, binding_infoTextBox, mapLayout, mapView,
                    officeCityInputField, officeDataDetailsInputWrapper, officeDataInputWrapper,
                    officeInfoFieldWrapper, officeOfficeInputField, officeWorkDays, officeWorkHours,
                    progressBarInfo, scrollView, transparentImage);
        }
        // Reached only through a break, with id still holding the lookup that failed: if
        // delivery_city_input_field is absent, the message ends in that id's full resource name
        // and no later lookup runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
