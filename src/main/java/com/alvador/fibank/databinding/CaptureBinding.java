/*
 * Binds the capture layout's three views, a text label, a SurfaceView preview and a
 * ViewfinderView, to typed fields. There is no standalone inflate: the layout is inflated into a
 * required parent, and the parent itself becomes the binding's root, so getRoot returns the
 * container that was passed in.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.etoken.ui.capture.support.ViewfinderView;

public final class CaptureBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView focusFrameText;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private CaptureBinding(@NonNull View rootView, @NonNull TextView focusFrameText,
      @NonNull SurfaceView previewView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.focusFrameText = focusFrameText;
    this.previewView = previewView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptureBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.capture, parent);
    return bind(parent);
  }

  @NonNull
  public static CaptureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.focus_frame_text;
      TextView focusFrameText = ViewBindings.findChildViewById(rootView, id);
      if (focusFrameText == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // rootView is kept as a plain View, so no cast is needed and any container type is accepted.
      return new CaptureBinding(rootView, focusFrameText, previewView, viewfinderView);
    }
    // The message names the first missing id in the order focus_frame_text, preview_view,
    // viewfinder_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
