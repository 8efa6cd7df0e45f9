/*
 * Binds one selectable account row from pmt_acc_radio_item: a RelativeLayout root with name,
 * number, type and balance texts and a RadioButton. inflate creates the row and passes its root to
 * bind. bind looks up all five children and builds the binding, or throws a NullPointerException
 * naming the first child not found. The row shares its first four ids with pmt_acc_list_item and
 * differs only in holding a RadioButton where that row holds a logo.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtAccRadioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accName;

  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView accType;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RadioButton radioBtnIc;

  private PmtAccRadioItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accName,
      @NonNull TextView accNum, @NonNull TextView accType, @NonNull TextView balance,
      @NonNull RadioButton radioBtnIc) {
    this.rootView = rootView;
    this.accName = accName;
    this.accNum = accNum;
    this.accType = accType;
    this.balance = balance;
    this.radioBtnIc = radioBtnIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtAccRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached row; callers such as adapters usually add it themselves or use the three-argument
    // form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtAccRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the row is attached on the next
    // lines only if attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.pmt_acc_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtAccRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for all five checks, so the error message code
    // exists once.
    missingId: {
      id = R.id.acc_name;
      TextView accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.acc_num;
      TextView accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.acc_type;
      TextView accType = ViewBindings.findChildViewById(rootView, id);
      if (accType == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.radio_btn_ic;
      // A child with this id that is not a RadioButton fails at this assignment with
      // ClassCastException rather than being reported as missing.
      RadioButton radioBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIc == null) {
        break missingId;
      }

      // Every field is non-null here because each lookup above either succeeded or left the block.
      return new PmtAccRadioItemBinding((RelativeLayout) rootView, accName, accNum, accType,
          balance, radioBtnIc);
    }
    // Only the first missing id is reported; fixing it may reveal the next one on the following
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
