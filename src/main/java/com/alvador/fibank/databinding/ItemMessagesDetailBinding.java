/*
 * Binds a message-detail row rooted at a ConstraintLayout with an image, two LinearLayouts and
 * five text views. bind searches for all eight children in a fixed order and builds the binding
 * only when every one is found. Otherwise it throws a NullPointerException naming the first one
 * missing. Both inflate overloads feed their inflated root into bind, and getRoot hands back that
 * same root on every call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemMessagesDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llFromUser;

  @NonNull
  public final LinearLayout llFrombank;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView txtFromBank;

  @NonNull
  public final TextView txtFromTime;

  @NonNull
  public final TextView txtFromUser;

  @NonNull
  public final TextView txtTimeBank;

  /**
   * Private, so instances exist only through bind, which guarantees each argument was found before
   * it is stored.
   */
  private ItemMessagesDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar,
      @NonNull LinearLayout llFromUser, @NonNull LinearLayout llFrombank, @NonNull TextView tvDate,
      @NonNull TextView txtFromBank, @NonNull TextView txtFromTime, @NonNull TextView txtFromUser,
      @NonNull TextView txtTimeBank) {
    this.rootView = rootView;
    this.ivStar = ivStar;
    this.llFromUser = llFromUser;
    this.llFrombank = llFrombank;
    this.tvDate = tvDate;
    this.txtFromBank = txtFromBank;
    this.txtFromTime = txtFromTime;
    this.txtFromUser = txtFromUser;
    this.txtTimeBank = txtTimeBank;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and without container layout parameters; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below, not by the inflater, so a true flag with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_messages_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id in id before searching, so a break out of this block leaves the
    // id of the first child that could not be found.
    missingId: {
      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.ll_from_user;
      LinearLayout llFromUser = ViewBindings.findChildViewById(rootView, id);
      if (llFromUser == null) {
        break missingId;
      }

      id = R.id.ll_frombank;
      LinearLayout llFrombank = ViewBindings.findChildViewById(rootView, id);
      if (llFrombank == null) {
        break missingId;
      }

      // This id is spelled tv_Date with a capital letter. Resource names are case-sensitive, so
      // the layout must declare exactly that spelling or this lookup fails.
      id = R.id.tv_Date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.txt_from_bank;
      TextView txtFromBank = ViewBindings.findChildViewById(rootView, id);
      if (txtFromBank == null) {
        break missingId;
      }

      id = R.id.txt_from_time;
      TextView txtFromTime = ViewBindings.findChildViewById(rootView, id);
      if (txtFromTime == null) {
        break missingId;
      }

      id = R.id.txt_from_user;
      TextView txtFromUser = ViewBindings.findChildViewById(rootView, id);
      if (txtFromUser == null) {
        break missingId;
      }

      id = R.id.txt_time_bank;
      TextView txtTimeBank = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeBank == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type throws
      // ClassCastException only after all eight children were found.
      return new ItemMessagesDetailBinding((ConstraintLayout) rootView, ivStar, llFromUser,
          llFrombank, tvDate, txtFromBank, txtFromTime, txtFromUser, txtTimeBank);
    }
    // The name comes from the id left by the failed lookup, so the message identifies which of the
    // eight views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
