/*
 * Binds the views of the item_installments_status_details layout to typed final fields. Both
 * inflate overloads inflate the layout and pass its root to bind, which looks up six child views
 * by id, casts the root to LinearLayout and builds the instance through the private constructor.
 * If any lookup comes back null, bind throws a NullPointerException naming that id, so no binding
 * exists with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemInstallmentsStatusDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to this type, so a layout whose top view is
   * not a LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout itemCompensatoryFeesLayout;

  @NonNull
  public final ImageView itemInstallmentArrowButton;

  @NonNull
  public final TextView itemInstallmentDetailsTitle;

  @NonNull
  public final ImageView itemInstallmentImage;

  @NonNull
  public final TextView itemInstallmentStatusText;

  @NonNull
  public final TextView itemInstallmentStatusTitle;

  /**
   * Private, so an instance can only be made by bind, which has already null-checked every
   * argument.
   */
  private ItemInstallmentsStatusDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout itemCompensatoryFeesLayout,
      @NonNull ImageView itemInstallmentArrowButton,
      @NonNull TextView itemInstallmentDetailsTitle, @NonNull ImageView itemInstallmentImage,
      @NonNull TextView itemInstallmentStatusText,
      @NonNull TextView itemInstallmentStatusTitle) {
    this.rootView = rootView;
    this.itemCompensatoryFeesLayout = itemCompensatoryFeesLayout;
    this.itemInstallmentArrowButton = itemInstallmentArrowButton;
    this.itemInstallmentDetailsTitle = itemInstallmentDetailsTitle;
    this.itemInstallmentImage = itemInstallmentImage;
    this.itemInstallmentStatusText = itemInstallmentStatusText;
    this.itemInstallmentStatusTitle = itemInstallmentStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentsStatusDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentsStatusDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent while still
    // returning the inflated view rather than parent. Attaching is then done by hand. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_installments_status_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentsStatusDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup jumps out of this labeled block to the throw below, with id still holding
    // the id that failed. Reaching the return means all six views were found.
    missingId: {
      id = R.id.itemCompensatoryFeesLayout;
      ConstraintLayout itemCompensatoryFeesLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemCompensatoryFeesLayout == null) {
        break missingId;
      }

      id = R.id.itemInstallmentArrowButton;
      ImageView itemInstallmentArrowButton = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentArrowButton == null) {
        break missingId;
      }

      id = R.id.itemInstallmentDetailsTitle;
      TextView itemInstallmentDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentDetailsTitle == null) {
        break missingId;
      }

      id = R.id.itemInstallmentImage;
      ImageView itemInstallmentImage = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentImage == null) {
        break missingId;
      }

      id = R.id.itemInstallmentStatusText;
      TextView itemInstallmentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentStatusText == null) {
        break missingId;
      }

      id = R.id.itemInstallmentStatusTitle;
      TextView itemInstallmentStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentStatusTitle == null) {
        break missingId;
      }

      return new ItemInstallmentsStatusDetailsBinding((LinearLayout) rootView,
          itemCompensatoryFeesLayout, itemInstallmentArrowButton, itemInstallmentDetailsTitle,
          itemInstallmentImage, itemInstallmentStatusText, itemInstallmentStatusTitle);
    }
    // getResourceName turns the int id into its full name, such as
    // package:id/itemInstallmentImage, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
