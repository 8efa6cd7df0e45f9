/*
 * Binds the views of the pmt_step4_liable_person_details layout to typed final fields, so callers
 * can reach them without doing their own id lookups. Both inflate overloads load that layout and
 * pass its root to bind. bind can also be called directly on a view inflated elsewhere. bind looks
 * up each required child by id in a fixed order and wraps two of them in their own nested
 * bindings. At the first id it cannot find, it stops and throws a NullPointerException naming that
 * id. The binding holds only the references it was built with.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.ManagedFocusContainer;
import com.alvador.fibank.ui.widget.ProgressHorizontalBar;
import com.alvador.fibank.ui.widget.RefreshLayout;

public final class PmtStep4LiablePersonDetailsBinding implements ViewBinding {
  @NonNull
  private final ManagedFocusContainer rootView;

  @NonNull
  public final CardViewBuySellBinding buySellContainer;

  @NonNull
  public final Button clearBtn;

  @NonNull
  public final PmtLiablePersonBinding liablePersonContainer;

  @NonNull
  public final CheckBox negotiatedRateCb;

  @NonNull
  public final Button next;

  @NonNull
  public final ProgressHorizontalBar progressBar;

  @NonNull
  public final CardView rateNegotiationContainer;

  @NonNull
  public final LinearLayout rateRefContainer;

  @NonNull
  public final TextView referenceTv;

  @NonNull
  public final RefreshLayout refreshContainer;

  @NonNull
  public final Button selectBtn;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private PmtStep4LiablePersonDetailsBinding(@NonNull ManagedFocusContainer rootView,
      @NonNull CardViewBuySellBinding buySellContainer, @NonNull Button clearBtn,
      @NonNull PmtLiablePersonBinding liablePersonContainer, @NonNull CheckBox negotiatedRateCb,
      @NonNull Button next, @NonNull ProgressHorizontalBar progressBar,
      @NonNull CardView rateNegotiationContainer, @NonNull LinearLayout rateRefContainer,
      @NonNull TextView referenceTv, @NonNull RefreshLayout refreshContainer,
      @NonNull Button selectBtn) {
    this.rootView = rootView;
    this.buySellContainer = buySellContainer;
    this.clearBtn = clearBtn;
    this.liablePersonContainer = liablePersonContainer;
    this.negotiatedRateCb = negotiatedRateCb;
    this.next = next;
    this.progressBar = progressBar;
    this.rateNegotiationContainer = rateNegotiationContainer;
    this.rateRefContainer = rateRefContainer;
    this.referenceTv = referenceTv;
    this.refreshContainer = refreshContainer;
    this.selectBtn = selectBtn;
  }

  @Override
  @NonNull
  public ManagedFocusContainer getRoot() {
    return rootView;
  }

  @NonNull
  public static PmtStep4LiablePersonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the root element are not applied until the
    // caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PmtStep4LiablePersonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. If it attached, it would return the parent rather than
    // the layout root. The parent is still passed so the root gets its layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.pmt_step4_liable_person_details, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PmtStep4LiablePersonDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block is the single failure exit. Any failed lookup breaks out to the code after
    // the block, where id still holds the id being searched. For example, if clear_btn is absent,
    // buy_sell_container resolves, id becomes R.id.clear_btn, the break fires, and the message
    // names clear_btn.
    missingId: {
      id = R.id.buy_sell_container;
      View buySellContainer = ViewBindings.findChildViewById(rootView, id);
      if (buySellContainer == null) {
        break missingId;
      }
      // The nested bind runs at once, so a view missing inside that included layout throws from
      // there before any lookup below is tried.
      CardViewBuySellBinding binding_buySellContainer = CardViewBuySellBinding.bind(buySellContainer);

      id = R.id.clear_btn;
      // findChildViewById is generic and the assignment inserts a cast. A view that has this id
      // but a different class throws ClassCastException, not the missing-id exception.
      Button clearBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.liable_person_container;
      View liablePersonContainer = ViewBindings.findChildViewById(rootView, id);
      if (liablePersonContainer == null) {
        break missingId;
      }
      PmtLiablePersonBinding binding_liablePersonContainer = PmtLiablePersonBinding.bind(liablePersonContainer);

      id = R.id.negotiated_rate_cb;
      CheckBox negotiatedRateCb = ViewBindings.findChildViewById(rootView, id);
      if (negotiatedRateCb == null) {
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

      id = R.id.rate_negotiation_container;
      CardView rateNegotiationContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateNegotiationContainer == null) {
        break missingId;
      }

      id = R.id.rate_ref_container;
      LinearLayout rateRefContainer = ViewBindings.findChildViewById(rootView, id);
      if (rateRefContainer == null) {
        break missingId;
      }

      id = R.id.reference_tv;
      TextView referenceTv = ViewBindings.findChildViewById(rootView, id);
      if (referenceTv == null) {
        break missingId;
      }

      id = R.id.refresh_container;
      RefreshLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.select_btn;
      Button selectBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new PmtStep4LiablePersonDetailsBinding((ManagedFocusContainer) rootView,
          binding_buySellContainer, clearBtn, binding_liablePersonContainer, negotiatedRateCb, next,
          progressBar, rateNegotiationContainer, rateRefContainer, referenceTv, refreshContainer,
          selectBtn);
    }
    // getResourceName returns the full name in package:type/entry form, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
