/*
 * Binds bottomsheet_country_code: a ConstraintLayout root with the rv_country_code RecyclerView
 * and the view_one view. inflate feeds bind, which looks up the RecyclerView and then view_one and
 * builds the binding only when both exist. Otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCountryCode;

  @NonNull
  public final View viewOne;

  private BottomsheetCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCountryCode, @NonNull View viewOne) {
    this.rootView = rootView;
    this.rvCountryCode = rvCountryCode;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and the caller must place getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used for layout parameters only; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_country_code;
      RecyclerView rvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCode == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      return new BottomsheetCountryCodeBinding((ConstraintLayout) rootView, rvCountryCode, viewOne);
    }
    // getResourceName turns the int id into a readable resource name for the message; if
    // rv_country_code is missing, view_one is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
