/*
 * Binds the dialog_bottom_many_options layout. bind finds the dragger, options_name and
 * options_recycler_view children in that order and stores them with the LinearLayout root, or
 * throws naming the first missing id. The inflate overloads only build the tree and delegate to
 * bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DialogBottomManyOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout dragger;

  @NonNull
  public final TextView optionsName;

  @NonNull
  public final RecyclerView optionsRecyclerView;

  private DialogBottomManyOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dragger, @NonNull TextView optionsName,
      @NonNull RecyclerView optionsRecyclerView) {
    this.rootView = rootView;
    this.dragger = dragger;
    this.optionsName = optionsName;
    this.optionsRecyclerView = optionsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomManyOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomManyOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. The addView below does the
    // attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_bottom_many_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomManyOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out with id still set to the searched view, skipping the constructor
    // and reaching the throw.
    missingId: {
      id = R.id.dragger;
      FrameLayout dragger = ViewBindings.findChildViewById(rootView, id);
      if (dragger == null) {
        break missingId;
      }

      id = R.id.options_name;
      TextView optionsName = ViewBindings.findChildViewById(rootView, id);
      if (optionsName == null) {
        break missingId;
      }

      id = R.id.options_recycler_view;
      RecyclerView optionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (optionsRecyclerView == null) {
        break missingId;
      }

      // All three views have been found at this point. A root that is not a LinearLayout makes
      // this cast throw instead.
      return new DialogBottomManyOptionsBinding((LinearLayout) rootView, dragger, optionsName,
          optionsRecyclerView);
    }
    // When only the options_name lookup came back null, that entry's name is reported; lookups
    // after a failure are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
