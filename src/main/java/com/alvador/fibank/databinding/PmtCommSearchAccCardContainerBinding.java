/*
 * Wraps the pmt_comm_search_acc_card_container layout, which has a LinearLayout root holding a
 * TextView, a FrameLayout and a FragmentTabHostCustom. Two of the three views are looked up by the
 * platform ids android.R.id.tabcontent and android.R.id.tabhost rather than by the app's own R
 * ids, so the layout must give them those platform ids. PmtCommZadyljPayBinding calls bind from
 * this class to bind its acc_card_container child.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.FragmentTabHostCustom;

public final class PmtCommSearchAccCardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustom tabhost;

  private PmtCommSearchAccCardContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fromAcc, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustom tabhost) {
    this.rootView = rootView;
    this.fromAcc = fromAcc;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommSearchAccCardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommSearchAccCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true the parent must be
    // non-null for the add below.
    View root = inflater.inflate(R.layout.pmt_comm_search_acc_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommSearchAccCardContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      // This id belongs to the android package, so if the view is missing, getResourceName
      // produces a name in the android package rather than in the app's package.
      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHostCustom tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // Reached only once all three lookups have returned non-null; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new PmtCommSearchAccCardContainerBinding((LinearLayout) rootView, fromAcc, tabcontent,
          tabhost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
