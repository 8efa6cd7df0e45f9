/*
 * Wraps the inflated check-vignette-validity layout and exposes its child views as typed, non-null
 * final fields. Both inflate overloads end in bind, which looks up each child by resource id and
 * calls the private constructor only when every lookup succeeds. A missing view stops the process
 * with a NullPointerException that names the id. The instance holds no state besides these
 * references, which are set once and never reassigned.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropDownNewDesignWithBorder;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class FragmentCheckVignetteValidityBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. It is typed ScrollView because bind casts the
   * layout root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView activeVignettesMessage;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final Button buyVignetteButton;

  @NonNull
  public final LinearLayout buyVignetteButtonLayout;

  @NonNull
  public final Button checkButton;

  @NonNull
  public final LinearLayout checkButtonLayout;

  @NonNull
  public final DropDownNewDesignWithBorder dropDownCountry;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RelativeLayout noVignetteFoundMessage;

  @NonNull
  public final TextView noVignetteFoundText;

  /**
   * Bound from R.id.registrationNumberEditText, so the field name does not match the id. Renaming
   * the id in the layout means changing the lookup in bind.
   */
  @NonNull
  public final FloatLabelEditTextNew registrationNumber;

  /**
   * Bound from R.id.save_btn, not from an id spelled like the field.
   */
  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView savedLpns;

  @NonNull
  public final TextView shortLongText;

  @NonNull
  public final LinearLayout showHideLayout;

  @NonNull
  public final TextView showHideText;

  @NonNull
  public final LinearLayout textInfoLayout;

  @NonNull
  public final RecyclerView vignettesRecyclerView;

  private FragmentCheckVignetteValidityBinding(@NonNull ScrollView rootView,
      @NonNull TextView activeVignettesMessage, @NonNull ImageView arrow,
      @NonNull Button buyVignetteButton, @NonNull LinearLayout buyVignetteButtonLayout,
      @NonNull Button checkButton, @NonNull LinearLayout checkButtonLayout,
      @NonNull DropDownNewDesignWithBorder dropDownCountry, @NonNull ImageView infoButton,
      @NonNull RelativeLayout noVignetteFoundMessage, @NonNull TextView noVignetteFoundText,
      @NonNull FloatLabelEditTextNew registrationNumber, @NonNull Button saveButton,
      @NonNull TextView savedLpns, @NonNull TextView shortLongText,
      @NonNull LinearLayout showHideLayout, @NonNull TextView showHideText,
      @NonNull LinearLayout textInfoLayout, @NonNull RecyclerView vignettesRecyclerView) {
    this.rootView = rootView;
    this.activeVignettesMessage = activeVignettesMessage;
    this.arrow = arrow;
    this.buyVignetteButton = buyVignetteButton;
    this.buyVignetteButtonLayout = buyVignetteButtonLayout;
    this.checkButton = checkButton;
    this.checkButtonLayout = checkButtonLayout;
    this.dropDownCountry = dropDownCountry;
    this.infoButton = infoButton;
    this.noVignetteFoundMessage = noVignetteFoundMessage;
    this.noVignetteFoundText = noVignetteFoundText;
    this.registrationNumber = registrationNumber;
    this.saveButton = saveButton;
    this.savedLpns = savedLpns;
    this.shortLongText = shortLongText;
    this.showHideLayout = showHideLayout;
    this.showHideText = showHideText;
    this.textInfoLayout = textInfoLayout;
    this.vignettesRecyclerView = vignettesRecyclerView;
  }

  /**
   * Returns the same view that bind received, so callers can put this binding's tree on screen
   * through the ViewBinding interface.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params for the root from its layout_ attributes, so the caller must supply them when
   * adding the view.
   */
  @NonNull
  public static FragmentCheckVignetteValidityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckVignetteValidityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater uses parent only to build the root's layout params.
    // Passing true would make inflate return the parent instead of the layout root, and bind would
    // then be handed the wrong view.
    View root = inflater.inflate(R.layout.fragment_check_vignette_validity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree that something else has already inflated from this layout. It checks each
   * required child in a fixed order before building the binding.
   */
  @NonNull
  public static FragmentCheckVignetteValidityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and the first miss ends the block. For example, if both arrow
      // and check_button were absent, arrow is checked second and is the only one named in the
      // message.
      id = R.id.active_vignettes_message;
      TextView activeVignettesMessage = ViewBindings.findChildViewById(rootView, id);
      if (activeVignettesMessage == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.buy_vignette_button;
      Button buyVignetteButton = ViewBindings.findChildViewById(rootView, id);
      if (buyVignetteButton == null) {
        break missingId;
      }

      id = R.id.buy_vignette_button_layout;
      LinearLayout buyVignetteButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyVignetteButtonLayout == null) {
        break missingId;
      }

      id = R.id.check_button;
      Button checkButton = ViewBindings.findChildViewById(rootView, id);
      if (checkButton == null) {
        break missingId;
      }

      id = R.id.check_button_layout;
      LinearLayout checkButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkButtonLayout == null) {
        break missingId;
      }

      id = R.id.dropDownCountry;
      DropDownNewDesignWithBorder dropDownCountry = ViewBindings.findChildViewById(rootView, id);
      if (dropDownCountry == null) {
        break missingId;
      }

      id = R.id.infoButton;
      ImageView infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.no_vignette_found_message;
      RelativeLayout noVignetteFoundMessage = ViewBindings.findChildViewById(rootView, id);
      if (noVignetteFoundMessage == null) {
        break missingId;
      }

      id = R.id.no_vignette_found_text;
      TextView noVignetteFoundText = ViewBindings.findChildViewById(rootView, id);
      if (noVignetteFoundText == null) {
        break missingId;
      }

      id = R.id.registrationNumberEditText;
      FloatLabelEditTextNew registrationNumber = ViewBindings.findChildViewById(rootView, id);
      if (registrationNumber == null) {
        break missingId;
      }

      id = R.id.save_btn;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.savedLpns;
      TextView savedLpns = ViewBindings.findChildViewById(rootView, id);
      if (savedLpns == null) {
        break missingId;
      }

      id = R.id.short_long_text;
      TextView shortLongText = ViewBindings.findChildViewById(rootView, id);
      if (shortLongText == null) {
        break missingId;
      }

      id = R.id.show_hide_layout;
      LinearLayout showHideLayout = ViewBindings.findChildViewById(rootView, id);
      if (showHideLayout == null) {
        break missingId;
      }

      id = R.id.show_hide_text;
      TextView showHideText = ViewBindings.findChildViewById(rootView, id);
      if (showHideText == null) {
        break missingId;
      }

      id = R.id.text_info_layout;
      LinearLayout textInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInfoLayout == null) {
        break missingId;
      }

      id = R.id.vignettes_recycler_view;
      RecyclerView vignettesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (vignettesRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ScrollView, even when every child
      // was found.
      return new FragmentCheckVignetteValidityBinding((ScrollView) rootView, activeVignettesMessage,
          arrow, buyVignetteButton, buyVignetteButtonLayout, checkButton, checkButtonLayout,
          dropDownCountry, infoButton, noVignetteFoundMessage, noVignetteFoundText,
          registrationNumber, saveButton, savedLpns, shortLongText, showHideLayout, showHideText,
          textInfoLayout, vignettesRecyclerView);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // "package:id/name" form, so the message reads like "Missing required view with ID:
    // …:id/arrow".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
