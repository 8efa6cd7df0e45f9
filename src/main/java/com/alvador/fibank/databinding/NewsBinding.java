/*
 * Holds a typed reference to the single ListView in the news layout under a LinearLayout root.
 * inflate builds the layout and passes the root on to bind, which finds news_list and throws a
 * NullPointerException naming that ID if it is absent.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView newsList;

  private NewsBinding(@NonNull LinearLayout rootView, @NonNull ListView newsList) {
    this.rootView = rootView;
    this.newsList = newsList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent gives layout parameters only, and attaching to it is done just below; attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.news_list;
      ListView newsList = ViewBindings.findChildViewById(rootView, id);
      if (newsList == null) {
        break missingId;
      }

      // A root of any other type than LinearLayout throws ClassCastException at this cast.
      return new NewsBinding((LinearLayout) rootView, newsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
