/*
 * Inflates pmt_comm_main, or binds a view that already exists, and exposes a LinearLayout and six
 * MenuItemNewDesign children under a ScrollView root. bind resolves content first, then
 * main_container_1 to main_container_6 in numeric order, and throws NullPointerException naming
 * the first id it cannot find. The six menu views are separate fields, not an array, so code that
 * treats them alike must name each one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.MenuItemNewDesign.MenuItemNewDesign;

public final class PmtCommMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found through an id from another package's resource class, so the layout must declare that
   * exact id.
   */
  @NonNull
  public final LinearLayout content;

  /**
   * Each of the six container fields must be a MenuItemNewDesign in the layout; a view of another
   * class under any of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final MenuItemNewDesign mainContainer1;

  @NonNull
  public final MenuItemNewDesign mainContainer2;

  @NonNull
  public final MenuItemNewDesign mainContainer3;

  @NonNull
  public final MenuItemNewDesign mainContainer4;

  @NonNull
  public final MenuItemNewDesign mainContainer5;

  @NonNull
  public final MenuItemNewDesign mainContainer6;

  /**
   * Private, so instances come only from bind once all seven children are non-null.
   */
  private PmtCommMainBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content,
      @NonNull MenuItemNewDesign mainContainer1, @NonNull MenuItemNewDesign mainContainer2,
      @NonNull MenuItemNewDesign mainContainer3, @NonNull MenuItemNewDesign mainContainer4,
      @NonNull MenuItemNewDesign mainContainer5, @NonNull MenuItemNewDesign mainContainer6) {
    this.rootView = rootView;
    this.content = content;
    this.mainContainer1 = mainContainer1;
    this.mainContainer2 = mainContainer2;
    this.mainContainer3 = mainContainer3;
    this.mainContainer4 = mainContainer4;
    this.mainContainer5 = mainContainer5;
    this.mainContainer6 = mainContainer6;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so the root, not the parent, is the
   * view that bind receives.
   */
  @NonNull
  public static PmtCommMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_comm_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Seven lookups run in order. For example, a layout holding only containers 1 to 4 binds
    // content and those four, then breaks with id set to main_container_5.
    missingId: {
      id = com.chaos.view.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The containers are checked in ascending order, so the lowest-numbered missing one is the
      // one reported.
      id = R.id.main_container_1;
      MenuItemNewDesign mainContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer1 == null) {
        break missingId;
      }

      id = R.id.main_container_2;
      MenuItemNewDesign mainContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer2 == null) {
        break missingId;
      }

      id = R.id.main_container_3;
      MenuItemNewDesign mainContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer3 == null) {
        break missingId;
      }

      id = R.id.main_container_4;
      MenuItemNewDesign mainContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer4 == null) {
        break missingId;
      }

      id = R.id.main_container_5;
      MenuItemNewDesign mainContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer5 == null) {
        break missingId;
      }

      id = R.id.main_container_6;
      MenuItemNewDesign mainContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer6 == null) {
        break missingId;
      }

      // The cast requires a ScrollView root and runs only after all seven children are found.
      return new PmtCommMainBinding((ScrollView) rootView, content, mainContainer1, mainContainer2,
          mainContainer3, mainContainer4, mainContainer5, mainContainer6);
    }
    // The message carries the resource name of the id that failed, not its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
