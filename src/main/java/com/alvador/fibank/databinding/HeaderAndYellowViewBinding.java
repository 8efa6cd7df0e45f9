/*
 * Binds the header_and_yellow_view layout to typed view references. inflate builds the view tree
 * from the layout, and bind finds the two required children under its root. The private
 * constructor packs them with the root into an immutable holder, and getRoot hands that root to
 * whatever hosts the view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class HeaderAndYellowViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final TextView overdraftMessage;

  private HeaderAndYellowViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsContainer, @NonNull TextView overdraftMessage) {
    this.rootView = rootView;
    this.detailsContainer = detailsContainer;
    this.overdraftMessage = overdraftMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderAndYellowViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderAndYellowViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. With
    // attachToRoot true the inflater would return the parent instead of the root that bind needs,
    // so attaching is done by hand below. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.header_and_yellow_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderAndYellowViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, reports its resource name.
    int id;
    // id holds the last id tried, so a break leaves the missing view's id for the message after
    // the block.
    missingId: {
      id = R.id.details_container;
      LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = R.id.overdraft_message;
      TextView overdraftMessage = ViewBindings.findChildViewById(rootView, id);
      if (overdraftMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HeaderAndYellowViewBinding((ConstraintLayout) rootView, detailsContainer,
          overdraftMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
