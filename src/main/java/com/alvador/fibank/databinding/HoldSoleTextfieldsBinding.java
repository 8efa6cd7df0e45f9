/*
 * Binds the hold_sole_textfields layout, rooted in a ConstraintLayout, to fourteen typed child
 * references. These are two Buttons, two ImageButtons, four LinearLayouts, three TextViews and
 * three FloatLabelEditTextNew fields. inflate builds the tree, and bind looks up all fourteen in a
 * fixed order, failing on the first one missing. The private constructor stores them with the root
 * in final fields, so a successful binding never holds a null view. Callers read the fields
 * directly and use getRoot to place the layout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FloatLabelEditTextNew;

public final class HoldSoleTextfieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The members with an Add suffix are separate views with their own ids, such as
   * add_remove_btn_add, not aliases of the plain ones; both must exist.
   */
  @NonNull
  public final Button addRemoveBtn;

  @NonNull
  public final Button addRemoveBtnAdd;

  @NonNull
  public final ImageButton addRemoveImage;

  @NonNull
  public final ImageButton addRemoveImageAdd;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnContainerAdd;

  /**
   * buttonContainer and btnContainer are distinct views, button_container and btn_container, and
   * binding fails unless the layout has both.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView firstHeader;

  /**
   * findChildViewById is generic, so the type check happens at assignment in bind. A view with
   * this id that is not a FloatLabelEditTextNew throws ClassCastException there rather than
   * producing the missing-view message.
   */
  @NonNull
  public final FloatLabelEditTextNew firstTextField;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final FloatLabelEditTextNew secondTextField;

  @NonNull
  public final TextView thirdHeader;

  @NonNull
  public final FloatLabelEditTextNew thirdTextField;

  /**
   * Takes the views in field order; being private, it is reached only through bind.
   */
  private HoldSoleTextfieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addRemoveBtn, @NonNull Button addRemoveBtnAdd,
      @NonNull ImageButton addRemoveImage, @NonNull ImageButton addRemoveImageAdd,
      @NonNull LinearLayout btnContainer, @NonNull LinearLayout btnContainerAdd,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout details,
      @NonNull TextView firstHeader, @NonNull FloatLabelEditTextNew firstTextField,
      @NonNull TextView secondHeader, @NonNull FloatLabelEditTextNew secondTextField,
      @NonNull TextView thirdHeader, @NonNull FloatLabelEditTextNew thirdTextField) {
    this.rootView = rootView;
    this.addRemoveBtn = addRemoveBtn;
    this.addRemoveBtnAdd = addRemoveBtnAdd;
    this.addRemoveImage = addRemoveImage;
    this.addRemoveImageAdd = addRemoveImageAdd;
    this.btnContainer = btnContainer;
    this.btnContainerAdd = btnContainerAdd;
    this.buttonContainer = buttonContainer;
    this.details = details;
    this.firstHeader = firstHeader;
    this.firstTextField = firstTextField;
    this.secondHeader = secondHeader;
    this.secondTextField = secondTextField;
    this.thirdHeader = thirdHeader;
    this.thirdTextField = thirdTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoldSoleTextfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoldSoleTextfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root and not parent. addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.hold_sole_textfields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoldSoleTextfieldsBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id is reassigned before each of the fourteen lookups, so on a break it still holds the id
    // that failed.
    missingId: {
      id = R.id.add_remove_btn;
      Button addRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveBtn == null) {
        break missingId;
      }

      id = R.id.add_remove_btn_add;
      Button addRemoveBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveBtnAdd == null) {
        break missingId;
      }

      id = R.id.add_remove_image;
      ImageButton addRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveImage == null) {
        break missingId;
      }

      id = R.id.add_remove_image_add;
      ImageButton addRemoveImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveImageAdd == null) {
        break missingId;
      }

      id = R.id.btn_container;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btn_container_add;
      LinearLayout btnContainerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerAdd == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Because lookups run in this order, a layout lacking both details and third_text_field
      // fails with a message naming details.
      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.first_header;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.first_text_field;
      FloatLabelEditTextNew firstTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstTextField == null) {
        break missingId;
      }

      id = R.id.second_header;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.second_text_field;
      FloatLabelEditTextNew secondTextField = ViewBindings.findChildViewById(rootView, id);
      if (secondTextField == null) {
        break missingId;
      }

      id = R.id.third_header;
      TextView thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = R.id.third_text_field;
      FloatLabelEditTextNew thirdTextField = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextField == null) {
        break missingId;
      }

      // This line is reached only once all fourteen views were found; the cast still requires the
      // root to be a ConstraintLayout.
      return new HoldSoleTextfieldsBinding((ConstraintLayout) rootView, addRemoveBtn,
          addRemoveBtnAdd, addRemoveImage, addRemoveImageAdd, btnContainer, btnContainerAdd,
          buttonContainer, details, firstHeader, firstTextField, secondHeader, secondTextField,
          thirdHeader, thirdTextField);
    }
    // getResourceName gives the full name, for example "<package>:id/first_text_field" when that
    // lookup is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
