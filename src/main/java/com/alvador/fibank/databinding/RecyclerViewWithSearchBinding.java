/*
 * Binds the recycler_view_with_search layout: a ConstraintLayout root holding a platform
 * SearchView, a RecyclerView, a ProgressBar, an empty-list TextView and a RelativeLayout called
 * shadowLine. bind resolves the five children in order. It constructs the binding only when all of
 * them exist, and otherwise throws a NullPointerException naming the first missing id. The empty
 * text, progress bar and list are separate views, so showing one state and hiding the others is
 * left to whoever holds the binding.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class RecyclerViewWithSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyList;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewSearch;

  /**
   * This is android.widget.SearchView rather than the AppCompat one, so its listener interfaces
   * are the platform's nested types.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final RelativeLayout shadowLine;

  private RecyclerViewWithSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyList, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewSearch, @NonNull SearchView search,
      @NonNull RelativeLayout shadowLine) {
    this.rootView = rootView;
    this.emptyList = emptyList;
    this.progressBar = progressBar;
    this.recyclerViewSearch = recyclerViewSearch;
    this.search = search;
    this.shadowLine = shadowLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewWithSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewWithSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true the root is added to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.recycler_view_with_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewWithSearchBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if empty_list and progressBar are found but recycler_view_search is not, id
    // holds R.id.recycler_view_search at the break. search and shadow_line are then never looked
    // up.
    missingId: {
      id = R.id.empty_list;
      TextView emptyList = ViewBindings.findChildViewById(rootView, id);
      if (emptyList == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view_search;
      RecyclerView recyclerViewSearch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearch == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shadow_line;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // when every child was found.
      return new RecyclerViewWithSearchBinding((ConstraintLayout) rootView, emptyList, progressBar,
          recyclerViewSearch, search, shadowLine);
    }
    // Converts the stored id into its resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
