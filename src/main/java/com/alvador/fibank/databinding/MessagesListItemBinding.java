/*
 * Binds one row of a message list from the messages_list_item layout: an image, the message text,
 * its date and its title under a RelativeLayout root. inflate builds the row, and bind resolves
 * the four children in order, so the holder it returns is complete. If any child is missing, a
 * NullPointerException names the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessagesListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgTitle;

  private MessagesListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageMsg,
      @NonNull TextView message, @NonNull TextView msgDate, @NonNull TextView msgTitle) {
    this.rootView = rootView;
    this.imageMsg = imageMsg;
    this.message = message;
    this.msgDate = msgDate;
    this.msgTitle = msgTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the row take layout params from it while staying detached. addView below
    // runs only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.messages_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesListItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      // This id comes from com.chaos.view.R, not the app's R, so the message TextView in the
      // layout must carry that id for this lookup to succeed.
      id = com.chaos.view.R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_date;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a row root of another type throws ClassCastException.
      return new MessagesListItemBinding((RelativeLayout) rootView, imageMsg, message, msgDate,
          msgTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
