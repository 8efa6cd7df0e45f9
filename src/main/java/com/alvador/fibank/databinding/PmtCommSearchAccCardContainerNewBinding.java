/*
 * Binds the pmt_comm_search_acc_card_container_new layout, which has a ConstraintLayout root, to
 * five required views, two of which are held only as plain View. Their ids come from three places:
 * the app's R, the platform's android.R for tabcontent and tabhost, and an R class from another
 * package for view. inflate hands the new tree to bind, which finds the views in a fixed order and
 * throws at the first one that is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.TabHostNewDesign.FragmentTabHostCustomNewDesign;

public final class PmtCommSearchAccCardContainerNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blueLine;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final FragmentTabHostCustomNewDesign tabhost;

  @NonNull
  public final View view;

  private PmtCommSearchAccCardContainerNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blueLine, @NonNull TextView fromAcc, @NonNull FrameLayout tabcontent,
      @NonNull FragmentTabHostCustomNewDesign tabhost, @NonNull View view) {
    this.rootView = rootView;
    this.blueLine = blueLine;
    this.fromAcc = fromAcc;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommSearchAccCardContainerNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommSearchAccCardContainerNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pmt_comm_search_acc_card_container_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommSearchAccCardContainerNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is blue_line, from_acc, tabcontent, tabhost, view; for example, a layout
    // missing both from_acc and view reports only from_acc, since the block is left at the first
    // failure.
    missingId: {
      id = R.id.blue_line;
      View blueLine = ViewBindings.findChildViewById(rootView, id);
      if (blueLine == null) {
        break missingId;
      }

      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = android.R.id.tabhost;
      FragmentTabHostCustomNewDesign tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      // The id for the last view is read from an R class outside the app package, and the lookup
      // uses whatever integer that class holds for view.
      id = eu.wellevex.sdk.R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PmtCommSearchAccCardContainerNewBinding((ConstraintLayout) rootView, blueLine,
          fromAcc, tabcontent, tabhost, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
