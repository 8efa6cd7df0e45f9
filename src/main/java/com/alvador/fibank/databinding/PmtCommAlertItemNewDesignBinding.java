/*
 * Binds the pmt_comm_alert_item_new_design layout, a LinearLayout root with one required alert
 * preview view, and throws with the id's resource name if that preview is absent.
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
import com.alvador.fibank.ui.views.NewDesign.AlertWithPreviewNewDesign.AlertWithPreviewNewDesign;

public final class PmtCommAlertItemNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child the binding exposes; other views in the layout, if any, are not referenced.
   */
  @NonNull
  public final AlertWithPreviewNewDesign alertPreview;

  private PmtCommAlertItemNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull AlertWithPreviewNewDesign alertPreview) {
    this.rootView = rootView;
    this.alertPreview = alertPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommAlertItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommAlertItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pmt_comm_alert_item_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommAlertItemNewDesignBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.alert_preview;
      // Searches beneath the root, so an alert_preview id on the root itself is not found.
      AlertWithPreviewNewDesign alertPreview = ViewBindings.findChildViewById(rootView, id);
      if (alertPreview == null) {
        break missingId;
      }
      // The root cast is unchecked; a non-LinearLayout root throws ClassCastException here.
      return new PmtCommAlertItemNewDesignBinding((LinearLayout) rootView, alertPreview);
    }
    // Only one lookup exists, so a failure here always names alert_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
