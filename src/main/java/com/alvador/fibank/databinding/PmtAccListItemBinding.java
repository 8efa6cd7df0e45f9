/*
 * Holds typed references to one account row built from pmt_acc_list_item: a RelativeLayout root
 * with name, number, type and balance texts and a bank logo image. inflate builds the row,
 * optionally adds it to a parent, and hands the root to bind. bind resolves all five children in a
 * fixed order and throws on the first one missing, so a returned binding always has every field
 * set.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtAccListItemBinding implements ViewBinding {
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
  public final ImageView bankLogo;

  private PmtAccListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accName,
      @NonNull TextView accNum, @NonNull TextView accType, @NonNull TextView balance,
      @NonNull ImageView bankLogo) {
    this.rootView = rootView;
    this.accName = accName;
    this.accNum = accNum;
    this.accType = accType;
    this.balance = balance;
    this.bankLogo = bankLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtAccListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not turned into layout
    // parameters until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtAccListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_acc_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtAccListItemBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches the root's children and their descendants, not the
    // root itself, so each id must sit below the RelativeLayout.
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

      id = R.id.bank_logo;
      // A view with this id that is not an ImageView fails at this assignment with
      // ClassCastException, not through the missing-view path.
      ImageView bankLogo = ViewBindings.findChildViewById(rootView, id);
      if (bankLogo == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; getRoot later returns this same
      // object.
      return new PmtAccListItemBinding((RelativeLayout) rootView, accName, accNum, accType,
          balance, bankLogo);
    }
    // If only balance is absent, the message ends with that view's full resource name, whose entry
    // part is balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
