package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvador.fibank.R;
import com.alvador.fibank.databinding.GraphBarRedGreenBinding;
import com.alvador.fibank.util.FibUtilities;

/**
 * Two bars comparing receipts (top, green) with payments (bottom, red); each bar's length is its
 * amount relative to the larger of the two.
 */
public class GraphBarRedGreeen extends RelativeLayout {

    private GraphBarRedGreenBinding binding;

    public GraphBarRedGreeen(Context context) {
        super(context);
        init();
    }

    public GraphBarRedGreeen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = GraphBarRedGreenBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setAmounts(double receipt, double payment, String currency) {
        binding.sumReceipt.setText(amountToString(receipt, currency));
        binding.sumPayment.setText(amountToString(payment, currency));
        double max = Math.max(Math.abs(receipt), Math.abs(payment));
        setBar(binding.barTop, receipt, max);
        setBar(binding.barBottom, payment, max);
    }

    public void setTexts(String top, String bottom) {
        binding.textTop.setText(top);
        binding.textBottom.setText(bottom);
    }

    private void setBar(View bar, double amount, double max) {
        double fraction = max == 0 ? 0 : Math.abs(amount) / max;
        post(() -> {
            bar.getLayoutParams().width = (int) (getWidth() * fraction);
            bar.requestLayout();
        });
    }

    private String amountToString(double amount, String currency) {
        return getContext().getString(R.string.amount_ccy, FibUtilities.getAccountingFormatWithPrefix(amount), currency);
    }
}
