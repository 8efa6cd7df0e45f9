/*
 * Wraps the pannel_with_dropdown_new_design layout. inflate builds the view tree and hands its
 * root to bind, which finds the spinner_filter child and stores it with the root in an immutable
 * holder. Every path goes through bind, so a layout without that child fails when the holder is
 * built, not later when the field is used.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.SameItemSelectableSpinner;

public final class PannelWithDropdownNewDesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SameItemSelectableSpinner spinnerFilter;

  private PannelWithDropdownNewDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull SameItemSelectableSpinner spinnerFilter) {
    this.rootView = rootView;
    this.spinnerFilter = spinnerFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PannelWithDropdownNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PannelWithDropdownNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the layout's own root rather than the parent,
    // while the parent still supplies layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.pannel_with_dropdown_new_design, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so a null parent combined with true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PannelWithDropdownNewDesignBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.spinner_filter;
      SameItemSelectableSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException after the spinner lookup has succeeded.
      return new PannelWithDropdownNewDesignBinding((ConstraintLayout) rootView, spinnerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
