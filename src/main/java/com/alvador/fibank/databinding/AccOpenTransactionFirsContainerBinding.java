/*
 * Binds the acc_open_transaction_firs_container layout, whose root is a LinearLayout, to five
 * TextView fields. inflate creates the view and hands it to bind. bind looks the ids up in the
 * order acc_name, pay_rec, ref, sum, type and stops at the first one missing with a
 * NullPointerException naming it. AccOpenTransactionBinding.bind calls bind here on its
 * first_container view, so these checks also run when the parent screen is bound.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class AccOpenTransactionFirsContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accName;

  @NonNull
  public final TextView payRec;

  @NonNull
  public final TextView ref;

  @NonNull
  public final TextView sum;

  @NonNull
  public final TextView type;

  /**
   * Reached only from bind once all five lookups have returned views, so every public field is
   * set.
   */
  private AccOpenTransactionFirsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accName, @NonNull TextView payRec, @NonNull TextView ref,
      @NonNull TextView sum, @NonNull TextView type) {
    this.rootView = rootView;
    this.accName = accName;
    this.payRec = payRec;
    this.ref = ref;
    this.sum = sum;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccOpenTransactionFirsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccOpenTransactionFirsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is this layout's root, which bind
    // requires; attaching, when requested, happens separately through addView.
    View root = inflater.inflate(R.layout.acc_open_transaction_firs_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccOpenTransactionFirsContainerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.acc_name;
      TextView accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.pay_rec;
      TextView payRec = ViewBindings.findChildViewById(rootView, id);
      if (payRec == null) {
        break missingId;
      }

      id = R.id.ref;
      TextView ref = ViewBindings.findChildViewById(rootView, id);
      if (ref == null) {
        break missingId;
      }

      id = R.id.sum;
      TextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown.
      return new AccOpenTransactionFirsContainerBinding((LinearLayout) rootView, accName, payRec,
          ref, sum, type);
    }
    // The message carries the resolved resource name, for example ending in :id/sum when only that
    // view is absent, since the lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
