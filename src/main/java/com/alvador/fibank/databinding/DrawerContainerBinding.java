/*
 * Binds the drawer_container layout, whose DrawerLayout root also serves as the drawerLayout
 * field, plus two FrameLayout children found by id. inflate creates the tree. bind casts the root
 * before any lookup, then builds the binding only if flFragment and left_drawer are both found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class DrawerContainerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as rootView; exposed under its own name, while rootView backs getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final FrameLayout leftDrawer;

  private DrawerContainerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout flFragment, @NonNull FrameLayout leftDrawer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.flFragment = flFragment;
    this.leftDrawer = leftDrawer;
  }

  @NonNull
  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drawer_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerContainerBinding bind(@NonNull View rootView) {
    // The cast happens before the missing-id block, so a root that is not a DrawerLayout throws
    // ClassCastException instead of the missing-view message.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flFragment;
      FrameLayout flFragment = ViewBindings.findChildViewById(rootView, R.id.flFragment);
      if (flFragment == null) {
        break missingId;
      }

      // Reached only if flFragment was found; if both children are missing, the error names
      // flFragment.
      id = R.id.left_drawer;
      FrameLayout leftDrawer = ViewBindings.findChildViewById(rootView, R.id.left_drawer);
      if (leftDrawer == null) {
        break missingId;
      }

      return new DrawerContainerBinding((DrawerLayout) rootView, drawerLayout, flFragment,
          leftDrawer);
    }
    // id holds whichever of the two lookups failed, for example left_drawer when only that child
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
