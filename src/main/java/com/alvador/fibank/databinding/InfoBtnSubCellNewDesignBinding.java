/*
 * Binds a small row layout, inflated from R.layout.info_btn_sub_cell_new_design, to its
 * RelativeLayout root and two required children. inflate passes the new root to bind, which looks
 * up shadowLine and then subCellLine3 and either builds the binding or throws, naming the first id
 * it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class InfoBtnSubCellNewDesignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final TextView subCellLine3;

  /**
   * Stores the three references without checks; bind, its only caller, passes only views it has
   * already found.
   */
  private InfoBtnSubCellNewDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout shadowLine, @NonNull TextView subCellLine3) {
    this.rootView = rootView;
    this.shadowLine = shadowLine;
    this.subCellLine3 = subCellLine3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBtnSubCellNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoBtnSubCellNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root to parent by hand only when attachToParent is
    // set, then binds it either way.
    View root = inflater.inflate(R.layout.info_btn_sub_cell_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoBtnSubCellNewDesignBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up by an integer literal rather than an R.id field; if no descendant carries it, id
      // keeps this value and getResourceName is called with it below.
      id = 2131365407;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = 2131365539;
      TextView subCellLine3 = ViewBindings.findChildViewById(rootView, id);
      if (subCellLine3 == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after both lookups succeed, so a root of another type
      // fails here with ClassCastException.
      return new InfoBtnSubCellNewDesignBinding((RelativeLayout) rootView, shadowLine, subCellLine3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
