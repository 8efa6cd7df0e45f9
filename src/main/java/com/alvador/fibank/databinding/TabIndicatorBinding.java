/*
 * Holds typed references to the views of the tab_indicator layout. inflate builds the view tree
 * from that layout and hands the root to bind, which looks up the three text views by id. bind
 * either returns a binding holding all three or throws, naming the first id it could not find. The
 * binding keeps no state beyond these final references, so each inflate or bind call yields a
 * separate instance.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class TabIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelNew;

  @NonNull
  public final TextView tabIndicatorTitle;

  @NonNull
  public final TextView tabIndicatorTitleSecond;

  private TabIndicatorBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelNew,
      @NonNull TextView tabIndicatorTitle, @NonNull TextView tabIndicatorTitleSecond) {
    this.rootView = rootView;
    this.labelNew = labelNew;
    this.tabIndicatorTitle = tabIndicatorTitle;
    this.tabIndicatorTitleSecond = tabIndicatorTitleSecond;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params for the root. Attaching
    // stays false so the returned view is the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.tab_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabIndicatorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.label_new;
      TextView labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }

      id = R.id.tab_indicator_title;
      TextView tabIndicatorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorTitle == null) {
        break missingId;
      }

      id = R.id.tab_indicator_title_second;
      TextView tabIndicatorTitleSecond = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicatorTitleSecond == null) {
        break missingId;
      }

      return new TabIndicatorBinding((RelativeLayout) rootView, labelNew, tabIndicatorTitle,
          tabIndicatorTitleSecond);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if label_new is found but tab_indicator_title is not, the message ends with the
    // resource name of tab_indicator_title in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
