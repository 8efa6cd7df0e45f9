/*
 * Binds the pmt_reason layout, a LinearLayout holding two FloatLabelEditText inputs stored as
 * reason and reasonDetails. inflate creates the view and passes it to bind, which fetches reason
 * first and reasonDetails second and throws a NullPointerException naming the first id it does not
 * find.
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

public final class PmtReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both inputs use the project's FloatLabelEditText; the binding only holds references and never
   * reads their contents.
   */
  @NonNull
  public final FloatLabelEditText reason;

  @NonNull
  public final FloatLabelEditText reasonDetails;

  private PmtReasonBinding(@NonNull LinearLayout rootView, @NonNull FloatLabelEditText reason,
      @NonNull FloatLabelEditText reasonDetails) {
    this.rootView = rootView;
    this.reason = reason;
    this.reasonDetails = reasonDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null; the view is attached by addView here
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.pmt_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.reason;
      FloatLabelEditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.reason_details;
      FloatLabelEditText reasonDetails = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetails == null) {
        break missingId;
      }

      // Reached only after both inputs were found; a root that is not a LinearLayout fails this
      // cast.
      return new PmtReasonBinding((LinearLayout) rootView, reason, reasonDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
