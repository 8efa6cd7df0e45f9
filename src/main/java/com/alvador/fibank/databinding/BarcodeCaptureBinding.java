/*
 * Wraps the barcode_capture layout. inflate builds the view tree, and bind looks up the back
 * button, the focus frame image and text, the graphic overlay and the camera preview by id. The
 * constructor keeps those views and the root as final fields. The root must be a RelativeLayout,
 * because it is cast for both the root field and topLayout. Lookups run in a fixed order and stop
 * at the first missing view, which becomes a NullPointerException naming that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.capture.camera.CameraSourcePreview;
import com.alvador.fibank.etoken.ui.capture.camera.GraphicOverlay;

public final class BarcodeCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backButtonQrScan;

  @NonNull
  public final ImageView focusFrame;

  @NonNull
  public final TextView focusFrameText;

  @NonNull
  public final GraphicOverlay graphicOverlay;

  @NonNull
  public final CameraSourcePreview preview;

  @NonNull
  public final RelativeLayout topLayout;

  private BarcodeCaptureBinding(@NonNull RelativeLayout rootView, @NonNull Button backButtonQrScan,
      @NonNull ImageView focusFrame, @NonNull TextView focusFrameText,
      @NonNull GraphicOverlay graphicOverlay, @NonNull CameraSourcePreview preview,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.backButtonQrScan = backButtonQrScan;
    this.focusFrame = focusFrame;
    this.focusFrameText = focusFrameText;
    this.graphicOverlay = graphicOverlay;
    this.preview = preview;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BarcodeCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when the caller asked to attach, so a given parent only supplies
    // layout parameters and addView does the attaching; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.barcode_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BarcodeCaptureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break the failure path can name exactly the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.back_button_qr_scan;
      Button backButtonQrScan = ViewBindings.findChildViewById(rootView, id);
      if (backButtonQrScan == null) {
        break missingId;
      }

      id = R.id.focus_frame;
      ImageView focusFrame = ViewBindings.findChildViewById(rootView, id);
      if (focusFrame == null) {
        break missingId;
      }

      id = R.id.focus_frame_text;
      TextView focusFrameText = ViewBindings.findChildViewById(rootView, id);
      if (focusFrameText == null) {
        break missingId;
      }

      id = R.id.graphicOverlay;
      GraphicOverlay graphicOverlay = ViewBindings.findChildViewById(rootView, id);
      if (graphicOverlay == null) {
        break missingId;
      }

      id = R.id.preview;
      CameraSourcePreview preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      // topLayout is the root itself rather than a child lookup, so topLayout and getRoot() return
      // the same object.
      RelativeLayout topLayout = (RelativeLayout) rootView;

      return new BarcodeCaptureBinding((RelativeLayout) rootView, backButtonQrScan, focusFrame,
          focusFrameText, graphicOverlay, preview, topLayout);
    }
    // Reached only through a break; e.g. if focus_frame is absent, id still holds R.id.focus_frame
    // and the message ends with a name of the form package:id/focus_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
