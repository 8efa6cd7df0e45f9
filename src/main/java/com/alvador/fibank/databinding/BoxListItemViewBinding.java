/*
 * Wraps the box_list_item_view layout, whose root is the custom BoxListItemView, and exposes its
 * single button as a typed field. inflate creates the layout and hands the root to bind, which
 * finds the button by id or throws with that id's resource name.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.expandableBox.BoxListItemView;

public final class BoxListItemViewBinding implements ViewBinding {
  @NonNull
  private final BoxListItemView rootView;

  @NonNull
  public final AppCompatButton boxButton;

  private BoxListItemViewBinding(@NonNull BoxListItemView rootView,
      @NonNull AppCompatButton boxButton) {
    this.rootView = rootView;
    this.boxButton = boxButton;
  }

  @Override
  @NonNull
  public BoxListItemView getRoot() {
    return rootView;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static BoxListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoxListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, so bind always receives the
    // layout root.
    View root = inflater.inflate(R.layout.box_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoxListItemViewBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; the id is used directly in both the
    // lookup and the error path.
    AppCompatButton boxButton = ViewBindings.findChildViewById(rootView, R.id.box_button_item);
    if (boxButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.box_button_item);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout root to be a BoxListItemView; any other root type throws
    // ClassCastException.
    return new BoxListItemViewBinding((BoxListItemView) rootView, boxButton);
  }
}
