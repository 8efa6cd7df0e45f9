/*
 * Binds the dialog_popup_dual_option layout: a header, a description, an image and two buttons
 * under a LinearLayout root. bind finds the five children by id in order and throws a
 * NullPointerException naming the first one missing. The root itself fills both rootView and
 * popupDialogOneOption. The inflate overloads build the tree and hand it to bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogPopupDualOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogDualOptionDescription;

  @NonNull
  public final AppCompatButton dialogDualOptionFirstButton;

  @NonNull
  public final TextView dialogDualOptionHeader;

  @NonNull
  public final ImageView dialogDualOptionImg;

  @NonNull
  public final AppCompatButton dialogDualOptionSecondButton;

  /**
   * The same object as rootView. bind fills it from the root instead of from a child lookup.
   */
  @NonNull
  public final LinearLayout popupDialogOneOption;

  private DialogPopupDualOptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogDualOptionDescription,
      @NonNull AppCompatButton dialogDualOptionFirstButton,
      @NonNull TextView dialogDualOptionHeader, @NonNull ImageView dialogDualOptionImg,
      @NonNull AppCompatButton dialogDualOptionSecondButton,
      @NonNull LinearLayout popupDialogOneOption) {
    this.rootView = rootView;
    this.dialogDualOptionDescription = dialogDualOptionDescription;
    this.dialogDualOptionFirstButton = dialogDualOptionFirstButton;
    this.dialogDualOptionHeader = dialogDualOptionHeader;
    this.dialogDualOptionImg = dialogDualOptionImg;
    this.dialogDualOptionSecondButton = dialogDualOptionSecondButton;
    this.popupDialogOneOption = popupDialogOneOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupDualOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the tree stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupDualOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching is decided below. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_popup_dual_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupDualOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id set to the view just searched, and the throw after the
    // block reports it.
    missingId: {
      id = R.id.dialog_dual_option_description;
      TextView dialogDualOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDualOptionDescription == null) {
        break missingId;
      }

      id = R.id.dialog_dual_option_first_button;
      AppCompatButton dialogDualOptionFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDualOptionFirstButton == null) {
        break missingId;
      }

      id = R.id.dialog_dual_option_header;
      TextView dialogDualOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogDualOptionHeader == null) {
        break missingId;
      }

      id = R.id.dialog_dual_option_img;
      ImageView dialogDualOptionImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogDualOptionImg == null) {
        break missingId;
      }

      id = R.id.dialog_dual_option_second_button;
      AppCompatButton dialogDualOptionSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDualOptionSecondButton == null) {
        break missingId;
      }

      // There is no lookup or null check here: the root is cast directly. This field can never
      // cause the missing-view error, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout popupDialogOneOption = (LinearLayout) rootView;

      // Both LinearLayout arguments are the same object, so getRoot and popupDialogOneOption
      // return one view.
      return new DialogPopupDualOptionBinding((LinearLayout) rootView, dialogDualOptionDescription,
          dialogDualOptionFirstButton, dialogDualOptionHeader, dialogDualOptionImg,
          dialogDualOptionSecondButton, popupDialogOneOption);
    }
    // Gives the resource name of the failed id; when only the image is missing, that is the
    // dialog_dual_option_img entry. Lookups after the failure are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
