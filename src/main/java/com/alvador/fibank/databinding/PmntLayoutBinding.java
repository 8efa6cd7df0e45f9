/*
 * Binds the payment screen layout to typed view references. inflate builds the tree from
 * pmnt_layout and passes its root to bind, which finds the account list, the from-account text and
 * the next button. bind then wraps those views together with the root. The root also serves as
 * pmtContainer, so that field and getRoot return the same LinearLayout. If any required child is
 * missing, binding stops with a NullPointerException that names it.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.ListViewWithSearch;

public final class PmntLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListViewWithSearch accList;

  @NonNull
  public final TextView fromAcc;

  @NonNull
  public final Button next;

  @NonNull
  public final LinearLayout pmtContainer;

  private PmntLayoutBinding(@NonNull LinearLayout rootView, @NonNull ListViewWithSearch accList,
      @NonNull TextView fromAcc, @NonNull Button next, @NonNull LinearLayout pmtContainer) {
    this.rootView = rootView;
    this.accList = accList;
    this.fromAcc = fromAcc;
    this.next = next;
    this.pmtContainer = pmtContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmntLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmntLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view, so bind gets the root and
    // not the parent, while a given parent still supplies layout parameters; attaching happens by
    // hand just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pmnt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmntLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves this block with id still set to the view that was not found, so
    // checks run top to bottom and only the first absent view is reported; if from_acc and next
    // are both absent, from_acc is named.
    missingId: {
      id = R.id.acc_list;
      ListViewWithSearch accList = ViewBindings.findChildViewById(rootView, id);
      if (accList == null) {
        break missingId;
      }

      id = R.id.from_acc;
      TextView fromAcc = ViewBindings.findChildViewById(rootView, id);
      if (fromAcc == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // pmtContainer is the root itself, so it needs no lookup; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout pmtContainer = (LinearLayout) rootView;

      return new PmntLayoutBinding((LinearLayout) rootView, accList, fromAcc, next,
          pmtContainer);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
