/*
 * Holds typed references to the five required views of the pmt_comm_registered_list_item layout,
 * whose root is a LinearLayout. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or by calling bind directly on a view tree that already
 * exists. bind looks each view up by id, one after another, and either returns a binding with
 * every field filled or throws, so no instance is built with a missing field.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtCommRegisteredListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accCredit;

  @NonNull
  public final TextView accNum;

  @NonNull
  public final RelativeLayout icModel;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final TextView nameModel;

  private PmtCommRegisteredListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accCredit, @NonNull TextView accNum, @NonNull RelativeLayout icModel,
      @NonNull AppCompatImageView img, @NonNull TextView nameModel) {
    this.rootView = rootView;
    this.accCredit = accCredit;
    this.accNum = accNum;
    this.icModel = icModel;
    this.img = img;
    this.nameModel = nameModel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommRegisteredListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommRegisteredListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, but attaching is
    // left to the next step; when attachToParent is true the parent must not be null, or addView
    // throws.
    View root = inflater.inflate(R.layout.pmt_comm_registered_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommRegisteredListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so after a break id names the failed
    // lookup; for example, if acc_credit is found but acc_num is not, the exception reports
    // acc_num, and ic_model, img and name_model are never searched.
    missingId: {
      id = R.id.acc_credit;
      TextView accCredit = ViewBindings.findChildViewById(rootView, id);
      if (accCredit == null) {
        break missingId;
      }

      id = R.id.acc_num;
      TextView accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.ic_model;
      RelativeLayout icModel = ViewBindings.findChildViewById(rootView, id);
      if (icModel == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name_model;
      TextView nameModel = ViewBindings.findChildViewById(rootView, id);
      if (nameModel == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayout.
      return new PmtCommRegisteredListItemBinding((LinearLayout) rootView, accCredit, accNum,
          icModel, img, nameModel);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
