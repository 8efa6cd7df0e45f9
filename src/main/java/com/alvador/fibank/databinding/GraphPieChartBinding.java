/*
 * Binds the graph_pie_chart layout: a PieChartView and three included legend items under a
 * LinearLayout root. bind finds each by id and wraps every legend view in its own
 * PieChartLegendItemBinding. It constructs this object only when all four were found; otherwise it
 * throws a NullPointerException naming the missing id. The inflate methods inflate the layout and
 * hand its root to bind.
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
import com.alvador.fibank.ui.views.PieChartView;

public final class GraphPieChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three legends are separate bindings of the same item layout, each bound to its own
   * included view.
   */
  @NonNull
  public final PieChartLegendItemBinding firstLegend;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final PieChartLegendItemBinding secondLegend;

  @NonNull
  public final PieChartLegendItemBinding thirdLegend;

  private GraphPieChartBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartLegendItemBinding firstLegend, @NonNull PieChartView pieChart,
      @NonNull PieChartLegendItemBinding secondLegend,
      @NonNull PieChartLegendItemBinding thirdLegend) {
    this.rootView = rootView;
    this.firstLegend = firstLegend;
    this.pieChart = pieChart;
    this.secondLegend = secondLegend;
    this.thirdLegend = thirdLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphPieChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphPieChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the LinearLayout root that bind expects; with
    // attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.graph_pie_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphPieChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break skips to the throw with id still set to the lookup that failed. Any legends bound
    // before that point are discarded.
    missingId: {
      id = R.id.first_legend;
      View firstLegend = ViewBindings.findChildViewById(rootView, id);
      if (firstLegend == null) {
        break missingId;
      }
      PieChartLegendItemBinding binding_firstLegend = PieChartLegendItemBinding.bind(firstLegend);

      id = R.id.pie_chart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.second_legend;
      View secondLegend = ViewBindings.findChildViewById(rootView, id);
      if (secondLegend == null) {
        break missingId;
      }
      PieChartLegendItemBinding binding_secondLegend = PieChartLegendItemBinding.bind(secondLegend);

      id = R.id.third_legend;
      View thirdLegend = ViewBindings.findChildViewById(rootView, id);
      if (thirdLegend == null) {
        break missingId;
      }
      PieChartLegendItemBinding binding_thirdLegend = PieChartLegendItemBinding.bind(thirdLegend);

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new GraphPieChartBinding((LinearLayout) rootView, binding_firstLegend, pieChart,
          binding_secondLegend, binding_thirdLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
