/*
 * Gives a fragment typed, non-null references to the views of
 * R.layout.fragment_route_pass_summary, whose root is a ScrollView. An instance is made in one of
 * two ways: inflate, which inflates the layout, attaches it on request and passes the root on to
 * bind, or a direct call to bind on a tree already inflated. bind searches for each id in a fixed
 * order beneath the root. At the first id it cannot find, it stops and throws with that id's name;
 * otherwise it hands all views to the private constructor. All fields are final and set once, so
 * the binding stays tied to the tree it was created from.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;

/**
 * The private constructor leaves bind as the only way to get an instance; getRoot from ViewBinding
 * exposes the ScrollView to generic code.
 */
public final class FragmentRoutePassSummaryBinding implements ViewBinding {
  /**
   * The root passed to bind; there is no separate public field for it, so callers reach the
   * ScrollView only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addRoutePassBtn;

  @NonNull
  public final ImageButton addRoutePassImg;

  /**
   * Filled from R.id.add_route_pass_layout; this snake_case id differs from the field name, unlike
   * the ids of the two views before it.
   */
  @NonNull
  public final LinearLayout addRoutePassLayout;

  @NonNull
  public final TextView axlesTv;

  @NonNull
  public final Button backButton;

  /**
   * Filled from R.id.confirm_button, while backButton above comes from the camelCase id
   * backButton.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView countryTv;

  /**
   * Filled from R.id.criteria_axles; the field adds a Layout suffix that the id lacks, so renaming
   * either side needs care.
   */
  @NonNull
  public final LinearLayout criteriaAxlesLayout;

  @NonNull
  public final ConstraintLayout details;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView editBtn;

  @NonNull
  public final ImageView editPointsBtn;

  @NonNull
  public final TextView emissionsClassTv;

  @NonNull
  public final TextView firstClassRoadTv;

  @NonNull
  public final TextView freeRoadTv;

  @NonNull
  public final TextView highwayTv;

  @NonNull
  public final TextView lpnTv;

  /**
   * Bound to R.id.nav_buttons and typed here as a plain LinearLayout, so only LinearLayout methods
   * are reachable through it.
   */
  @NonNull
  public final LinearLayout navButtons;

  @NonNull
  public final TextView priceTv;

  /**
   * Filled from R.id.route_pass_progress_bar and declared as ProgressBarNewDesign, so the view
   * with that id must be of that class or a subclass.
   */
  @NonNull
  public final ProgressBarNewDesign routePassProgressBar;

  /**
   * Filled from R.id.route_passes_rv; the binding only holds the RecyclerView, and no adapter or
   * layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView routePassesRv;

  @NonNull
  public final TextView routeTypeTv;

  @NonNull
  public final TextView secondClassRoadTv;

  @NonNull
  public final LinearLayout singlePassLayout;

  @NonNull
  public final TextView startDateTv;

  @NonNull
  public final TextView taxedDistanceTv;

  /**
   * Filled from R.id.terms_and_conditions, whereas the checkbox, image and text that follow use
   * camelCase ids matching their field names.
   */
  @NonNull
  public final LinearLayout termsAndConditions;

  @NonNull
  public final CheckBox termsAndConditionsCb;

  @NonNull
  public final ImageView termsAndConditionsIv;

  @NonNull
  public final TextView termsAndConditionsTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView vehicleClassTv;

  @NonNull
  public final TextView waypoint1;

  @NonNull
  public final TextView waypoint2;

  @NonNull
  public final TextView waypoint3;

  @NonNull
  public final TextView waypoint4;

  @NonNull
  public final TextView waypoint5;

  @NonNull
  public final TextView waypoint6;

