/*
 * Wraps the notification_select_document layout so callers get its LinearLayout root and two
 * children, the close ImageView and the listDocument ListView, as typed final fields. Callers go
 * through inflate or bind: inflate builds the view tree, attaches it to a parent if asked, and
 * hands the root to bind, which looks up each child by id and either returns a binding holding all
 * of them or throws naming the first id not found.
 */
package eu.wellevex.sdk.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import eu.wellevex.sdk.base.R;

public final class NotificationSelectDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ListView listDocument;

  private NotificationSelectDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ListView listDocument) {
    this.rootView = rootView;
    this.close = close;
    this.listDocument = listDocument;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params;
    // attaching is done by hand below, and attachToParent true with a null parent fails in addView
    // with a NullPointerException.
    View root = inflater.inflate(R.layout.notification_select_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSelectDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.list_document;
      ListView listDocument = rootView.findViewById(id);
      if (listDocument == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new NotificationSelectDocumentBinding((LinearLayout) rootView, close, listDocument);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
