/*
 * Binds the acc_open_transaction_item_3_row_light layout, whose root is a RelativeLayout, to an
 * ImageView and three TextViews. Its fields, ids and lookup order match
 * AccOpenTransactionItem3RowBinding, and only the layout resource that inflate loads differs. bind
 * checks ic, text_12dp, text_16dp and title in turn and throws a NullPointerException naming the
 * first id it cannot find.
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

public final class AccOpenTransactionItem3RowLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ic;

  @NonNull
  public final TextView text12dp;

  @NonNull
  public final TextView text16dp;

  @NonNull
  public final TextView title;

  private AccOpenTransactionItem3RowLightBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ic, @NonNull TextView text12dp, @NonNull TextView text16dp,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ic = ic;
    this.text12dp = text12dp;
    this.text16dp = text16dp;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccOpenTransactionItem3RowLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccOpenTransactionItem3RowLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this row's root for bind; attaching, when
    // requested, is done by addView afterwards.
    View root = inflater.inflate(R.layout.acc_open_transaction_item_3_row_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccOpenTransactionItem3RowLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ic;
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // Checked before text_16dp, so a row missing both reports text_12dp.
      id = R.id.text_12dp;
      TextView text12dp = ViewBindings.findChildViewById(rootView, id);
      if (text12dp == null) {
        break missingId;
      }

      id = R.id.text_16dp;
      TextView text16dp = ViewBindings.findChildViewById(rootView, id);
      if (text16dp == null) {
        break missingId;
      }

      // The title id comes from androidx.media.R, so the layout's title view must resolve to that
      // same id value.
      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown.
      return new AccOpenTransactionItem3RowLightBinding((RelativeLayout) rootView, ic, text12dp,
          text16dp, title);
    }
    // Resolves the int id of the first failing lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
