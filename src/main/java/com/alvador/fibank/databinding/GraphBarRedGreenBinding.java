/*
 * Binds the graph_bar_red_green layout, a RelativeLayout holding two bars, two squares and four
 * text views for sums and labels. bind looks up all eight by id in order. It either returns a
 * binding with every field non-null or throws a NullPointerException naming the first id it could
 * not find. The inflate methods inflate the layout and pass its root to bind.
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

public final class GraphBarRedGreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The bars and squares are plain View references, found and stored without any subtype.
   */
  @NonNull
  public final View barBottom;

  @NonNull
  public final View barTop;

  @NonNull
  public final View sqrBottom;

  @NonNull
  public final View sqrTop;

  @NonNull
  public final TextView sumPayment;

  @NonNull
  public final TextView sumReceipt;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  /**
   * Private, so instances come only from bind after all lookups succeeded.
   */
  private GraphBarRedGreenBinding(@NonNull RelativeLayout rootView, @NonNull View barBottom,
      @NonNull View barTop, @NonNull View sqrBottom, @NonNull View sqrTop,
      @NonNull TextView sumPayment, @NonNull TextView sumReceipt, @NonNull TextView textBottom,
      @NonNull TextView textTop) {
    this.rootView = rootView;
    this.barBottom = barBottom;
    this.barTop = barTop;
    this.sqrBottom = sqrBottom;
    this.sqrTop = sqrTop;
    this.sumPayment = sumPayment;
    this.sumReceipt = sumReceipt;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarRedGreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarRedGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the RelativeLayout itself; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.graph_bar_red_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarRedGreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it holds the id of the view that was
    // null. For example, it holds sum_receipt if that is the first absent view.
    missingId: {
      id = R.id.bar_bottom;
      View barBottom = ViewBindings.findChildViewById(rootView, id);
      if (barBottom == null) {
        break missingId;
      }

      id = R.id.bar_top;
      View barTop = ViewBindings.findChildViewById(rootView, id);
      if (barTop == null) {
        break missingId;
      }

      id = R.id.sqr_bottom;
      View sqrBottom = ViewBindings.findChildViewById(rootView, id);
      if (sqrBottom == null) {
        break missingId;
      }

      id = R.id.sqr_top;
      View sqrTop = ViewBindings.findChildViewById(rootView, id);
      if (sqrTop == null) {
        break missingId;
      }

      id = R.id.sum_payment;
      TextView sumPayment = ViewBindings.findChildViewById(rootView, id);
      if (sumPayment == null) {
        break missingId;
      }

      id = R.id.sum_receipt;
      TextView sumReceipt = ViewBindings.findChildViewById(rootView, id);
      if (sumReceipt == null) {
        break missingId;
      }

      id = R.id.text_bottom;
      TextView textBottom = ViewBindings.findChildViewById(rootView, id);
      if (textBottom == null) {
        break missingId;
      }

      id = R.id.text_top;
      TextView textTop = ViewBindings.findChildViewById(rootView, id);
      if (textTop == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, or it throws ClassCastException.
      return new GraphBarRedGreenBinding((RelativeLayout) rootView, barBottom, barTop, sqrBottom,
          sqrTop, sumPayment, sumReceipt, textBottom, textTop);
    }
    // The numeric id is mapped to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
