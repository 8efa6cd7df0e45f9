/*
 * Binds the page_horizontal_picker resource: a ConstraintLayout root with ten child views. These
 * are the cvc_code_tv, tv_card_holder, tv_card_mask and tv_valid_date text views, two
 * FrameLayouts, a CardView with its own ImageView, and a plain iv and tv. The inflate overloads
 * build the tree and pass it to bind. bind looks up the ten children in a fixed order, then either
 * returns a binding holding all of them or throws, naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PageHorizontalPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cvcCodeTv;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout frameLayoutSecond;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvCardHolder;

  @NonNull
  public final TextView tvCardMask;

  @NonNull
  public final TextView tvValidDate;

  @NonNull
  public final CardView virtualCardOptions;

  @NonNull
  public final ImageView virtualCardOptionsIv;

  /**
   * Private; only bind calls it, once every lookup has returned a view, so each field is non-null
   * for the binding's lifetime.
   */
  private PageHorizontalPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cvcCodeTv, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout frameLayoutSecond, @NonNull ImageView iv, @NonNull TextView tv,
      @NonNull TextView tvCardHolder, @NonNull TextView tvCardMask, @NonNull TextView tvValidDate,
      @NonNull CardView virtualCardOptions, @NonNull ImageView virtualCardOptionsIv) {
    this.rootView = rootView;
    this.cvcCodeTv = cvcCodeTv;
    this.frameLayout = frameLayout;
    this.frameLayoutSecond = frameLayoutSecond;
    this.iv = iv;
    this.tv = tv;
    this.tvCardHolder = tvCardHolder;
    this.tvCardMask = tvCardMask;
    this.tvValidDate = tvValidDate;
    this.virtualCardOptions = virtualCardOptions;
    this.virtualCardOptionsIv = virtualCardOptionsIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply until the caller adds the root
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHorizontalPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root that bind expects.
    // A true attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.page_horizontal_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHorizontalPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Example: if a layout lacks virtual_card_options, the first eight lookups succeed and id ends
    // as R.id.virtual_card_options. virtual_card_options_iv is then never looked up, even if
    // present.
    missingId: {
      id = R.id.cvc_code_tv;
      TextView cvcCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (cvcCodeTv == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout_second;
      FrameLayout frameLayoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutSecond == null) {
        break missingId;
      }

      // Like every other lookup, this searches only the root's descendants. A view carrying the iv
      // id on the root itself would not match, because findChildViewById skips the root.
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_card_holder;
      TextView tvCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tvCardHolder == null) {
        break missingId;
      }

      id = R.id.tv_card_mask;
      TextView tvCardMask = ViewBindings.findChildViewById(rootView, id);
      if (tvCardMask == null) {
        break missingId;
      }

      id = R.id.tv_valid_date;
      TextView tvValidDate = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDate == null) {
        break missingId;
      }

      id = R.id.virtual_card_options;
      CardView virtualCardOptions = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardOptions == null) {
        break missingId;
      }

      id = R.id.virtual_card_options_iv;
      ImageView virtualCardOptionsIv = ViewBindings.findChildViewById(rootView, id);
      if (virtualCardOptionsIv == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the tree passed to bind
      // has a different root type.
      return new PageHorizontalPickerBinding((ConstraintLayout) rootView, cvcCodeTv, frameLayout,
          frameLayoutSecond, iv, tv, tvCardHolder, tvCardMask, tvValidDate, virtualCardOptions,
          virtualCardOptionsIv);
    }
    // For example: "Missing required view with ID: com.alvador.fibank:id/tv_card_mask".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks any of the ten views fail at bind time, rather than
    // later through a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
