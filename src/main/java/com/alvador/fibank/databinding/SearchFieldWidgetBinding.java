/*
 * Wraps the search_field_widget layout, whose root is a single EditText with no child views to
 * look up. inflate builds the view and passes it to bind, which only checks for null and casts, so
 * the binding exposes nothing beyond getRoot().
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvador.fibank.R;

public final class SearchFieldWidgetBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  private SearchFieldWidgetBinding(@NonNull EditText rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_field_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldWidgetBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this is the only null check. A non-null root of another
    // type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SearchFieldWidgetBinding((EditText) rootView);
  }
}
