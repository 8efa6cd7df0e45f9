/*
 * Holds typed references to the views of the messages layout: a date picker container, an
 * empty-list text view, the message RecyclerView and its SwipeRefreshLayout. inflate creates the
 * view tree from the layout and passes the root to bind. bind checks the four ids in a fixed order
 * and builds the immutable holder only once all are found. Callers read the public fields
 * directly, and getRoot() returns the LinearLayout root to place in a window or fragment.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final TextView emptyListView;

  @NonNull
  public final RecyclerView listMessages;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private MessagesBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout datePickerContainer, @NonNull TextView emptyListView,
      @NonNull RecyclerView listMessages, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.datePickerContainer = datePickerContainer;
    this.emptyListView = emptyListView;
    this.listMessages = listMessages;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attachToParent is false, so the root is returned detached and without
    // layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches; the explicit addView below does that
    // instead, and it requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.date_picker_container;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.empty_list_view;
      TextView emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.list_messages;
      RecyclerView listMessages = ViewBindings.findChildViewById(rootView, id);
      if (listMessages == null) {
        break missingId;
      }

      // Checked last: if both list_messages and swipe_refresh are missing, the exception names
      // list_messages, since the first gap ends the search.
      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      return new MessagesBinding((LinearLayout) rootView, datePickerContainer, emptyListView,
          listMessages, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
