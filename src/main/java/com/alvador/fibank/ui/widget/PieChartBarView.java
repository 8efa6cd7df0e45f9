/*
 * A pie chart with up to three legend rows, each holding a colour bar, a formatted amount and a
 * caption. setAmounts writes the amounts both to the legend texts and to the chart, and when all
 * three are zero it replaces every bar with an empty pattern. setChartType picks the chart style
 * and legend colours and hides the third row for the two-part types. Both the empty pattern and
 * the colours set the bar background, so whichever of these runs last decides it; later non-zero
 * amounts do not bring the colours back. Tapping the first or second legend row asks the chart to
 * highlight a part.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvador.fibank.R;
import com.alvador.fibank.ui.views.PieChartView;
import com.alvador.fibank.util.FibUtilities;

public class PieChartBarView extends LinearLayout implements View.OnClickListener {
    /**
     * Indexes that updateLegendItem uses to tell which row's bar and amount to colour.
     */
    private static final int FIRST_LEGEND = 1;
    private static final int SECOND_LEGEND = 2;
    private static final int THIRD_LEGEND = 3;
    private final Context mContext;
    private PieChartView mPieChart;
    private View mFirstBar;
    private View mSecondBar;
    private View mThirdBar;
    private TextView mFirstAmount;
    private TextView mSecondAmount;
    private TextView mThirdAmount;
    private TextView mTextFirstAmount;
    private TextView mTextSecondAmount;
    private TextView mTextThirdAmount;
    private View mThirdLegendContainer;

    public PieChartBarView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public PieChartBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public PieChartBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    private void init() {
        if (mContext == null) return;

        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.graph_pie_chart, this, true);

        View firstLegend = findViewById(R.id.first_legend);
        firstLegend.setOnClickListener(this);
        mFirstBar = firstLegend.findViewById(R.id.bar);
        mFirstAmount = (TextView) firstLegend.findViewById(R.id.amount);
        mTextFirstAmount = (TextView) firstLegend.findViewById(R.id.text_amount);

        View secondLegend = findViewById(R.id.second_legend);
        secondLegend.setOnClickListener(this);
        mSecondBar = secondLegend.findViewById(R.id.bar);
        mSecondAmount = (TextView) secondLegend.findViewById(R.id.amount);
        mTextSecondAmount = (TextView) secondLegend.findViewById(R.id.text_amount);

        // The third row gets no click listener, so only the first two rows react to taps;
        // mThirdLegendContainer refers to this same view.
        View thirdLegend = findViewById(R.id.third_legend);
        mThirdBar = thirdLegend.findViewById(R.id.bar);
        mThirdAmount = (TextView) thirdLegend.findViewById(R.id.amount);
        mTextThirdAmount = (TextView) thirdLegend.findViewById(R.id.text_amount);
        mThirdLegendContainer = findViewById(R.id.third_legend);

        mPieChart = (PieChartView) findViewById(R.id.pie_chart);
    }

    public void setAmounts(double amount1, double amount2, String currency) {
        // Passes 0 as the third amount, so the third row still shows a zero amount in the
        // currency, even though the two-part chart types hide it.
        setAmounts(amount1, amount2, 0, currency);
    }

    public void setAmounts(double amount1, double amount2, double amount3, String currency) {
        mFirstAmount.setText(amountToString(amount1, currency));
        mSecondAmount.setText(amountToString(amount2, currency));
        mThirdAmount.setText(amountToString(amount3, currency));
        mPieChart.setFirstAmount(amount1);
        mPieChart.setSecondAmount(amount2);
        mPieChart.setThirdAmount(amount3);

        checkSumAmount(amount1, amount2, amount3);
    }

    public void setTextFirstBar(String amount) {
        mTextFirstAmount.setText(amount);
    }

    public void setTextSecondBar(String amount) {
        mTextSecondAmount.setText(amount);
    }

    public void setTextThirdBar(String amount) {
        mTextThirdAmount.setText(amount);
    }

    public void setTextCenter(String amount) {
        mPieChart.setTextCenter(amount);
    }

    public void setChartType(PieChartView.PieChartType type) {
        mPieChart.setChartType(type);
        switch (type) {
            case GreenRedPieChart:
                updateLegendItem(FIRST_LEGEND, R.color.bar_green_light, R.color.text_green);
                updateLegendItem(SECOND_LEGEND, R.color.bar_red_light, R.color.text_red);
                mThirdLegendContainer.setVisibility(GONE);
                break;
            case BluePieChart:
                updateLegendItem(FIRST_LEGEND, R.color.bar_blue_light_1, R.color.text_blue_light);
                updateLegendItem(SECOND_LEGEND, R.color.bar_blue_dark_1, R.color.text_blue_dark);
                mThirdLegendContainer.setVisibility(GONE);
                break;
            case TriplePieChart:
                updateLegendItem(FIRST_LEGEND, R.color.bar_red_light, R.color.text_red);
                updateLegendItem(SECOND_LEGEND, R.color.bar_pink_dark, R.color.text_red);
                updateLegendItem(THIRD_LEGEND, R.color.bar_pink_light, R.color.text_red);
                mThirdLegendContainer.setVisibility(VISIBLE);
                break;
        }
    }

    private void checkSumAmount(double amount1, double amount2, double amount3) {
        // Absolute values are summed so that 50 and -50 give 100 rather than 0; the empty pattern
        // is used only when all three amounts are exactly zero.
        double sum = Math.abs(amount1) + Math.abs(amount2) + Math.abs(amount3);
        if (sum == 0) {
            mFirstBar.setBackgroundResource(R.drawable.pattern_lines_empty);
            mSecondBar.setBackgroundResource(R.drawable.pattern_lines_empty);
            mThirdBar.setBackgroundResource(R.drawable.pattern_lines_empty);
        }
    }

    private void updateLegendItem(int index, int colorBar, int colorText) {
        int barColor = getResources().getColor(colorBar);
        int textColor = getResources().getColor(colorText);
        switch (index) {
            case FIRST_LEGEND:
                mFirstBar.setBackgroundColor(barColor);
                mFirstAmount.setTextColor(textColor);
                break;
            case SECOND_LEGEND:
                mSecondBar.setBackgroundColor(barColor);
                mSecondAmount.setTextColor(textColor);
                break;
            case THIRD_LEGEND:
                mThirdBar.setBackgroundColor(barColor);
                mThirdAmount.setTextColor(textColor);
                break;
        }
    }

    private String amountToString(double amount, String currency) {
        // The amount_ccy string receives the formatted amount and the currency as its two format
        // arguments.
        return mContext.getString(R.string.amount_ccy, FibUtilities.getAccountingFormatWithPrefix(amount), currency);
    }

    @Override
    public void onClick(View v) {
        PieChartView.PieChartPartSelected part;
        int id = v.getId();
        // Tapping the first legend row selects PieChartPartSelected.Second and the second row
        // selects First; any other id clears the selection with Nothing.
        if (id == R.id.first_legend) {
            part = PieChartView.PieChartPartSelected.Second;
        } else if (id == R.id.second_legend) {
            part = PieChartView.PieChartPartSelected.First;
        } else {
            part = PieChartView.PieChartPartSelected.Nothing;
        }

        mPieChart.updateChart(part);
    }
}
