/*
 * Binds a preview item made of a LinearLayout root holding a single PmtSummaryViewNewDesign child.
 * inflate creates the tree and calls bind, which finds that child by id and either builds the
 * binding or throws naming the missing id.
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
import com.alvador.fibank.ui.views.NewDesign.PmtSummaryViewNewDesign.PmtSummaryViewNewDesign;

public final class ItemViewRoutePassPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PmtSummaryViewNewDesign routePass;

  private ItemViewRoutePassPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull PmtSummaryViewNewDesign routePass) {
    this.rootView = rootView;
    this.routePass = routePass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewRoutePassPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewRoutePassPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params but not attached; when attachToParent
    // is true, addView is called and parent must not be null.
    View root = inflater.inflate(R.layout.item_view_route_pass_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewRoutePassPreviewBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the missing-view path is taken only when route_pass cannot be found below
    // the root, and id then holds R.id.route_pass.
    missingId: {
      id = R.id.route_pass;
      PmtSummaryViewNewDesign routePass = ViewBindings.findChildViewById(rootView, id);
      if (routePass == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ItemViewRoutePassPreviewBinding((LinearLayout) rootView, routePass);
    }
    // The message ends with a resource name such as package:id/route_pass.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