  /**
   * Only assigns fields; every null check happens in bind, its one caller, so an instance never
   * holds a null view.
   */
  private FragmentRoutePassSummaryBinding(@NonNull ScrollView rootView,
      @NonNull Button addRoutePassBtn, @NonNull ImageButton addRoutePassImg,
      @NonNull LinearLayout addRoutePassLayout, @NonNull TextView axlesTv,
      @NonNull Button backButton, @NonNull Button confirmButton, @NonNull TextView countryTv,
      @NonNull LinearLayout criteriaAxlesLayout, @NonNull ConstraintLayout details,
      @NonNull TextView distanceTv, @NonNull ImageView editBtn, @NonNull ImageView editPointsBtn,
      @NonNull TextView emissionsClassTv, @NonNull TextView firstClassRoadTv,
      @NonNull TextView freeRoadTv, @NonNull TextView highwayTv, @NonNull TextView lpnTv,
      @NonNull LinearLayout navButtons, @NonNull TextView priceTv,
      @NonNull ProgressBarNewDesign routePassProgressBar, @NonNull RecyclerView routePassesRv,
      @NonNull TextView routeTypeTv, @NonNull TextView secondClassRoadTv,
      @NonNull LinearLayout singlePassLayout, @NonNull TextView startDateTv,
      @NonNull TextView taxedDistanceTv, @NonNull LinearLayout termsAndConditions,
      @NonNull CheckBox termsAndConditionsCb, @NonNull ImageView termsAndConditionsIv,
      @NonNull TextView termsAndConditionsTv, @NonNull TextView timeTv,
      @NonNull TextView vehicleClassTv, @NonNull TextView waypoint1, @NonNull TextView waypoint2,
      @NonNull TextView waypoint3, @NonNull TextView waypoint4, @NonNull TextView waypoint5,
      @NonNull TextView waypoint6) {
    this.rootView = rootView;
    this.addRoutePassBtn = addRoutePassBtn;
    this.addRoutePassImg = addRoutePassImg;
    this.addRoutePassLayout = addRoutePassLayout;
    this.axlesTv = axlesTv;
    this.backButton = backButton;
    this.confirmButton = confirmButton;
    this.countryTv = countryTv;
    this.criteriaAxlesLayout = criteriaAxlesLayout;
    this.details = details;
    this.distanceTv = distanceTv;
    this.editBtn = editBtn;
    this.editPointsBtn = editPointsBtn;
    this.emissionsClassTv = emissionsClassTv;
    this.firstClassRoadTv = firstClassRoadTv;
    this.freeRoadTv = freeRoadTv;
    this.highwayTv = highwayTv;
    this.lpnTv = lpnTv;
    this.navButtons = navButtons;
    this.priceTv = priceTv;
    this.routePassProgressBar = routePassProgressBar;
    this.routePassesRv = routePassesRv;
    this.routeTypeTv = routeTypeTv;
    this.secondClassRoadTv = secondClassRoadTv;
    this.singlePassLayout = singlePassLayout;
    this.startDateTv = startDateTv;
    this.taxedDistanceTv = taxedDistanceTv;
    this.termsAndConditions = termsAndConditions;
    this.termsAndConditionsCb = termsAndConditionsCb;
    this.termsAndConditionsIv = termsAndConditionsIv;
    this.termsAndConditionsTv = termsAndConditionsTv;
    this.timeTv = timeTv;
    this.vehicleClassTv = vehicleClassTv;
    this.waypoint1 = waypoint1;
    this.waypoint2 = waypoint2;
    this.waypoint3 = waypoint3;
    this.waypoint4 = waypoint4;
    this.waypoint5 = waypoint5;
    this.waypoint6 = waypoint6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the object bind was given, without any lookup.
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot build layout parameters for the root, so its layout_
    // attributes are not applied; prefer the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the layout root, not parent, which is what bind
    // must receive; passing parent still shapes the root's layout parameters to suit that
    // container.
    View root = inflater.inflate(R.layout.fragment_route_pass_summary, parent, false);
    // attachToParent true with a null parent throws NullPointerException from the addView call
    // below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePassSummaryBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when the labeled block is left by break, id still holds the
    // view that was not found.
    int id;
    // Each break jumps to the lines after the block; the block itself can only end in the return
    // below, so falling through to the throw without a break is impossible.
    missingId: {
      id = R.id.addRoutePassBtn;
      // The result type comes from the variable, so a view with this id but of a class other than
      // Button fails with ClassCastException here, not with the missing-id message.
      Button addRoutePassBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePassBtn == null) {
        break missingId;
      }

      id = R.id.addRoutePassImg;
      ImageButton addRoutePassImg = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePassImg == null) {
        break missingId;
      }

      id = R.id.add_route_pass_layout;
      LinearLayout addRoutePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (addRoutePassLayout == null) {
        break missingId;
      }

      id = R.id.axlesTv;
      TextView axlesTv = ViewBindings.findChildViewById(rootView, id);
      if (axlesTv == null) {
        break missingId;
      }

      id = R.id.backButton;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      // The order of lookups fixes which id is reported when several are absent: a layout missing
      // both confirm_button and waypoint1 reports confirm_button.
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countryTv;
      TextView countryTv = ViewBindings.findChildViewById(rootView, id);
      if (countryTv == null) {
        break missingId;
      }

      id = R.id.criteria_axles;
      LinearLayout criteriaAxlesLayout = ViewBindings.findChildViewById(rootView, id);
      if (criteriaAxlesLayout == null) {
        break missingId;
      }

