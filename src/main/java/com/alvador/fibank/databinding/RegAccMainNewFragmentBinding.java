/*
 * Binds the reg_acc_main_new_fragment layout, whose root is a ScrollView holding two
 * RecyclerViewWithHeaderAndItemsWithOption widgets with active and inactive ids. bind looks up
 * those two children and then reuses the root itself as scrollViewParent, so rootView and
 * scrollViewParent refer to the same object. If either child is missing, it throws a
 * NullPointerException naming that id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.ListViewWithHeader.RecyclerViewWithHeaderAndItemsWithOption;

public final class RegAccMainNewFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RecyclerViewWithHeaderAndItemsWithOption activeRecycler;

  @NonNull
  public final RecyclerViewWithHeaderAndItemsWithOption inactiveRecycler;

  /**
   * The same object as rootView, exposed as a public field while rootView is reachable only
   * through getRoot.
   */
  @NonNull
  public final ScrollView scrollViewParent;

  private RegAccMainNewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerViewWithHeaderAndItemsWithOption activeRecycler,
      @NonNull RecyclerViewWithHeaderAndItemsWithOption inactiveRecycler,
      @NonNull ScrollView scrollViewParent) {
    this.rootView = rootView;
    this.activeRecycler = activeRecycler;
    this.inactiveRecycler = inactiveRecycler;
    this.scrollViewParent = scrollViewParent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegAccMainNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegAccMainNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. attachToParent true requires a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.reg_acc_main_new_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegAccMainNewFragmentBinding bind(@NonNull View rootView) {
    int id;
    // If active_recycler is missing, the block exits with id set to it and inactive_recycler is
    // never looked up.
    missingId: {
      id = R.id.active_recycler;
      RecyclerViewWithHeaderAndItemsWithOption activeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (activeRecycler == null) {
        break missingId;
      }

      id = R.id.inactive_recycler;
      RecyclerViewWithHeaderAndItemsWithOption inactiveRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inactiveRecycler == null) {
        break missingId;
      }

      // The root is taken by cast instead of by id, because the child lookups search only below
      // the root. A root that is not a ScrollView throws ClassCastException here.
      ScrollView scrollViewParent = (ScrollView) rootView;

      return new RegAccMainNewFragmentBinding((ScrollView) rootView, activeRecycler,
          inactiveRecycler, scrollViewParent);
    }
    // The stored id is turned into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
