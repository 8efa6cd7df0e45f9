/*
 * Binds the rate negotiations list screen: a RelativeLayout root holding an add image, a list, and
 * a swipe-to-refresh container. Both inflate overloads load the layout and pass its root to bind.
 * bind resolves the three children by id and throws with the resource name of the first one
 * missing, so a returned binding has every field set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentRateNegotiationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addFloatingBtn;

  @NonNull
  public final RecyclerView negotiationsRv;

  @NonNull
  public final SwipeRefreshLayout refreshContainer;

  private FragmentRateNegotiationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addFloatingBtn, @NonNull RecyclerView negotiationsRv,
      @NonNull SwipeRefreshLayout refreshContainer) {
    this.rootView = rootView;
    this.addFloatingBtn = addFloatingBtn;
    this.negotiationsRv = negotiationsRv;
    this.refreshContainer = refreshContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateNegotiationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateNegotiationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches manually below; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_rate_negotiations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRateNegotiationsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Checked in the order add_floating_btn, negotiations_rv, refresh_container; the first absent
    // one is the id reported.
    missingId: {
      id = R.id.add_floating_btn;
      ImageView addFloatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFloatingBtn == null) {
        break missingId;
      }

      id = R.id.negotiations_rv;
      RecyclerView negotiationsRv = ViewBindings.findChildViewById(rootView, id);
      if (negotiationsRv == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      // A view with this id that is not a SwipeRefreshLayout fails at this assignment with
      // ClassCastException.
      SwipeRefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentRateNegotiationsBinding((RelativeLayout) rootView, addFloatingBtn,
          negotiationsRv, refreshContainer);
    }
    // Resolves the failing id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
