/*
 * Gives typed access to the views of the fragment_p2p_blink_settings layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass the result to bind, which
 * can also be called on a tree that is already inflated. bind checks the eight required children
 * in a fixed order and builds the object only after all of them are present; otherwise it throws,
 * naming the first missing id. There are no nested bindings here, so each field is a view taken
 * directly from the tree.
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
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class FragmentP2pBlinkSettingsBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot with its concrete RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout deactivateButtonsLayout;

  @NonNull
  public final Button deactivateP2pButton;

  @NonNull
  public final ImageView familiarGeneralTermsCheckboxSettings;

  @NonNull
  public final TextView familiarGeneralTermsText;

  /**
   * Typed as the custom dropdown class, so the view under this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final DropdownNewDesign p2pAccountDropdown;

  @NonNull
  public final Button p2pChangePhoneNumber;

  @NonNull
  public final LinearLayout p2pFamiliarGeneral;

  @NonNull
  public final FloatLabelEditText p2pPhoneNumberTextViewSettings;

  /**
   * Only bind calls this constructor, after checking that each view exists, which is why every
   * parameter can be marked NonNull.
   */
  private FragmentP2pBlinkSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout deactivateButtonsLayout, @NonNull Button deactivateP2pButton,
      @NonNull ImageView familiarGeneralTermsCheckboxSettings,
      @NonNull TextView familiarGeneralTermsText, @NonNull DropdownNewDesign p2pAccountDropdown,
      @NonNull Button p2pChangePhoneNumber, @NonNull LinearLayout p2pFamiliarGeneral,
      @NonNull FloatLabelEditText p2pPhoneNumberTextViewSettings) {
    this.rootView = rootView;
    this.deactivateButtonsLayout = deactivateButtonsLayout;
    this.deactivateP2pButton = deactivateP2pButton;
    this.familiarGeneralTermsCheckboxSettings = familiarGeneralTermsCheckboxSettings;
    this.familiarGeneralTermsText = familiarGeneralTermsText;
    this.p2pAccountDropdown = p2pAccountDropdown;
    this.p2pChangePhoneNumber = p2pChangePhoneNumber;
    this.p2pFamiliarGeneral = p2pFamiliarGeneral;
    this.p2pPhoneNumberTextViewSettings = p2pPhoneNumberTextViewSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pBlinkSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container;
    // the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pBlinkSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params, because attach is false; the addView
    // below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p2p_blink_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pBlinkSettingsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the view that was not found.
    int id;
    // Leaving this block by break means a required view is missing; the block never falls through
    // to its end, because its last step returns.
    missingId: {
      id = R.id.deactivateButtonsLayout;
      LinearLayout deactivateButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButtonsLayout == null) {
        break missingId;
      }

      id = R.id.deactivate_p2p_button;
      Button deactivateP2pButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateP2pButton == null) {
        break missingId;
      }

      id = R.id.familiar_general_terms_checkbox_settings;
      ImageView familiarGeneralTermsCheckboxSettings = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsCheckboxSettings == null) {
        break missingId;
      }

      id = R.id.familiar_general_terms_text;
      TextView familiarGeneralTermsText = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsText == null) {
        break missingId;
      }

      id = R.id.p2p_account_dropdown;
      DropdownNewDesign p2pAccountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (p2pAccountDropdown == null) {
        break missingId;
      }

      id = R.id.p2p_change_phone_number;
      Button p2pChangePhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (p2pChangePhoneNumber == null) {
        break missingId;
      }

      id = R.id.p2p_familiar_general;
      LinearLayout p2pFamiliarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (p2pFamiliarGeneral == null) {
        break missingId;
      }

      id = R.id.p2p_phone_number_text_view_settings;
      FloatLabelEditText p2pPhoneNumberTextViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (p2pPhoneNumberTextViewSettings == null) {
        break missingId;
      }

      // The cast assumes rootView is the RelativeLayout root of this layout; passing another view
      // type fails here with ClassCastException.
      return new FragmentP2pBlinkSettingsBinding((RelativeLayout) rootView, deactivateButtonsLayout,
          deactivateP2pButton, familiarGeneralTermsCheckboxSettings, familiarGeneralTermsText,
          p2pAccountDropdown, p2pChangePhoneNumber, p2pFamiliarGeneral,
          p2pPhoneNumberTextViewSettings);
    }
    // Builds the message from the full resource name, such as package:id/deactivateButtonsLayout
    // when that first-checked view is absent; only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
