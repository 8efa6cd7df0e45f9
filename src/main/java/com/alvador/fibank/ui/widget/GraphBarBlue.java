package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvador.fibank.R;
import com.alvador.fibank.databinding.GraphBarBlueBinding;
import com.alvador.fibank.util.FibUtilities;

/**
 * Two horizontal bars comparing two amounts, e.g. the balance before and after a transaction. Each
 * bar's length is its amount relative to the larger of the two; a negative amount is drawn with the
 * negative bar. The plus or minus icon tells whether the second amount grew or shrank.
 */
public class GraphBarBlue extends RelativeLayout {

    private GraphBarBlueBinding binding;

    public GraphBarBlue(Context context) {
        super(context);
        init();
    }

    public GraphBarBlue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = GraphBarBlueBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setAmounts(double top, double bottom, String currency) {
        binding.amountTop.setText(amountToString(top, currency));
        binding.amountBottom.setText(amountToString(bottom, currency));
        double max = Math.max(Math.abs(top), Math.abs(bottom));
        setBar(binding.barTopPositive, binding.barTopNegative, top, max);
        setBar(binding.barBottomPositive, binding.barBottomNegative, bottom, max);
        binding.icPlus.setVisibility(bottom >= top ? VISIBLE : GONE);
        binding.icMinus.setVisibility(bottom < top ? VISIBLE : GONE);
    }

    public void setTexts(String top, String bottom) {
        binding.textTop.setText(top);
        binding.textBottom.setText(bottom);
    }

    private void setBar(View positive, View negative, double amount, double max) {
        View shown = amount < 0 ? negative : positive;
        (amount < 0 ? positive : negative).setVisibility(GONE);
        shown.setVisibility(VISIBLE);
        double fraction = max == 0 ? 0 : Math.abs(amount) / max;
        post(() -> {
            shown.getLayoutParams().width = (int) (binding.barLayout.getWidth() * fraction);
            shown.requestLayout();
        });
    }

    private String amountToString(double amount, String currency) {
        return getContext().getString(R.string.amount_ccy, FibUtilities.getAccountingFormatWithPrefix(amount), currency);
    }
}
