/*
 * Binds the fragment_office_for_courier layout, whose root is a ConstraintLayout holding a map
 * view, city and office input fields, work-day and work-hour labels, a progress indicator, a
 * scroll view and two included sub-layouts. The inflate methods inflate the layout and pass the
 * root to bind. bind resolves every child by ID in a fixed order, and for the two included
 * layouts, the dual-option bottom button and the top navigation bar, it creates nested bindings as
 * soon as each container is found. The result is a fully populated instance, or a
 * NullPointerException naming the first ID that was absent.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;
import com.alvador.fibank.ui.onboarding.registration.registrationSteps.ProgressIndicatorView;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNoLines;

@SuppressWarnings ({"all","RedundantSuppression"})


public final class FragmentOfficeForCourierBinding implements ViewBinding {

  private final ConstraintLayout rootView;

  // Nested binding for the included dual-option button block; its own buttons are reached through
  // this object's fields, not directly from this class.
  public final BottomButtonDualOptionBinding bottomButtonOffice;

  public final RelativeLayout mapLayout;

  public final MapViewWrapper mapView;

  // Nested binding for the included top navigation bar, built from the view found under the
  // navBarInstance ID.
  public final BarOnboardingTopNavBinding navBarInstance;

  public final LinearLayout officeDataDetailsInputWrapper;

  public final LinearLayout officeDataInputWrapper;

  public final FloatLabelEditTextNoLines officeForCourierCityInputField;

  public final LinearLayout officeForCourierInfoFieldWrapper;

  public final FloatLabelEditTextNoLines officeForCourierOfficeInputField;

  public final ScrollView officeForCourierScrollView;

  public final TextView officeForCourierWorkDays;

  public final TextView officeForCourierWorkHours;

  public final ProgressIndicatorView progressBarInfo;

  public final ImageView transparentImage;

  // Private constructor reached only from bind, after every lookup above it has succeeded.
  private FragmentOfficeForCourierBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomButtonDualOptionBinding bottomButtonOffice, @NonNull RelativeLayout mapLayout,
      @NonNull MapViewWrapper mapView, @NonNull BarOnboardingTopNavBinding navBarInstance,
      @NonNull LinearLayout officeDataDetailsInputWrapper,
      @NonNull LinearLayout officeDataInputWrapper,
      @NonNull FloatLabelEditTextNoLines officeForCourierCityInputField,
      @NonNull LinearLayout officeForCourierInfoFieldWrapper,
      @NonNull FloatLabelEditTextNoLines officeForCourierOfficeInputField,
      @NonNull ScrollView officeForCourierScrollView, @NonNull TextView officeForCourierWorkDays,
      @NonNull TextView officeForCourierWorkHours, @NonNull ProgressIndicatorView progressBarInfo,
      @NonNull ImageView transparentImage) {
    this.rootView = rootView;
    this.bottomButtonOffice = bottomButtonOffice;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navBarInstance = navBarInstance;
    this.officeDataDetailsInputWrapper = officeDataDetailsInputWrapper;
    this.officeDataInputWrapper = officeDataInputWrapper;
    this.officeForCourierCityInputField = officeForCourierCityInputField;
    this.officeForCourierInfoFieldWrapper = officeForCourierInfoFieldWrapper;
    this.officeForCourierOfficeInputField = officeForCourierOfficeInputField;
    this.officeForCourierScrollView = officeForCourierScrollView;
    this.officeForCourierWorkDays = officeForCourierWorkDays;
    this.officeForCourierWorkHours = officeForCourierWorkHours;
    this.progressBarInfo = progressBarInfo;
    this.transparentImage = transparentImage;
  }

  // Returns the ConstraintLayout root that bind was given.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates without a parent, so the root carries no parent layout parameters until the caller
  // adds it somewhere.
  @NonNull
  public static FragmentOfficeForCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfficeForCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, which keeps the returned view equal to the layout's root
    // rather than to the parent.
    View root = inflater.inflate(R.layout.fragment_office_for_courier, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  // Accepts a root that was inflated elsewhere, as long as it comes from this layout.
  @NonNull
  public static FragmentOfficeForCourierBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.bottomButtonOffice;
      // Looked up as a plain View because only its nested binding is stored; the nested bind below
      // checks the children inside the block.
      View bottomButtonOffice = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonOffice == null) {
        break missingId;
      }
      // A child missing inside the button block makes this nested bind throw with that child's ID,
      // before mapLayout and the later IDs are checked.
      BottomButtonDualOptionBinding binding_bottomButtonOffice =
          BottomButtonDualOptionBinding.bind(bottomButtonOffice);

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      // The generic lookup is cast to MapViewWrapper on assignment, so a view under this ID of
      // another class throws ClassCastException rather than failing the null check.
      MapViewWrapper mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navBarInstance;
      View navBarInstance = ViewBindings.findChildViewById(rootView, id);
      if (navBarInstance == null) {
        break missingId;
      }
      // Same pattern as the bottom button: the container is found first and then handed to the
      // navigation bar's own bind.
      BarOnboardingTopNavBinding binding_navBarInstance = BarOnboardingTopNavBinding.bind(navBarInstance);

      id = R.id.office_data_details_input_wrapper;
      LinearLayout officeDataDetailsInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (officeDataDetailsInputWrapper == null) {
        break missingId;
      }

      id = R.id.officeDataInputWrapper;
      LinearLayout officeDataInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (officeDataInputWrapper == null) {
        break missingId;
      }

      id = R.id.officeForCourierCityInputField;
      // Both input fields share the FloatLabelEditTextNoLines type; a wrong widget class under
      // either ID surfaces as a ClassCastException on assignment.
      FloatLabelEditTextNoLines officeForCourierCityInputField = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierCityInputField == null) {
        break missingId;
      }

      id = R.id.officeForCourierInfoFieldWrapper;
      LinearLayout officeForCourierInfoFieldWrapper = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierInfoFieldWrapper == null) {
        break missingId;
      }

      id = R.id.officeForCourierOfficeInputField;
      FloatLabelEditTextNoLines officeForCourierOfficeInputField = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierOfficeInputField == null) {
        break missingId;
      }

      id = R.id.office_for_courier_scroll_view;
      ScrollView officeForCourierScrollView = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierScrollView == null) {
        break missingId;
      }

      id = R.id.officeForCourierWorkDays;
      TextView officeForCourierWorkDays = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierWorkDays == null) {
        break missingId;
      }

      id = R.id.officeForCourierWorkHours;
      TextView officeForCourierWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (officeForCourierWorkHours == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressIndicatorView progressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.transparentImage;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
        break missingId;
      }

      // The root is cast only at this point, so a layout whose root is not a ConstraintLayout
      // passes every child check and then throws ClassCastException here.
      return new FragmentOfficeForCourierBinding((ConstraintLayout) rootView,
          binding_bottomButtonOffice, mapLayout, mapView, binding_navBarInstance,
          officeDataDetailsInputWrapper, officeDataInputWrapper, officeForCourierCityInputField,
          officeForCourierInfoFieldWrapper, officeForCourierOfficeInputField,
          officeForCourierScrollView, officeForCourierWorkDays, officeForCourierWorkHours,
          progressBarInfo, transparentImage);
    }
    // id still holds the last ID assigned before the break, so the resource name in the message is
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
