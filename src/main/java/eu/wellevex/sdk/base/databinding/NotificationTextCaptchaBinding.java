/*
 * Binds the notification_text_captcha layout, a RelativeLayout root holding the cont Button, a
 * description TextView, an ImageView and a PinView from an external pin-entry library. inflate
 * builds the tree, optionally adds it to the parent, and forwards the root to bind. bind checks
 * the four child ids in a fixed order and stops at the first one not found, throwing with its
 * resource name; otherwise the children and the root are stored in final fields.
 */
package eu.wellevex.sdk.base.databinding;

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

import com.chaos.view.PinView;

import eu.wellevex.sdk.base.R;

public final class NotificationTextCaptchaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final PinView inputPin;

  @NonNull
  public final RelativeLayout view;

  /**
   * Private, so instances only come from bind, which guarantees every field is non-null.
   */
  private NotificationTextCaptchaBinding(@NonNull RelativeLayout rootView, @NonNull Button cont,
      @NonNull TextView description, @NonNull ImageView image, @NonNull PinView inputPin,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.cont = cont;
    this.description = description;
    this.image = image;
    this.inputPin = inputPin;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTextCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTextCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent is still used to resolve the
    // root's layout params, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.notification_text_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTextCaptchaBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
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

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.inputPin;
      PinView inputPin = rootView.findViewById(id);
      if (inputPin == null) {
        break missingId;
      }

      // view is not a looked-up child but the root itself, so view and getRoot() return the same
      // RelativeLayout object.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationTextCaptchaBinding((RelativeLayout) rootView, cont, description, image,
          inputPin, view);
    }
    // id still holds the value assigned just before the break, which is exactly the lookup that
    // returned null; getResourceName turns it into a readable name of the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
