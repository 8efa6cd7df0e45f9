/*
 * Resolves the five children of the cash desk card choice step layout, whose root is a
 * LinearLayout, into final public fields. inflate builds the layout and may attach it to a parent
 * before passing it to bind. bind looks up each id in order and either returns the object or
 * throws a NullPointerException naming the first id not found.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

/**
 * Only bind creates instances, and getRoot hands back the LinearLayout root without a cast.
 */
public final class CashDeskCardChoiceStepViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView cashAccList;

  @NonNull
  public final EditText cashDeskSearchTv;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final TextView noCardsTv;

  @NonNull
  public final RelativeLayout recyclerViewAboveShadow;

  private CashDeskCardChoiceStepViewBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView cashAccList, @NonNull EditText cashDeskSearchTv,
      @NonNull TextView fromAcc, @NonNull TextView noCardsTv,
      @NonNull RelativeLayout recyclerViewAboveShadow) {
    this.rootView = rootView;
    this.cashAccList = cashAccList;
    this.cashDeskSearchTv = cashDeskSearchTv;
    this.fromAcc = fromAcc;
    this.noCardsTv = noCardsTv;
    this.recyclerViewAboveShadow = recyclerViewAboveShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CashDeskCardChoiceStepViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is not attached and gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskCardChoiceStepViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.cash_desk_card_choice_step_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashDeskCardChoiceStepViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A break from any check skips the return and leaves id at the lookup that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.cash_acc_list;
      RecyclerView cashAccList = ViewBindings.findChildViewById(rootView, id);
      if (cashAccList == null) {
        break missingId;
      }

      id = R.id.cash_desk_search_tv;
      EditText cashDeskSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskSearchTv == null) {
        break missingId;
      }

      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.no_cards_tv;
      TextView noCardsTv = ViewBindings.findChildViewById(rootView, id);
      if (noCardsTv == null) {
        break missingId;
      }

      id = R.id.recycler_view_above_shadow;
      RelativeLayout recyclerViewAboveShadow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAboveShadow == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here, after all five children were found.
      return new CashDeskCardChoiceStepViewBinding((LinearLayout) rootView, cashAccList,
          cashDeskSearchTv, fromAcc, noCardsTv, recyclerViewAboveShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name rather than the numeric id, so a missing cash_acc_list
    // is reported by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
