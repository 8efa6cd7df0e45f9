/*
 * Gives typed access to the views of the currency_list_item layout, so callers do not look each
 * view up by ID themselves. Callers either inflate the layout through an inflate overload, and
 * both overloads end in bind, or pass an already inflated root straight to bind. bind resolves
 * seven child IDs in a fixed order and builds the binding only when every one is found. Otherwise
 * it throws, naming the first ID it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CurrencyListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyLabel;

  @NonNull
  public final TextView buyText;

  @NonNull
  public final TextView ccyDesc;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgRate;

  @NonNull
  public final TextView midRate;

  @NonNull
  public final TextView sellText;

  private CurrencyListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView buyLabel,
      @NonNull TextView buyText, @NonNull TextView ccyDesc, @NonNull ImageView imageView,
      @NonNull ImageView imgRate, @NonNull TextView midRate, @NonNull TextView sellText) {
    this.rootView = rootView;
    this.buyLabel = buyLabel;
    this.buyText = buyText;
    this.ccyDesc = ccyDesc;
    this.imageView = imageView;
    this.imgRate = imgRate;
    this.midRate = midRate;
    this.sellText = sellText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrencyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached, so the
    // caller has to add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrencyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.currency_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrencyListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this labelled block
    // leaves id holding the ID that failed. Lookups stop at the first miss, so only one missing
    // view is ever reported.
    missingId: {
      id = R.id.buy_label;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      id = R.id.buy_text;
      TextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      id = R.id.ccy_desc;
      TextView ccyDesc = ViewBindings.findChildViewById(rootView, id);
      if (ccyDesc == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_rate;
      ImageView imgRate = ViewBindings.findChildViewById(rootView, id);
      if (imgRate == null) {
        break missingId;
      }

      id = R.id.mid_rate;
      TextView midRate = ViewBindings.findChildViewById(rootView, id);
      if (midRate == null) {
        break missingId;
      }

      id = R.id.sell_text;
      TextView sellText = ViewBindings.findChildViewById(rootView, id);
      if (sellText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than with the missing-view error below.
      return new CurrencyListItemBinding((RelativeLayout) rootView, buyLabel, buyText, ccyDesc,
          imageView, imgRate, midRate, sellText);
    }
    // This is reached only through a break. getResourceName turns the numeric ID in id into its
    // resource name for the message, and no partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
