/*
 * Binds the mark_all_header_view_layout layout to its RelativeLayout root plus two ImageViews and
 * a TextView. Both inflate overloads create the root detached and end in bind. bind looks up each
 * child in order and either returns the binding or throws, naming the first id it did not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MarkAllHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconRemove;

  @NonNull
  public final TextView markAllTv;

  @NonNull
  public final ImageView selectionIv;

  private MarkAllHeaderViewLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconRemove, @NonNull TextView markAllTv, @NonNull ImageView selectionIv) {
    this.rootView = rootView;
    this.iconRemove = iconRemove;
    this.markAllTv = markAllTv;
    this.selectionIv = selectionIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkAllHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkAllHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters during inflation; attaching, when requested, is
    // done separately by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mark_all_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkAllHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.icon_remove;
      ImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = R.id.mark_all_tv;
      TextView markAllTv = ViewBindings.findChildViewById(rootView, id);
      if (markAllTv == null) {
        break missingId;
      }

      // selection_iv is the last lookup, so it is reported as missing only when icon_remove and
      // mark_all_tv were both found.
      id = R.id.selection_iv;
      ImageView selectionIv = ViewBindings.findChildViewById(rootView, id);
      if (selectionIv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three children are found, so a wrong root
      // type shows up as ClassCastException rather than as the missing-view message.
      return new MarkAllHeaderViewLayoutBinding((RelativeLayout) rootView, iconRemove, markAllTv,
          selectionIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
