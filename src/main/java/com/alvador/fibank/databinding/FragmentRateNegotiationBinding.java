/*
 * Wraps the rate negotiation screen's inflated layout so callers reach its button, card, two
 * lists, empty-state text and image, and two included sub-layouts through typed fields. Either
 * inflate overload loads the layout and hands the root to bind. bind finds each required child by
 * id, wraps the two included blocks in their own bindings, and throws on the first id it cannot
 * find. A successful bind sets every field once through the private constructor, so no field of a
 * returned binding is null.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class FragmentRateNegotiationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CustomDatePeriodBlockBinding customDateBlock;

  @NonNull
  public final LinearLayout llCompleteTransaction;

  @NonNull
  public final TextView noRateNegotiationTv;

  @NonNull
  public final ImageView noRateNegotionIV;

  @NonNull
  public final RecyclerView rateNegotiationRV;

  @NonNull
  public final RecyclerView recyclerViewPositiveStatus;

  @NonNull
  public final ToolbarMainBinding toolbarRateNegotiation;

  private FragmentRateNegotiationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull CardView cardView2,
      @NonNull ConstraintLayout container, @NonNull CustomDatePeriodBlockBinding customDateBlock,
      @NonNull LinearLayout llCompleteTransaction, @NonNull TextView noRateNegotiationTv,
      @NonNull ImageView noRateNegotionIV, @NonNull RecyclerView rateNegotiationRV,
      @NonNull RecyclerView recyclerViewPositiveStatus,
      @NonNull ToolbarMainBinding toolbarRateNegotiation) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.cardView2 = cardView2;
    this.container = container;
    this.customDateBlock = customDateBlock;
    this.llCompleteTransaction = llCompleteTransaction;
    this.noRateNegotiationTv = noRateNegotiationTv;
    this.noRateNegotionIV = noRateNegotionIV;
    this.rateNegotiationRV = rateNegotiationRV;
    this.recyclerViewPositiveStatus = recyclerViewPositiveStatus;
    this.toolbarRateNegotiation = toolbarRateNegotiation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateNegotiationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateNegotiationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so a non-null parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_negotiation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static FragmentRateNegotiationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow a fixed order, so if both btn_continue and cardView2 are absent, id still
    // holds btn_continue at the break and that is the view reported.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // The root itself serves as the container, so this cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.custom_date_block;
      // An included layout is first found as a plain View, so a missing include is reported by its
      // own id before any of its inner views are used.
      View customDateBlock = ViewBindings.findChildViewById(rootView, id);
      if (customDateBlock == null) {
        break missingId;
      }
      // Wrapping happens in sequence with the other lookups, before ll_complete_transaction is
      // searched.
      CustomDatePeriodBlockBinding binding_customDateBlock = CustomDatePeriodBlockBinding.bind(customDateBlock);

      id = R.id.ll_complete_transaction;
      LinearLayout llCompleteTransaction = ViewBindings.findChildViewById(rootView, id);
      if (llCompleteTransaction == null) {
        break missingId;
      }

      id = R.id.no_rate_negotiation_tv;
      TextView noRateNegotiationTv = ViewBindings.findChildViewById(rootView, id);
      if (noRateNegotiationTv == null) {
        break missingId;
      }

      id = R.id.no_rate_negotion_IV;
      ImageView noRateNegotionIV = ViewBindings.findChildViewById(rootView, id);
      if (noRateNegotionIV == null) {
        break missingId;
      }

      id = R.id.rateNegotiation_RV;
      RecyclerView rateNegotiationRV = ViewBindings.findChildViewById(rootView, id);
      if (rateNegotiationRV == null) {
        break missingId;
      }

      id = R.id.recyclerViewPositiveStatus;
      RecyclerView recyclerViewPositiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPositiveStatus == null) {
        break missingId;
      }

      id = R.id.toolbarRateNegotiation;
      View toolbarRateNegotiation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRateNegotiation == null) {
        break missingId;
      }
      ToolbarMainBinding binding_toolbarRateNegotiation = ToolbarMainBinding.bind(toolbarRateNegotiation);

      // Reached only when all nine lookups succeeded; the root is cast again for the private root
      // field.
      return new FragmentRateNegotiationBinding((ConstraintLayout) rootView, btnContinue, cardView2,
          container, binding_customDateBlock, llCompleteTransaction, noRateNegotiationTv,
          noRateNegotionIV, rateNegotiationRV, recyclerViewPositiveStatus,
          binding_toolbarRateNegotiation);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without a required view yields this exception, never a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
