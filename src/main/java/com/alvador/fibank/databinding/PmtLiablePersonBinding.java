/*
 * Binds the pmt_liable_person layout: a LinearLayout with four FloatLabelEditText inputs under the
 * liable_egn, liable_name, liable_pif and liable_uic ids. bind checks them in that order and
 * throws for the first absent one, so a built binding holds all four. inflate creates the view
 * tree and passes it to bind.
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
import com.alvador.fibank.ui.widget.FloatLabelEditText;

public final class PmtLiablePersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatLabelEditText liableEgn;

  @NonNull
  public final FloatLabelEditText liableName;

  @NonNull
  public final FloatLabelEditText liablePif;

  @NonNull
  public final FloatLabelEditText liableUic;

  /**
   * All four inputs share one type, so only the parameter order, matching the call in bind, keeps
   * each view in its right field.
   */
  private PmtLiablePersonBinding(@NonNull LinearLayout rootView,
      @NonNull FloatLabelEditText liableEgn, @NonNull FloatLabelEditText liableName,
      @NonNull FloatLabelEditText liablePif, @NonNull FloatLabelEditText liableUic) {
    this.rootView = rootView;
    this.liableEgn = liableEgn;
    this.liableName = liableName;
    this.liablePif = liablePif;
    this.liableUic = liableUic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtLiablePersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtLiablePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView after
    // inflation rather than by the inflater.
    View root = inflater.inflate(R.layout.pmt_liable_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtLiablePersonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.liable_egn;
      FloatLabelEditText liableEgn = ViewBindings.findChildViewById(rootView, id);
      if (liableEgn == null) {
        break missingId;
      }

      id = R.id.liable_name;
      FloatLabelEditText liableName = ViewBindings.findChildViewById(rootView, id);
      if (liableName == null) {
        break missingId;
      }

      id = R.id.liable_pif;
      FloatLabelEditText liablePif = ViewBindings.findChildViewById(rootView, id);
      if (liablePif == null) {
        break missingId;
      }

      id = R.id.liable_uic;
      FloatLabelEditText liableUic = ViewBindings.findChildViewById(rootView, id);
      if (liableUic == null) {
        break missingId;
      }

      return new PmtLiablePersonBinding((LinearLayout) rootView, liableEgn, liableName, liablePif,
          liableUic);
    }
    // For example, with liable_pif missing but the other three present, id holds the liable_pif id
    // here and the message ends in id/liable_pif.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
