/*
 * Binds the views of the accounts_open_graph layout to typed fields so callers can reach them
 * without doing their own lookups. Either inflate overload creates the layout and hands its root
 * to bind. bind looks up nine required children in a fixed order and wraps the three line views in
 * their own DividingHorizontalLineBinding. It builds the instance only once every lookup has
 * succeeded. A missing child stops the lookups and raises an exception naming that ID, and the
 * fields never change after construction.
 */
package com.alvador.fibank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.widget.GraphBarBlue;
import com.alvador.fibank.ui.widget.GraphBarRedGreeen;
import com.alvador.fibank.ui.widget.PieChartBarView;

public final class AccountsOpenGraphBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout root
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding made by DividingHorizontalLineBinding.bind, not the included view
   * itself; graphYearTurnoverLine and turnoverMonthLine work the same way.
   */
  @NonNull
  public final DividingHorizontalLineBinding creditLimitLine;

  @NonNull
  public final PieChartBarView creditLimt;

  @NonNull
  public final GraphBarBlue dayBalance;

  @NonNull
  public final PieChartBarView graphBlockAmt;

  @NonNull
  public final GraphBarRedGreeen graphWholeTurnover;

  @NonNull
  public final PieChartBarView graphYearTurnover;

  @NonNull
  public final DividingHorizontalLineBinding graphYearTurnoverLine;

  @NonNull
  public final PieChartBarView turnoverMonth;

  @NonNull
  public final DividingHorizontalLineBinding turnoverMonthLine;

  /**
   * Private, so instances come only from bind, which passes every argument only after its null
   * checks.
   */
  private AccountsOpenGraphBinding(@NonNull LinearLayout rootView,
      @NonNull DividingHorizontalLineBinding creditLimitLine,
      @NonNull PieChartBarView creditLimt, @NonNull GraphBarBlue dayBalance,
      @NonNull PieChartBarView graphBlockAmt, @NonNull GraphBarRedGreeen graphWholeTurnover,
      @NonNull PieChartBarView graphYearTurnover,
      @NonNull DividingHorizontalLineBinding graphYearTurnoverLine,
      @NonNull PieChartBarView turnoverMonth,
      @NonNull DividingHorizontalLineBinding turnoverMonthLine) {
    this.rootView = rootView;
    this.creditLimitLine = creditLimitLine;
    this.creditLimt = creditLimt;
    this.dayBalance = dayBalance;
    this.graphBlockAmt = graphBlockAmt;
    this.graphWholeTurnover = graphWholeTurnover;
    this.graphYearTurnover = graphYearTurnover;
    this.graphYearTurnoverLine = graphYearTurnoverLine;
    this.turnoverMonth = turnoverMonth;
    this.turnoverMonthLine = turnoverMonthLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountsOpenGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout attributes on the XML root are not turned into layout
    // params until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountsOpenGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params while inflate still
    // returns the layout root, which bind needs; with true it would return parent instead.
    View root = inflater.inflate(R.layout.accounts_open_graph, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountsOpenGraphBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Each lookup sets id before searching, so after a break id holds the first missing ID in
    // lookup order; for example, if credit_limt and day_balance are both absent, the message names
    // credit_limt.
    missingId: {
      id = R.id.credit_limit_line;
      View creditLimitLine = ViewBindings.findChildViewById(rootView, id);
      if (creditLimitLine == null) {
        break missingId;
      }
      // The included line view is wrapped in its own binding as soon as it is found, before the
      // next lookup runs.
      DividingHorizontalLineBinding binding_creditLimitLine = DividingHorizontalLineBinding.bind(creditLimitLine);

      id = R.id.credit_limt;
      PieChartBarView creditLimt = ViewBindings.findChildViewById(rootView, id);
      if (creditLimt == null) {
        break missingId;
      }

      id = R.id.day_balance;
      GraphBarBlue dayBalance = ViewBindings.findChildViewById(rootView, id);
      if (dayBalance == null) {
        break missingId;
      }

      id = R.id.graph_block_amt;
      PieChartBarView graphBlockAmt = ViewBindings.findChildViewById(rootView, id);
      if (graphBlockAmt == null) {
        break missingId;
      }

      id = R.id.graph_whole_turnover;
      GraphBarRedGreeen graphWholeTurnover = ViewBindings.findChildViewById(rootView, id);
      if (graphWholeTurnover == null) {
        break missingId;
      }

      id = R.id.graph_year_turnover;
      PieChartBarView graphYearTurnover = ViewBindings.findChildViewById(rootView, id);
      if (graphYearTurnover == null) {
        break missingId;
      }

      id = R.id.graph_year_turnover_line;
      View graphYearTurnoverLine = ViewBindings.findChildViewById(rootView, id);
      if (graphYearTurnoverLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_graphYearTurnoverLine = DividingHorizontalLineBinding.bind(graphYearTurnoverLine);

      id = R.id.turnover_month;
      PieChartBarView turnoverMonth = ViewBindings.findChildViewById(rootView, id);
      if (turnoverMonth == null) {
        break missingId;
      }

      id = R.id.turnover_month_line;
      View turnoverMonthLine = ViewBindings.findChildViewById(rootView, id);
      if (turnoverMonthLine == null) {
        break missingId;
      }
      DividingHorizontalLineBinding binding_turnoverMonthLine = DividingHorizontalLineBinding.bind(turnoverMonthLine);

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new AccountsOpenGraphBinding((LinearLayout) rootView, binding_creditLimitLine,
          creditLimt, dayBalance, graphBlockAmt, graphWholeTurnover, graphYearTurnover,
          binding_graphYearTurnoverLine, turnoverMonth, binding_turnoverMonthLine);
    }
    // getResourceName turns the integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
