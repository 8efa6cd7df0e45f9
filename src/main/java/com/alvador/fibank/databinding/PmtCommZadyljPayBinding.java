/*
 * Binds the pmt_comm_zadylj_pay layout, whose root is a RefreshLayout, to eleven typed views and
 * one nested binding. inflate builds the tree and passes its root to bind. bind first finds the
 * acc_card_container child and binds it with PmtCommSearchAccCardContainerBinding.bind, then finds
 * the remaining children by id in a fixed order. The root appears twice, as rootView and as
 * refreshContainer. A missing view, whether here or inside the nested container, ends binding with
 * a NullPointerException, so callers receive either a complete binding or none.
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
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtCommZadyljPayBinding implements ViewBinding {
  @NonNull
  private final RefreshLayout rootView;

  /**
   * Holds the nested binding for the included container rather than the container view itself; the
   * view is reached through its getRoot.
   */
  @NonNull
  public final PmtCommSearchAccCardContainerBinding accCardContainer;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView custNum;

  @NonNull
  public final TextView dueAmount;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  /**
   * Same object as rootView; it is taken from the root by a cast, not found by id.
   */
  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final TextView shortDes;

  @NonNull
  public final TextView validity;

  private PmtCommZadyljPayBinding(@NonNull RefreshLayout rootView,
      @NonNull PmtCommSearchAccCardContainerBinding accCardContainer,
      @NonNull TextView companyName, @NonNull TextView custNum, @NonNull TextView dueAmount,
      @NonNull TextView hintText, @NonNull LinearLayout infoView, @NonNull TextView invoice,
      @NonNull Button next, @NonNull ProgressHorizontalBar progressBar,
      @NonNull RefreshLayout refreshContainer, @NonNull TextView shortDes,
      @NonNull TextView validity) {
    this.rootView = rootView;
    this.accCardContainer = accCardContainer;
    this.companyName = companyName;
    this.custNum = custNum;
    this.dueAmount = dueAmount;
    this.hintText = hintText;
    this.infoView = infoView;
    this.invoice = invoice;
    this.next = next;
    this.progressBar = progressBar;
    this.refreshContainer = refreshContainer;
    this.shortDes = shortDes;
    this.validity = validity;
  }

  @Override
  @NonNull
  public RefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtCommZadyljPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtCommZadyljPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the add is done separately below; if attachToParent is
    // true and the parent is null, the add throws.
    View root = inflater.inflate(R.layout.pmt_comm_zadylj_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtCommZadyljPayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // acc_card_container is checked first, then company_name through validity in field order; the
    // first absent id is the one reported, and later ids are not searched.
    missingId: {
      id = R.id.acc_card_container;
      View accCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (accCardContainer == null) {
        break missingId;
      }
      // The nested bind checks from_acc, tabcontent and tabhost itself and throws its own
      // exception naming whichever is missing; that exception leaves this method directly rather
      // than through the missingId path, and the nested root must be a LinearLayout.
      PmtCommSearchAccCardContainerBinding binding_accCardContainer = PmtCommSearchAccCardContainerBinding.bind(accCardContainer);

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.cust_num;
      TextView custNum = ViewBindings.findChildViewById(rootView, id);
      if (custNum == null) {
        break missingId;
      }

      id = R.id.due_amount;
      TextView dueAmount = ViewBindings.findChildViewById(rootView, id);
      if (dueAmount == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressHorizontalBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // There is no lookup and no update of id here; a root that is not a RefreshLayout throws
      // ClassCastException at this point, before short_des and validity are checked.
      RefreshLayout refreshContainer = (RefreshLayout) rootView;

      id = R.id.short_des;
      TextView shortDes = ViewBindings.findChildViewById(rootView, id);
      if (shortDes == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView and once as refreshContainer.
      return new PmtCommZadyljPayBinding((RefreshLayout) rootView, binding_accCardContainer,
          companyName, custNum, dueAmount, hintText, infoView, invoice, next, progressBar,
          refreshContainer, shortDes, validity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
