/*
 * Binds the pmt_comm_registered_list_item_new_design layout, which has a RelativeLayout root, to
 * typed fields for its two required children. inflate creates the view tree and passes its root to
 * bind. bind finds awaiting_duty and then line by id, and returns a binding only when both exist;
 * otherwise it throws a NullPointerException that names the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.TableCellWithInfoBtnNewDesign.TableCellWithInfoBtn;

public final class PmtCommRegisteredListItemNewDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TableCellWithInfoBtn awaitingDuty;

  @NonNull
  public final RelativeLayout line;

  private PmtCommRegisteredListItemNewDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull TableCellWithInfoBtn awaitingDuty, @NonNull RelativeLayout line) {
    this.rootView = rootView;
    this.awaitingDuty = awaitingDuty;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommRegisteredListItemNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommRegisteredListItemNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent together with false gives the root layout params that fit the parent without
    // adding it; the optional add happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.pmt_comm_registered_list_item_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommRegisteredListItemNewDesignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in the order awaiting_duty, then line; if both are missing, the message names
    // only awaiting_duty, because the block is left at the first failure.
    missingId: {
      id = R.id.awaiting_duty;
      TableCellWithInfoBtn awaitingDuty = ViewBindings.findChildViewById(rootView, id);
      if (awaitingDuty == null) {
        break missingId;
      }

      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException here.
      return new PmtCommRegisteredListItemNewDesignBinding((RelativeLayout) rootView, awaitingDuty,
          line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
