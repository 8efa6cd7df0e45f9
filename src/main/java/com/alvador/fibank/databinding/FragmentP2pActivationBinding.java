/*
 * Binds the fragment_p2p_activation layout, rooted in a RelativeLayout, to typed fields for three
 * pairs of term image and text views, an account dropdown, a progress bar, a phone-number field,
 * several LinearLayout groups and a block of navigation buttons. Both inflate overloads end in
 * bind, which checks fourteen ids in a fixed order. It then either constructs the binding or
 * throws with the resource name of the first id it could not find. One child is an included
 * layout: it is wrapped in a NavigationsButtonsBinding, so its buttons are reached through a
 * nested binding rather than a plain view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.alvador.fibank.ui.views.NewDesign.ProgressBarNewDesign.ProgressBarNewDesign;
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class FragmentP2pActivationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView familiarGeneralTermsCheckbox;

  @NonNull
  public final ImageView familiarGeneralTermsSecondCheckbox;

  @NonNull
  public final TextView familiarGeneralTermsSecondText;

  @NonNull
  public final TextView familiarGeneralTermsText;

  @NonNull
  public final ImageView familiarGeneralTermsThirdCheckbox;

  @NonNull
  public final TextView familiarGeneralTermsThirdText;

  @NonNull
  public final DropdownNewDesign p2pAccountDropdown;

  /**
   * A nested binding, not a View. It is built from the child found at p2p_activation_buttons, so
   * its own fields address views inside that included layout.
   */
  @NonNull
  public final NavigationsButtonsBinding p2pActivationButtons;

  @NonNull
  public final LinearLayout p2pActivationLayoutButtons;

  @NonNull
  public final ProgressBarNewDesign p2pActivationProgressBar;

  @NonNull
  public final LinearLayout p2pFamiliarGeneral;

  @NonNull
  public final FloatLabelEditText p2pPhoneNumberTextView;

  @NonNull
  public final LinearLayout p2pSecondFamiliarGeneral;

  @NonNull
  public final LinearLayout p2pThirdFamiliarGeneral;

  /**
   * Several parameters share a type: four LinearLayouts, three ImageViews and three TextViews. The
   * argument order in bind must match this list exactly, because a swap still compiles but puts
   * views in the wrong fields.
   */
  private FragmentP2pActivationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView familiarGeneralTermsCheckbox,
      @NonNull ImageView familiarGeneralTermsSecondCheckbox,
      @NonNull TextView familiarGeneralTermsSecondText, @NonNull TextView familiarGeneralTermsText,
      @NonNull ImageView familiarGeneralTermsThirdCheckbox,
      @NonNull TextView familiarGeneralTermsThirdText, @NonNull DropdownNewDesign p2pAccountDropdown,
      @NonNull NavigationsButtonsBinding p2pActivationButtons,
      @NonNull LinearLayout p2pActivationLayoutButtons,
      @NonNull ProgressBarNewDesign p2pActivationProgressBar, @NonNull LinearLayout p2pFamiliarGeneral,
      @NonNull FloatLabelEditText p2pPhoneNumberTextView,
      @NonNull LinearLayout p2pSecondFamiliarGeneral, @NonNull LinearLayout p2pThirdFamiliarGeneral) {
    this.rootView = rootView;
    this.familiarGeneralTermsCheckbox = familiarGeneralTermsCheckbox;
    this.familiarGeneralTermsSecondCheckbox = familiarGeneralTermsSecondCheckbox;
    this.familiarGeneralTermsSecondText = familiarGeneralTermsSecondText;
    this.familiarGeneralTermsText = familiarGeneralTermsText;
    this.familiarGeneralTermsThirdCheckbox = familiarGeneralTermsThirdCheckbox;
    this.familiarGeneralTermsThirdText = familiarGeneralTermsThirdText;
    this.p2pAccountDropdown = p2pAccountDropdown;
    this.p2pActivationButtons = p2pActivationButtons;
    this.p2pActivationLayoutButtons = p2pActivationLayoutButtons;
    this.p2pActivationProgressBar = p2pActivationProgressBar;
    this.p2pFamiliarGeneral = p2pFamiliarGeneral;
    this.p2pPhoneNumberTextView = p2pPhoneNumberTextView;
    this.p2pSecondFamiliarGeneral = p2pSecondFamiliarGeneral;
    this.p2pThirdFamiliarGeneral = p2pThirdFamiliarGeneral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and has no parent-supplied
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's own root even when a parent
    // is given. The parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_p2p_activation, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pActivationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      id = R.id.familiarGeneralTermsCheckbox;
      // The id is stored before each search, so a break leaves it naming the view that was not
      // found.
      ImageView familiarGeneralTermsCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsCheckbox == null) {
        break missingId;
      }

      id = R.id.familiarGeneralTermsSecondCheckbox;
      ImageView familiarGeneralTermsSecondCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsSecondCheckbox == null) {
        break missingId;
      }

      id = R.id.familiarGeneralTermsSecondText;
      TextView familiarGeneralTermsSecondText = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsSecondText == null) {
        break missingId;
      }

      id = R.id.familiarGeneralTermsText;
      TextView familiarGeneralTermsText = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsText == null) {
        break missingId;
      }

      id = R.id.familiarGeneralTermsThirdCheckbox;
      ImageView familiarGeneralTermsThirdCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsThirdCheckbox == null) {
        break missingId;
      }

      id = R.id.familiarGeneralTermsThirdText;
      TextView familiarGeneralTermsThirdText = ViewBindings.findChildViewById(rootView, id);
      if (familiarGeneralTermsThirdText == null) {
        break missingId;
      }

      id = R.id.p2pAccountDropdown;
      DropdownNewDesign p2pAccountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (p2pAccountDropdown == null) {
        break missingId;
      }

      id = R.id.p2p_activation_buttons;
      // Looked up as a plain View because it is the root of an included layout. The null check
      // only proves the include is present; the views inside it are resolved on the next line.
      View p2pActivationButtons = ViewBindings.findChildViewById(rootView, id);
      if (p2pActivationButtons == null) {
        break missingId;
      }
      // Called before the remaining lookups. Any exception from the nested bind therefore
      // propagates out of this method before the later ids of this layout are checked.
      NavigationsButtonsBinding binding_p2pActivationButtons = NavigationsButtonsBinding.bind(p2pActivationButtons);

      id = R.id.p2p_activation_layout_buttons;
      LinearLayout p2pActivationLayoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (p2pActivationLayoutButtons == null) {
        break missingId;
      }

      id = R.id.p2pActivationProgressBar;
      ProgressBarNewDesign p2pActivationProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (p2pActivationProgressBar == null) {
        break missingId;
      }

      id = R.id.p2p_familiar_general;
      LinearLayout p2pFamiliarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (p2pFamiliarGeneral == null) {
        break missingId;
      }

      id = R.id.p2pPhoneNumberTextView;
      FloatLabelEditText p2pPhoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (p2pPhoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.p2p_second_familiar_general;
      LinearLayout p2pSecondFamiliarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (p2pSecondFamiliarGeneral == null) {
        break missingId;
      }

      id = R.id.p2p_third_familiar_general;
      LinearLayout p2pThirdFamiliarGeneral = ViewBindings.findChildViewById(rootView, id);
      if (p2pThirdFamiliarGeneral == null) {
        break missingId;
      }

      // Runs only once all fourteen lookups succeeded. It requires the layout's top element to be
      // a RelativeLayout, or the cast throws.
      return new FragmentP2pActivationBinding((RelativeLayout) rootView, familiarGeneralTermsCheckbox,
          familiarGeneralTermsSecondCheckbox, familiarGeneralTermsSecondText, familiarGeneralTermsText,
          familiarGeneralTermsThirdCheckbox, familiarGeneralTermsThirdText, p2pAccountDropdown,
          binding_p2pActivationButtons, p2pActivationLayoutButtons, p2pActivationProgressBar,
          p2pFamiliarGeneral, p2pPhoneNumberTextView, p2pSecondFamiliarGeneral,
          p2pThirdFamiliarGeneral);
    }
    // Example: if the first six views are found but p2pAccountDropdown is not, id holds
    // R.id.p2pAccountDropdown. The message then names package:id/p2pAccountDropdown, and the eight
    // later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
