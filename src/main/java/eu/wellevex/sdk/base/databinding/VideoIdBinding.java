/*
 * Binds the video_id layout, a ConstraintLayout root holding seventeen child views used across a
 * capture screen: image views, two custom views from the SDK's ui.custom package, a ProgressBar,
 * text views, FrameLayout containers and a Lottie animation view. inflate builds the tree,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child id in the
 * order of the constructor's parameters and returns a binding once all seventeen are found. The
 * first id that yields null ends the lookups, and its resource name goes into the thrown
 * NullPointerException, so one missing view makes the whole binding fail.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import eu.wellevex.sdk.base.R;
import eu.wellevex.sdk.base.ui.custom.HighLightsView;
import eu.wellevex.sdk.base.ui.custom.TransparentRoi;

public final class VideoIdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * documentRoi and highLights are typed as the SDK's own TransparentRoi and HighLightsView
   * classes, so the layout must declare those exact classes at these ids or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final TransparentRoi documentRoi;

  @NonNull
  public final ImageView frameCapture;

  @NonNull
  public final HighLightsView highLights;

  @NonNull
  public final ImageView iconNotificationText;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView loadingMessage;

  /**
   * notification, surfaceCamera and videoAgent are FrameLayouts, which are ViewGroups, so callers
   * can add or remove child views in them at run time.
   */
  @NonNull
  public final FrameLayout notification;

  @NonNull
  public final TextView notificationText;

  @NonNull
  public final LinearLayout notificationTextView;

  @NonNull
  public final ImageView pictureImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final FrameLayout surfaceCamera;

  @NonNull
  public final FrameLayout videoAgent;

  /**
   * LottieAnimationView comes from the Lottie library; the layout must use that class at
   * well_done_animation for bind to succeed.
   */
  @NonNull
  public final LottieAnimationView wellDoneAnimation;

  @NonNull
  public final RelativeLayout wellDoneContent;

  @NonNull
  public final TextView wellDoneText;

  /**
   * Private, so the only way to get an instance is through bind, which passes this constructor
   * only non-null views.
   */
  private VideoIdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TransparentRoi documentRoi, @NonNull ImageView frameCapture,
      @NonNull HighLightsView highLights, @NonNull ImageView iconNotificationText,
      @NonNull ProgressBar loader, @NonNull TextView loadingMessage,
      @NonNull FrameLayout notification, @NonNull TextView notificationText,
      @NonNull LinearLayout notificationTextView, @NonNull ImageView pictureImage,
      @NonNull ImageView previewImage, @NonNull FrameLayout surfaceCamera,
      @NonNull FrameLayout videoAgent, @NonNull LottieAnimationView wellDoneAnimation,
      @NonNull RelativeLayout wellDoneContent, @NonNull TextView wellDoneText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.documentRoi = documentRoi;
    this.frameCapture = frameCapture;
    this.highLights = highLights;
    this.iconNotificationText = iconNotificationText;
    this.loader = loader;
    this.loadingMessage = loadingMessage;
    this.notification = notification;
    this.notificationText = notificationText;
    this.notificationTextView = notificationTextView;
    this.pictureImage = pictureImage;
    this.previewImage = previewImage;
    this.surfaceCamera = surfaceCamera;
    this.videoAgent = videoAgent;
    this.wellDoneAnimation = wellDoneAnimation;
    this.wellDoneContent = wellDoneContent;
    this.wellDoneText = wellDoneText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches by itself; with a parent it only uses it for layout params, and
    // attaching is left to the explicit addView below, which throws if attachToParent is true but
    // parent is null.
    View root = inflater.inflate(R.layout.video_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoIdBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing, since
      // only the first failure is kept.
      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.document_roi;
      TransparentRoi documentRoi = rootView.findViewById(id);
      if (documentRoi == null) {
        break missingId;
      }

      id = R.id.frame_capture;
      ImageView frameCapture = rootView.findViewById(id);
      if (frameCapture == null) {
        break missingId;
      }

      id = R.id.highLights;
      HighLightsView highLights = rootView.findViewById(id);
      if (highLights == null) {
        break missingId;
      }

      id = R.id.icon_notification_text;
      ImageView iconNotificationText = rootView.findViewById(id);
      if (iconNotificationText == null) {
        break missingId;
      }

      id = R.id.loader;
      ProgressBar loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.loadingMessage;
      TextView loadingMessage = rootView.findViewById(id);
      if (loadingMessage == null) {
        break missingId;
      }

      id = R.id.notification;
      FrameLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_text;
      TextView notificationText = rootView.findViewById(id);
      if (notificationText == null) {
        break missingId;
      }

      id = R.id.notification_text_view;
      LinearLayout notificationTextView = rootView.findViewById(id);
      if (notificationTextView == null) {
        break missingId;
      }

      id = R.id.picture_image;
      ImageView pictureImage = rootView.findViewById(id);
      if (pictureImage == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.surface_camera;
      FrameLayout surfaceCamera = rootView.findViewById(id);
      if (surfaceCamera == null) {
        break missingId;
      }

      id = R.id.video_agent;
      FrameLayout videoAgent = rootView.findViewById(id);
      if (videoAgent == null) {
        break missingId;
      }

      id = R.id.well_done_animation;
      LottieAnimationView wellDoneAnimation = rootView.findViewById(id);
      if (wellDoneAnimation == null) {
        break missingId;
      }

      id = R.id.well_done_content;
      RelativeLayout wellDoneContent = rootView.findViewById(id);
      if (wellDoneContent == null) {
        break missingId;
      }

      id = R.id.well_done_text;
      TextView wellDoneText = rootView.findViewById(id);
      if (wellDoneText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root element must be one; any other
      // type throws ClassCastException here rather than a missing-view error.
      return new VideoIdBinding((ConstraintLayout) rootView, closeButton, documentRoi,
          frameCapture, highLights, iconNotificationText, loader, loadingMessage, notification,
          notificationText, notificationTextView, pictureImage, previewImage, surfaceCamera,
          videoAgent, wellDoneAnimation, wellDoneContent, wellDoneText);
    }
    // id still holds the last assigned value, the one whose findViewById returned null, and
    // getResourceName turns it into a name such as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
