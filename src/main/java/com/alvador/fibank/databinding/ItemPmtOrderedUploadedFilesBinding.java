/*
 * Binds a LinearLayout item that shows a title above a RecyclerView of uploaded files. The inflate
 * methods create the layout and delegate to bind. bind finds both children by ID and throws naming
 * the first one absent, so callers only get a binding with both views present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemPmtOrderedUploadedFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView filesTitle;

  @NonNull
  public final RecyclerView filesUploadedRecyclerView;

  private ItemPmtOrderedUploadedFilesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filesTitle, @NonNull RecyclerView filesUploadedRecyclerView) {
    this.rootView = rootView;
    this.filesTitle = filesTitle;
    this.filesUploadedRecyclerView = filesUploadedRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPmtOrderedUploadedFilesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPmtOrderedUploadedFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. When attachToParent is true the root is
    // added below, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.item_pmt_ordered_uploaded_files, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPmtOrderedUploadedFilesBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // filesTitle is checked before filesUploadedRecyclerView, so if both are absent the error
    // names filesTitle.
    missingId: {
      id = R.id.filesTitle;
      TextView filesTitle = ViewBindings.findChildViewById(rootView, id);
      if (filesTitle == null) {
        break missingId;
      }

      id = R.id.filesUploadedRecyclerView;
      RecyclerView filesUploadedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filesUploadedRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with a ClassCastException.
      return new ItemPmtOrderedUploadedFilesBinding((LinearLayout) rootView, filesTitle,
          filesUploadedRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
