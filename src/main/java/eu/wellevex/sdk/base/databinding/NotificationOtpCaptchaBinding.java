/*
 * Holds direct references to the views of the OTP captcha layout: a RelativeLayout root, a
 * continue button, description and footer texts, a footer action and a PinView input. Both inflate
 * overloads go through bind, which looks up each required child by id and throws if one is absent,
 * so a binding that is returned has every field non-null.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;

import eu.wellevex.sdk.base.R;

public final class NotificationOtpCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView footerAction;

  @NonNull
  public final PinView inputPin;

  /**
   * Same object as rootView; bind fills both from the root view.
   */
  @NonNull
  public final RelativeLayout view;

  private NotificationOtpCaptchaBinding(@NonNull RelativeLayout rootView, @NonNull Button cont,
      @NonNull TextView description, @NonNull TextView footer, @NonNull TextView footerAction,
      @NonNull PinView inputPin, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cont = cont;
    this.description = description;
    this.footer = footer;
    this.footerAction = footerAction;
    this.inputPin = inputPin;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOtpCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOtpCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params; attaching is done by hand below, and a
    // null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.notification_otp_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOtpCaptchaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cont;
      Button cont = rootView.findViewById(id);
      if (cont == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_action;
      TextView footerAction = rootView.findViewById(id);
      if (footerAction == null) {
        break missingId;
      }

      id = R.id.inputPin;
      PinView inputPin = rootView.findViewById(id);
      if (inputPin == null) {
        break missingId;
      }

      // The root itself becomes the view field, so the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationOtpCaptchaBinding((RelativeLayout) rootView, cont, description,
          footer, footerAction, inputPin, view);
    }
    // Reaching this point means one of the five lookups returned null; the id that failed is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
