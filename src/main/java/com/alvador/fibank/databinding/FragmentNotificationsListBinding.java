/*
 * Binds the fragment_notifications_list layout, whose root is a LinearLayout, to four typed child
 * references: a header container, a no-data label, a list and a swipe-refresh container. The
 * inflate methods build the layout and hand it to bind, which looks up each child in turn and
 * either returns a complete binding or throws naming the first absent ID.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

@SuppressWarnings ({"all","RedundantSuppression"})


public final class FragmentNotificationsListBinding implements ViewBinding {

  // The layout's root, returned by getRoot; the four public fields are all children found beneath
  // it.
  private final LinearLayout rootView;

  public final LinearLayout headerContainer;

  public final TextView notificationsNoData;

  public final RecyclerView notificationsRv;

  public final SwipeRefreshLayout refreshContainer;

  private FragmentNotificationsListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerContainer, @NonNull TextView notificationsNoData,
      @NonNull RecyclerView notificationsRv, @NonNull SwipeRefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.notificationsNoData = notificationsNoData;
    this.notificationsRv = notificationsRv;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  // Shortcut that inflates with no parent and no attachment; the caller is responsible for adding
  // getRoot to a container.
  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters even though attachment is done separately below, so
    // the returned root is always the LinearLayout that bind casts.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Checks children in the order header, no-data label, list, refresh container, so with two views
  // absent the error names the earlier one.
  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.headerContainer;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.notificationsNoData;
      TextView notificationsNoData = ViewBindings.findChildViewById(rootView, id);
      if (notificationsNoData == null) {
        break missingId;
      }

      id = R.id.notificationsRv;
      RecyclerView notificationsRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationsRv == null) {
        break missingId;
      }

      id = R.id.refreshContainer;
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout, since only the
      // children were type-checked above.
      return new FragmentNotificationsListBinding((LinearLayout) rootView, headerContainer,
          notificationsNoData, notificationsRv, refreshContainer);
    }
    // Resolves the failing numeric ID to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
