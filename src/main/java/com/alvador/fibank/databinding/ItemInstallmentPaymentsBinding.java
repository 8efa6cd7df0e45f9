/*
 * Gives typed fields for the nine views of the item_installment_payments layout, whose root is a
 * LinearLayout. Either inflate overload inflates the layout and hands its root to bind. bind finds
 * each child by id in a fixed order and builds the binding only when all nine are present.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class ItemInstallmentPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Required like every other field: bind throws if the layout lacks this view, so it is always
   * present in a built binding.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final LinearLayout installmentsDate;

  @NonNull
  public final TextView itemInstallmentPaymentAmount;

  @NonNull
  public final LinearLayout itemInstallmentPaymentAmountLayout;

  @NonNull
  public final TextView itemInstallmentPaymentText;

  @NonNull
  public final TextView itemInstallmentPaymentTypeText;

  @NonNull
  public final ConstraintLayout itemInstallmentPaymentsLayout;

  /**
   * Field names follow the ids, with underscores turned into camel case; for example, stmt_day
   * becomes stmtDay.
   */
  @NonNull
  public final TextView stmtDay;

  @NonNull
  public final TextView stmtMonth;

  private ItemInstallmentPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyView, @NonNull LinearLayout installmentsDate,
      @NonNull TextView itemInstallmentPaymentAmount,
      @NonNull LinearLayout itemInstallmentPaymentAmountLayout,
      @NonNull TextView itemInstallmentPaymentText,
      @NonNull TextView itemInstallmentPaymentTypeText,
      @NonNull ConstraintLayout itemInstallmentPaymentsLayout, @NonNull TextView stmtDay,
      @NonNull TextView stmtMonth) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.installmentsDate = installmentsDate;
    this.itemInstallmentPaymentAmount = itemInstallmentPaymentAmount;
    this.itemInstallmentPaymentAmountLayout = itemInstallmentPaymentAmountLayout;
    this.itemInstallmentPaymentText = itemInstallmentPaymentText;
    this.itemInstallmentPaymentTypeText = itemInstallmentPaymentTypeText;
    this.itemInstallmentPaymentsLayout = itemInstallmentPaymentsLayout;
    this.stmtDay = stmtDay;
    this.stmtMonth = stmtMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the inflated root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_installment_payments, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallmentPaymentsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks to the throw below, with id still set to the view that was not found.
    missingId: {
      // emptyView is checked first and stmt_month last. With both stmt_day and stmt_month absent,
      // only stmt_day is named.
      id = R.id.emptyView;
      // The search covers the views under rootView, not rootView itself.
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.installmentsDate;
      LinearLayout installmentsDate = ViewBindings.findChildViewById(rootView, id);
      if (installmentsDate == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentAmount;
      TextView itemInstallmentPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentAmount == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentAmountLayout;
      LinearLayout itemInstallmentPaymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentText;
      TextView itemInstallmentPaymentText = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentText == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentTypeText;
      TextView itemInstallmentPaymentTypeText = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentTypeText == null) {
        break missingId;
      }

      id = R.id.itemInstallmentPaymentsLayout;
      ConstraintLayout itemInstallmentPaymentsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemInstallmentPaymentsLayout == null) {
        break missingId;
      }

      id = R.id.stmt_day;
      TextView stmtDay = ViewBindings.findChildViewById(rootView, id);
      if (stmtDay == null) {
        break missingId;
      }

      id = R.id.stmt_month;
      TextView stmtMonth = ViewBindings.findChildViewById(rootView, id);
      if (stmtMonth == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must be a LinearLayout or a ClassCastException is
      // thrown.
      return new ItemInstallmentPaymentsBinding((LinearLayout) rootView, emptyView,
          installmentsDate, itemInstallmentPaymentAmount, itemInstallmentPaymentAmountLayout,
          itemInstallmentPaymentText, itemInstallmentPaymentTypeText, itemInstallmentPaymentsLayout,
          stmtDay, stmtMonth);
    }
    // The resource name of the failing id, of the form package:id/stmt_day, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
