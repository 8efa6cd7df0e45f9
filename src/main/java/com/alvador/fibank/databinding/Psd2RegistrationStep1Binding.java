/*
 * Binds a bank-selection registration screen whose root holds thirty image buttons spread over
 * fifteen row layouts, plus a logo button, a container and a title. Callers go through one of the
 * two inflate overloads, which create the view tree and pass it to bind. bind looks up each
 * required child in a fixed order and either returns an instance holding all of them or throws on
 * the first one it cannot find. Nothing is reassigned after construction, so every field points
 * into the single tree that getRoot returns.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class Psd2RegistrationStep1Binding implements ViewBinding {

  /**
   * Same object as details; kept separately so getRoot can satisfy ViewBinding with the
   * LinearLayout type.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * The thirty buttons bank1 through bank30 are each found by their own ID anywhere under the
   * root; nothing here ties a button to a particular row.
   */
  @NonNull public final ImageButton bank1;

  @NonNull public final ImageButton bank10;

  @NonNull public final ImageButton bank11;

  @NonNull public final ImageButton bank12;

  @NonNull public final ImageButton bank13;

  @NonNull public final ImageButton bank14;

  @NonNull public final ImageButton bank15;

  @NonNull public final ImageButton bank16;

  @NonNull public final ImageButton bank17;

  @NonNull public final ImageButton bank18;

  @NonNull public final ImageButton bank19;

  @NonNull public final ImageButton bank2;

  @NonNull public final ImageButton bank20;

  @NonNull public final ImageButton bank21;

  @NonNull public final ImageButton bank22;

  @NonNull public final ImageButton bank23;

  @NonNull public final ImageButton bank24;

  @NonNull public final ImageButton bank25;

  @NonNull public final ImageButton bank26;

  @NonNull public final ImageButton bank27;

  @NonNull public final ImageButton bank28;

  @NonNull public final ImageButton bank29;

  @NonNull public final ImageButton bank3;

  @NonNull public final ImageButton bank30;

  @NonNull public final ImageButton bank4;

  @NonNull public final ImageButton bank5;

  @NonNull public final ImageButton bank6;

  @NonNull public final ImageButton bank7;

  @NonNull public final ImageButton bank8;

  @NonNull public final ImageButton bank9;

  /**
   * Not looked up by ID: bind assigns the root view itself, so details and getRoot return the same
   * LinearLayout.
   */
  @NonNull public final LinearLayout details;

  @NonNull public final ImageButton fibankLogoImageButton;

  /**
   * Declared as RelativeLayout, so the layout element with this ID must be that type, or bind
   * throws ClassCastException when it assigns the lookup result.
   */
  @NonNull public final RelativeLayout mainContainer1;

  @NonNull public final TextView openAccountDepositInTitle;

  /**
   * The fifteen layouts row1 through row15 are required too; a missing one fails bind even when
   * every button was found.
   */
  @NonNull public final LinearLayout row1;

  @NonNull public final LinearLayout row10;

  @NonNull public final LinearLayout row11;

  @NonNull public final LinearLayout row12;

  @NonNull public final LinearLayout row13;

  @NonNull public final LinearLayout row14;

  @NonNull public final LinearLayout row15;

  @NonNull public final LinearLayout row2;

  @NonNull public final LinearLayout row3;

  @NonNull public final LinearLayout row4;

  @NonNull public final LinearLayout row5;

  @NonNull public final LinearLayout row6;

  @NonNull public final LinearLayout row7;

  @NonNull public final LinearLayout row8;

  @NonNull public final LinearLayout row9;

  /**
   * Parameter order follows the field order, which sorts names as strings, so bank10 precedes
   * bank2. Since same-typed arguments would still compile if swapped, bind must keep this exact
   * order when views are added or removed.
   */
  private Psd2RegistrationStep1Binding(@NonNull LinearLayout rootView, @NonNull ImageButton bank1,
      @NonNull ImageButton bank10, @NonNull ImageButton bank11, @NonNull ImageButton bank12,
      @NonNull ImageButton bank13, @NonNull ImageButton bank14, @NonNull ImageButton bank15,
      @NonNull ImageButton bank16, @NonNull ImageButton bank17, @NonNull ImageButton bank18,
      @NonNull ImageButton bank19, @NonNull ImageButton bank2, @NonNull ImageButton bank20,
      @NonNull ImageButton bank21, @NonNull ImageButton bank22, @NonNull ImageButton bank23,
      @NonNull ImageButton bank24, @NonNull ImageButton bank25, @NonNull ImageButton bank26,
      @NonNull ImageButton bank27, @NonNull ImageButton bank28, @NonNull ImageButton bank29,
      @NonNull ImageButton bank3, @NonNull ImageButton bank30, @NonNull ImageButton bank4,
      @NonNull ImageButton bank5, @NonNull ImageButton bank6, @NonNull ImageButton bank7,
      @NonNull ImageButton bank8, @NonNull ImageButton bank9, @NonNull LinearLayout details,
      @NonNull ImageButton fibankLogoImageButton, @NonNull RelativeLayout mainContainer1,
      @NonNull TextView openAccountDepositInTitle, @NonNull LinearLayout row1,
      @NonNull LinearLayout row10, @NonNull LinearLayout row11, @NonNull LinearLayout row12,
      @NonNull LinearLayout row13, @NonNull LinearLayout row14, @NonNull LinearLayout row15,
      @NonNull LinearLayout row2, @NonNull LinearLayout row3, @NonNull LinearLayout row4,
      @NonNull LinearLayout row5, @NonNull LinearLayout row6, @NonNull LinearLayout row7,
      @NonNull LinearLayout row8, @NonNull LinearLayout row9) {
    // Plain assignments only; the constructor relies on bind having null-checked every argument.
    this.rootView = rootView;
    this.bank1 = bank1;
    this.bank10 = bank10;
    this.bank11 = bank11;
    this.bank12 = bank12;
    this.bank13 = bank13;
    this.bank14 = bank14;
    this.bank15 = bank15;
    this.bank16 = bank16;
    this.bank17 = bank17;
    this.bank18 = bank18;
    this.bank19 = bank19;
    this.bank2 = bank2;
    this.bank20 = bank20;
    this.bank21 = bank21;
    this.bank22 = bank22;
    this.bank23 = bank23;
    this.bank24 = bank24;
    this.bank25 = bank25;
    this.bank26 = bank26;
    this.bank27 = bank27;
    this.bank28 = bank28;
    this.bank29 = bank29;
    this.bank3 = bank3;
    this.bank30 = bank30;
    this.bank4 = bank4;
    this.bank5 = bank5;
    this.bank6 = bank6;
    this.bank7 = bank7;
    this.bank8 = bank8;
    this.bank9 = bank9;
    this.details = details;
    this.fibankLogoImageButton = fibankLogoImageButton;
    this.mainContainer1 = mainContainer1;
    this.openAccountDepositInTitle = openAccountDepositInTitle;
    this.row1 = row1;
    this.row10 = row10;
    this.row11 = row11;
    this.row12 = row12;
    this.row13 = row13;
    this.row14 = row14;
    this.row15 = row15;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
    this.row6 = row6;
    this.row7 = row7;
    this.row8 = row8;
    this.row9 = row9;
  }

  /**
   * Returns the outermost view of the inflated layout, which callers attach or set as content;
   * details refers to this same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Psd2RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent, the root gets no parent-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Psd2RegistrationStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root layout params from parent while
    // returning the root itself rather than parent, which bind requires.
    View root = inflater.inflate(R.layout.psd2_registration_step1, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException; the root is
    // added after parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Psd2RegistrationStep1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming exactly the
    // view that was not found, and the code after the block reports it. The return inside the
    // block is the only path that skips the throw.
    missingId: {
      // Lookups run in string order of the ID names, and that order decides which view is reported
      // when several are missing.
      id = R.id.bank1;
      ImageButton bank1 = ViewBindings.findChildViewById(rootView, id);
      if (bank1 == null) {
        break missingId;
      }

      id = R.id.bank10;
      ImageButton bank10 = ViewBindings.findChildViewById(rootView, id);
      if (bank10 == null) {
        break missingId;
      }

      id = R.id.bank11;
      ImageButton bank11 = ViewBindings.findChildViewById(rootView, id);
      if (bank11 == null) {
        break missingId;
      }

      id = R.id.bank12;
      ImageButton bank12 = ViewBindings.findChildViewById(rootView, id);
      if (bank12 == null) {
        break missingId;
      }

      id = R.id.bank13;
      ImageButton bank13 = ViewBindings.findChildViewById(rootView, id);
      if (bank13 == null) {
        break missingId;
      }

      id = R.id.bank14;
      ImageButton bank14 = ViewBindings.findChildViewById(rootView, id);
      if (bank14 == null) {
        break missingId;
      }

      id = R.id.bank15;
      ImageButton bank15 = ViewBindings.findChildViewById(rootView, id);
      if (bank15 == null) {
        break missingId;
      }

      id = R.id.bank16;
      ImageButton bank16 = ViewBindings.findChildViewById(rootView, id);
      if (bank16 == null) {
        break missingId;
      }

      id = R.id.bank17;
      ImageButton bank17 = ViewBindings.findChildViewById(rootView, id);
      if (bank17 == null) {
        break missingId;
      }

      id = R.id.bank18;
      ImageButton bank18 = ViewBindings.findChildViewById(rootView, id);
      if (bank18 == null) {
        break missingId;
      }

      id = R.id.bank19;
      ImageButton bank19 = ViewBindings.findChildViewById(rootView, id);
      if (bank19 == null) {
        break missingId;
      }

      // bank2 is checked only after bank10 through bank19, so if bank2 and bank15 are both absent,
      // the break happens at bank15 and the exception names bank15.
      id = R.id.bank2;
      ImageButton bank2 = ViewBindings.findChildViewById(rootView, id);
      if (bank2 == null) {
        break missingId;
      }

      id = R.id.bank20;
      ImageButton bank20 = ViewBindings.findChildViewById(rootView, id);
      if (bank20 == null) {
        break missingId;
      }

      id = R.id.bank21;
      ImageButton bank21 = ViewBindings.findChildViewById(rootView, id);
      if (bank21 == null) {
        break missingId;
      }

      id = R.id.bank22;
      ImageButton bank22 = ViewBindings.findChildViewById(rootView, id);
      if (bank22 == null) {
        break missingId;
      }

      id = R.id.bank23;
      ImageButton bank23 = ViewBindings.findChildViewById(rootView, id);
      if (bank23 == null) {
        break missingId;
      }

      id = R.id.bank24;
      ImageButton bank24 = ViewBindings.findChildViewById(rootView, id);
      if (bank24 == null) {
        break missingId;
      }

      id = R.id.bank25;
      ImageButton bank25 = ViewBindings.findChildViewById(rootView, id);
      if (bank25 == null) {
        break missingId;
      }

      id = R.id.bank26;
      ImageButton bank26 = ViewBindings.findChildViewById(rootView, id);
      if (bank26 == null) {
        break missingId;
      }

      id = R.id.bank27;
      ImageButton bank27 = ViewBindings.findChildViewById(rootView, id);
      if (bank27 == null) {
        break missingId;
      }

      id = R.id.bank28;
      ImageButton bank28 = ViewBindings.findChildViewById(rootView, id);
      if (bank28 == null) {
        break missingId;
      }

      id = R.id.bank29;
      ImageButton bank29 = ViewBindings.findChildViewById(rootView, id);
      if (bank29 == null) {
        break missingId;
      }

      id = R.id.bank3;
      ImageButton bank3 = ViewBindings.findChildViewById(rootView, id);
      if (bank3 == null) {
        break missingId;
      }

      // bank30 follows bank3 and precedes bank4, matching the field and constructor order.
      id = R.id.bank30;
      ImageButton bank30 = ViewBindings.findChildViewById(rootView, id);
      if (bank30 == null) {
        break missingId;
      }

      id = R.id.bank4;
      ImageButton bank4 = ViewBindings.findChildViewById(rootView, id);
      if (bank4 == null) {
        break missingId;
      }

      id = R.id.bank5;
      ImageButton bank5 = ViewBindings.findChildViewById(rootView, id);
      if (bank5 == null) {
        break missingId;
      }

      id = R.id.bank6;
      ImageButton bank6 = ViewBindings.findChildViewById(rootView, id);
      if (bank6 == null) {
        break missingId;
      }

      id = R.id.bank7;
      ImageButton bank7 = ViewBindings.findChildViewById(rootView, id);
      if (bank7 == null) {
        break missingId;
      }

      id = R.id.bank8;
      ImageButton bank8 = ViewBindings.findChildViewById(rootView, id);
      if (bank8 == null) {
        break missingId;
      }

      // bank9 is the last button checked; the sequence then moves on from buttons to the remaining
      // single views.
      id = R.id.bank9;
      ImageButton bank9 = ViewBindings.findChildViewById(rootView, id);
      if (bank9 == null) {
        break missingId;
      }

      // The "details" layout is the root view itself.
      LinearLayout details = (LinearLayout) rootView;

      // details was taken from the root without a search, so it can never be the view reported as
      // missing; the searches resume here.
      id = R.id.fibank_logo_image_button;
      ImageButton fibankLogoImageButton = ViewBindings.findChildViewById(rootView, id);
      if (fibankLogoImageButton == null) {
        break missingId;
      }

      id = R.id.main_container_1;
      // The lookup's generic result is cast to RelativeLayout, so an element of another type with
      // this ID throws ClassCastException rather than breaking to the missing-view report.
      RelativeLayout mainContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer1 == null) {
        break missingId;
      }

      // The title is only captured here; its text is neither read nor set.
      id = R.id.open_account_deposit_in_title;
      TextView openAccountDepositInTitle = ViewBindings.findChildViewById(rootView, id);
      if (openAccountDepositInTitle == null) {
        break missingId;
      }

      // Row lookups come last, so a missing row is reported only when every button, the logo, the
      // container and the title were present.
      id = R.id.row1;
      LinearLayout row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row10;
      LinearLayout row10 = ViewBindings.findChildViewById(rootView, id);
      if (row10 == null) {
        break missingId;
      }

      id = R.id.row11;
      LinearLayout row11 = ViewBindings.findChildViewById(rootView, id);
      if (row11 == null) {
        break missingId;
      }

      id = R.id.row12;
      LinearLayout row12 = ViewBindings.findChildViewById(rootView, id);
      if (row12 == null) {
        break missingId;
      }

      id = R.id.row13;
      LinearLayout row13 = ViewBindings.findChildViewById(rootView, id);
      if (row13 == null) {
        break missingId;
      }

      id = R.id.row14;
      LinearLayout row14 = ViewBindings.findChildViewById(rootView, id);
      if (row14 == null) {
        break missingId;
      }

      id = R.id.row15;
      LinearLayout row15 = ViewBindings.findChildViewById(rootView, id);
      if (row15 == null) {
        break missingId;
      }

      // As with the buttons, row2 is checked after row10 through row15.
      id = R.id.row2;
      LinearLayout row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayout row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayout row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayout row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      id = R.id.row6;
      LinearLayout row6 = ViewBindings.findChildViewById(rootView, id);
      if (row6 == null) {
        break missingId;
      }

      id = R.id.row7;
      LinearLayout row7 = ViewBindings.findChildViewById(rootView, id);
      if (row7 == null) {
        break missingId;
      }

      id = R.id.row8;
      LinearLayout row8 = ViewBindings.findChildViewById(rootView, id);
      if (row8 == null) {
        break missingId;
      }

      // row9 is the final lookup; once it passes, no break remains and the constructor call below
      // always runs.
      id = R.id.row9;
      LinearLayout row9 = ViewBindings.findChildViewById(rootView, id);
      if (row9 == null) {
        break missingId;
      }

      // Reached only when all forty-eight searched views were found. rootView is cast again, and
      // because details came from the same object, both arguments are the same LinearLayout.
      return new Psd2RegistrationStep1Binding((LinearLayout) rootView, bank1, bank10, bank11, bank12,
          bank13, bank14, bank15, bank16, bank17, bank18, bank19, bank2, bank20, bank21, bank22,
          bank23, bank24, bank25, bank26, bank27, bank28, bank29, bank3, bank30, bank4, bank5, bank6,
          bank7, bank8, bank9, details, fibankLogoImageButton, mainContainer1,
          openAccountDepositInTitle, row1, row10, row11, row12, row13, row14, row15, row2, row3,
          row4, row5, row6, row7, row8, row9);
    }
    // getResourceName turns the numeric ID back into its package:type/entry name, so the message
    // identifies the view by name, for example ending in id/bank15.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException rather than a null return, so callers never receive a binding with
    // unset fields; the exception is unchecked and the signature declares nothing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
