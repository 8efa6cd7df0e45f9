/*
 * Binds a notification-list row rooted at a RelativeLayout and exposes that root again as
 * notificationListItemContainer. The row also holds a ConstraintLayout, a LinearLayout, an image
 * and four text views. bind looks up the seven children in a fixed order and throws, naming the
 * first one missing. Each search starts at this binding's own root, so the id shared by name with
 * the date-row binding in this package finds only the view inside this layout.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemNotificationsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buyLabel;

  @NonNull
  public final ImageView imageMsg;

  @NonNull
  public final LinearLayout llSelectAll;

  @NonNull
  public final TextView msgDate;

  @NonNull
  public final TextView msgTitle;

  /**
   * Refers to the same object as rootView, taken by cast in bind, so it has no id lookup of its
   * own.
   */
  @NonNull
  public final RelativeLayout notificationListItemContainer;

  @NonNull
  public final ConstraintLayout rlMessagebox;

  @NonNull
  public final TextView tvdate;

  private ItemNotificationsListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buyLabel, @NonNull ImageView imageMsg, @NonNull LinearLayout llSelectAll,
      @NonNull TextView msgDate, @NonNull TextView msgTitle,
      @NonNull RelativeLayout notificationListItemContainer,
      @NonNull ConstraintLayout rlMessagebox, @NonNull TextView tvdate) {
    this.rootView = rootView;
    this.buyLabel = buyLabel;
    this.imageMsg = imageMsg;
    this.llSelectAll = llSelectAll;
    this.msgDate = msgDate;
    this.msgTitle = msgTitle;
    this.notificationListItemContainer = notificationListItemContainer;
    this.rlMessagebox = rlMessagebox;
    this.tvdate = tvdate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is handled by the addView below, which requires
    // a non-null parent when it is true.
    View root = inflater.inflate(R.layout.item_notifications_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id before searching, so a break leaves the id of the first missing
    // view for the message after this block.
    missingId: {
      id = R.id.buy_label;
      TextView buyLabel = ViewBindings.findChildViewById(rootView, id);
      if (buyLabel == null) {
        break missingId;
      }

      id = R.id.image_msg;
      ImageView imageMsg = ViewBindings.findChildViewById(rootView, id);
      if (imageMsg == null) {
        break missingId;
      }

      id = R.id.llSelectAll;
      LinearLayout llSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (llSelectAll == null) {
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

      // This cast sits between lookups. A root of the wrong type throws ClassCastException only
      // after the first five children were found, while a missing earlier child is reported first
      // as a missing view.
      RelativeLayout notificationListItemContainer = (RelativeLayout) rootView;

      id = R.id.rlMessagebox;
      ConstraintLayout rlMessagebox = ViewBindings.findChildViewById(rootView, id);
      if (rlMessagebox == null) {
        break missingId;
      }

      // Example: with every other view present but tvdate absent, the last break fires with id
      // equal to R.id.tvdate, and the message ends with that resource's name.
      id = R.id.tvdate;
      TextView tvdate = ViewBindings.findChildViewById(rootView, id);
      if (tvdate == null) {
        break missingId;
      }

      return new ItemNotificationsListBinding((RelativeLayout) rootView, buyLabel, imageMsg,
          llSelectAll, msgDate, msgTitle, notificationListItemContainer, rlMessagebox, tvdate);
    }
    // getResourceName expands the id left by the failed lookup into its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
