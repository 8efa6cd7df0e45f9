/*
 * Binds one inflated items_two_textfields layout and exposes its ConstraintLayout root plus twelve
 * child views as final fields. Both inflate overloads create the view tree and then call bind.
 * bind can also take a view that was inflated elsewhere. bind resolves every child by id and calls
 * the private constructor only after all twelve are found, so a returned binding never holds a
 * null field. A missing child stops binding with a NullPointerException that names the id.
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
 * The class is final and every reference is set once in the private constructor, so a binding's
 * fields never change after it is built.
 */
public final class ItemsTwoTextfieldsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button and image-button fields come in plain and Add-suffixed pairs, and each is resolved
   * from its own id. This class sets no listeners or visibility on any of them.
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

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout details;

  @NonNull
  public final TextView firstHeader;

  /**
   * The field is typed as the custom FloatLabelEditTextNew widget, so the layout must declare that
   * class or a subclass under this id. Otherwise the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final FloatLabelEditTextNew firstTextField;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final FloatLabelEditTextNew secondTextField;

  private ItemsTwoTextfieldsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addRemoveBtn, @NonNull Button addRemoveBtnAdd,
      @NonNull ImageButton addRemoveImage, @NonNull ImageButton addRemoveImageAdd,
      @NonNull LinearLayout btnContainer, @NonNull LinearLayout btnContainerAdd,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout details,
      @NonNull TextView firstHeader, @NonNull FloatLabelEditTextNew firstTextField,
      @NonNull TextView secondHeader, @NonNull FloatLabelEditTextNew secondTextField) {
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
  }

  /**
   * Returns the concrete ConstraintLayout, which narrows the View type that ViewBinding declares,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemsTwoTextfieldsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root is
    // returned unattached and without generated params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemsTwoTextfieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachment is done
    // by hand below. If inflate attached the view itself, it would return the parent, and bind
    // would then search the wrong root.
    View root = inflater.inflate(R.layout.items_two_textfields, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemsTwoTextfieldsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block with its id.
    int id;
    // Each step stores its id before searching, so after a break, id names the view that was not
    // found. Example: if addRemoveImage is absent, the two buttons are found, id is
    // R.id.addRemoveImage at the break, and the remaining nine ids are never searched.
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

      // This line is reached only when all twelve lookups succeed. The cast requires the layout's
      // root element to be a ConstraintLayout.
      return new ItemsTwoTextfieldsBinding((ConstraintLayout) rootView, addRemoveBtn,
          addRemoveBtnAdd, addRemoveImage, addRemoveImageAdd, btnContainer, btnContainerAdd,
          buttonContainer, details, firstHeader, firstTextField, secondHeader, secondTextField);
    }
    // This runs only after a break, because a full pass returns inside the block. getResourceName
    // turns the numeric id into its package:type/entry form, so the message ends with
    // id/addRemoveImage rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
