/*
 * Binds the menu_expandable layout, a RelativeLayout holding an ExpandableListView and a TextView,
 * to typed fields. Both inflate overloads inflate detached and end in bind. bind looks up the list
 * first and the text view second, and throws naming whichever id is missing first.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class MenuExpandableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView expandableListView1;

  @NonNull
  public final TextView phoneInfo;

  private MenuExpandableBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView expandableListView1, @NonNull TextView phoneInfo) {
    this.rootView = rootView;
    this.expandableListView1 = expandableListView1;
    this.phoneInfo = phoneInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent true calls addView on parent, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.menu_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuExpandableBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.expandableListView1;
      ExpandableListView expandableListView1 = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView1 == null) {
        break missingId;
      }

      id = R.id.phone_info;
      TextView phoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (phoneInfo == null) {
        break missingId;
      }

      // The root cast happens only after both lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new MenuExpandableBinding((RelativeLayout) rootView, expandableListView1, phoneInfo);
    }
    // id holds the value set just before the break, so a missing phone_info is reported only when
    // expandableListView1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
