/*
 * Binds the pmt_info layout, a LinearLayout with one required TextView for the payment info
 * description. bind finds that view by id among the root's descendants and throws with
 * pmt_info_description's name when it is absent. inflate builds the tree and delegates to bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pmtInfoDescription;

  private PmtInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pmtInfoDescription) {
    this.rootView = rootView;
    this.pmtInfoDescription = pmtInfoDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached; a given parent supplies only layout params unless
    // attachToParent adds the root afterwards.
    View root = inflater.inflate(R.layout.pmt_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.pmt_info_description;
      TextView pmtInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (pmtInfoDescription == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the child lookup
      // has already passed.
      return new PmtInfoBinding((LinearLayout) rootView, pmtInfoDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