      id = R.id.details;
      ConstraintLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.distanceTv;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.editBtn;
      ImageView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editPointsBtn;
      ImageView editPointsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPointsBtn == null) {
        break missingId;
      }

      id = R.id.emissionsClassTv;
      TextView emissionsClassTv = ViewBindings.findChildViewById(rootView, id);
      if (emissionsClassTv == null) {
        break missingId;
      }

      id = R.id.firstClassRoadTv;
      TextView firstClassRoadTv = ViewBindings.findChildViewById(rootView, id);
      if (firstClassRoadTv == null) {
        break missingId;
      }

      id = R.id.freeRoadTv;
      TextView freeRoadTv = ViewBindings.findChildViewById(rootView, id);
      if (freeRoadTv == null) {
        break missingId;
      }

      id = R.id.highwayTv;
      TextView highwayTv = ViewBindings.findChildViewById(rootView, id);
      if (highwayTv == null) {
        break missingId;
      }

      id = R.id.lpnTv;
      TextView lpnTv = ViewBindings.findChildViewById(rootView, id);
      if (lpnTv == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      // Any view with this id whose class is LinearLayout or a subclass of it passes the
      // assignment.
      LinearLayout navButtons = ViewBindings.findChildViewById(rootView, id);
      if (navButtons == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.route_pass_progress_bar;
      ProgressBarNewDesign routePassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routePassProgressBar == null) {
        break missingId;
      }

      id = R.id.route_passes_rv;
      RecyclerView routePassesRv = ViewBindings.findChildViewById(rootView, id);
      if (routePassesRv == null) {
        break missingId;
      }

      id = R.id.routeTypeTv;
      TextView routeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeTv == null) {
        break missingId;
      }

      id = R.id.secondClassRoadTv;
      TextView secondClassRoadTv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassRoadTv == null) {
        break missingId;
      }

      id = R.id.single_pass_layout;
      // single_pass_layout and add_route_pass_layout are both required, so bind fails unless the
      // layout contains both containers.
      LinearLayout singlePassLayout = ViewBindings.findChildViewById(rootView, id);
      if (singlePassLayout == null) {
        break missingId;
      }

      id = R.id.startDateTv;
      TextView startDateTv = ViewBindings.findChildViewById(rootView, id);
      if (startDateTv == null) {
        break missingId;
      }

      id = R.id.taxedDistanceTv;
      TextView taxedDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (taxedDistanceTv == null) {
        break missingId;
      }

      id = R.id.terms_and_conditions;
      LinearLayout termsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditions == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsCb;
      CheckBox termsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsIv;
      // Typed as ImageView, so an ImageButton with this id would also pass, because ImageButton
      // extends ImageView.
      ImageView termsAndConditionsIv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsIv == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsTv;
      TextView termsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.vehicleClassTv;
      TextView vehicleClassTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleClassTv == null) {
        break missingId;
      }

      id = R.id.waypoint1;
      TextView waypoint1 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint1 == null) {
        break missingId;
      }

      id = R.id.waypoint2;
      TextView waypoint2 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint2 == null) {
        break missingId;
      }

      id = R.id.waypoint3;
      TextView waypoint3 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint3 == null) {
        break missingId;
      }

      id = R.id.waypoint4;
      TextView waypoint4 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint4 == null) {
        break missingId;
      }

      id = R.id.waypoint5;
      TextView waypoint5 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint5 == null) {
        break missingId;
      }

      id = R.id.waypoint6;
      // The last lookup; if it succeeds, every field of the binding is known to be non-null.
      TextView waypoint6 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint6 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only now, after every id was found, so a root of another
      // class produces ClassCastException rather than a missing-id message.
      return new FragmentRoutePassSummaryBinding((ScrollView) rootView, addRoutePassBtn,
          addRoutePassImg, addRoutePassLayout, axlesTv, backButton, confirmButton, countryTv,
          criteriaAxlesLayout, details, distanceTv, editBtn, editPointsBtn, emissionsClassTv,
          firstClassRoadTv, freeRoadTv, highwayTv, lpnTv, navButtons, priceTv,
          routePassProgressBar, routePassesRv, routeTypeTv, secondClassRoadTv, singlePassLayout,
          startDateTv, taxedDistanceTv, termsAndConditions, termsAndConditionsCb,
          termsAndConditionsIv, termsAndConditionsTv, timeTv, vehicleClassTv, waypoint1, waypoint2,
          waypoint3, waypoint4, waypoint5, waypoint6);
    }
    // getResourceName returns the package:type/entry form, so a layout lacking only the details
    // view yields a message ending in id/details.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for every missing id, so callers can tell the missing view
    // apart only by reading the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
