/*
 * Binds the prefs layout, whose LinearLayout root must contain a ListView with id prefs_list.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds the list and
 * wraps it with the root, or throws naming the missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PrefsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView prefsList;

  private PrefsBinding(@NonNull LinearLayout rootView, @NonNull ListView prefsList) {
    this.rootView = rootView;
    this.prefsList = prefsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Using the parent only for layout params keeps the root unattached until the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.prefs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      id = R.id.prefs_list;
      ListView prefsList = ViewBindings.findChildViewById(rootView, id);
      if (prefsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
      // thrown here.
      return new PrefsBinding((LinearLayout) rootView, prefsList);
    }
    // getResourceName maps the id back to its name so the exception says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
