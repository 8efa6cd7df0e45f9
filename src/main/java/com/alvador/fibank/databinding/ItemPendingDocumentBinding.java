/*
 * Binds a pending-document list item laid out in a ConstraintLayout, giving typed access to its
 * status icon, date and month block, amount, descriptions, remark and status text. The inflate
 * methods create the layout and then call bind, and bind can also be used on a root inflated
 * elsewhere. bind looks up each required child in a fixed order and fails with the name of the
 * first one it cannot find. A binding is returned only when every view exists.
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

public final class ItemPendingDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout llDateMonth;

  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final LinearLayout llStatus;

  /**
   * Not looked up as a child: bind assigns the root view itself, so this field and getRoot always
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDescription1;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtRemark;

  @NonNull
  public final TextView txtStatus;

  /**
   * Reached only from bind after every lookup has succeeded, so no argument here is null.
   */
  private ItemPendingDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStatus, @NonNull LinearLayout llDateMonth,
      @NonNull LinearLayout llSelect, @NonNull LinearLayout llStatus,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView txtAmount, @NonNull TextView txtDate,
      @NonNull TextView txtDescription, @NonNull TextView txtDescription1,
      @NonNull TextView txtMonth, @NonNull TextView txtRemark, @NonNull TextView txtStatus) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.llDateMonth = llDateMonth;
    this.llSelect = llSelect;
    this.llStatus = llStatus;
    this.mainLayout = mainLayout;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtDescription = txtDescription;
    this.txtDescription1 = txtDescription1;
    this.txtMonth = txtMonth;
    this.txtRemark = txtRemark;
    this.txtStatus = txtStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only provides layout parameters. Attaching happens separately
    // below and needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_pending_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingDocumentBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child that is missing.
    int id;
    // Lookups run in field order, and each writes its ID to id first. If txt_date and txt_remark
    // are both absent, the break happens at txt_date, and that is the name reported.
    missingId: {
      id = R.id.img_status;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.ll_date_month;
      LinearLayout llDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (llDateMonth == null) {
        break missingId;
      }

      id = R.id.ll_select;
      LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
      if (llSelect == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = ViewBindings.findChildViewById(rootView, id);
      if (llStatus == null) {
        break missingId;
      }

      // There is no search and no null check here: the root is taken as mainLayout directly. A
      // root that is not a ConstraintLayout fails with a ClassCastException at this point, before
      // the remaining children are checked.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_description;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_description1;
      TextView txtDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription1 == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_remark;
      TextView txtRemark = ViewBindings.findChildViewById(rootView, id);
      if (txtRemark == null) {
        break missingId;
      }

      id = R.id.txt_status;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      return new ItemPendingDocumentBinding((ConstraintLayout) rootView, imgStatus, llDateMonth,
          llSelect, llStatus, mainLayout, txtAmount, txtDate, txtDescription, txtDescription1,
          txtMonth, txtRemark, txtStatus);
    }
    // getResourceName maps the ID to a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
