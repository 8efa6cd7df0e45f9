/*
 * Binds the third_party_declaration_main_screen layout to typed view references. The inflate
 * overloads turn the layout resource into a view tree and pass its root to bind. bind finds each
 * required child by id and hands all of them to the private constructor, so every binding object
 * is fully filled. Callers then read views from the public final fields, and the tree itself from
 * getRoot. The root must be a RelativeLayout, because bind casts it, and the same root also fills
 * the details field. If a required id is absent, bind throws rather than return a partly filled
 * binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ConsentAgreement;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

/**
 * Immutable holder: the constructor sets each reference once, and it is only reached after bind
 * has checked every looked-up view against null.
 */
public final class ThirdPartyDeclarationMainScreenBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as details.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final ConsentAgreement declarationConsent;

  /**
   * Not found by id: bind fills it with the root view itself, so details and getRoot return one
   * object.
   */
  @NonNull
  public final RelativeLayout details;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final FloatLabelEditTextNew egn;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RelativeLayout mainThirdPartyDeclaration1;

  @NonNull
  public final RelativeLayout mainThirdPartyDeclaration2;

  @NonNull
  public final RelativeLayout mainThirdPartyDeclaration3;

  @NonNull
  public final RelativeLayout mainThirdPartyDeclaration4;

  @NonNull
  public final RelativeLayout mainThirdPartyDeclaration5;

  @NonNull
  public final FloatLabelEditTextNew names;

  @NonNull
  public final LinearLayout navigationsButtons;

  /**
   * Private, so the only way to get an instance is through bind (directly or via inflate), which
   * guarantees no argument is null.
   */
  private ThirdPartyDeclarationMainScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView countContainer1,
      @NonNull TextView countContainer2, @NonNull TextView countContainer3,
      @NonNull TextView countContainer4, @NonNull TextView countContainer5,
      @NonNull ConsentAgreement declarationConsent, @NonNull RelativeLayout details,
      @NonNull LinearLayout detailsContainer, @NonNull FloatLabelEditTextNew egn,
      @NonNull ImageView infoButton, @NonNull RelativeLayout mainThirdPartyDeclaration1,
      @NonNull RelativeLayout mainThirdPartyDeclaration2,
      @NonNull RelativeLayout mainThirdPartyDeclaration3,
      @NonNull RelativeLayout mainThirdPartyDeclaration4,
      @NonNull RelativeLayout mainThirdPartyDeclaration5, @NonNull FloatLabelEditTextNew names,
      @NonNull LinearLayout navigationsButtons) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countContainer1 = countContainer1;
    this.countContainer2 = countContainer2;
    this.countContainer3 = countContainer3;
    this.countContainer4 = countContainer4;
    this.countContainer5 = countContainer5;
    this.declarationConsent = declarationConsent;
    this.details = details;
    this.detailsContainer = detailsContainer;
    this.egn = egn;
    this.infoButton = infoButton;
    this.mainThirdPartyDeclaration1 = mainThirdPartyDeclaration1;
    this.mainThirdPartyDeclaration2 = mainThirdPartyDeclaration2;
    this.mainThirdPartyDeclaration3 = mainThirdPartyDeclaration3;
    this.mainThirdPartyDeclaration4 = mainThirdPartyDeclaration4;
    this.mainThirdPartyDeclaration5 = mainThirdPartyDeclaration5;
    this.names = names;
    this.navigationsButtons = navigationsButtons;
  }

  /**
   * Declared to return RelativeLayout rather than View, so callers can use layout-specific methods
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root is not added to any container and gets
   * no layout params from one.
   */
  @NonNull
  public static ThirdPartyDeclarationMainScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirdPartyDeclarationMainScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that suit it, but attachToRoot
    // stays false: with true the inflater would return parent instead of the layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.third_party_declaration_main_screen, parent, false);
    // Attachment is done by hand after inflation, so when attachToParent is true, parent must be
    // non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree already holds the required ids, including a root inflated
   * elsewhere; it creates no views itself.
   */
  @NonNull
  public static ThirdPartyDeclarationMainScreenBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported after the block.
    int id;
    // Each failed check breaks out of this block while id still holds the id just searched for, so
    // the code after the block knows which view was absent. Checks run in alphabetical id order.
    // For example, if both egn and names are missing, egn is checked first, the break happens
    // there, and the message names egn.
    missingId: {
      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.count_container1;
      TextView countContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer1 == null) {
        break missingId;
      }

      id = R.id.count_container2;
      TextView countContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer2 == null) {
        break missingId;
      }

      id = R.id.count_container3;
      TextView countContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer3 == null) {
        break missingId;
      }

      id = R.id.count_container4;
      TextView countContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer4 == null) {
        break missingId;
      }

      id = R.id.count_container5;
      TextView countContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (countContainer5 == null) {
        break missingId;
      }

      id = R.id.declaration_consent;
      ConsentAgreement declarationConsent = ViewBindings.findChildViewById(rootView, id);
      if (declarationConsent == null) {
        break missingId;
      }

      // The root fills details with no lookup and no null check; a root that is not a
      // RelativeLayout fails here with ClassCastException, not with the missing-view error.
      RelativeLayout details = (RelativeLayout) rootView;

      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.egn;
      FloatLabelEditTextNew egn = ViewBindings.findChildViewById(rootView, id);
      if (egn == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.main_third_party_declaration_1;
      RelativeLayout mainThirdPartyDeclaration1 = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdPartyDeclaration1 == null) {
        break missingId;
      }

      id = R.id.main_third_party_declaration_2;
      RelativeLayout mainThirdPartyDeclaration2 = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdPartyDeclaration2 == null) {
        break missingId;
      }

      id = R.id.main_third_party_declaration_3;
      RelativeLayout mainThirdPartyDeclaration3 = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdPartyDeclaration3 == null) {
        break missingId;
      }

      id = R.id.main_third_party_declaration_4;
      RelativeLayout mainThirdPartyDeclaration4 = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdPartyDeclaration4 == null) {
        break missingId;
      }

      id = R.id.main_third_party_declaration_5;
      RelativeLayout mainThirdPartyDeclaration5 = ViewBindings.findChildViewById(rootView, id);
      if (mainThirdPartyDeclaration5 == null) {
        break missingId;
      }

      id = R.id.names;
      FloatLabelEditTextNew names = ViewBindings.findChildViewById(rootView, id);
      if (names == null) {
        break missingId;
      }

      id = R.id.navigations_buttons;
      LinearLayout navigationsButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationsButtons == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the rootView
      // field.
      return new ThirdPartyDeclarationMainScreenBinding((RelativeLayout) rootView, confirmButton,
          countContainer1, countContainer2, countContainer3, countContainer4, countContainer5,
          declarationConsent, details, detailsContainer, egn, infoButton,
          mainThirdPartyDeclaration1, mainThirdPartyDeclaration2, mainThirdPartyDeclaration3,
          mainThirdPartyDeclaration4, mainThirdPartyDeclaration5, names, navigationsButtons);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Not caught here, so the exception reaches the caller of bind or of either inflate overload.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
