/*
 * Binds one payment template row, a RelativeLayout holding account number, amount and name text
 * views plus a nested RelativeLayout for its icon. inflate creates the row and hands it to bind,
 * which requires all four ids, looks them up in a fixed order, and throws naming the first one it
 * cannot find.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class PmtTemplateListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accNum;

  @NonNull
  public final TextView amount;

  /**
   * Typed as a RelativeLayout container rather than an image, so callers change the icon through
   * its children or its own background.
   */
  @NonNull
  public final RelativeLayout icModel;

  @NonNull
  public final TextView nameModel;

  /**
   * Only stores references; bind passes them in only after checking that none is null.
   */
  private PmtTemplateListItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView accNum,
      @NonNull TextView amount, @NonNull RelativeLayout icModel, @NonNull TextView nameModel) {
    this.rootView = rootView;
    this.accNum = accNum;
    this.amount = amount;
    this.icModel = icModel;
    this.nameModel = nameModel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtTemplateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params to the unattached root; it is added
   * afterwards only if attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static PmtTemplateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pmt_template_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtTemplateListItemBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be reported by name.
    int id;
    // Ids are checked in order: acc_num, amount, ic_model, then name_model; the first absent one
    // is what the thrown message names.
    missingId: {
      id = R.id.acc_num;
      TextView accNum = ViewBindings.findChildViewById(rootView, id);
      if (accNum == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.ic_model;
      // The result is typed RelativeLayout, so a view of another type under ic_model throws
      // ClassCastException here.
      RelativeLayout icModel = ViewBindings.findChildViewById(rootView, id);
      if (icModel == null) {
        break missingId;
      }

      id = R.id.name_model;
      TextView nameModel = ViewBindings.findChildViewById(rootView, id);
      if (nameModel == null) {
        break missingId;
      }

      return new PmtTemplateListItemBinding((RelativeLayout) rootView, accNum, amount, icModel,
          nameModel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, so the failure points to the layout
    // entry that is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
