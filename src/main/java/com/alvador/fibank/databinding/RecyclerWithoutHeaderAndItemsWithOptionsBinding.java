/*
 * Binds the recycler_without_header_and_items_with_options layout. It has the same views as
 * RecyclerWithHeaderAndItemsWithOptionsBinding except the title TextView: empty text, LoadingView,
 * BasedOnChildRecyclerView, triangle image and a divider View. bind checks five children in order,
 * with loader and triangle ids from the SDK's R class and the rest from the app's. It returns the
 * binding only if all five exist, and otherwise throws naming the first missing id.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.BasedOnChildRecyclerView;
import com.alvador.fibank.ui.widget.paginglv.LoadingView;

public final class RecyclerWithoutHeaderAndItemsWithOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LoadingView loader;

  @NonNull
  public final BasedOnChildRecyclerView recyclerView;

  /**
   * Its id comes from the SDK's R class, not the app's, as the lookup in bind shows.
   */
  @NonNull
  public final AppCompatImageView triangle;

  /**
   * Typed as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View viewSixthBoldLine;

  private RecyclerWithoutHeaderAndItemsWithOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull LoadingView loader,
      @NonNull BasedOnChildRecyclerView recyclerView, @NonNull AppCompatImageView triangle,
      @NonNull View viewSixthBoldLine) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.triangle = triangle;
    this.viewSixthBoldLine = viewSixthBoldLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerWithoutHeaderAndItemsWithOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerWithoutHeaderAndItemsWithOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only feeds layout params. Attaching is done
    // below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.recycler_without_header_and_items_with_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWithoutHeaderAndItemsWithOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found.
    // For example, if recyclerView is absent, id is R.id.recyclerView and triangle is never
    // checked.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Resolved from the wellevex SDK's R class, so the layout's loader must carry that id.
      id = eu.wellevex.sdk.R.id.loader;
      LoadingView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      BasedOnChildRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Like the loader, this id is resolved from the SDK's R class, so the layout's triangle view
      // must use it.
      id = eu.wellevex.sdk.R.id.triangle;
      AppCompatImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      id = R.id.view_sixth_bold_line;
      View viewSixthBoldLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSixthBoldLine == null) {
        break missingId;
      }

      // Reached only when all five views exist. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new RecyclerWithoutHeaderAndItemsWithOptionsBinding((ConstraintLayout) rootView,
          emptyText, loader, recyclerView, triangle, viewSixthBoldLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
