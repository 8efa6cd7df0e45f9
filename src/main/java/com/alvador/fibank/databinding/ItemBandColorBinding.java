/*
 * Binds a colour choice row, inflated from R.layout.item_band_color, to two image views and a
 * label under a ConstraintLayout root. inflate passes the root to bind, which finds ivColor,
 * ivCorrect and tvBandColor in that order. It builds the binding only if all three exist;
 * otherwise it throws with the resource name of the first id that failed.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemBandColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final ImageView ivCorrect;

  @NonNull
  public final TextView tvBandColor;

  /**
   * Takes the root and the three children already found by bind and stores them unchanged.
   */
  private ItemBandColorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivColor,
      @NonNull ImageView ivCorrect, @NonNull TextView tvBandColor) {
    this.rootView = rootView;
    this.ivColor = ivColor;
    this.ivCorrect = ivCorrect;
    this.tvBandColor = tvBandColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBandColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBandColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false; attachment, if requested, happens through
    // the addView that follows.
    View root = inflater.inflate(R.layout.item_band_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBandColorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A null from any lookup exits this block early; for example, a missing iv_correct exits with
    // id set to R.id.iv_correct, and tv_band_color is never searched.
    missingId: {
      id = R.id.iv_color;
      ImageView ivColor = ViewBindings.findChildViewById(rootView, id);
      if (ivColor == null) {
        break missingId;
      }

      id = R.id.iv_correct;
      ImageView ivCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrect == null) {
        break missingId;
      }

      id = R.id.tv_band_color;
      TextView tvBandColor = ViewBindings.findChildViewById(rootView, id);
      if (tvBandColor == null) {
        break missingId;
      }

      // Construction needs all three children and a ConstraintLayout root; a root of another type
      // fails on this cast even though every lookup succeeded.
      return new ItemBandColorBinding((ConstraintLayout) rootView, ivColor, ivCorrect, tvBandColor);
    }
    // getResourceName converts the failing id into its package:type/entry name so the exception
    // message identifies the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
