/*
 * Binds a pie chart legend row, a RelativeLayout holding two text views and a plain View. bind
 * checks amount, then bar, then text_amount, and builds the object only when all three are
 * present; otherwise it throws, naming the first one missing. inflate creates the tree without
 * letting the inflater attach it and then calls bind.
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

public final class PieChartLegendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Typed only as View, so any widget carrying the bar id satisfies the lookup, and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View bar;

  @NonNull
  public final TextView textAmount;

  private PieChartLegendItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull View bar, @NonNull TextView textAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.bar = bar;
    this.textAmount = textAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieChartLegendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pie_chart_legend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PieChartLegendItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bar;
      View bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.text_amount;
      TextView textAmount = ViewBindings.findChildViewById(rootView, id);
      if (textAmount == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; any other root raises ClassCastException rather
      // than the missing-view error.
      return new PieChartLegendItemBinding((RelativeLayout) rootView, amount, bar, textAmount);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable; it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
