/*
 * Binds the third_party_commercial_company_screen layout: a RelativeLayout root with two
 * RelativeLayout sections, two count text views, a confirm button and two LinearLayout containers.
 * inflate creates the views and passes the root to bind, which looks up seven children by id and
 * throws on the first one absent. The details field is not looked up. bind fills it with the root
 * itself, so details and getRoot() return the same object.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ThirdPartyCommercialCompanyScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commercialCompanyDeclaration1;

  @NonNull
  public final RelativeLayout commercialCompanyDeclaration2;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView countContainer1;

  @NonNull
  public final TextView countContainer2;

  /**
   * Refers to the same RelativeLayout as rootView, because bind assigns it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final LinearLayout navigationsButtons;

  private ThirdPartyCommercialCompanyScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commercialCompanyDeclaration1,
      @NonNull RelativeLayout commercialCompanyDeclaration2, @NonNull Button confirmButton,
      @NonNull TextView countContainer1, @NonNull TextView countContainer2,
      @NonNull RelativeLayout details, @NonNull LinearLayout detailsContainer,
      @NonNull LinearLayout navigationsButtons) {
    this.rootView = rootView;
    this.commercialCompanyDeclaration1 = commercialCompanyDeclaration1;
    this.commercialCompanyDeclaration2 = commercialCompanyDeclaration2;
    this.confirmButton = confirmButton;
    this.countContainer1 = countContainer1;
    this.countContainer2 = countContainer2;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.navigationsButtons = navigationsButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyCommercialCompanyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyCommercialCompanyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // container. Inserting the root into the parent is left to the explicit addView.
    View root = inflater.inflate(R.layout.third_party_commercial_company_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyCommercialCompanyScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself. A view whose id sits on the root therefore cannot be found this way and returns
      // null.
      id = R.id.commercialCompanyDeclaration_1;
      RelativeLayout commercialCompanyDeclaration1 = ViewBindings.findChildViewById(rootView, id);
      if (commercialCompanyDeclaration1 == null) {
        break missingId;
      }

      id = R.id.commercialCompanyDeclaration_2;
      RelativeLayout commercialCompanyDeclaration2 = ViewBindings.findChildViewById(rootView, id);
      if (commercialCompanyDeclaration2 == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.count_container_1;
      TextView countContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer1 == null) {
        break missingId;
      }

      id = R.id.count_container_2;
      TextView countContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer2 == null) {
        break missingId;
      }

      // The cast happens before the remaining lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, even if details_container or navigationsButtons is also missing.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      return new ThirdPartyCommercialCompanyScreenBinding((RelativeLayout) rootView,
          commercialCompanyDeclaration1, commercialCompanyDeclaration2, confirmButton,
          countContainer1, countContainer2, details, detailsContainer, navigationsButtons);
    }
    // For example, if the five lookups before the cast succeed but details_container is absent, id
    // holds R.id.details_container and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
