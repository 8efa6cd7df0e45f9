/*
 * Binds the fragment_new_message layout to typed references: a RecyclerView, an EditText, a
 * LinearLayout, an ImageView and a TextView beneath a ConstraintLayout root. Callers either
 * inflate through the overloads, which end in bind, or call bind on a view inflated elsewhere.
 * bind checks the five children in a fixed order and constructs the instance only when all are
 * present. The fields are final, so the references never change after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentNewMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final EditText etMessageEdittext;

  @NonNull
  public final LinearLayout llContinue;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final TextView tvSubjectName;

  private FragmentNewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView chatList, @NonNull EditText etMessageEdittext,
      @NonNull LinearLayout llContinue, @NonNull ImageView sendButton,
      @NonNull TextView tvSubjectName) {
    this.rootView = rootView;
    this.chatList = chatList;
    this.etMessageEdittext = etMessageEdittext;
    this.llContinue = llContinue;
    this.sendButton = sendButton;
    this.tvSubjectName = tvSubjectName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout's own root, which bind needs, while the
    // parent still supplies layout params; attaching is a separate step.
    View root = inflater.inflate(R.layout.fragment_new_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMessageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    // The labelled block lets every failed lookup share one exit: breaking skips the constructor
    // call and lands on the throw below with id still set to the view that was not found.
    missingId: {
      id = R.id.chat_list;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.et_message_edittext;
      EditText etMessageEdittext = ViewBindings.findChildViewById(rootView, id);
      if (etMessageEdittext == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.send_button;
      ImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.tv_subject_name;
      TextView tvSubjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectName == null) {
        break missingId;
      }

      return new FragmentNewMessageBinding((ConstraintLayout) rootView, chatList, etMessageEdittext,
          llContinue, sendButton, tvSubjectName);
    }
    // This point is reached only through a break, since the block otherwise returns; the id is
    // turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
