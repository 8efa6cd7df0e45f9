/*
 * Gives typed access to the views of the message_open layout: inflate builds the view tree and
 * hands its root to bind. bind looks up the send button, chat list and text field under the root,
 * then stores them with the root in one immutable holder. A missing child ends construction with a
 * NullPointerException naming that id, so callers get either every field filled or no object at
 * all.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessageOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonSend;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final LinearLayout msgChatContainer;

  @NonNull
  public final EditText textField;

  private MessageOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton buttonSend,
      @NonNull RecyclerView chatList, @NonNull LinearLayout msgChatContainer,
      @NonNull EditText textField) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.chatList = chatList;
    this.msgChatContainer = msgChatContainer;
    this.textField = textField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent is passed only so the root gets layout params from it,
    // and attaching is done below by hand. When attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.message_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageOpenBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.button_send;
      ImageButton buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      // The root itself serves as the chat container, so msgChatContainer and getRoot() return the
      // same object. This cast throws ClassCastException if the root is not a LinearLayout, before
      // text_field is even checked.
      LinearLayout msgChatContainer = (LinearLayout) rootView;

      id = R.id.text_field;
      EditText textField = ViewBindings.findChildViewById(rootView, id);
      if (textField == null) {
        break missingId;
      }

      return new MessageOpenBinding((LinearLayout) rootView, buttonSend, chatList, msgChatContainer,
          textField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
