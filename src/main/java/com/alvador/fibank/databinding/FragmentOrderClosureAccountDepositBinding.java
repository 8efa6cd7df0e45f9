/*
 * Gives typed references to the views of the fragment_order_closure_account_deposit layout, so
 * callers need no repeated id lookups. Both inflate methods create the layout and pass its root to
 * bind. bind looks up fifteen required child views by id, wraps the three included divider layouts
 * in their own bindings, and then calls the private constructor. bind stops at the first id it
 * cannot find and throws, so any binding it returns has every field set. The root must be a
 * RelativeLayout, because bind casts it to one.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.DropDownButtonNewDesign.DropdownNewDesign;

/**
 * Instances come only from bind, because the constructor is private. Every field is final, so the
 * references stay fixed for the life of the binding.
 */
public final class FragmentOrderClosureAccountDepositBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires. Its
   * declared type narrows the return type of getRoot to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button closureBackButton;

  @NonNull
  public final Button closureContinueButton;

  @NonNull
  public final TextView closureCustomerName;

  /**
   * Typed as the app's custom dropdown view. The generic lookup in bind casts to this type on
   * assignment, so a view of any other class under this id throws ClassCastException there.
   */
  @NonNull
  public final DropdownNewDesign closureRelatedAccountText;

  @NonNull
  public final LinearLayout content;

  /**
   * Holds the binding of an included layout rather than a raw view. The three divider fields share
   * this type, but each one wraps a separate include found under its own id.
   */
  @NonNull
  public final DividingHorizontalLineBinding dividerLineCloseDepositName;

  @NonNull
  public final DividingHorizontalLineBinding dividerLineReasonForClosure;

  @NonNull
  public final DividingHorizontalLineBinding dividerLineRelatedAccount;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final TextView orderOfClosureTitle;

  @NonNull
  public final RadioButton radioHolderTitle;

  @NonNull
  public final RadioButton radioProxyTitle;

  @NonNull
  public final RadioButton radioRepresentativeTitle;

  @NonNull
  public final EditText reasonForClosureText;

  @NonNull
  public final TextView transferSumIntoAccountTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument arrives non-null and
   * in the same order as the fields.
   */
  private FragmentOrderClosureAccountDepositBinding(@NonNull RelativeLayout rootView,
      @NonNull Button closureBackButton, @NonNull Button closureContinueButton,
      @NonNull TextView closureCustomerName, @NonNull DropdownNewDesign closureRelatedAccountText,
      @NonNull LinearLayout content, @NonNull DividingHorizontalLineBinding dividerLineCloseDepositName,
      @NonNull DividingHorizontalLineBinding dividerLineReasonForClosure,
      @NonNull DividingHorizontalLineBinding dividerLineRelatedAccount,
      @NonNull LinearLayout navigationButtons, @NonNull TextView orderOfClosureTitle,
      @NonNull RadioButton radioHolderTitle, @NonNull RadioButton radioProxyTitle,
      @NonNull RadioButton radioRepresentativeTitle, @NonNull EditText reasonForClosureText,
      @NonNull TextView transferSumIntoAccountTitle) {
    this.rootView = rootView;
    this.closureBackButton = closureBackButton;
    this.closureContinueButton = closureContinueButton;
    this.closureCustomerName = closureCustomerName;
    this.closureRelatedAccountText = closureRelatedAccountText;
    this.content = content;
    this.dividerLineCloseDepositName = dividerLineCloseDepositName;
    this.dividerLineReasonForClosure = dividerLineReasonForClosure;
    this.dividerLineRelatedAccount = dividerLineRelatedAccount;
    this.navigationButtons = navigationButtons;
    this.orderOfClosureTitle = orderOfClosureTitle;
    this.radioHolderTitle = radioHolderTitle;
    this.radioProxyTitle = radioProxyTitle;
    this.radioRepresentativeTitle = radioRepresentativeTitle;
    this.reasonForClosureText = reasonForClosureText;
    this.transferSumIntoAccountTitle = transferSumIntoAccountTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container against which to resolve the root's layout_
   * attributes, and nothing is attached. The caller must place the returned root itself.
   */
  @NonNull
  public static FragmentOrderClosureAccountDepositBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderClosureAccountDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater uses parent only to build the root's
    // layout parameters. Attaching is done by hand below, so bind gets the new root; attaching
    // through the inflater would make it return the parent instead.
    View root = inflater.inflate(R.layout.fragment_order_closure_account_deposit, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation of its own, so it also works on a tree inflated elsewhere from this layout.
   * It searches below rootView for each id in a fixed order.
   */
  @NonNull
  public static FragmentOrderClosureAccountDepositBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id kept for the error message.
    int id;
    // The order of the checks decides which id is reported. If both the back and continue buttons
    // were absent, the message names closure_backButton, because its check runs first and the rest
    // are skipped.
    missingId: {
      id = R.id.closure_backButton;
      Button closureBackButton = ViewBindings.findChildViewById(rootView, id);
      if (closureBackButton == null) {
        break missingId;
      }

      id = R.id.closure_continueButton;
      Button closureContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (closureContinueButton == null) {
        break missingId;
      }

      id = R.id.closure_customer_name;
      TextView closureCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (closureCustomerName == null) {
        break missingId;
      }

      id = R.id.closure_related_account_text;
      DropdownNewDesign closureRelatedAccountText = ViewBindings.findChildViewById(rootView, id);
      if (closureRelatedAccountText == null) {
        break missingId;
      }

      // This id comes from a library's R class rather than the app's, so the view in the layout
      // must carry that same id for the lookup to match.
      id = com.chaos.view.R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_line_close_deposit_name;
      View dividerLineCloseDepositName = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineCloseDepositName == null) {
        break missingId;
      }
      // The found view goes to the include's own binding class, and the field stores that wrapper,
      // not the raw view. The wrapper is built only after the null check passes.
      DividingHorizontalLineBinding binddividerLineCloseDepositName = DividingHorizontalLineBinding.bind(dividerLineCloseDepositName);

      id = R.id.divider_line_reason_for_closure;
      View dividerLineReasonForClosure = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineReasonForClosure == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binddividerLineReasonForClosure = DividingHorizontalLineBinding.bind(dividerLineReasonForClosure);

      id = R.id.divider_line_related_account;
      View dividerLineRelatedAccount = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineRelatedAccount == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binddividerLineRelatedAccount = DividingHorizontalLineBinding.bind(dividerLineRelatedAccount);

      id = R.id.navigationButtons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.order_of_closure_title;
      TextView orderOfClosureTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderOfClosureTitle == null) {
        break missingId;
      }

      id = R.id.radio_holder_title;
      RadioButton radioHolderTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioHolderTitle == null) {
        break missingId;
      }

      id = R.id.radio_proxy_title;
      RadioButton radioProxyTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioProxyTitle == null) {
        break missingId;
      }

      id = R.id.radio_representative_title;
      RadioButton radioRepresentativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (radioRepresentativeTitle == null) {
        break missingId;
      }

      id = R.id.reason_for_closureText;
      EditText reasonForClosureText = ViewBindings.findChildViewById(rootView, id);
      if (reasonForClosureText == null) {
        break missingId;
      }

      id = R.id.transfer_sum_into_account_title;
      TextView transferSumIntoAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (transferSumIntoAccountTitle == null) {
        break missingId;
      }

      // The cast is not checked at compile time. A root that is not a RelativeLayout throws
      // ClassCastException here, and only after all fifteen lookups have passed.
      return new FragmentOrderClosureAccountDepositBinding((RelativeLayout) rootView,
          closureBackButton, closureContinueButton, closureCustomerName,
          closureRelatedAccountText, content, binddividerLineCloseDepositName,
          binddividerLineReasonForClosure, binddividerLineRelatedAccount, navigationButtons,
          orderOfClosureTitle, radioHolderTitle, radioProxyTitle, radioRepresentativeTitle,
          reasonForClosureText, transferSumIntoAccountTitle);
    }
    // getResourceName turns the integer id into its full package:type/entry name, so the message
    // points at a layout entry instead of a bare number. It throws Resources.NotFoundException if
    // the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException, so callers that catch other exception
    // types will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
