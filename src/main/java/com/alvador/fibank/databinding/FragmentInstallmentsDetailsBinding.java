/*
 * Binds the installment details layout, whose root is a RelativeLayout, to typed fields. These are
 * confirm and deny buttons, a details button, a table list, a progress bar, a navigation row, one
 * nested account-deposit binding, and text views for credit, fee, pay-to date, period, total
 * amount and progress completion. inflate creates the views and hands the root to bind. bind finds
 * thirteen views in a fixed order and builds the nested binding last. It either returns a fully
 * populated object or throws, naming the first id it did not find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentInstallmentsDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up with the multiswipe library's id constant, while denyButton uses the app's own R.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final RecyclerView detailTableRecyclerView;

  @NonNull
  public final Button detailsBtn;

  /**
   * This and the other text fields are only found by id. bind sets no text, so they show whatever
   * the layout declares until a caller fills them.
   */
  @NonNull
  public final TextView detailsCreditText;

  @NonNull
  public final TextView detailsFeeText;

  @NonNull
  public final TextView detailsPayToDateText;

  @NonNull
  public final TextView detailsPeriodText;

  @NonNull
  public final ProgressBar detailsProgressBarLine;

  @NonNull
  public final TextView detailsProgressCompletionText;

  @NonNull
  public final TextView detailsTotalAmountText;

  @NonNull
  public final LinearLayout navigationButtons;

  /**
   * A nested binding for an included layout; its views are reached as readyDetailsLayout's own
   * fields.
   */
  @NonNull
  public final ItemChooseAccountDepositBinding readyDetailsLayout;

  /**
   * Takes fourteen arguments: the root first, then the fields in declaration order. Several share
   * a type, such as the TextViews, so swapping two would compile but point the fields at the wrong
   * views.
   */
  private FragmentInstallmentsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull Button denyButton,
      @NonNull RecyclerView detailTableRecyclerView, @NonNull Button detailsBtn,
      @NonNull TextView detailsCreditText, @NonNull TextView detailsFeeText,
      @NonNull TextView detailsPayToDateText, @NonNull TextView detailsPeriodText,
      @NonNull ProgressBar detailsProgressBarLine,
      @NonNull TextView detailsProgressCompletionText, @NonNull TextView detailsTotalAmountText,
      @NonNull LinearLayout navigationButtons,
      @NonNull ItemChooseAccountDepositBinding readyDetailsLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.denyButton = denyButton;
    this.detailTableRecyclerView = detailTableRecyclerView;
    this.detailsBtn = detailsBtn;
    this.detailsCreditText = detailsCreditText;
    this.detailsFeeText = detailsFeeText;
    this.detailsPayToDateText = detailsPayToDateText;
    this.detailsPeriodText = detailsPeriodText;
    this.detailsProgressBarLine = detailsProgressBarLine;
    this.detailsProgressCompletionText = detailsProgressCompletionText;
    this.detailsTotalAmountText = detailsTotalAmountText;
    this.navigationButtons = navigationButtons;
    this.readyDetailsLayout = readyDetailsLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so bind always receives the layout root itself, whichever way
    // attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_installments_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is written just before its lookup, and a break skips the constructor and falls to
    // the exception below with that id. For instance, a layout lacking details_fee_text stops
    // after five successful lookups and reports details_fee_text, even if later views are also
    // missing.
    missingId: {
      id = com.github.quatatia.multiswipe.R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.deny_button;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = R.id.detail_table_recycler_view;
      RecyclerView detailTableRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailTableRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailsBtn;
      Button detailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (detailsBtn == null) {
        break missingId;
      }

      id = R.id.details_credit_text;
      TextView detailsCreditText = ViewBindings.findChildViewById(rootView, id);
      if (detailsCreditText == null) {
        break missingId;
      }

      id = R.id.details_fee_text;
      TextView detailsFeeText = ViewBindings.findChildViewById(rootView, id);
      if (detailsFeeText == null) {
        break missingId;
      }

      id = R.id.details_pay_to_date_text;
      TextView detailsPayToDateText = ViewBindings.findChildViewById(rootView, id);
      if (detailsPayToDateText == null) {
        break missingId;
      }

      id = R.id.details_period_text;
      TextView detailsPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (detailsPeriodText == null) {
        break missingId;
      }

      id = R.id.detailsProgressBarLine;
      ProgressBar detailsProgressBarLine = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgressBarLine == null) {
        break missingId;
      }

      id = R.id.detailsProgressCompletionText;
      TextView detailsProgressCompletionText = ViewBindings.findChildViewById(rootView, id);
      if (detailsProgressCompletionText == null) {
        break missingId;
      }

      id = R.id.details_total_amount_text;
      TextView detailsTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (detailsTotalAmountText == null) {
        break missingId;
      }

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.ready_details_layout;
      // Found as a plain View, because it is only passed on to the nested binding's bind.
      View readyDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (readyDetailsLayout == null) {
        break missingId;
      }
      // Any exception from the nested bind, such as one for a missing child, propagates out of
      // this method, and no outer binding is built.
      ItemChooseAccountDepositBinding binding_readyDetailsLayout = ItemChooseAccountDepositBinding.bind(readyDetailsLayout);

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentInstallmentsDetailsBinding((RelativeLayout) rootView, confirmButton,
          denyButton, detailTableRecyclerView, detailsBtn, detailsCreditText, detailsFeeText,
          detailsPayToDateText, detailsPeriodText, detailsProgressBarLine,
          detailsProgressCompletionText, detailsTotalAmountText, navigationButtons,
          binding_readyDetailsLayout);
    }
    // getResourceName returns the name in package:type/entry form, which gives a key that can be
    // matched against the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
