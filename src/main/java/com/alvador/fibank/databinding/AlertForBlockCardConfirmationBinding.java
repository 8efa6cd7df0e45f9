/*
 * Holds direct references to the views of the block-card confirmation layout, whose root is a
 * CardView: two buttons, a logo image, a main container, an animation view and two text views.
 * Callers either inflate the layout through one of the two inflate overloads or pass an already
 * inflated view to bind. Both paths end in bind, which finds every child by id once, so later code
 * reads the fields instead of searching the view tree. If a child is missing, bind throws instead
 * of returning a partly filled object.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvador.fibank.R;

public final class AlertForBlockCardConfirmationBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is kept private while the children are public,
   * so the only way to reach it is through the ViewBinding contract.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnPopupBlock;

  @NonNull
  public final AppCompatButton btnPopupCancel;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LottieAnimationView successLoaderFreeze;

  @NonNull
  public final TextView txtCardBlocking;

  @NonNull
  public final TextView txtCardBlockingDescription;

  /**
   * Private, so instances come only from bind, and only after every lookup has returned a non-null
   * view.
   */
  private AlertForBlockCardConfirmationBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnPopupBlock, @NonNull AppCompatButton btnPopupCancel,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llMain,
      @NonNull LottieAnimationView successLoaderFreeze, @NonNull TextView txtCardBlocking,
      @NonNull TextView txtCardBlockingDescription) {
    this.rootView = rootView;
    this.btnPopupBlock = btnPopupBlock;
    this.btnPopupCancel = btnPopupCancel;
    this.ivLogo = ivLogo;
    this.llMain = llMain;
    this.successLoaderFreeze = successLoaderFreeze;
    this.txtCardBlocking = txtCardBlocking;
    this.txtCardBlockingDescription = txtCardBlockingDescription;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertForBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertForBlockCardConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the new root, but attachToRoot is false.
    // With true, inflate would return the parent rather than the layout root, and bind would then
    // search under the wrong view. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.alert_for_block_card_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertForBlockCardConfirmationBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required view that is missing.
    int id;
    // The lookups run in field order and stop at the first miss. For example, if btn_popup_block
    // is found but btn_popup_cancel is not, id still holds R.id.btn_popup_cancel when the block is
    // left, and no later view is looked up.
    missingId: {
      id = R.id.btn_popup_block;
      AppCompatButton btnPopupBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupBlock == null) {
        break missingId;
      }

      id = R.id.btn_popup_cancel;
      AppCompatButton btnPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnPopupCancel == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llMain;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.successLoaderFreeze;
      LottieAnimationView successLoaderFreeze = ViewBindings.findChildViewById(rootView, id);
      if (successLoaderFreeze == null) {
        break missingId;
      }

      id = R.id.txt_card_blocking;
      TextView txtCardBlocking = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBlocking == null) {
        break missingId;
      }

      id = R.id.txt_card_blocking_description;
      TextView txtCardBlockingDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtCardBlockingDescription == null) {
        break missingId;
      }

      // The root is cast to CardView, so binding a view tree whose top element is another type
      // throws ClassCastException here.
      return new AlertForBlockCardConfirmationBinding((CardView) rootView, btnPopupBlock,
          btnPopupCancel, ivLogo, llMain, successLoaderFreeze, txtCardBlocking,
          txtCardBlockingDescription);
    }
    // getResourceName turns the numeric id into a "package:type/name" string, so the message ends
    // in something like "<package>:id/btn_popup_cancel" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
