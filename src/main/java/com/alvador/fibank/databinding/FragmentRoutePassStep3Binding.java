/*
 * Gives a fragment typed, non-null references to the views of R.layout.fragment_route_pass_step3,
 * whose root is a ScrollView. Callers get an instance in one of two ways: inflate, which inflates
 * the layout, optionally attaches it and then passes the root to bind, or bind called directly on
 * a tree that is already inflated. bind resolves each id in a fixed order beneath the root. It
 * then either hands every view to the private constructor or throws, naming the first id it could
 * not find. Every field is final, so an instance keeps pointing at the tree it was bound to.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.cashbranch.steps.mapView.MapViewWrapper;
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.NavigationButtons;

/**
 * Instances come only from bind because the constructor is private; implementing ViewBinding lets
 * generic fragment code reach the tree through getRoot.
 */
public final class FragmentRoutePassStep3Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; a tree whose root is any other class cannot be
   * bound and fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final ImageView editPointsBtn;

  @NonNull
  public final TextView firstClassRoadTv;

  @NonNull
  public final TextView freeRoadTv;

  @NonNull
  public final CheckBox goodsCb;

  @NonNull
  public final LinearLayout goodsCbLayout;

  @NonNull
  public final TextView goodsCbText;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView highwayTv;

  @NonNull
  public final RelativeLayout mapLayout;

  /**
   * Declared as MapViewWrapper, so the view carrying R.id.mapView in the layout must be that class
   * or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final MapViewWrapper mapView;

  /**
   * Filled from R.id.nav_buttons; the field name and the id are spelled differently, so a text
   * search for one will not find the other.
   */
  @NonNull
  public final NavigationButtons navButtons;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ProgressBarNewDesign routePassProgressBar;

  /**
   * Never looked up by id: bind assigns the root itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView secondClassRoadTv;

  @NonNull
  public final TextView taxedDistanceTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Filled from R.id.transparent_image, another id whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView transparentImage;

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
   * Only stores references; every check runs in bind, its one caller, so no field can be null once
   * an instance exists.
   */
  private FragmentRoutePassStep3Binding(@NonNull ScrollView rootView, @NonNull TextView distanceTv,
      @NonNull ImageView editPointsBtn, @NonNull TextView firstClassRoadTv,
      @NonNull TextView freeRoadTv, @NonNull CheckBox goodsCb, @NonNull LinearLayout goodsCbLayout,
      @NonNull TextView goodsCbText, @NonNull ImageView goodsIv, @NonNull TextView highwayTv,
      @NonNull RelativeLayout mapLayout, @NonNull MapViewWrapper mapView,
      @NonNull NavigationButtons navButtons, @NonNull TextView priceTv,
      @NonNull ProgressBarNewDesign routePassProgressBar, @NonNull ScrollView scrollView,
      @NonNull TextView secondClassRoadTv, @NonNull TextView taxedDistanceTv,
      @NonNull TextView timeTv, @NonNull ImageView transparentImage, @NonNull TextView waypoint1,
      @NonNull TextView waypoint2, @NonNull TextView waypoint3, @NonNull TextView waypoint4,
      @NonNull TextView waypoint5, @NonNull TextView waypoint6) {
    this.rootView = rootView;
    this.distanceTv = distanceTv;
    this.editPointsBtn = editPointsBtn;
    this.firstClassRoadTv = firstClassRoadTv;
    this.freeRoadTv = freeRoadTv;
    this.goodsCb = goodsCb;
    this.goodsCbLayout = goodsCbLayout;
    this.goodsCbText = goodsCbText;
    this.goodsIv = goodsIv;
    this.highwayTv = highwayTv;
    this.mapLayout = mapLayout;
    this.mapView = mapView;
    this.navButtons = navButtons;
    this.priceTv = priceTv;
    this.routePassProgressBar = routePassProgressBar;
    this.scrollView = scrollView;
    this.secondClassRoadTv = secondClassRoadTv;
    this.taxedDistanceTv = taxedDistanceTv;
    this.timeTv = timeTv;
    this.transparentImage = transparentImage;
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
    return rootView;
  }

  @NonNull
  public static FragmentRoutePassStep3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutInflater has no container to build the root's layout parameters
    // from and the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePassStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent, which is what bind needs; passing parent still lets the inflater create layout
    // parameters that suit it.
    View root = inflater.inflate(R.layout.fragment_route_pass_step3, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePassStep3Binding bind(@NonNull View rootView) {
    // Each lookup sets id before calling findChildViewById, so when the labeled block is left
    // early, id names the view that was missing.
    int id;
    missingId: {
      id = R.id.distanceTv;
      // The generic return type is taken from the variable, so a view with this id but the wrong
      // class throws ClassCastException here instead of reaching the missing-id message.
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.editPointsBtn;
      ImageView editPointsBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPointsBtn == null) {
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

      id = R.id.goodsCb;
      CheckBox goodsCb = ViewBindings.findChildViewById(rootView, id);
      if (goodsCb == null) {
        break missingId;
      }

      id = R.id.goodsCbLayout;
      LinearLayout goodsCbLayout = ViewBindings.findChildViewById(rootView, id);
      if (goodsCbLayout == null) {
        break missingId;
      }

      id = R.id.goodsCbText;
      TextView goodsCbText = ViewBindings.findChildViewById(rootView, id);
      if (goodsCbText == null) {
        break missingId;
      }

      id = R.id.goodsIv;
      ImageView goodsIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsIv == null) {
        break missingId;
      }

      id = R.id.highwayTv;
      TextView highwayTv = ViewBindings.findChildViewById(rootView, id);
      if (highwayTv == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      RelativeLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewWrapper mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nav_buttons;
      NavigationButtons navButtons = ViewBindings.findChildViewById(rootView, id);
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

      // The cast sits between lookups: with a root that is not a ScrollView, bind fails here with
      // ClassCastException, after the earlier lookups succeed and before secondClassRoadTv is
      // searched.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.secondClassRoadTv;
      TextView secondClassRoadTv = ViewBindings.findChildViewById(rootView, id);
      if (secondClassRoadTv == null) {
        break missingId;
      }

      id = R.id.taxedDistanceTv;
      TextView taxedDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (taxedDistanceTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = ViewBindings.findChildViewById(rootView, id);
      if (transparentImage == null) {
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
      TextView waypoint6 = ViewBindings.findChildViewById(rootView, id);
      if (waypoint6 == null) {
        break missingId;
      }

      // Reached only when all lookups found a view; rootView is cast again for the root field,
      // yielding the same object already stored as scrollView.
      return new FragmentRoutePassStep3Binding((ScrollView) rootView, distanceTv, editPointsBtn,
          firstClassRoadTv, freeRoadTv, goodsCb, goodsCbLayout, goodsCbText, goodsIv, highwayTv,
          mapLayout, mapView, navButtons, priceTv, routePassProgressBar, scrollView,
          secondClassRoadTv, taxedDistanceTv, timeTv, transparentImage, waypoint1, waypoint2,
          waypoint3, waypoint4, waypoint5, waypoint6);
    }
    // getResourceName gives the package:type/entry form of the id, so a layout lacking only
    // waypoint6 produces a message ending in id/waypoint6; only the first missing id in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id raises the same exception type, so the message is the only way to tell
    // which view the layout lacked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
