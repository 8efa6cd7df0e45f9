/*
 * Wraps the inflated acc_open_transaction_second_container layout, whose root is a LinearLayout,
 * in one object holding typed references to its seven required children. Both inflate overloads
 * end in bind. bind looks up each child id in the same order as the fields and wraps every found
 * child in its own nested binding class. It either builds the instance or throws on the first
 * missing id. Once built, every field is final and non-null, so callers read views with no further
 * lookups.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccOpenTransactionSecondContainerBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the passed view to LinearLayout
   * only after all children are found, so a different root type fails at the end of bind with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two benefiter rows use the light three-row binding, while proxy, remBank and remitter use
   * the plain three-row binding, and the two dividers use different line bindings. Each field's
   * type must match the child view it is bound from.
   */
  @NonNull
  public final AccOpenTransactionItem3RowLightBinding benefiter;

  @NonNull
  public final AccOpenTransactionItem3RowLightBinding benefiterBank;

  @NonNull
  public final DividingHorizontalBlueLineBinding benefiterLine;

  @NonNull
  public final AccOpenTransactionItem3RowBinding proxy;

  @NonNull
  public final AccOpenTransactionItem3RowBinding remBank;

  @NonNull
  public final AccOpenTransactionItem3RowBinding remitter;

  @NonNull
  public final DividingHorizontalLineBinding remitterLine;

  /**
   * Private, so instances come only from bind after every child has been found.
   */
  private AccOpenTransactionSecondContainerBinding(@NonNull LinearLayout rootView,
      @NonNull AccOpenTransactionItem3RowLightBinding benefiter,
      @NonNull AccOpenTransactionItem3RowLightBinding benefiterBank,
      @NonNull DividingHorizontalBlueLineBinding benefiterLine,
      @NonNull AccOpenTransactionItem3RowBinding proxy,
      @NonNull AccOpenTransactionItem3RowBinding remBank,
      @NonNull AccOpenTransactionItem3RowBinding remitter,
      @NonNull DividingHorizontalLineBinding remitterLine) {
    this.rootView = rootView;
    this.benefiter = benefiter;
    this.benefiterBank = benefiterBank;
    this.benefiterLine = benefiterLine;
    this.proxy = proxy;
    this.remBank = remBank;
    this.remitter = remitter;
    this.remitterLine = remitterLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccOpenTransactionSecondContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccOpenTransactionSecondContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is the layout root itself and not parent,
    // while passing parent still lets the inflater build matching layout params. Attaching is done
    // by hand below, so a true attachToParent needs a non-null parent because parent.addView is
    // called directly.
    View root = inflater.inflate(R.layout.acc_open_transaction_second_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccOpenTransactionSecondContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.benefiter;
      View benefiter = ViewBindings.findChildViewById(rootView, id);
      if (benefiter == null) {
        break missingId;
      }
      AccOpenTransactionItem3RowLightBinding binding_benefiter = AccOpenTransactionItem3RowLightBinding.bind(benefiter);

      id = R.id.benefiter_bank;
      View benefiterBank = ViewBindings.findChildViewById(rootView, id);
      if (benefiterBank == null) {
        break missingId;
      }
      AccOpenTransactionItem3RowLightBinding binding_benefiterBank = AccOpenTransactionItem3RowLightBinding.bind(benefiterBank);

      id = R.id.benefiter_line;
      View benefiterLine = ViewBindings.findChildViewById(rootView, id);
      if (benefiterLine == null) {
        break missingId;
      }
      DividingHorizontalBlueLineBinding binding_benefiterLine = DividingHorizontalBlueLineBinding.bind(benefiterLine);

      id = R.id.proxy;
      View proxy = ViewBindings.findChildViewById(rootView, id);
      if (proxy == null) {
        break missingId;
      }
      AccOpenTransactionItem3RowBinding binding_proxy = AccOpenTransactionItem3RowBinding.bind(proxy);

      id = R.id.rem_bank;
      View remBank = ViewBindings.findChildViewById(rootView, id);
      if (remBank == null) {
        break missingId;
      }
      AccOpenTransactionItem3RowBinding binding_remBank = AccOpenTransactionItem3RowBinding.bind(remBank);

      id = R.id.remitter;
      View remitter = ViewBindings.findChildViewById(rootView, id);
      if (remitter == null) {
        break missingId;
      }
      AccOpenTransactionItem3RowBinding binding_remitter = AccOpenTransactionItem3RowBinding.bind(remitter);

      id = R.id.remitter_line;
      View remitterLine = ViewBindings.findChildViewById(rootView, id);
      if (remitterLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_remitterLine = DividingHorizontalLineBinding.bind(remitterLine);

      return new AccOpenTransactionSecondContainerBinding((LinearLayout) rootView, binding_benefiter,
          binding_benefiterBank, binding_benefiterLine, binding_proxy, binding_remBank,
          binding_remitter, binding_remitterLine);
    }
    // Worked case: if benefiter is found but benefiter_bank is not, id still holds
    // R.id.benefiter_bank. The message then reads "Missing required view with ID: " followed by
    // the full name in <package>:id/benefiter_bank form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
