/*
 * Binds the prefs_notifications layout, whose LinearLayout root must hold a RecyclerView, two
 * buttons and a select-all LinearLayout, all found by id. Both inflate overloads build the tree
 * and hand its root to bind. bind looks the four views up in field order and returns a binding
 * holding them, or throws at the first absent one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PrefsNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final Button prefsNotificationAllButton;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final LinearLayout selectAllContainer;

  private PrefsNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView itemsRv, @NonNull Button prefsNotificationAllButton,
      @NonNull Button saveBtn, @NonNull LinearLayout selectAllContainer) {
    this.rootView = rootView;
    this.itemsRv = itemsRv;
    this.prefsNotificationAllButton = prefsNotificationAllButton;
    this.saveBtn = saveBtn;
    this.selectAllContainer = selectAllContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrefsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given parent layout params; the caller must
    // place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrefsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. Attaching happens only through the addView below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prefs_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrefsNotificationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      // The resource id is itemsRV while the field is itemsRv; renaming the id in the layout
      // requires changing this reference, not the field.
      id = R.id.itemsRV;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.prefsNotificationAllButton;
      // Each lookup overwrites id before it runs. For example, a missing saveBtn leaves id equal
      // to R.id.saveBtn when the block is left.
      Button prefsNotificationAllButton = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationAllButton == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.selectAllContainer;
      LinearLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the layout's root to be a
      // LinearLayout.
      return new PrefsNotificationsBinding((LinearLayout) rootView, itemsRv,
          prefsNotificationAllButton, saveBtn, selectAllContainer);
    }
    // The numeric id is turned into its resource name for the message, and a NullPointerException
    // is thrown, so no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
