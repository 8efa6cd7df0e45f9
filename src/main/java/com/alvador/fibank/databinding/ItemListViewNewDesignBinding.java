/*
 * Gives typed access to a list-row layout whose root is a LinearLayout holding one required
 * NewItemWithOptions child. Both inflate overloads pass their inflated root to bind, so the child
 * is looked up and checked in one place. A layout that lacks the child therefore fails when the
 * binding is created rather than later when the field is used.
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
import com.alvador.fibank.ui.views.NewDesign.NewItemWithOptions.NewItemWithOptions;

public final class ItemListViewNewDesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NewItemWithOptions listViewItemWithOption;

  private ItemListViewNewDesignBinding(@NonNull LinearLayout rootView,
      @NonNull NewItemWithOptions listViewItemWithOption) {
    this.rootView = rootView;
    this.listViewItemWithOption = listViewItemWithOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListViewNewDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListViewNewDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters. The
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_list_view_new_design, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListViewNewDesignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When the lookup fails, the break skips the return and id still holds the searched id, which
    // the lines after the block turn into a readable name.
    missingId: {
      id = R.id.list_view_item_with_option;
      NewItemWithOptions listViewItemWithOption = ViewBindings.findChildViewById(rootView, id);
      if (listViewItemWithOption == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemListViewNewDesignBinding((LinearLayout) rootView, listViewItemWithOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
