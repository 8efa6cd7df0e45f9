/*
 * Binds the notification_warning layout, a RelativeLayout root with four TextViews (closeAction,
 * description, footerAction, title), the cont Button and an ImageView. inflate creates the tree,
 * adds it to the parent on request, and passes the root to bind. bind looks up the six child ids
 * one by one in a fixed order, throwing a NullPointerException that names the first missing id,
 * and otherwise returns a binding whose final fields hold every child plus the root twice, as
 * rootView and as view.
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

import eu.wellevex.sdk.base.R;

public final class NotificationWarningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView closeAction;

  @NonNull
  public final Button cont;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView footerAction;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout view;

  /**
   * Only bind calls this, after every lookup has succeeded, so all eight fields are non-null.
   */
  private NotificationWarningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeAction, @NonNull Button cont, @NonNull TextView description,
      @NonNull TextView footerAction, @NonNull ImageView image, @NonNull TextView title,
      @NonNull RelativeLayout view) {
    this.rootView = rootView;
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
  public static NotificationWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so attaching happens only through the explicit
    // addView below; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.notification_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationWarningBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in constructor order; if several ids are missing, only the first in this
      // order, starting with close_action, is reported.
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

      // The root doubles as the view field, so view and getRoot() are the same object; a root that
      // is not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout view = (RelativeLayout) rootView;

      return new NotificationWarningBinding((RelativeLayout) rootView, closeAction, cont,
          description, footerAction, image, title, view);
    }
    // id holds the id of the lookup that failed, since each assignment precedes its check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
