/*
 * Binds a tutorial layout whose root holds a LinearLayout container and a CustomScrollView to
 * typed fields. The inflate overloads route through bind, which looks up both views by id and
 * either builds the binding or throws an error naming the missing one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.CustomScrollView;

public final class WhatIsNewTutorialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout scrollContainerWhatIsNew;

  @NonNull
  public final CustomScrollView whatIsNewHorizontalScroll;

  /**
   * Private so instances exist only after bind has found both child views.
   */
  private WhatIsNewTutorialBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout scrollContainerWhatIsNew,
      @NonNull CustomScrollView whatIsNewHorizontalScroll) {
    this.rootView = rootView;
    this.scrollContainerWhatIsNew = scrollContainerWhatIsNew;
    this.whatIsNewHorizontalScroll = whatIsNewHorizontalScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhatIsNewTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhatIsNewTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. A true
    // attachToParent adds the root by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.what_is_new_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhatIsNewTutorialBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The container is checked before the scroll view, so if both are missing the error names the
    // container.
    missingId: {
      id = R.id.scroll_container_what_is_new;
      LinearLayout scrollContainerWhatIsNew = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainerWhatIsNew == null) {
        break missingId;
      }

      id = R.id.what_is_new_horizontal_scroll;
      CustomScrollView whatIsNewHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (whatIsNewHorizontalScroll == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout throws ClassCastException for any other root type.
      return new WhatIsNewTutorialBinding((RelativeLayout) rootView, scrollContainerWhatIsNew,
          whatIsNewHorizontalScroll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
