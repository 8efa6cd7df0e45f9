/*
 * Inflates the expandable_box_list_item_view layout, whose root is the custom
 * QuestionnaireExpandableBoxListItemView, and exposes that root with a RecyclerView found under
 * it. The inflate overloads pass the inflated root to bind, which performs the single lookup and
 * builds the instance.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.expandableBox.QuestionnaireExpandableBoxListItemView;

public final class ExpandableBoxListItemViewBinding implements ViewBinding {
  /**
   * Typed as the custom view class, so getRoot returns it without a further cast by callers.
   */
  @NonNull
  private final QuestionnaireExpandableBoxListItemView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private ExpandableBoxListItemViewBinding(
      @NonNull QuestionnaireExpandableBoxListItemView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public QuestionnaireExpandableBoxListItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableBoxListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandableBoxListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets bind work on the layout root. Requesting an attach with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.expandable_box_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandableBoxListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first child view that is missing.
    int id;
    missingId: {
      // The RecyclerView must sit below the root. The lookup searches the root's children and
      // their descendants, not the root itself.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If the layout's root tag is any class other than QuestionnaireExpandableBoxListItemView,
      // this cast throws ClassCastException.
      return new ExpandableBoxListItemViewBinding((QuestionnaireExpandableBoxListItemView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
