/*
 * Inflates pmt_comm_registered_list_divider, or binds a view that already exists, and exposes one
 * TextView under a LinearLayout root. bind has a single lookup, so the only missing-id error it
 * can raise names textSeparator.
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

public final class PmtCommRegisteredListDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a TextView in the layout, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final TextView textSeparator;

  private PmtCommRegisteredListDividerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textSeparator) {
    this.rootView = rootView;
    this.textSeparator = textSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so layout_* attributes on the root are not applied.
   */
  @NonNull
  public static PmtCommRegisteredListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommRegisteredListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_registered_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up textSeparator once; if it is null, id still holds its value for the message below.
   */
  @NonNull
  public static PmtCommRegisteredListDividerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.textSeparator;
      TextView textSeparator = ViewBindings.findChildViewById(rootView, id);
      if (textSeparator == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only after textSeparator is found.
      return new PmtCommRegisteredListDividerBinding((LinearLayout) rootView, textSeparator);
    }
    // Turns the numeric id into its full resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
