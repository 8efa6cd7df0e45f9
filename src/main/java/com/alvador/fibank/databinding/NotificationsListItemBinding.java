/*
 * Binds the notifications_list_item layout: a RelativeLayout root holding three TextViews, a
 * SwivelCheckView and a divider view that gets its own nested binding. bind resolves the children
 * in a fixed order and turns the divider view into a DividingHorizontalLineBinding before it
 * continues. The root is exposed twice, through getRoot() and through the container field.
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
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView;

public final class NotificationsListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyLabel;

  /**
   * A nested binding that DividingHorizontalLineBinding.bind builds from the view with id divider;
   * the raw view itself is not kept as a field.
   */
  @NonNull
  public final DividingHorizontalLineBinding divider;

  @NonNull
  public final SwivelCheckView imageMsg;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgTitle;

  /**
   * Same object as rootView; no id lookup is done for it.
   */
  @NonNull
  public final RelativeLayout notificationListItemContainer;

  private NotificationsListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyLabel, @NonNull DividingHorizontalLineBinding divider,
      @NonNull SwivelCheckView imageMsg, @NonNull TextView msgDate, @NonNull TextView msgTitle,
      @NonNull RelativeLayout notificationListItemContainer) {
    this.rootView = rootView;
    this.buyLabel = buyLabel;
    this.divider = divider;
    this.imageMsg = imageMsg;
    this.msgDate = msgDate;
    this.msgTitle = msgTitle;
    this.notificationListItemContainer = notificationListItemContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notifications_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.buy_label;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Fetched as a plain View and handed on to the nested binding class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      // Runs before image_msg is checked, so anything this nested bind throws surfaces ahead of a
      // missing-view error for the later ids.
      DividingHorizontalLineBinding binding_divider = DividingHorizontalLineBinding.bind(divider);

      id = R.id.image_msg;
      SwivelCheckView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.msg_date;
      TextView msgDate = ViewBindings.findChildViewById(rootView, id);
      if (msgDate == null) {
        break missingId;
      }

      id = R.id.msg_title;
      TextView msgTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgTitle == null) {
        break missingId;
      }

      // The container is the root cast again, not a child found by id.
      RelativeLayout notificationListItemContainer = (RelativeLayout) rootView;

      return new NotificationsListItemBinding((RelativeLayout) rootView, buyLabel, binding_divider,
          imageMsg, msgDate, msgTitle, notificationListItemContainer);
    }
    // Trace: a layout lacking msg_date but with buy_label, divider and image_msg present breaks
    // with id at R.id.msg_date, and the message names msg_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
