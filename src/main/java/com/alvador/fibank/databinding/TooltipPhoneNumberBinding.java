/*
 * Gives typed access to the tooltip_phone_number layout: a LinearLayout root holding an up-arrow
 * image and two text labels. Either inflate overload builds the view and hands it to bind. bind
 * checks the three required children in order and returns a binding only when all are found;
 * otherwise it throws and names the missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TooltipPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView tooltipNavUp;

  @NonNull
  public final TextView tvLblCurrentPhoneNumber;

  @NonNull
  public final TextView tvLblFrom;

  private TooltipPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView tooltipNavUp, @NonNull TextView tvLblCurrentPhoneNumber,
      @NonNull TextView tvLblFrom) {
    this.rootView = rootView;
    this.tooltipNavUp = tooltipNavUp;
    this.tvLblCurrentPhoneNumber = tvLblCurrentPhoneNumber;
    this.tvLblFrom = tvLblFrom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the root's layout attributes from the XML
    // have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_phone_number, parent, false);
    // attachToParent requires a non-null parent. Passing true with null fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so a break leaves behind exactly the ID that was
      // not found.
      id = R.id.tooltip_nav_up;
      ImageView tooltipNavUp = ViewBindings.findChildViewById(rootView, R.id.tooltip_nav_up);
      if (tooltipNavUp == null) {
        break missingId;
      }

      id = R.id.tv_lbl_current_phone_number;
      TextView tvLblCurrentPhoneNumber = ViewBindings.findChildViewById(rootView,
          R.id.tv_lbl_current_phone_number);
      if (tvLblCurrentPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tv_lbl_from_;
      TextView tvLblFrom = ViewBindings.findChildViewById(rootView, R.id.tv_lbl_from_);
      if (tvLblFrom == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type throws
      // ClassCastException here, after all children were found.
      return new TooltipPhoneNumberBinding((LinearLayout) rootView, tooltipNavUp,
          tvLblCurrentPhoneNumber, tvLblFrom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
