/*
 * Binds the grey_pannel_with_dropdown layout, a LinearLayout root holding a single
 * SameItemSelectableSpinner. bind looks the spinner up by id and throws a NullPointerException
 * naming the id if it is absent. inflate builds the layout without attaching, so bind always gets
 * the layout root, and adds it to the parent afterwards only if asked.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.SameItemSelectableSpinner;

public final class GreyPannelWithDropdownBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SameItemSelectableSpinner spinnerFilter;

  private GreyPannelWithDropdownBinding(@NonNull LinearLayout rootView,
      @NonNull SameItemSelectableSpinner spinnerFilter) {
    this.rootView = rootView;
    this.spinnerFilter = spinnerFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreyPannelWithDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreyPannelWithDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.grey_pannel_with_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreyPannelWithDropdownBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.spinner_filter;
      // The spinner is returned as its own subtype, so callers can use its methods without a cast.
      SameItemSelectableSpinner spinnerFilter = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFilter == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root element is a LinearLayout.
      return new GreyPannelWithDropdownBinding((LinearLayout) rootView, spinnerFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
