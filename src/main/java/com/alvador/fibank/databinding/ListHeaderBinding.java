/*
 * Binds R.layout.list_header, whose LinearLayout root is exposed both through getRoot and as
 * headerView, along with one TextView child looked up by id. Both inflate overloads end in bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, which bind casts before any lookup.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final TextView separator;

  private ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout headerView,
      @NonNull TextView separator) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.separator = separator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation is followed by a manual addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHeaderBinding bind(@NonNull View rootView) {
    // Each id is set before its lookup so a missing view can be named in the exception.
    LinearLayout headerView = (LinearLayout)rootView;

    // The root has already been cast at this point, so a root that is not a LinearLayout fails
    // with ClassCastException before separator is searched for.
    int id;
    missingId: {
      id = R.id.separator;
      TextView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ListHeaderBinding((LinearLayout) rootView, headerView, separator);
    }
    // Reachable only when separator is absent, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
