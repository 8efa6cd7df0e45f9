/*
 * Binds the item_three_textfields layout, which holds three header and custom text-field pairs,
 * two Button/ImageButton pairs and four LinearLayout containers under a ConstraintLayout root.
 * inflate builds the tree and calls bind, which resolves fourteen child views by id in a fixed
 * order. Every view is required, so a layout lacking any of them makes bind throw instead of
 * returning a partial binding. Callers read the public final fields, which never change after
 * construction.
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

/**
 * There are fourteen public view fields plus the private root, and each is non-null once the
 * object exists.
 */
public final class ItemThreeTextfieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView firstHeader;

  /**
   * FloatLabelEditTextNew is the app's own widget type. Its lookup works like the others, because
   * findChildViewById returns whatever type the assignment asks for.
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
   * The constructor is private, so bind is the only way to obtain an instance, and bind only calls
   * it after every lookup has returned non-null.
   */
  private ItemThreeTextfieldsBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemThreeTextfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeTextfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so the parent's LayoutParams still apply. It is attached
    // afterwards only if requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_three_textfields, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeTextfieldsBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the field order above, and the block exits at the first null. If
    // secondTextField and thirdHeader were both absent, only secondTextField would be reported.
    missingId: {
      id = R.id.addRemoveBtn;
      Button addRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveBtn == null) {
        break missingId;
      }

      id = R.id.addRemoveBtnAdd;
      Button addRemoveBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveBtnAdd == null) {
        break missingId;
      }

      id = R.id.addRemoveImage;
      ImageButton addRemoveImage = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveImage == null) {
        break missingId;
      }

      id = R.id.addRemoveImageAdd;
      ImageButton addRemoveImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveImageAdd == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnContainerAdd;
      LinearLayout btnContainerAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnContainerAdd == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.details;
      LinearLayout details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.firstHeader;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.firstTextField;
      // findChildViewById is generic, so the cast to FloatLabelEditTextNew happens at this
      // assignment. A view of another type with this id throws ClassCastException rather than
      // taking the missing-view path.
      FloatLabelEditTextNew firstTextField = ViewBindings.findChildViewById(rootView, id);
      if (firstTextField == null) {
        break missingId;
      }

      id = R.id.secondHeader;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.secondTextField;
      FloatLabelEditTextNew secondTextField = ViewBindings.findChildViewById(rootView, id);
      if (secondTextField == null) {
        break missingId;
      }

      id = R.id.thirdHeader;
      TextView thirdHeader = ViewBindings.findChildViewById(rootView, id);
      if (thirdHeader == null) {
        break missingId;
      }

      id = R.id.thirdTextField;
      FloatLabelEditTextNew thirdTextField = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextField == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Several neighbours
      // share a type (two Buttons, two ImageButtons, four LinearLayouts, three headers, three text
      // fields), so a swap would compile and silently bind the wrong views.
      return new ItemThreeTextfieldsBinding((ConstraintLayout) rootView, addRemoveBtn,
          addRemoveBtnAdd, addRemoveImage, addRemoveImageAdd, btnContainer, btnContainerAdd,
          buttonContainer, details, firstHeader, firstTextField, secondHeader, secondTextField,
          thirdHeader, thirdTextField);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
