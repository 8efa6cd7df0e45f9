/*
 * Binds the messages_enter_title layout, whose RelativeLayout root holds an image button and two
 * text inputs, one for a title and one for the message body. inflate produces the tree, and bind
 * resolves button, input_message_title and message_text in that order. bind returns an immutable
 * holder, or throws a NullPointerException that names the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessagesEnterTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final EditText inputMessageTitle;

  @NonNull
  public final EditText messageText;

  private MessagesEnterTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton button, @NonNull EditText inputMessageTitle,
      @NonNull EditText messageText) {
    this.rootView = rootView;
    this.button = button;
    this.inputMessageTitle = inputMessageTitle;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesEnterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesEnterTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.messages_enter_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesEnterTitleBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.input_message_title;
      EditText inputMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputMessageTitle == null) {
        break missingId;
      }

      id = R.id.message_text;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type throws
      // ClassCastException after all three children were found.
      return new MessagesEnterTitleBinding((RelativeLayout) rootView, button, inputMessageTitle,
          messageText);
    }
    // id still holds the constant that failed, so when only message_text is missing,
    // getResourceName yields the package name followed by :id/message_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
