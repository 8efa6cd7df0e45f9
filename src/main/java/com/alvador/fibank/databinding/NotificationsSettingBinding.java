/*
 * Binds the notifications_setting layout: a ConstraintLayout root with two CardViews, a
 * RecyclerView, two LinearLayouts, a SwitchCompat and an AppCompatButton. The inflate overloads
 * create the view tree and pass its root to bind. bind looks up the seven children by id one after
 * another and stops at the first one that is absent. An instance therefore exists only when each
 * listed view was found, so none of its public fields is ever null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class NotificationsSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardAll;

  @NonNull
  public final CardView cardNotificationlist;

  /**
   * bind only finds this RecyclerView by id; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final LinearLayout llGoOn;

  /**
   * Typed SwitchCompat, so the view with this id must be of that type, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SwitchCompat prefsNotificationAllButton;

  @NonNull
  public final AppCompatButton saveBtn;

  @NonNull
  public final LinearLayout selectAllContainer;

  private NotificationsSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardAll, @NonNull CardView cardNotificationlist,
      @NonNull RecyclerView itemsRv, @NonNull LinearLayout llGoOn,
      @NonNull SwitchCompat prefsNotificationAllButton, @NonNull AppCompatButton saveBtn,
      @NonNull LinearLayout selectAllContainer) {
    this.rootView = rootView;
    this.cardAll = cardAll;
    this.cardNotificationlist = cardNotificationlist;
    this.itemsRv = itemsRv;
    this.llGoOn = llGoOn;
    this.prefsNotificationAllButton = prefsNotificationAllButton;
    this.saveBtn = saveBtn;
    this.selectAllContainer = selectAllContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the next step add the view, so bind always receives the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.notifications_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Checks run in the order card_all, card_notificationlist, items_rv, ll_go_on,
    // prefs_notification_all_button, save_btn, select_all_container. With both ll_go_on and
    // save_btn missing, the break happens at ll_go_on and only that id is reported.
    missingId: {
      id = R.id.card_all;
      CardView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.card_notificationlist;
      CardView cardNotificationlist = ViewBindings.findChildViewById(rootView, id);
      if (cardNotificationlist == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.ll_go_on;
      LinearLayout llGoOn = ViewBindings.findChildViewById(rootView, id);
      if (llGoOn == null) {
        break missingId;
      }

      id = R.id.prefs_notification_all_button;
      SwitchCompat prefsNotificationAllButton = ViewBindings.findChildViewById(rootView, id);
      if (prefsNotificationAllButton == null) {
        break missingId;
      }

      id = R.id.save_btn;
      // AppCompatButton is a Button subclass, so a plain Button in the layout under this id would
      // fail the assignment with ClassCastException.
      AppCompatButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.select_all_container;
      LinearLayout selectAllContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectAllContainer == null) {
        break missingId;
      }

      return new NotificationsSettingBinding((ConstraintLayout) rootView, cardAll,
          cardNotificationlist, itemsRv, llGoOn, prefsNotificationAllButton, saveBtn,
          selectAllContainer);
    }
    // Reached only through a break; the NullPointerException carries the resource name of the id
    // assigned last above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
