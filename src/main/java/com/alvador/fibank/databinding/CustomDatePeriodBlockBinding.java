/*
 * Binds the custom_date_period_block layout, whose root is a CardView, to four typed child fields:
 * an image, a ConstraintLayout and two text labels. inflate builds the view tree and passes it to
 * bind, and bind can also be called on an existing root. A binding is created only when all four
 * IDs resolve. Otherwise a NullPointerException names the missing one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CustomDatePeriodBlockBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivTimePeriod;

  /**
   * The view under ll_date_selected must really be a ConstraintLayout. The generic lookup in bind
   * casts to this type, so a different widget there fails with a ClassCastException instead of the
   * missing-ID error.
   */
  @NonNull
  public final ConstraintLayout llDateSelected;

  @NonNull
  public final TextView tvLblAll;

  @NonNull
  public final TextView tvLblTimePeriod;

  private CustomDatePeriodBlockBinding(@NonNull CardView rootView, @NonNull ImageView ivTimePeriod,
      @NonNull ConstraintLayout llDateSelected, @NonNull TextView tvLblAll,
      @NonNull TextView tvLblTimePeriod) {
    this.rootView = rootView;
    this.ivTimePeriod = ivTimePeriod;
    this.llDateSelected = llDateSelected;
    this.tvLblAll = tvLblAll;
    this.tvLblTimePeriod = tvLblTimePeriod;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDatePeriodBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDatePeriodBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView runs only when attachToParent is true, and a
    // null parent in that case throws a NullPointerException.
    View root = inflater.inflate(R.layout.custom_date_period_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDatePeriodBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it holds the first unresolved ID. For
    // example, if only tv_lbl_all is missing, two lookups succeed and the third breaks with id
    // equal to R.id.tv_lbl_all.
    missingId: {
      id = R.id.iv_time_period;
      ImageView ivTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePeriod == null) {
        break missingId;
      }

      id = R.id.ll_date_selected;
      ConstraintLayout llDateSelected = ViewBindings.findChildViewById(rootView, id);
      if (llDateSelected == null) {
        break missingId;
      }

      id = R.id.tv_lbl_all;
      TextView tvLblAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAll == null) {
        break missingId;
      }

      id = R.id.tv_lbl_time_period;
      TextView tvLblTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTimePeriod == null) {
        break missingId;
      }

      // The root is cast to CardView, which getRoot relies on for its return type.
      return new CustomDatePeriodBlockBinding((CardView) rootView, ivTimePeriod, llDateSelected,
          tvLblAll, tvLblTimePeriod);
    }
    // The failing ID is turned into a resource name so the exception message points at the exact
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
