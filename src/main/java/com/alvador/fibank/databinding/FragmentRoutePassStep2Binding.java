/*
 * Binds the fragment_route_pass_step2 layout to typed, final fields for its twenty-two required
 * children under a ScrollView root. Control runs from inflate to bind to the private constructor:
 * inflate creates the tree from the layout resource, bind resolves each child by id in a fixed
 * order, and the constructor stores them. If any child is absent, bind throws instead of returning
 * and names the first id it could not find. The binding holds no state beyond the bound views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;
import com.alvador.fibank.ui.widget.NavigationButtons;

/**
 * Helper class for
 * layout {@code R.layout.fragment_route_pass_step2}.
 */
public final class FragmentRoutePassStep2Binding implements ViewBinding {
  /**
   * The root handed to bind; the cast there is what lets getRoot return a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView axlesButton1;

  @NonNull
  public final TextView axlesButton2;

  @NonNull
  public final TextView axlesButton3;

  @NonNull
  public final TextView axlesButton4;

  @NonNull
  public final LinearLayout axlesLayout;

  @NonNull
  public final TextView axlesTv;

  @NonNull
  public final DropDownNewDesignWithBorder countryDropdown;

  @NonNull
  public final DropDownNewDesignWithBorder emissionsDropdown;

  /**
   * firstRadioBtn and secondRadioBtn are bound as LinearLayout containers, not as RadioButton
   * widgets, so no one-of-two selection comes from their view type.
   */
  @NonNull
  public final LinearLayout firstRadioBtn;

  @NonNull
  public final ImageView imgBus;

  @NonNull
  public final ImageView imgTruck;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final FloatLabelEditTextNew registrationEt;

  @NonNull
  public final ProgressBarNewDesign routePassProgressBar;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView savedLpns;

  @NonNull
  public final LinearLayout secondRadioBtn;

  @NonNull
  public final TextView textBus;

  @NonNull
  public final TextView textTruck;

  @NonNull
  public final TextView weightButton1;

  @NonNull
  public final TextView weightButton2;

  /**
   * Called only from bind, after each child argument has passed its null check, so no field can
   * end up null.
   */
  private FragmentRoutePassStep2Binding(@NonNull ScrollView rootView, @NonNull TextView axlesButton1,
      @NonNull TextView axlesButton2, @NonNull TextView axlesButton3, @NonNull TextView axlesButton4,
      @NonNull LinearLayout axlesLayout, @NonNull TextView axlesTv,
      @NonNull DropDownNewDesignWithBorder countryDropdown,
      @NonNull DropDownNewDesignWithBorder emissionsDropdown,
      @NonNull LinearLayout firstRadioBtn, @NonNull ImageView imgBus, @NonNull ImageView imgTruck,
      @NonNull ImageView infoButton, @NonNull NavigationButtons navButtons,
      @NonNull FloatLabelEditTextNew registrationEt,
      @NonNull ProgressBarNewDesign routePassProgressBar, @NonNull Button saveButton,
      @NonNull TextView savedLpns, @NonNull LinearLayout secondRadioBtn, @NonNull TextView textBus,
      @NonNull TextView textTruck, @NonNull TextView weightButton1, @NonNull TextView weightButton2) {
    this.rootView = rootView;
    this.axlesButton1 = axlesButton1;
    this.axlesButton2 = axlesButton2;
    this.axlesButton3 = axlesButton3;
    this.axlesButton4 = axlesButton4;
    this.axlesLayout = axlesLayout;
    this.axlesTv = axlesTv;
    this.countryDropdown = countryDropdown;
    this.emissionsDropdown = emissionsDropdown;
    this.firstRadioBtn = firstRadioBtn;
    this.imgBus = imgBus;
    this.imgTruck = imgTruck;
    this.infoButton = infoButton;
    this.navButtons = navButtons;
    this.registrationEt = registrationEt;
    this.routePassProgressBar = routePassProgressBar;
    this.saveButton = saveButton;
    this.savedLpns = savedLpns;
    this.secondRadioBtn = secondRadioBtn;
    this.textBus = textBus;
    this.textTruck = textTruck;
    this.weightButton1 = weightButton1;
    this.weightButton2 = weightButton2;
  }

