/*
 * Binds the third_party_declaration_company_connectivity layout: a RelativeLayout root with an
 * affiliation message, a confirm button, six count text views, six RelativeLayout containers and
 * two LinearLayout containers. inflate builds the view tree and hands its root to bind. bind
 * performs sixteen id lookups in a fixed order and throws on the first missing one, so a returned
 * binding always has every field set. details is not looked up but is the root itself, so details
 * and getRoot() refer to one view.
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

public final class ThirdPartyDeclarationCompanyConnectivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView affiliationMessage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView countContainer1;

  @NonNull
  public final TextView countContainer2;

  @NonNull
  public final TextView countContainer3;

  @NonNull
  public final TextView countContainer4;

  @NonNull
  public final TextView countContainer5;

  @NonNull
  public final TextView countContainer6;

  /**
   * Not a child view: bind assigns the root here, so details and rootView are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final RelativeLayout mainAffiliationContainer1;

  @NonNull
  public final RelativeLayout mainAffiliationContainer2;

  @NonNull
  public final RelativeLayout mainAffiliationContainer3;

  @NonNull
  public final RelativeLayout mainAffiliationContainer4;

  @NonNull
  public final RelativeLayout mainAffiliationContainer5;

  @NonNull
  public final RelativeLayout mainAffiliationContainer6;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * Stores the sixteen looked-up views, plus the root twice, once as rootView and once as details.
   * bind passes arguments in the declared parameter order, so swapping two parameters of the same
   * type would still compile but bind the wrong views.
   */
  private ThirdPartyDeclarationCompanyConnectivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView affiliationMessage, @NonNull Button confirmButton,
      @NonNull TextView countContainer1, @NonNull TextView countContainer2,
      @NonNull TextView countContainer3, @NonNull TextView countContainer4,
      @NonNull TextView countContainer5, @NonNull TextView countContainer6,
      @NonNull RelativeLayout details, @NonNull LinearLayout detailsContainer,
      @NonNull RelativeLayout mainAffiliationContainer1,
      @NonNull RelativeLayout mainAffiliationContainer2,
      @NonNull RelativeLayout mainAffiliationContainer3,
      @NonNull RelativeLayout mainAffiliationContainer4,
      @NonNull RelativeLayout mainAffiliationContainer5,
      @NonNull RelativeLayout mainAffiliationContainer6,
      @NonNull LinearLayout navigationsButtons) {
    this.rootView = rootView;
    this.affiliationMessage = affiliationMessage;
    this.confirmButton = confirmButton;
    this.countContainer1 = countContainer1;
    this.countContainer2 = countContainer2;
    this.countContainer3 = countContainer3;
    this.countContainer4 = countContainer4;
    this.countContainer5 = countContainer5;
    this.countContainer6 = countContainer6;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.mainAffiliationContainer1 = mainAffiliationContainer1;
    this.mainAffiliationContainer2 = mainAffiliationContainer2;
    this.mainAffiliationContainer3 = mainAffiliationContainer3;
    this.mainAffiliationContainer4 = mainAffiliationContainer4;
    this.mainAffiliationContainer5 = mainAffiliationContainer5;
    this.mainAffiliationContainer6 = mainAffiliationContainer6;
    this.navigationsButtons = navigationsButtons;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirdPartyDeclarationCompanyConnectivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyDeclarationCompanyConnectivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, and the inflater never
    // attaches. root is therefore always the layout's own RelativeLayout, which bind casts.
    // attachToParent true requires parent to be non-null.
    View root = inflater.inflate(R.layout.third_party_declaration_company_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThirdPartyDeclarationCompanyConnectivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order, which fixes which id is reported when more than one is missing.
      // findChildViewById walks the root's children and their subtrees, returns null when nothing
      // matches, and never returns the root.
      id = R.id.affiliation_message;
      TextView affiliationMessage = ViewBindings.findChildViewById(rootView, id);
      if (affiliationMessage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The six numbered count views are looked up one by one with separate ids, and each must
      // exist. A layout that lacks some of them fails on the first missing number; for example, if
      // only four are present, bind throws on count_container_5.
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

      id = R.id.count_container_3;
      TextView countContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer3 == null) {
        break missingId;
      }

      id = R.id.count_container_4;
      TextView countContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer4 == null) {
        break missingId;
      }

      id = R.id.count_container_5;
      TextView countContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer5 == null) {
        break missingId;
      }

      id = R.id.count_container_6;
      TextView countContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer6 == null) {
        break missingId;
      }

      // The root is cast here, between the count lookups and details_container. A root of another
      // type throws ClassCastException before the later ids are checked.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      // The six affiliation containers follow the same pattern: the first absent number ends the
      // search. For example, if mainAffiliationContainer_3 is missing, numbers 4 to 6 are never
      // looked up.
      id = R.id.mainAffiliationContainer_1;
      RelativeLayout mainAffiliationContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer1 == null) {
        break missingId;
      }

      id = R.id.mainAffiliationContainer_2;
      RelativeLayout mainAffiliationContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer2 == null) {
        break missingId;
      }

      id = R.id.mainAffiliationContainer_3;
      RelativeLayout mainAffiliationContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer3 == null) {
        break missingId;
      }

      id = R.id.mainAffiliationContainer_4;
      RelativeLayout mainAffiliationContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer4 == null) {
        break missingId;
      }

      id = R.id.mainAffiliationContainer_5;
      RelativeLayout mainAffiliationContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer5 == null) {
        break missingId;
      }

      id = R.id.mainAffiliationContainer_6;
      RelativeLayout mainAffiliationContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (mainAffiliationContainer6 == null) {
        break missingId;
      }

      id = R.id.navigationsButtons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      // All sixteen lookups returned non-null views, so every constructor argument meets its
      // @NonNull annotation.
      return new ThirdPartyDeclarationCompanyConnectivityBinding((RelativeLayout) rootView,
          affiliationMessage, confirmButton, countContainer1, countContainer2, countContainer3,
          countContainer4, countContainer5, countContainer6, details, detailsContainer,
          mainAffiliationContainer1, mainAffiliationContainer2, mainAffiliationContainer3,
          mainAffiliationContainer4, mainAffiliationContainer5, mainAffiliationContainer6,
          navigationsButtons);
    }
    // id holds whichever constant was assigned last before the break. getResourceName turns it
    // into package:type/entry form, so a missing navigationsButtons is reported with
    // id/navigationsButtons in the text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
