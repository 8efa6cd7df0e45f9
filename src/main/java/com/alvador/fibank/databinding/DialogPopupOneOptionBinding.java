/*
 * Gives typed access to the views of the dialog_popup_one_option layout: a button, a header text,
 * a description text, an image and the root LinearLayout. Both inflate overloads load the layout
 * and pass the new tree to bind. bind finds each child by id and calls the private constructor
 * only once all four are found; otherwise it throws. bind can also wrap a tree inflated elsewhere,
 * as long as its root is a LinearLayout.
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

public final class DialogPopupOneOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton dialogSingleOptionButton;

  @NonNull
  public final TextView dialogSingleOptionDescription;

  @NonNull
  public final TextView dialogSingleOptionHeader;

  @NonNull
  public final ImageView dialogSingleOptionImg;

  /**
   * Holds the same object as rootView; bind fills it by casting the root, not by a child lookup.
   */
  @NonNull
  public final LinearLayout popupDialogOneOption;

  private DialogPopupOneOptionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton dialogSingleOptionButton,
      @NonNull TextView dialogSingleOptionDescription, @NonNull TextView dialogSingleOptionHeader,
      @NonNull ImageView dialogSingleOptionImg, @NonNull LinearLayout popupDialogOneOption) {
    this.rootView = rootView;
    this.dialogSingleOptionButton = dialogSingleOptionButton;
    this.dialogSingleOptionDescription = dialogSingleOptionDescription;
    this.dialogSingleOptionHeader = dialogSingleOptionHeader;
    this.dialogSingleOptionImg = dialogSingleOptionImg;
    this.popupDialogOneOption = popupDialogOneOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPopupOneOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPopupOneOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params that fit it. Attaching is
    // done by the next step, so a null parent with attachToParent true fails there with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_popup_one_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPopupOneOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the constructor and lands on the error path, with id
    // still naming the lookup that failed. Lookups run in the order shown, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.dialog_single_option_button;
      AppCompatButton dialogSingleOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleOptionButton == null) {
        break missingId;
      }

      id = R.id.dialog_single_option_description;
      TextView dialogSingleOptionDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleOptionDescription == null) {
        break missingId;
      }

      id = R.id.dialog_single_option_header;
      TextView dialogSingleOptionHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleOptionHeader == null) {
        break missingId;
      }

      id = R.id.dialog_single_option_img;
      ImageView dialogSingleOptionImg = ViewBindings.findChildViewById(rootView, id);
      if (dialogSingleOptionImg == null) {
        break missingId;
      }

      // This step is not a lookup and cannot take the error path, but a root that is not a
      // LinearLayout makes the cast throw ClassCastException.
      LinearLayout popupDialogOneOption = (LinearLayout) rootView;

      return new DialogPopupOneOptionBinding((LinearLayout) rootView, dialogSingleOptionButton,
          dialogSingleOptionDescription, dialogSingleOptionHeader, dialogSingleOptionImg,
          popupDialogOneOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
