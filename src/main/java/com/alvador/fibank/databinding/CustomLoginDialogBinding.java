/*
 * Binds the custom_login_dialog layout: two buttons, two text views, an image, an inner
 * LinearLayout and two included divider lines. bind resolves each child by ID. The two divider
 * views are handed on to DividingHorizontalLineBinding.bind, so this binding holds nested bindings
 * for them rather than raw views. The inflate overloads create the tree and end in bind, and
 * getRoot returns the outer LinearLayout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CustomLoginDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionExtra;

  @NonNull
  public final ImageView imageView;

  /**
   * This is a nested binding built in bind from the view found under line_one, not the View
   * itself. lineTwo is built the same way from line_two.
   */
  @NonNull
  public final DividingHorizontalLineBinding lineOne;

  @NonNull
  public final DividingHorizontalLineBinding lineTwo;

  @NonNull
  public final Button okBtn;

  private CustomLoginDialogBinding(@NonNull LinearLayout rootView, @NonNull Button cancelBtn,
      @NonNull LinearLayout container, @NonNull TextView description,
      @NonNull TextView descriptionExtra, @NonNull ImageView imageView,
      @NonNull DividingHorizontalLineBinding lineOne,
      @NonNull DividingHorizontalLineBinding lineTwo, @NonNull Button okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.container = container;
    this.description = description;
    this.descriptionExtra = descriptionExtra;
    this.imageView = imageView;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied only through the addView call below, never by the inflater. A true
    // flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.custom_login_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written, and each one first records its ID in id. A break therefore
    // leaves the first missing ID there for the message after the block.
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_extra;
      TextView descriptionExtra = ViewBindings.findChildViewById(rootView, id);
      if (descriptionExtra == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.line_one;
      // The included line is fetched as a plain View, because only its presence is checked here.
      // Its own children are resolved by the nested bind below.
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }
      // This nested bind runs before line_two is looked up. An exception it throws leaves this
      // method at once, skips the missing-ID handler below, and means no later ID is checked.
      DividingHorizontalLineBinding binding_lineOne = DividingHorizontalLineBinding.bind(lineOne);

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_lineTwo = DividingHorizontalLineBinding.bind(lineTwo);

      id = R.id.ok_btn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The two nested bindings are stored
      // in place of the divider views.
      return new CustomLoginDialogBinding((LinearLayout) rootView, cancelBtn, container, description,
          descriptionExtra, imageView, binding_lineOne, binding_lineTwo, okBtn);
    }
    // This handler is reached only through a break in the block above. It turns id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
