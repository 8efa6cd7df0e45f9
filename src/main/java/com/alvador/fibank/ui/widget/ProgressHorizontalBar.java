/*
 * Draws a horizontal progress bar with two filled strips that span a fraction of a background
 * strip, plus a percentage label and a free text line. setRate stores the fraction and sets the
 * label. The strips are resized only inside onDraw, from the background's measured width at that
 * moment.
 */
package com.alvador.fibank.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvador.fibank.R;

public class ProgressHorizontalBar extends LinearLayout {

    private final Context mContext;
    private View mRateTop;
    private View mRateBottom;
    private TextView mRate;
    private TextView mPrgs;
    /**
     * Fraction of the full width, where 1 means full; the bar starts full until setRate is called.
     */
    private float rate = 1;

    public ProgressHorizontalBar(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ProgressHorizontalBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        mContext = context;
        init();
    }

    public ProgressHorizontalBar(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        mContext = context;
        init();
    }

    public void setRate(float rate) {
        // The fraction is scaled to a whole percent by truncation: 0.456 gives 45, which becomes
        // the format string's argument.
        String rateS = String.format(getResources().getString(R.string.progr_bar_rate), (int) (100 * rate));
        mRate.setText(rateS);
        // Nothing here forces a redraw, so the strips pick up the new fraction on the next onDraw.
        this.rate = rate;
    }

    public void setText(String text) {
        // Skips setText when the text is unchanged, avoiding redundant updates.
        if (!mPrgs.getText().equals(text)) {
            mPrgs.setText(text);
        }
    }

    private void init() {
        if (mContext == null) {
            return;
        }
        // LinearLayout skips onDraw by default; without this the strip widths would never be
        // updated.
        setWillNotDraw(false);

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.pmt_progress_bar, this, true);
        mRateTop = findViewById(R.id.prbarr_rate_top);
        mRateBottom = findViewById(R.id.prbarr_rate_bottom);
        mRate = findViewById(R.id.prbarr_rate_text);
        mPrgs = findViewById(R.id.progress_text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Read at draw time because the width is only known after layout.
        int barWidth = findViewById(R.id.prbarr_bckgr).getWidth();

        updateBarWidth(mRateTop, this.rate, barWidth);
        updateBarWidth(mRateBottom, this.rate, barWidth);
    }

    private void updateBarWidth(View bar, double rate, int barwidth) {
        ViewGroup.LayoutParams p = bar.getLayoutParams();
        // Laid out again only when the width changes: setLayoutParams on every draw asks for a layout on every frame.
        if (p.width == (int) (barwidth * rate)) return;
        // Truncates: a width of 300 and a rate of 0.456 give 136 pixels.
        p.width = (int) (barwidth * rate);
        bar.setLayoutParams(p);
    }

    private int dpToPixel(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
