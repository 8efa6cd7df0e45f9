/*
 * Binds the multimedia notification layout under a RelativeLayout root. The root holds a Lottie
 * animation view, an image, a title, a description, a continue button, a close action and a footer
 * action. inflate builds the layout and hands it to bind, or bind is called on an existing root.
 * bind finds the seven children in a fixed order and throws on the first missing one. A returned
 * binding therefore has every field non-null, and its view field is the root itself.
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

import com.airbnb.lottie.LottieAnimationView;

import eu.wellevex.sdk.base.R;

public final class NotificationMultimediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView closeAction;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView description;

  /**
   * Only the footer action is bound here; unlike the error binding, no plain footer text view is
   * bound.
   */
  @NonNull
  public final TextView footerAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout view;

  private NotificationMultimediaBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView closeAction, @NonNull Button cont,
      @NonNull TextView description, @NonNull TextView footerAction, @NonNull ImageView image,
      @NonNull TextView title, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.animation = animation;
    this.closeAction = closeAction;
    this.cont = cont;
    this.description = description;
    this.footerAction = footerAction;
    this.image = image;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation. attachToParent then adds the root
    // explicitly, which fails if parent is null.
    View root = inflater.inflate(R.layout.notification_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMultimediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order animation, close_action, cont, description, footer_action, image,
    // title. id always holds the most recent ID, so the exception names the first missing one.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.close_action;
      TextView closeAction = rootView.findViewById(id);
      if (closeAction == null) {
        break missingId;
      }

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

      id = R.id.footer_action;
      TextView footerAction = rootView.findViewById(id);
      if (footerAction == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all children
      // were found.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationMultimediaBinding((RelativeLayout) rootView, animation, closeAction,
          cont, description, footerAction, image, title, view);
    }
    // getResourceName gives the resource name of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
