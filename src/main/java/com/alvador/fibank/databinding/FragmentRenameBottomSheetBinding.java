/*
 * Gives typed access to the rename bottom sheet layout, a ConstraintLayout root with an alias type
 * list and a plain view. Both inflate overloads route through bind, which requires both children
 * and throws naming the first one it cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentRenameBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAliasType;

  /**
   * Typed as a plain View, so a child of any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewOne;

  private FragmentRenameBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvAliasType, @NonNull View viewOne) {
    this.rootView = rootView;
    this.rvAliasType = rvAliasType;
    this.viewOne = viewOne;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rename_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // rv_alias_type is checked before view_one, so if both are absent the message names
    // rv_alias_type.
    missingId: {
      id = R.id.rv_alias_type;
      RecyclerView rvAliasType = ViewBindings.findChildViewById(rootView, id);
      if (rvAliasType == null) {
        break missingId;
      }

      id = R.id.view_one;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      // Only reached when both children were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentRenameBottomSheetBinding((ConstraintLayout) rootView, rvAliasType,
          viewOne);
    }
    // Converts the failing id to its resource name so the exception says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
