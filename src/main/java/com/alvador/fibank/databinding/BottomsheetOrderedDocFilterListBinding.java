/*
 * Binds the layout R.layout.bottomsheet_ordered_doc_filter_list: inflate builds the tree and bind
 * checks for its one required child, view_one, before returning references to the LinearLayout
 * root and that view.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class BottomsheetOrderedDocFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View viewOne;

  private BottomsheetOrderedDocFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull View viewOne) {
    this.rootView = rootView;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOrderedDocFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOrderedDocFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, if given, only
    // supplies layout parameters, and it must be non-null when attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_ordered_doc_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOrderedDocFilterListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      return new BottomsheetOrderedDocFilterListBinding((LinearLayout) rootView, viewOne);
    }
    // view_one is the only lookup, so this message always names it, as "Missing required view with
    // ID: " plus a name of the form package:id/view_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
