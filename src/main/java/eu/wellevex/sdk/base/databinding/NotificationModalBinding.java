/*
 * Binds the modal notification layout under a RelativeLayout root, which holds a Lottie animation
 * view, an image, a title, a description and a continue button. inflate creates the layout and
 * passes it to bind, which resolves the children once. If any child is absent, bind throws an
 * exception with that ID's name instead of returning a partial binding. Choosing between the
 * animation and the image, and filling the texts, is left to callers.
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

public final class NotificationModalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view type comes from the Lottie library. bind requires both this view and the image view
   * to exist, whichever one a caller actually shows.
   */
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout view;

  private NotificationModalBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull Button cont, @NonNull TextView description,
      @NonNull ImageView image, @NonNull TextView title, @NonNull RelativeLayout view) {
    this.rootView = rootView;
    this.animation = animation;
    this.cont = cont;
    this.description = description;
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
  public static NotificationModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationModalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets fitting layout parameters. Attaching happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_modal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationModalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is animation, cont, description, image, title. A missing animation view is
    // reported before a missing image, since the block exits at the first null.
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = rootView.findViewById(id);
      if (animation == null) {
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

      // The root is cast to RelativeLayout and stored twice: once as the private root returned by
      // getRoot and once as the public view field.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationModalBinding((RelativeLayout) rootView, animation, cont, description,
          image, title, view);
    }
    // Converts the failing numeric ID into its resource name, so the exception identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
