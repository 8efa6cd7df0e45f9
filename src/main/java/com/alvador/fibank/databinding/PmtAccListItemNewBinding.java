/*
 * Binds the newer account row layout, pmt_acc_list_item_new, whose LinearLayout root holds title,
 * subtitle, IBAN and amount texts, a SwivelCheckView, an inner layout and a shadow line. inflate
 * creates the row and delegates to bind. bind checks the seven children in alphabetical field
 * order and wraps them with the root. A row is usable only after bind succeeds, because the
 * constructor is private and bind is the only caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.NewDesign.SwivelCheckView;

public final class PmtAccListItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView iban;

  @NonNull
  public final SwivelCheckView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RelativeLayout shadowLine;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private PmtAccListItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView iban, @NonNull SwivelCheckView imageView, @NonNull LinearLayout layout,
      @NonNull RelativeLayout shadowLine, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.iban = iban;
    this.imageView = imageView;
    this.layout = layout;
    this.shadowLine = shadowLine;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtAccListItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when the row's container is not known yet; its root layout parameters are then resolved
    // only once it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtAccListItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching after inflation rather than during it keeps the returned root equal to the row
    // itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.pmt_acc_list_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtAccListItemNewBinding bind(@NonNull View rootView) {
    int id;
    // The first of the seven lookups that returns null decides the reported id; later views are
    // not checked once one is missing.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.iban;
      TextView iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The lookup is generic, so a view with this id of another class fails here with
      // ClassCastException instead of taking the missing-view path.
      SwivelCheckView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout;
      // This layout is a descendant found by id and is a different object from the root, even
      // though both are LinearLayouts.
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.shadowLine;
      RelativeLayout shadowLine = ViewBindings.findChildViewById(rootView, id);
      if (shadowLine == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException after all lookups have passed.
      return new PmtAccListItemNewBinding((LinearLayout) rootView, amount, iban, imageView, layout,
          shadowLine, subTitle, title);
    }
    // getResourceName converts the stored int id into a readable name; id always holds the last id
    // tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
