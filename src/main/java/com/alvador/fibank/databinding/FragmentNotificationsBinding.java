/*
 * Holds typed references to the views of the fragment_notifications layout so callers can reach
 * them without repeated lookups. A caller either uses one of the inflate methods, which inflate
 * the layout and pass the new root to bind, or calls bind directly on a root that is already
 * inflated. bind looks up each required child by ID in a fixed order and wraps the date-period
 * block in its own nested binding. It then builds the instance, whose fields are final and are
 * never reassigned afterwards.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.newDesign.widgets.SearchFieldWidget;

@SuppressWarnings ({"all","RedundantSuppression"})


public final class FragmentNotificationsBinding implements ViewBinding {

  // Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
  // ConstraintLayout.
  private final ConstraintLayout rootView;

  public final AppCompatButton btnContinue;

  public final CardView cardList;

  public final ConstraintLayout clSelectType;

  // A nested binding rather than a plain view, so the children inside the date-period block are
  // reached through its own fields.
  public final CustomDatePeriodBlockBinding customDateBlock;

  public final ImageView ivNoDocuments;

  public final ImageView ivTimePeriod;

  public final LinearLayout llContinue;

  public final LinearLayout llEmptyData;

  public final RecyclerView rvNewNotificationList;

  public final SearchFieldWidget svNotifications;

  public final TextView tvLblAll;

  public final TextView tvLblNoDocuments;

  public final TextView tvLblTimePeriod;

  // Private, so instances come only from bind, which has already checked every argument for null
  // before calling it.
  private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardList,
      @NonNull ConstraintLayout clSelectType,
      @NonNull CustomDatePeriodBlockBinding customDateBlock, @NonNull ImageView ivNoDocuments,
      @NonNull ImageView ivTimePeriod, @NonNull LinearLayout llContinue,
      @NonNull LinearLayout llEmptyData, @NonNull RecyclerView rvNewNotificationList,
      @NonNull SearchFieldWidget svNotifications, @NonNull TextView tvLblAll,
      @NonNull TextView tvLblNoDocuments, @NonNull TextView tvLblTimePeriod) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardList = cardList;
    this.clSelectType = clSelectType;
    this.customDateBlock = customDateBlock;
    this.ivNoDocuments = ivNoDocuments;
    this.ivTimePeriod = ivTimePeriod;
    this.llContinue = llContinue;
    this.llEmptyData = llEmptyData;
    this.rvNewNotificationList = rvNewNotificationList;
    this.svNotifications = svNotifications;
    this.tvLblAll = tvLblAll;
    this.tvLblNoDocuments = tvLblNoDocuments;
    this.tvLblTimePeriod = tvLblTimePeriod;
  }

  // Returns the same root object that bind received, so callers can attach it or return it from a
  // fragment's view-creation callback.
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  // Inflates with no parent and no attachment, so the root gets no layout parameters from a parent
  // and must be added to a container by the caller.
  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand below, so the return
    // value is the layout's own root rather than the parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, because this call on a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  // Works on any root inflated from this layout, for example one the fragment framework already
  // created.
  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing child view.
    int id;
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById searches the children of rootView and not rootView itself; the generic
      // return is cast to the declared type, so a view with this ID but another class throws
      // ClassCastException here.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.card_list;
      CardView cardList = ViewBindings.findChildViewById(rootView, id);
      if (cardList == null) {
        break missingId;
      }

      id = R.id.clSelectType;
      ConstraintLayout clSelectType = ViewBindings.findChildViewById(rootView, id);
      if (clSelectType == null) {
        break missingId;
      }

      id = R.id.custom_date_block;
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      // The included block is bound right after its container is found, so a child missing inside
      // that block fails in the nested bind before any later ID here is checked.
      CustomDatePeriodBlockBinding binding_customDateBlock =
          CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.iv_no_documents;
      ImageView ivNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDocuments == null) {
        break missingId;
      }

      id = R.id.iv_time_period;
      ImageView ivTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePeriod == null) {
        break missingId;
      }

      id = R.id.ll_continue;
      LinearLayout llContinue = ViewBindings.findChildViewById(rootView, id);
      if (llContinue == null) {
        break missingId;
      }

      id = R.id.ll_empty_data;
      LinearLayout llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }

      id = R.id.rv_new_notification_list;
      RecyclerView rvNewNotificationList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewNotificationList == null) {
        break missingId;
      }

      id = R.id.svNotifications;
      SearchFieldWidget svNotifications = ViewBindings.findChildViewById(rootView, id);
      if (svNotifications == null) {
        break missingId;
      }

      id = R.id.tv_lbl_all;
      TextView tvLblAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLblAll == null) {
        break missingId;
      }

      id = R.id.tv_lbl_no_documents;
      TextView tvLblNoDocuments = ViewBindings.findChildViewById(rootView, id);
      if (tvLblNoDocuments == null) {
        break missingId;
      }

      id = R.id.tv_lbl_time_period;
      TextView tvLblTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvLblTimePeriod == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new FragmentNotificationsBinding((ConstraintLayout) rootView, btnContinue, cardList,
          clSelectType, binding_customDateBlock, ivNoDocuments, ivTimePeriod, llContinue,
          llEmptyData, rvNewNotificationList, svNotifications, tvLblAll, tvLblNoDocuments,
          tvLblTimePeriod);
    }
    // Turns the numeric ID left in id by the failed step into its full resource name, of the form
    // package:id/entry, so the message says which view is absent, for example the entry card_list
    // when the second lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
