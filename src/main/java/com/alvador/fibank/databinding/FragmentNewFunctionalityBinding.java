/*
 * Binds the fragment_new_functionality layout, whose root is a LinearLayout, to a LinearLayout
 * container and a CustomScrollView found by id. The inflate overloads inflate the layout and hand
 * its root to bind. bind checks both children in order and either builds the instance or throws,
 * naming the first missing id.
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
import com.alvador.fibank.ui.widget.CustomScrollView;

public final class FragmentNewFunctionalityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout scrollContainerWhatIsNew;

  @NonNull
  public final CustomScrollView whatIsNewHorizontalScroll;

  private FragmentNewFunctionalityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout scrollContainerWhatIsNew,
      @NonNull CustomScrollView whatIsNewHorizontalScroll) {
    this.rootView = rootView;
    this.scrollContainerWhatIsNew = scrollContainerWhatIsNew;
    this.whatIsNewHorizontalScroll = whatIsNewHorizontalScroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewFunctionalityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewFunctionalityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root for bind, with the parent only
    // supplying layout params; attaching to the parent happens afterwards.
    View root = inflater.inflate(R.layout.fragment_new_functionality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewFunctionalityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view, keeping its id for the error message.
    int id;
    missingId: {
      id = R.id.scroll_container_what_is_new;
      LinearLayout scrollContainerWhatIsNew = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerWhatIsNew == null) {
        break missingId;
      }

      id = R.id.what_is_new_horizontal_scroll;
      // The lookup is generic, so the found view is cast at this assignment; a view with this id
      // of another type would fail here with a ClassCastException instead of reaching the null
      // check.
      CustomScrollView whatIsNewHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewHorizontalScroll == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match the getRoot return type, so a different root
      // type fails at this point.
      return new FragmentNewFunctionalityBinding((LinearLayout) rootView,
          scrollContainerWhatIsNew, whatIsNewHorizontalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
