/*
 * Binds the recycler_with_header_and_items_with_options layout, a ConstraintLayout with a title, a
 * BasedOnChildRecyclerView, a LoadingView, an empty-state text, a triangle image and a divider
 * View. inflate creates the tree and calls bind. bind checks the six children in a fixed order and
 * throws a NullPointerException naming the first one absent. Only references are stored: no
 * adapter, listener or visibility is set, so the caller decides when the loader, the list or the
 * empty text is shown.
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

public final class RecyclerWithHeaderAndItemsWithOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LoadingView loader;

  /**
   * A RecyclerView subclass from the app's own views package. The binding only holds it and
   * configures nothing on it.
   */
  @NonNull
  public final BasedOnChildRecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final AppCompatImageView triangle;

  /**
   * Exposed as a plain View, so only generic View methods apply without a cast.
   */
  @NonNull
  public final View viewSixthBoldLine;

  private RecyclerWithHeaderAndItemsWithOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyText, @NonNull LoadingView loader,
      @NonNull BasedOnChildRecyclerView recyclerView, @NonNull TextView titleTextView,
      @NonNull AppCompatImageView triangle, @NonNull View viewSixthBoldLine) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loader = loader;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
    this.triangle = triangle;
    this.viewSixthBoldLine = viewSixthBoldLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout_ attributes are not
   * applied against any container.
   */
  @NonNull
  public static RecyclerWithHeaderAndItemsWithOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerWithHeaderAndItemsWithOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The manual addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_with_header_and_items_with_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerWithHeaderAndItemsWithOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when a lookup returns null and the block is left, id
    // still names that view. For example, a layout lacking titleTextView stops at the fourth step,
    // and triangle and view_sixth_bold_line are not checked.
    missingId: {
      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The loader id comes from the wellevex SDK's R class, so the layout must give the
      // loader that same id.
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

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Also taken from the SDK's R class, so the layout's triangle view must carry that id, not
      // an app-only one.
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

      // Reached only after all six lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new RecyclerWithHeaderAndItemsWithOptionsBinding((ConstraintLayout) rootView, emptyText,
          loader, recyclerView, titleTextView, triangle, viewSixthBoldLine);
    }
    // getResourceName gives the package:type/name form of the stored id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
