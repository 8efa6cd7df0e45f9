/*
 * Holds the three views of one pmt_bnf_radio_item row, two text labels and a radio button, under a
 * RelativeLayout root. Both inflate methods end in bind, which finds each child by id and throws
 * naming the first one absent. The constructor only stores the views that bind found.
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

public final class PmtBnfRadioItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView bnfName;

  @NonNull
  public final RadioButton radioBtnIc;

  private PmtBnfRadioItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNum,
      @NonNull TextView bnfName, @NonNull RadioButton radioBtnIc) {
    this.rootView = rootView;
    this.accNum = accNum;
    this.bnfName = bnfName;
    this.radioBtnIc = radioBtnIc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtBnfRadioItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params at inflation
    // time, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtBnfRadioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_bnf_radio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtBnfRadioItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run acc_num, bnf_name, radio_btn_ic. A null result breaks out of the block with id
    // still set to the one that failed, so the message names it.
    missingId: {
      id = R.id.acc_num;
      TextView accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.bnf_name;
      TextView bnfName = ViewBindings.findChildViewById(rootView, id);
      if (bnfName == null) {
        break missingId;
      }

      id = R.id.radio_btn_ic;
      RadioButton radioBtnIc = ViewBindings.findChildViewById(rootView, id);
      if (radioBtnIc == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout.
      return new PmtBnfRadioItemBinding((RelativeLayout) rootView, accNum, bnfName, radioBtnIc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
