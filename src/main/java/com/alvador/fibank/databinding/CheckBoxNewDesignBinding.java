/*
 * Binds the check_box_new_design layout, a ConstraintLayout that holds an ImageView and a
 * TextView. The root is exposed twice, through getRoot() and as cashDeskTaxFromAccountLayout, and
 * bind throws NullPointerException naming the first of the two child ids it cannot find.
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

public final class CheckBoxNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same instance as rootView; bind gets it by casting the root, not by looking up an id.
   */
  @NonNull
  public final ConstraintLayout cashDeskTaxFromAccountLayout;

  @NonNull
  public final ImageView checkBoxNewDesign;

  @NonNull
  public final TextView textView;

  private CheckBoxNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cashDeskTaxFromAccountLayout,
      @NonNull ImageView checkBoxNewDesign, @NonNull TextView textView) {
    this.rootView = rootView;
    this.cashDeskTaxFromAccountLayout = cashDeskTaxFromAccountLayout;
    this.checkBoxNewDesign = checkBoxNewDesign;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckBoxNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckBoxNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; addView
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.check_box_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckBoxNewDesignBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when both children exist; findChildViewById searches only below
      // the root, so it would not find the root's own id.
      ConstraintLayout cashDeskTaxFromAccountLayout = (ConstraintLayout) rootView;

      id = R.id.check_box_new_design;
      ImageView checkBoxNewDesign = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxNewDesign == null) {
        break missingId;
      }

      // Checked only after check_box_new_design has been found, so if both views are missing, the
      // error names check_box_new_design.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new CheckBoxNewDesignBinding((ConstraintLayout) rootView,
          cashDeskTaxFromAccountLayout, checkBoxNewDesign, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
