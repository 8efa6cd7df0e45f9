/*
 * Holds typed references to the views of the nfc_main_pay_virtual_card layout under a
 * RelativeLayout root. That takes nine plain views and two nested bindings,
 * GreyPannelWithDropdownBinding and DividingVerticalLineBinding. inflate builds the layout and
 * passes its root to bind, which can also be called on a root that was inflated elsewhere. bind
 * resolves the eleven children in a fixed order and wraps the two nested ones as soon as each is
 * found. A missing view stops it with a NullPointerException, whether the view belongs to this
 * layout or to a nested one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NfcMainPayVirtualCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built from the cards_available view rather than a plain view reference.
   */
  @NonNull
  public final GreyPannelWithDropdownBinding cardsAvailable;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final TextView description;

  /**
   * Nested binding built from the divider view.
   */
  @NonNull
  public final DividingVerticalLineBinding divider;

  /**
   * Unlike NfcMainNotRegisteredBinding, this layout holds image_nfc and nfc_descr as direct
   * children found by ID, not through a nested NfcMainImageAndTextBinding.
   */
  @NonNull
  public final ImageView imageNfc;

  @NonNull
  public final TextView nfcDescr;

  @NonNull
  public final Button payVirtualCard;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerVirtualCard;

  @NonNull
  public final ImageButton stngsImgBttn;

  @NonNull
  public final LinearLayout virtualCardName;

  private NfcMainPayVirtualCardBinding(@NonNull RelativeLayout rootView,
      @NonNull GreyPannelWithDropdownBinding cardsAvailable,
      @NonNull LinearLayout dataContainer, @NonNull TextView description,
      @NonNull DividingVerticalLineBinding divider, @NonNull ImageView imageNfc,
      @NonNull TextView nfcDescr, @NonNull Button payVirtualCard,
      @NonNull ProgressBar progressBar, @NonNull Button registerVirtualCard,
      @NonNull ImageButton stngsImgBttn, @NonNull LinearLayout virtualCardName) {
    this.rootView = rootView;
    this.cardsAvailable = cardsAvailable;
    this.dataContainer = dataContainer;
    this.description = description;
    this.divider = divider;
    this.imageNfc = imageNfc;
    this.nfcDescr = nfcDescr;
    this.payVirtualCard = payVirtualCard;
    this.progressBar = progressBar;
    this.registerVirtualCard = registerVirtualCard;
    this.stngsImgBttn = stngsImgBttn;
    this.virtualCardName = virtualCardName;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NfcMainPayVirtualCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NfcMainPayVirtualCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives only layout parameters; when attachToParent is true the view is added below,
    // and a null parent would throw.
    View root = inflater.inflate(R.layout.nfc_main_pay_virtual_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NfcMainPayVirtualCardBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first; if only virtual_card_name is absent, all ten earlier lookups
    // succeed, id ends as R.id.virtual_card_name, and the message reads Missing required view with
    // ID: followed by a name such as package:id/virtual_card_name.
    missingId: {
      id = R.id.cards_available;
      // Found as a plain View because the nested bind below checks and casts the subtree itself.
      View cardsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (cardsAvailable == null) {
        break missingId;
      }
      // Any exception from this nested bind leaves bind at once, before data_container and the
      // later views are searched.
      GreyPannelWithDropdownBinding binding_cardsAvailable = GreyPannelWithDropdownBinding.bind(cardsAvailable);

      id = R.id.data_container;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      // Like cards_available, divider is taken as a plain View and wrapped at once, so an error
      // inside it stops the lookups that follow.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      DividingVerticalLineBinding binding_divider = DividingVerticalLineBinding.bind(divider);

      id = R.id.image_nfc;
      ImageView imageNfc = ViewBindings.findChildViewById(rootView, id);
      if (imageNfc == null) {
        break missingId;
      }

      id = R.id.nfc_descr;
      TextView nfcDescr = ViewBindings.findChildViewById(rootView, id);
      if (nfcDescr == null) {
        break missingId;
      }

      id = R.id.pay_virtual_card;
      Button payVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (payVirtualCard == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.register_virtual_card;
      Button registerVirtualCard = ViewBindings.findChildViewById(rootView, id);
      if (registerVirtualCard == null) {
        break missingId;
      }

      id = R.id.stngs_img_bttn;
      ImageButton stngsImgBttn = ViewBindings.findChildViewById(rootView, id);
      if (stngsImgBttn == null) {
        break missingId;
      }

      id = R.id.virtual_card_name;
      LinearLayout virtualCardName = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardName == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the two nested bindings standing in for
      // their views; the root must be a RelativeLayout or this cast throws ClassCastException.
      return new NfcMainPayVirtualCardBinding((RelativeLayout) rootView, binding_cardsAvailable,
          dataContainer, description, binding_divider, imageNfc, nfcDescr, payVirtualCard,
          progressBar, registerVirtualCard, stngsImgBttn, virtualCardName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
