/*
 * Binds bottom_sheet_header_view, whose root is a BottomSheetHeaderView, and its single
 * header_text_view TextView child. bind throws a NullPointerException naming that id when the
 * child is absent. The root cast throws a ClassCastException if the layout's root is another view
 * type.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.questionnare.bottomSheet.BottomSheetHeaderView;

public final class BottomSheetHeaderViewBinding implements ViewBinding {
  @NonNull
  private final BottomSheetHeaderView rootView;

  @NonNull
  public final TextView headerTextView;

  private BottomSheetHeaderViewBinding(@NonNull BottomSheetHeaderView rootView,
      @NonNull TextView headerTextView) {
    this.rootView = rootView;
    this.headerTextView = headerTextView;
  }

  @Override
  @NonNull
  public BottomSheetHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching; when attachToParent is true, the root is added to the
    // given parent, which must then be non-null.
    View root = inflater.inflate(R.layout.bottom_sheet_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_text_view;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      // The root cast runs only after the text view is found.
      return new BottomSheetHeaderViewBinding((BottomSheetHeaderView) rootView, headerTextView);
    }
    // There is only one lookup, so this message always names header_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
