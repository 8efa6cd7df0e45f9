/*
 * Binds R.layout.list_item_p2p_activation, whose root is a P2PActivationListView rather than a
 * plain layout, holding an ImageView and a Button found by id. inflate creates the tree, and bind
 * checks both children before calling the private constructor.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.pmt.manual.step1.p2p.views.P2PActivationListView;

public final class ListItemP2pActivationBinding implements ViewBinding {
  /**
   * Typed as the custom root view class, so getRoot returns it with that type and callers need no
   * cast.
   */
  @NonNull
  private final P2PActivationListView rootView;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final Button p2pActivateButton;

  private ListItemP2pActivationBinding(@NonNull P2PActivationListView rootView,
      @NonNull ImageView imageView6, @NonNull Button p2pActivateButton) {
    this.rootView = rootView;
    this.imageView6 = imageView6;
    this.p2pActivateButton = p2pActivateButton;
  }

  @Override
  @NonNull
  public P2PActivationListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemP2pActivationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemP2pActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_p2p_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemP2pActivationBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    int id;
    // imageView6 is searched first, so it is the one named when both children are absent.
    missingId: {
      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.p2pActivateButton;
      Button p2pActivateButton = ViewBindings.findChildViewById(rootView, id);
      if (p2pActivateButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a P2PActivationListView, even after
      // both lookups succeeded.
      return new ListItemP2pActivationBinding((P2PActivationListView) rootView, imageView6,
          p2pActivateButton);
    }
    // Holds the id of whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