  /**
   * Gives back the bound ScrollView root itself, which is the view a host places on screen.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent, so the root gets no parent-based
   * LayoutParams until something adds it.
   */
  @NonNull
  public static FragmentRoutePassStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only while attachToParent is false; with true it is dereferenced for
   * addView and must be non-null.
   */
  @NonNull
  public static FragmentRoutePassStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself here; this keeps the result as the new root, which bind
    // casts, instead of the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.fragment_route_pass_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere from this same layout; lookups run in the listed order and
   * stop at the first one that returns null.
   */
  @NonNull
  public static FragmentRoutePassStep2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves this block with id set to the failed lookup; e.g. if axles_button1 through
    // axles_button3 exist but axles_button4 does not, id is R.id.axles_button4 and that name is
    // reported.
    missingId: {
      id = R.id.axles_button1;
      // Returns null instead of throwing when no descendant of rootView has this id, and the check
      // below turns that into a break.
      TextView axlesButton1 = ViewBindings.findChildViewById(rootView, id);
      if (axlesButton1 == null) {
        break missingId;
      }

      id = R.id.axles_button2;
      TextView axlesButton2 = ViewBindings.findChildViewById(rootView, id);
      if (axlesButton2 == null) {
        break missingId;
      }

      id = R.id.axles_button3;
      TextView axlesButton3 = ViewBindings.findChildViewById(rootView, id);
      if (axlesButton3 == null) {
        break missingId;
      }

      id = R.id.axles_button4;
      TextView axlesButton4 = ViewBindings.findChildViewById(rootView, id);
      if (axlesButton4 == null) {
        break missingId;
      }

      id = R.id.axles_layout;
      LinearLayout axlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (axlesLayout == null) {
        break missingId;
      }

      id = R.id.axles_tv;
      TextView axlesTv = ViewBindings.findChildViewById(rootView, id);
      if (axlesTv == null) {
        break missingId;
      }

      id = R.id.country_dropdown;
      DropDownNewDesignWithBorder countryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (countryDropdown == null) {
        break missingId;
      }

      id = R.id.emissions_dropdown;
      DropDownNewDesignWithBorder emissionsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (emissionsDropdown == null) {
        break missingId;
      }

      id = R.id.first_radio_btn;
      LinearLayout firstRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioBtn == null) {
        break missingId;
      }

      id = R.id.img_bus;
      ImageView imgBus = ViewBindings.findChildViewById(rootView, id);
      if (imgBus == null) {
        break missingId;
      }

      id = R.id.img_truck;
      ImageView imgTruck = ViewBindings.findChildViewById(rootView, id);
      if (imgTruck == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      // nav_buttons and routePassProgressBar are also bound by the step 1 layout's binding; each
      // binding searches only under its own root, so sharing an id across the two layouts does not
      // mix them up.
      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.registration_et;
      FloatLabelEditTextNew registrationEt = ViewBindings.findChildViewById(rootView, id);
      if (registrationEt == null) {
        break missingId;
      }

      id = R.id.routePassProgressBar;
      ProgressBarNewDesign routePassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routePassProgressBar == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saved_lpns;
      TextView savedLpns = ViewBindings.findChildViewById(rootView, id);
      if (savedLpns == null) {
        break missingId;
      }

      id = R.id.second_radio_btn;
      LinearLayout secondRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioBtn == null) {
        break missingId;
      }

      id = R.id.text_bus;
      TextView textBus = ViewBindings.findChildViewById(rootView, id);
      if (textBus == null) {
        break missingId;
      }

      id = R.id.text_truck;
      TextView textTruck = ViewBindings.findChildViewById(rootView, id);
      if (textTruck == null) {
        break missingId;
      }

      id = R.id.weight_button1;
      TextView weightButton1 = ViewBindings.findChildViewById(rootView, id);
      if (weightButton1 == null) {
        break missingId;
      }

      id = R.id.weight_button2;
      TextView weightButton2 = ViewBindings.findChildViewById(rootView, id);
      if (weightButton2 == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded; a rootView that is not a ScrollView fails here with
      // ClassCastException, after all children were resolved.
      return new FragmentRoutePassStep2Binding((ScrollView) rootView, axlesButton1, axlesButton2,
          axlesButton3, axlesButton4, axlesLayout, axlesTv, countryDropdown, emissionsDropdown,
          firstRadioBtn, imgBus, imgTruck, infoButton, navButtons, registrationEt,
          routePassProgressBar, saveButton, savedLpns, secondRadioBtn, textBus, textTruck,
          weightButton1, weightButton2);
    }
    // Converts the failing id into its full resource name so the error text points to the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException replaces a null return, so inflate and bind never hand out a partly
    // bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
