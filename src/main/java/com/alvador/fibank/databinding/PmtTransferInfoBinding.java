/*
 * Binds the pmt_transfer_info layout, whose LinearLayout root must contain a TextView with id
 * transfer_type. Both inflate overloads build the view tree and hand its root to bind. bind finds
 * that TextView and keeps it with the root, or throws when it is absent.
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

public final class PmtTransferInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transferType;

  private PmtTransferInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView transferType) {
    this.rootView = rootView;
    this.transferType = transferType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtTransferInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtTransferInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the next step, so a true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.pmt_transfer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtTransferInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id in 'id'.
    int id;
    missingId: {
      id = R.id.transfer_type;
      TextView transferType = ViewBindings.findChildViewById(rootView, id);
      if (transferType == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new PmtTransferInfoBinding((LinearLayout) rootView, transferType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
