/*
 * Holds typed references to the views of the graph_bar_blue layout: amount and label texts, plus
 * and minus icons, several plain View bars and squares, and two included dividers. bind finds each
 * required view by id in the order the fields are declared and wraps both dividers in
 * DividingHorizontalLineBinding objects. Only then does it build the binding, so every public
 * field is non-null. Either inflate method creates the layout and feeds its RelativeLayout root to
 * bind.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;

public final class GraphBarBlueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountBottom;

  @NonNull
  public final TextView amountTop;

  /**
   * The bars and squares are typed as plain View, so only View methods such as visibility or
   * layout params are available on them without a cast.
   */
  @NonNull
  public final View barBottomNegative;

  @NonNull
  public final View barBottomPositive;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final View barTopNegative;

  @NonNull
  public final View barTopPositive;

  /**
   * firstLine and secondLine are bindings of the same included layout, each bound separately to
   * its own view, so they hold distinct child views.
   */
  @NonNull
  public final DividingHorizontalLineBinding firstLine;

  @NonNull
  public final ImageView icMinus;

  @NonNull
  public final ImageView icPlus;

  @NonNull
  public final DividingHorizontalLineBinding secondLine;

  @NonNull
  public final View sqrBottom;

  @NonNull
  public final View sqrTop;

  @NonNull
  public final TextView textBottom;

  @NonNull
  public final TextView textTop;

  /**
   * Private: bind is the only caller, and it passes only values that passed its null checks.
   */
  private GraphBarBlueBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountBottom,
      @NonNull TextView amountTop, @NonNull View barBottomNegative, @NonNull View barBottomPositive,
      @NonNull LinearLayout barLayout, @NonNull View barTopNegative,
      @NonNull View barTopPositive, @NonNull DividingHorizontalLineBinding firstLine,
      @NonNull ImageView icMinus, @NonNull ImageView icPlus,
      @NonNull DividingHorizontalLineBinding secondLine, @NonNull View sqrBottom,
      @NonNull View sqrTop, @NonNull TextView textBottom, @NonNull TextView textTop) {
    this.rootView = rootView;
    this.amountBottom = amountBottom;
    this.amountTop = amountTop;
    this.barBottomNegative = barBottomNegative;
    this.barBottomPositive = barBottomPositive;
    this.barLayout = barLayout;
    this.barTopNegative = barTopNegative;
    this.barTopPositive = barTopPositive;
    this.firstLine = firstLine;
    this.icMinus = icMinus;
    this.icPlus = icPlus;
    this.secondLine = secondLine;
    this.sqrBottom = sqrBottom;
    this.sqrTop = sqrTop;
    this.textBottom = textBottom;
    this.textTop = textTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphBarBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphBarBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the call returns the RelativeLayout root rather than the
    // parent. When attachToParent is true the root is added afterwards, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.graph_bar_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphBarBlueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block turns every failed lookup into a jump to the throw below, and because id
    // is assigned before each lookup it still holds the failing id there. Lookups stop at the
    // first missing view: with amount_top and text_top both absent, the message names amount_top.
    missingId: {
      id = R.id.amount_bottom;
      TextView amountBottom = ViewBindings.findChildViewById(rootView, id);
      if (amountBottom == null) {
        break missingId;
      }

      id = R.id.amount_top;
      TextView amountTop = ViewBindings.findChildViewById(rootView, id);
      if (amountTop == null) {
        break missingId;
      }

      id = R.id.bar_bottom_negative;
      View barBottomNegative = ViewBindings.findChildViewById(rootView, id);
      if (barBottomNegative == null) {
        break missingId;
      }

      id = R.id.bar_bottom_positive;
      View barBottomPositive = ViewBindings.findChildViewById(rootView, id);
      if (barBottomPositive == null) {
        break missingId;
      }

      id = R.id.bar_layout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.bar_top_negative;
      View barTopNegative = ViewBindings.findChildViewById(rootView, id);
      if (barTopNegative == null) {
        break missingId;
      }

      id = R.id.bar_top_positive;
      View barTopPositive = ViewBindings.findChildViewById(rootView, id);
      if (barTopPositive == null) {
        break missingId;
      }

      id = R.id.first_line;
      View firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }
      // Only the divider's root is found by id here; its inner views are resolved by
      // DividingHorizontalLineBinding.bind.
      DividingHorizontalLineBinding binding_firstLine = DividingHorizontalLineBinding.bind(firstLine);

      id = R.id.ic_minus;
      ImageView icMinus = ViewBindings.findChildViewById(rootView, id);
      if (icMinus == null) {
        break missingId;
      }

      id = R.id.ic_plus;
      ImageView icPlus = ViewBindings.findChildViewById(rootView, id);
      if (icPlus == null) {
        break missingId;
      }

      id = R.id.second_line;
      View secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }
      // The second divider gets the same handling, applied to the second_line view.
      DividingHorizontalLineBinding binding_secondLine = DividingHorizontalLineBinding.bind(secondLine);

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

      // Reached only if all fifteen lookups succeeded; the cast throws ClassCastException unless
      // the root is a RelativeLayout.
      return new GraphBarBlueBinding((RelativeLayout) rootView, amountBottom, amountTop,
          barBottomNegative, barBottomPositive, barLayout, barTopNegative, barTopPositive,
          binding_firstLine, icMinus, icPlus, binding_secondLine, sqrBottom, sqrTop, textBottom,
          textTop);
    }
    // The numeric id is converted to its resource name so the NullPointerException message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
