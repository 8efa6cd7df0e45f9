/*
 * Gives typed access to the views of the cash_desk_confirmation_summary layout. The inflate
 * overloads build the view tree from that layout and pass its root to bind. bind looks up each of
 * the nineteen required children by id and hands them to the private constructor only once all are
 * found. A binding therefore either holds every view or is never created, and the first missing id
 * ends bind with a NullPointerException that names it. The layout root must be a ScrollView, and
 * getRoot returns it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class CashDeskConfirmationSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to ScrollView, so a layout
   * with another root type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView accountAmountSum;

  @NonNull
  public final TextView accountDescExtraSum;

  @NonNull
  public final TextView accountDescSum;

  @NonNull
  public final ImageButton accountEditBtn;

  @NonNull
  public final TextView accountNumberSum;

  @NonNull
  public final ImageButton amountEditBtn;

  @NonNull
  public final TextView amountSum;

  @NonNull
  public final TextView cashDeskOfficeTime;

  @NonNull
  public final TextView cashDeskOfficeTimeWeekend;

  @NonNull
  public final TextView citySum;

  @NonNull
  public final TextView currencySum;

  @NonNull
  public final TextView dateSum;

  @NonNull
  public final TextView narrativeSum;

  @NonNull
  public final ImageButton officeEditBtn;

  @NonNull
  public final TextView officeSum;

  /**
   * The only container among the fields; the lookup result is assigned to a LinearLayout, so
   * changing this element's type in the layout means changing the field type too.
   */
  @NonNull
  public final LinearLayout officeWorkTimeWeekend;

  @NonNull
  public final TextView rateSum;

  @NonNull
  public final TextView taxSum;

  @NonNull
  public final TextView transactionTypeSum;

  private CashDeskConfirmationSummaryBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountAmountSum, @NonNull TextView accountDescExtraSum,
      @NonNull TextView accountDescSum, @NonNull ImageButton accountEditBtn,
      @NonNull TextView accountNumberSum, @NonNull ImageButton amountEditBtn,
      @NonNull TextView amountSum, @NonNull TextView cashDeskOfficeTime,
      @NonNull TextView cashDeskOfficeTimeWeekend, @NonNull TextView citySum,
      @NonNull TextView currencySum, @NonNull TextView dateSum, @NonNull TextView narrativeSum,
      @NonNull ImageButton officeEditBtn, @NonNull TextView officeSum,
      @NonNull LinearLayout officeWorkTimeWeekend, @NonNull TextView rateSum,
      @NonNull TextView taxSum, @NonNull TextView transactionTypeSum) {
    this.rootView = rootView;
    this.accountAmountSum = accountAmountSum;
    this.accountDescExtraSum = accountDescExtraSum;
    this.accountDescSum = accountDescSum;
    this.accountEditBtn = accountEditBtn;
    this.accountNumberSum = accountNumberSum;
    this.amountEditBtn = amountEditBtn;
    this.amountSum = amountSum;
    this.cashDeskOfficeTime = cashDeskOfficeTime;
    this.cashDeskOfficeTimeWeekend = cashDeskOfficeTimeWeekend;
    this.citySum = citySum;
    this.currencySum = currencySum;
    this.dateSum = dateSum;
    this.narrativeSum = narrativeSum;
    this.officeEditBtn = officeEditBtn;
    this.officeSum = officeSum;
    this.officeWorkTimeWeekend = officeWorkTimeWeekend;
    this.rateSum = rateSum;
    this.taxSum = taxSum;
    this.transactionTypeSum = transactionTypeSum;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no layout params from a container, and the caller
   * must attach the returned root itself.
   */
  @NonNull
  public static CashDeskConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashDeskConfirmationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params; the addView below does the attaching.
    View root = inflater.inflate(R.layout.cash_desk_confirmation_summary, parent, false);
    // parent is marked @Nullable, but with attachToParent true a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as rootView is this layout's ScrollView root
   * and all nineteen ids lie below it.
   */
  @NonNull
  public static CashDeskConfirmationSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked alphabetically and each local exists only inside this block, so falling out
    // of it leaves id on the lookup that failed. For example, if both rate_sum and tax_sum are
    // absent, rate_sum is checked first and is the one reported.
    missingId: {
      id = R.id.account_amount_sum;
      TextView accountAmountSum = ViewBindings.findChildViewById(rootView, id);
      if (accountAmountSum == null) {
        break missingId;
      }

      id = R.id.account_desc_extra_sum;
      TextView accountDescExtraSum = ViewBindings.findChildViewById(rootView, id);
      if (accountDescExtraSum == null) {
        break missingId;
      }

      id = R.id.account_desc_sum;
      TextView accountDescSum = ViewBindings.findChildViewById(rootView, id);
      if (accountDescSum == null) {
        break missingId;
      }

      id = R.id.account_edit_btn;
      ImageButton accountEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (accountEditBtn == null) {
        break missingId;
      }

      id = R.id.account_number_sum;
      TextView accountNumberSum = ViewBindings.findChildViewById(rootView, id);
      if (accountNumberSum == null) {
        break missingId;
      }

      id = R.id.amount_edit_btn;
      ImageButton amountEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (amountEditBtn == null) {
        break missingId;
      }

      id = R.id.amount_sum;
      TextView amountSum = ViewBindings.findChildViewById(rootView, id);
      if (amountSum == null) {
        break missingId;
      }

      id = R.id.cash_desk_office_time;
      TextView cashDeskOfficeTime = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTime == null) {
        break missingId;
      }

      id = R.id.cash_desk_office_time_weekend;
      TextView cashDeskOfficeTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (cashDeskOfficeTimeWeekend == null) {
        break missingId;
      }

      id = R.id.city_sum;
      TextView citySum = ViewBindings.findChildViewById(rootView, id);
      if (citySum == null) {
        break missingId;
      }

      id = R.id.currency_sum;
      TextView currencySum = ViewBindings.findChildViewById(rootView, id);
      if (currencySum == null) {
        break missingId;
      }

      id = R.id.date_sum;
      TextView dateSum = ViewBindings.findChildViewById(rootView, id);
      if (dateSum == null) {
        break missingId;
      }

      id = R.id.narrative_sum;
      TextView narrativeSum = ViewBindings.findChildViewById(rootView, id);
      if (narrativeSum == null) {
        break missingId;
      }

      id = R.id.office_edit_btn;
      ImageButton officeEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (officeEditBtn == null) {
        break missingId;
      }

      id = R.id.office_sum;
      TextView officeSum = ViewBindings.findChildViewById(rootView, id);
      if (officeSum == null) {
        break missingId;
      }

      id = R.id.office_work_time_weekend;
      LinearLayout officeWorkTimeWeekend = ViewBindings.findChildViewById(rootView, id);
      if (officeWorkTimeWeekend == null) {
        break missingId;
      }

      id = R.id.rate_sum;
      TextView rateSum = ViewBindings.findChildViewById(rootView, id);
      if (rateSum == null) {
        break missingId;
      }

      id = R.id.tax_sum;
      TextView taxSum = ViewBindings.findChildViewById(rootView, id);
      if (taxSum == null) {
        break missingId;
      }

      id = R.id.transaction_type_sum;
      TextView transactionTypeSum = ViewBindings.findChildViewById(rootView, id);
      if (transactionTypeSum == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast comes last, so a missing view
      // is reported before a wrong root type.
      return new CashDeskConfirmationSummaryBinding((ScrollView) rootView, accountAmountSum,
          accountDescExtraSum, accountDescSum, accountEditBtn, accountNumberSum, amountEditBtn,
          amountSum, cashDeskOfficeTime, cashDeskOfficeTimeWeekend, citySum, currencySum, dateSum,
          narrativeSum, officeEditBtn, officeSum, officeWorkTimeWeekend, rateSum, taxSum,
          transactionTypeSum);
    }
    // Turns the int id into a readable name of the form package:type/entry; it throws
    // Resources.NotFoundException instead if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers need no try block; the message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
