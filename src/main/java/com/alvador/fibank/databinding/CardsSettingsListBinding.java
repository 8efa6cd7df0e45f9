/*
 * Holds typed references to the required child views of the cards_settings_list layout, whose root
 * is a ScrollView. Callers get an instance from either inflate method or by calling bind on a view
 * they already have, and inflate always finishes by calling bind. bind is the only caller of the
 * private constructor. It looks up each id in a fixed order and throws a NullPointerException
 * naming the first id it cannot find. When every lookup succeeds, it passes the views, plus a
 * nested binding built from the add_to_google_pay_button view, to the constructor. After that, all
 * references are final and never change.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.horizontalPagerView.PickerViewPager;

/**
 * Every field is final and set once by the constructor, and the constructor only receives views
 * that bind has already checked for null.
 */
public final class CardsSettingsListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Its type is ScrollView because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Unlike the other fields, this is a nested binding rather than a View. bind finds the included
   * view by add_to_google_pay_button and wraps it with AddToGooglePayButtonDarkBinding.bind, so
   * that view's children are reached through this object.
   */
  @NonNull
  public final AddToGooglePayButtonDarkBinding addToGooglePayButton;

  @NonNull
  public final ImageView cardRedirectionArrow;

  @NonNull
  public final ImageView cardRedirectionImg;

  /**
   * The cardSettItemShape fields and the cardSettingsMainContainer fields come in parallel sets
   * with the suffixes Activate, Alias, Block, Freeze and Limit. Each field has its own id in bind,
   * so a renamed layout id must be changed there as well.
   */
  @NonNull
  public final RelativeLayout cardSettItemShapeActivate;

  @NonNull
  public final RelativeLayout cardSettItemShapeAlias;

  @NonNull
  public final RelativeLayout cardSettItemShapeBlock;

  @NonNull
  public final RelativeLayout cardSettItemShapeFreeze;

  @NonNull
  public final RelativeLayout cardSettItemShapeLimit;

  @NonNull
  public final RelativeLayout cardSettingsMainContainerActivate;

  @NonNull
  public final RelativeLayout cardSettingsMainContainerAlias;

  @NonNull
  public final RelativeLayout cardSettingsMainContainerBlock;

  @NonNull
  public final RelativeLayout cardSettingsMainContainerFreeze;

  @NonNull
  public final RelativeLayout cardSettingsMainContainerLimit;

  /**
   * Freeze is the only suffix with a separate text field in this class. The other rows expose only
   * their containers, item shapes and shadows.
   */
  @NonNull
  public final TextView cardSettingsTextOptionFreeze;

  @NonNull
  public final RelativeLayout newCardRequestItemShapeLimit;

  @NonNull
  public final RelativeLayout newCardRequestLayout;

  @NonNull
  public final TextView newCardRequestSubtext;

  @NonNull
  public final TextView newCardRequestText;

  /**
   * Bound from the id pager, not pager_view, so the field name and the layout id differ. Search
   * for R.id.pager when tracing this view in the layout.
   */
  @NonNull
  public final PickerViewPager pagerView;

  @NonNull
  public final RelativeLayout pinCodeRequestItemShapeLimit;

  @NonNull
  public final RelativeLayout pinCodeRequestLayout;

  @NonNull
  public final TextView pinCodeTv;

  @NonNull
  public final LinearLayout settings;

  /**
   * The shadow set has seven entries: the five suffixes of the item shape and container sets plus
   * PinCode and Renewal. No container or item shape field exists for Renewal in this class.
   */
  @NonNull
  public final RelativeLayout shadowActivate;

  @NonNull
  public final RelativeLayout shadowAlias;

  @NonNull
  public final RelativeLayout shadowBlock;

  @NonNull
  public final RelativeLayout shadowFreeze;

  @NonNull
  public final RelativeLayout shadowLimit;

  @NonNull
  public final RelativeLayout shadowPinCode;

  @NonNull
  public final RelativeLayout shadowRenewal;

  @NonNull
  public final TextView tvNoCards;

  @NonNull
  public final ImageView virtualCarLabelIv;

  /**
   * This is the last lookup in bind. A layout missing it is reported only after every earlier id
   * has been found.
   */
  @NonNull
  public final CardView virtualCardLabel;

  private CardsSettingsListBinding(@NonNull ScrollView rootView,
      @NonNull AddToGooglePayButtonDarkBinding addToGooglePayButton,
      @NonNull ImageView cardRedirectionArrow, @NonNull ImageView cardRedirectionImg,
      @NonNull RelativeLayout cardSettItemShapeActivate,
      @NonNull RelativeLayout cardSettItemShapeAlias,
      @NonNull RelativeLayout cardSettItemShapeBlock,
      @NonNull RelativeLayout cardSettItemShapeFreeze,
      @NonNull RelativeLayout cardSettItemShapeLimit,
      @NonNull RelativeLayout cardSettingsMainContainerActivate,
      @NonNull RelativeLayout cardSettingsMainContainerAlias,
      @NonNull RelativeLayout cardSettingsMainContainerBlock,
      @NonNull RelativeLayout cardSettingsMainContainerFreeze,
      @NonNull RelativeLayout cardSettingsMainContainerLimit,
      @NonNull TextView cardSettingsTextOptionFreeze,
      @NonNull RelativeLayout newCardRequestItemShapeLimit,
      @NonNull RelativeLayout newCardRequestLayout, @NonNull TextView newCardRequestSubtext,
      @NonNull TextView newCardRequestText, @NonNull PickerViewPager pagerView,
      @NonNull RelativeLayout pinCodeRequestItemShapeLimit,
      @NonNull RelativeLayout pinCodeRequestLayout, @NonNull TextView pinCodeTv,
      @NonNull LinearLayout settings, @NonNull RelativeLayout shadowActivate,
      @NonNull RelativeLayout shadowAlias, @NonNull RelativeLayout shadowBlock,
      @NonNull RelativeLayout shadowFreeze, @NonNull RelativeLayout shadowLimit,
      @NonNull RelativeLayout shadowPinCode, @NonNull RelativeLayout shadowRenewal,
      @NonNull TextView tvNoCards, @NonNull ImageView virtualCarLabelIv,
      @NonNull CardView virtualCardLabel) {
    // Only field assignments in parameter order. The view hierarchy is neither read nor changed
    // here.
    this.rootView = rootView;
    this.addToGooglePayButton = addToGooglePayButton;
    this.cardRedirectionArrow = cardRedirectionArrow;
    this.cardRedirectionImg = cardRedirectionImg;
    this.cardSettItemShapeActivate = cardSettItemShapeActivate;
    this.cardSettItemShapeAlias = cardSettItemShapeAlias;
    this.cardSettItemShapeBlock = cardSettItemShapeBlock;
    this.cardSettItemShapeFreeze = cardSettItemShapeFreeze;
    this.cardSettItemShapeLimit = cardSettItemShapeLimit;
    this.cardSettingsMainContainerActivate = cardSettingsMainContainerActivate;
    this.cardSettingsMainContainerAlias = cardSettingsMainContainerAlias;
    this.cardSettingsMainContainerBlock = cardSettingsMainContainerBlock;
    this.cardSettingsMainContainerFreeze = cardSettingsMainContainerFreeze;
    this.cardSettingsMainContainerLimit = cardSettingsMainContainerLimit;
    this.cardSettingsTextOptionFreeze = cardSettingsTextOptionFreeze;
    this.newCardRequestItemShapeLimit = newCardRequestItemShapeLimit;
    this.newCardRequestLayout = newCardRequestLayout;
    this.newCardRequestSubtext = newCardRequestSubtext;
    this.newCardRequestText = newCardRequestText;
    this.pagerView = pagerView;
    this.pinCodeRequestItemShapeLimit = pinCodeRequestItemShapeLimit;
    this.pinCodeRequestLayout = pinCodeRequestLayout;
    this.pinCodeTv = pinCodeTv;
    this.settings = settings;
    this.shadowActivate = shadowActivate;
    this.shadowAlias = shadowAlias;
    this.shadowBlock = shadowBlock;
    this.shadowFreeze = shadowFreeze;
    this.shadowLimit = shadowLimit;
    this.shadowPinCode = shadowPinCode;
    this.shadowRenewal = shadowRenewal;
    this.tvNoCards = tvNoCards;
    this.virtualCarLabelIv = virtualCarLabelIv;
    this.virtualCardLabel = virtualCardLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the exact ScrollView passed to bind. For inflate callers that is the freshly
    // inflated root; for direct bind callers it is their own view.
    return rootView;
  }

  @NonNull
  public static CardsSettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached. The
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardsSettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater uses it only to build the
    // root's layout params. Attaching is done separately below. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.cards_settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If bind throws because a child is missing and attachToParent was
    // true, the root is already in parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids. The root must be a ScrollView, otherwise the
   * cast before the constructor call throws a ClassCastException; that cast is reached only after
   * every lookup succeeds.
   */
  @NonNull
  public static CardsSettingsListBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found breaks out and is reported by its id.
    int id;
    // id always holds the id tried last. A break jumps past the block with id still set to the
    // missing one, and the only normal exit is the return inside. For example, if
    // card_redirection_img and pager are both absent, the break happens with id equal to
    // R.id.card_redirection_img, so only that id is reported.
    missingId: {
      id = R.id.add_to_google_pay_button;
      // findChildViewById looks for the id among rootView's descendants and returns null when none
      // matches. The result is kept as a plain View because only the nested binding uses it.
      View addToGooglePayButton = ViewBindings.findChildViewById(rootView, id);
      if (addToGooglePayButton == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so its own checks on the included view
      // happen first.
      AddToGooglePayButtonDarkBinding binding_addToGooglePayButton = AddToGooglePayButtonDarkBinding.bind(addToGooglePayButton);

      id = R.id.card_redirection_arrow;
      // The generic result is cast to the variable's type on assignment. A view that has the right
      // id but a different class throws a ClassCastException here instead of being reported as
      // missing.
      ImageView cardRedirectionArrow = ViewBindings.findChildViewById(rootView, id);
      if (cardRedirectionArrow == null) {
        break missingId;
      }

      id = R.id.card_redirection_img;
      ImageView cardRedirectionImg = ViewBindings.findChildViewById(rootView, id);
      if (cardRedirectionImg == null) {
        break missingId;
      }

      id = R.id.card_sett_item_shape_activate;
      RelativeLayout cardSettItemShapeActivate = ViewBindings.findChildViewById(rootView, id);
      if (cardSettItemShapeActivate == null) {
        break missingId;
      }

      id = R.id.card_sett_item_shape_alias;
      RelativeLayout cardSettItemShapeAlias = ViewBindings.findChildViewById(rootView, id);
      if (cardSettItemShapeAlias == null) {
        break missingId;
      }

      id = R.id.card_sett_item_shape_block;
      RelativeLayout cardSettItemShapeBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardSettItemShapeBlock == null) {
        break missingId;
      }

      id = R.id.card_sett_item_shape_freeze;
      RelativeLayout cardSettItemShapeFreeze = ViewBindings.findChildViewById(rootView, id);
      if (cardSettItemShapeFreeze == null) {
        break missingId;
      }

      id = R.id.card_sett_item_shape_limit;
      RelativeLayout cardSettItemShapeLimit = ViewBindings.findChildViewById(rootView, id);
      if (cardSettItemShapeLimit == null) {
        break missingId;
      }

      // The container lookups follow the item shapes in the same suffix order: Activate, Alias,
      // Block, Freeze, Limit.
      id = R.id.card_settings_main_container_activate;
      RelativeLayout cardSettingsMainContainerActivate = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsMainContainerActivate == null) {
        break missingId;
      }

      id = R.id.card_settings_main_container_alias;
      RelativeLayout cardSettingsMainContainerAlias = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsMainContainerAlias == null) {
        break missingId;
      }

      id = R.id.card_settings_main_container_block;
      RelativeLayout cardSettingsMainContainerBlock = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsMainContainerBlock == null) {
        break missingId;
      }

      id = R.id.card_settings_main_container_freeze;
      RelativeLayout cardSettingsMainContainerFreeze = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsMainContainerFreeze == null) {
        break missingId;
      }

      id = R.id.card_settings_main_container_limit;
      RelativeLayout cardSettingsMainContainerLimit = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsMainContainerLimit == null) {
        break missingId;
      }

      id = R.id.card_settings_text_option_freeze;
      TextView cardSettingsTextOptionFreeze = ViewBindings.findChildViewById(rootView, id);
      if (cardSettingsTextOptionFreeze == null) {
        break missingId;
      }

      // The new card request group and the pin code group below each have an item shape ending in
      // Limit, matching the ids new_card_request_item_shape_limit and
      // pin_code_request_item_shape_limit.
      id = R.id.new_card_request_item_shape_limit;
      RelativeLayout newCardRequestItemShapeLimit = ViewBindings.findChildViewById(rootView, id);
      if (newCardRequestItemShapeLimit == null) {
        break missingId;
      }

      id = R.id.new_card_request_layout;
      RelativeLayout newCardRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (newCardRequestLayout == null) {
        break missingId;
      }

      id = R.id.new_card_request_subtext;
      TextView newCardRequestSubtext = ViewBindings.findChildViewById(rootView, id);
      if (newCardRequestSubtext == null) {
        break missingId;
      }

      id = R.id.new_card_request_text;
      TextView newCardRequestText = ViewBindings.findChildViewById(rootView, id);
      if (newCardRequestText == null) {
        break missingId;
      }

      // The id here is pager, while the variable and field are named pagerView.
      id = R.id.pager;
      PickerViewPager pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.pin_code_request_item_shape_limit;
      RelativeLayout pinCodeRequestItemShapeLimit = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRequestItemShapeLimit == null) {
        break missingId;
      }

      id = R.id.pin_code_request_layout;
      RelativeLayout pinCodeRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeRequestLayout == null) {
        break missingId;
      }

      id = R.id.pin_code_tv;
      TextView pinCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeTv == null) {
        break missingId;
      }

      id = R.id.settings;
      LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      // Seven shadow lookups run in a row. Renewal is checked last, after PinCode.
      id = R.id.shadow_activate;
      RelativeLayout shadowActivate = ViewBindings.findChildViewById(rootView, id);
      if (shadowActivate == null) {
        break missingId;
      }

      id = R.id.shadow_alias;
      RelativeLayout shadowAlias = ViewBindings.findChildViewById(rootView, id);
      if (shadowAlias == null) {
        break missingId;
      }

      id = R.id.shadow_block;
      RelativeLayout shadowBlock = ViewBindings.findChildViewById(rootView, id);
      if (shadowBlock == null) {
        break missingId;
      }

      id = R.id.shadow_freeze;
      RelativeLayout shadowFreeze = ViewBindings.findChildViewById(rootView, id);
      if (shadowFreeze == null) {
        break missingId;
      }

      id = R.id.shadow_limit;
      RelativeLayout shadowLimit = ViewBindings.findChildViewById(rootView, id);
      if (shadowLimit == null) {
        break missingId;
      }

      id = R.id.shadow_pin_code;
      RelativeLayout shadowPinCode = ViewBindings.findChildViewById(rootView, id);
      if (shadowPinCode == null) {
        break missingId;
      }

      id = R.id.shadow_renewal;
      RelativeLayout shadowRenewal = ViewBindings.findChildViewById(rootView, id);
      if (shadowRenewal == null) {
        break missingId;
      }

      id = R.id.tv_no_cards;
      TextView tvNoCards = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCards == null) {
        break missingId;
      }

      id = R.id.virtual_car_label_iv;
      ImageView virtualCarLabelIv = ViewBindings.findChildViewById(rootView, id);
      if (virtualCarLabelIv == null) {
        break missingId;
      }

      id = R.id.virtual_card_label;
      CardView virtualCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardLabel == null) {
        break missingId;
      }

      // Runs only after all 33 child lookups succeed. The constructor gets 34 arguments: the cast
      // root followed by the children in the constructor's parameter order.
      return new CardsSettingsListBinding((ScrollView) rootView, binding_addToGooglePayButton,
          cardRedirectionArrow, cardRedirectionImg, cardSettItemShapeActivate, cardSettItemShapeAlias,
          cardSettItemShapeBlock, cardSettItemShapeFreeze, cardSettItemShapeLimit,
          cardSettingsMainContainerActivate, cardSettingsMainContainerAlias,
          cardSettingsMainContainerBlock, cardSettingsMainContainerFreeze,
          cardSettingsMainContainerLimit, cardSettingsTextOptionFreeze, newCardRequestItemShapeLimit,
          newCardRequestLayout, newCardRequestSubtext, newCardRequestText, pagerView,
          pinCodeRequestItemShapeLimit, pinCodeRequestLayout, pinCodeTv, settings, shadowActivate,
          shadowAlias, shadowBlock, shadowFreeze, shadowLimit, shadowPinCode, shadowRenewal,
          tvNoCards, virtualCarLabelIv, virtualCardLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message names an entry such as id/pager rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
