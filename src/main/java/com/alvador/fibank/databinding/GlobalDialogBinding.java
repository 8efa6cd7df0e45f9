/*
 * Holds typed references to every view of the global_dialog layout, so callers reach the dialog's
 * buttons, texts, images and loader without searching for them repeatedly. Either inflate method
 * builds the view tree and passes its root to bind. bind looks up each required child by id in a
 * fixed order and wraps the included divider in its own DividingHorizontalLineBinding. Only after
 * all of that does bind call the private constructor, so an instance exists only when every lookup
 * succeeded; otherwise bind throws before any object is made.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvador.fibank.R;

public final class GlobalDialogBinding implements ViewBinding {
  /**
   * The layout's root, exposed through getRoot; bind casts it to ConstraintLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button additionalButtonVertical;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnVertical;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button cancelBtnVertical;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerVertical;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionSmall;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLogoLoaderView;

  /**
   * A binding of the included divider rather than a plain View; the divider's inner views are
   * reached through this object.
   */
  @NonNull
  public final DividingHorizontalLineBinding line;

  @NonNull
  public final TextView pleaseWait;

  @NonNull
  public final LottieAnimationView successLoader;

  @NonNull
  public final TextView title;

  /**
   * Private so that bind is the only caller, which is why every field can be non-null: bind passes
   * nothing that failed its check.
   */
  private GlobalDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button additionalButtonVertical, @NonNull Button btn, @NonNull Button btnVertical,
      @NonNull Button cancelBtn, @NonNull Button cancelBtnVertical, @NonNull LinearLayout container,
      @NonNull LinearLayout containerVertical, @NonNull CardView cvMain,
      @NonNull TextView description, @NonNull TextView descriptionSmall, @NonNull TextView header,
      @NonNull ImageView imageView, @NonNull ImageView ivLogoLoaderView,
      @NonNull DividingHorizontalLineBinding line, @NonNull TextView pleaseWait,
      @NonNull LottieAnimationView successLoader, @NonNull TextView title) {
    this.rootView = rootView;
    this.additionalButtonVertical = additionalButtonVertical;
    this.btn = btn;
    this.btnVertical = btnVertical;
    this.cancelBtn = cancelBtn;
    this.cancelBtnVertical = cancelBtnVertical;
    this.container = container;
    this.containerVertical = containerVertical;
    this.cvMain = cvMain;
    this.description = description;
    this.descriptionSmall = descriptionSmall;
    this.header = header;
    this.imageView = imageView;
    this.ivLogoLoaderView = ivLogoLoaderView;
    this.line = line;
    this.pleaseWait = pleaseWait;
    this.successLoader = successLoader;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's return type so callers get a ConstraintLayout without casting.
    return rootView;
  }

  @NonNull
  public static GlobalDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot derive layout params for the root, and the root
    // is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlobalDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attach true it would return the
    // parent and bind would search the wrong tree. Attaching is done with addView below instead,
    // while the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.global_dialog, parent, false);
    // attachToParent true requires a non-null parent, or parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlobalDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id of the view that came
    // back null. Only the first missing id in this order is reported: if both btn and title are
    // absent, the error names btn.
    missingId: {
      id = R.id.additionalButton_vertical;
      Button additionalButtonVertical = ViewBindings.findChildViewById(rootView, id);
      if (additionalButtonVertical == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btn_vertical;
      Button btnVertical = ViewBindings.findChildViewById(rootView, id);
      if (btnVertical == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn_vertical;
      Button cancelBtnVertical = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnVertical == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.container_vertical;
      LinearLayout containerVertical = ViewBindings.findChildViewById(rootView, id);
      if (containerVertical == null) {
        break missingId;
      }

      id = R.id.cv_main;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_small;
      TextView descriptionSmall = ViewBindings.findChildViewById(rootView, id);
      if (descriptionSmall == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_logo_loader_view;
      ImageView ivLogoLoaderView = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLoaderView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      // Only the divider's root is found by id; its own views are resolved by
      // DividingHorizontalLineBinding.bind before being passed on.
      DividingHorizontalLineBinding binding_line = DividingHorizontalLineBinding.bind(line);

      id = R.id.pleaseWait;
      TextView pleaseWait = ViewBindings.findChildViewById(rootView, id);
      if (pleaseWait == null) {
        break missingId;
      }

      id = R.id.successLoader;
      LottieAnimationView successLoader = ViewBindings.findChildViewById(rootView, id);
      if (successLoader == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null; the cast throws
      // ClassCastException unless rootView is a ConstraintLayout.
      return new GlobalDialogBinding((ConstraintLayout) rootView, additionalButtonVertical, btn,
          btnVertical, cancelBtn, cancelBtnVertical, container, containerVertical, cvMain,
          description, descriptionSmall, header, imageView, ivLogoLoaderView, binding_line,
          pleaseWait, successLoader, title);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
