/*
 * Draws a ring gauge: a full disc in bgpaint, a wedge in paint sweeping clockwise from the top by
 * percentage, then an inner disc in paintInside that hollows both into a ring, with the
 * whole-number percentage near the middle in bgpaint's color. The color setters recolor their
 * Paint at once; no setter requests a redraw.
 */
package com.alvador.fibank.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvador.fibank.R;

public class PercentView extends View {

    private Paint paint;
    private Paint bgpaint;
    private Paint paintInside;
    private RectF rect;
    private RectF rectInside;
    /**
     * Stored as a fraction from 0 to 1; setPercentage divides its 0 to 100 argument by 100.
     */
    private float percentage = 0.7f;
    /**
     * Divisor of the width that gives the ring thickness: width 600 and 20 give a 30-pixel ring,
     * and zero makes onDraw's integer division throw ArithmeticException.
     */
    private int chartEmptySpace = 20;
    private int textSize = 100;
    private int paintId = R.color.green;
    private int bgPaintId = R.color.blue;
    private int paintInsideId = R.color.white;


    public PercentView(Context context) {
        super(context);
        init();
    }

    public PercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(getContext().getResources().getColor(paintId));
        paint.setAntiAlias(true);

        bgpaint = new Paint();
        bgpaint.setColor(getContext().getResources().getColor(bgPaintId));
        bgpaint.setAntiAlias(true);
        bgpaint.setStyle(Paint.Style.FILL);


        paintInside = new Paint();
        paintInside.setColor(getContext().getResources().getColor(paintInsideId));
        paintInside.setAntiAlias(true);
        paintInside.setStyle(Paint.Style.FILL);

        rect = new RectF();
        rectInside = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int correction = 0;

        int width = getWidth();
        // The square has side getWidth(), so the view's height is not used.
        rect.set(
                correction,
                correction,
                correction + width,
                correction + width);
        rectInside.set(
                rect.left + width / chartEmptySpace,
                rect.top + width / chartEmptySpace,
                rect.right - width / chartEmptySpace,
                rect.bottom - width / chartEmptySpace);

        canvas.drawArc(rect, -90, 360, true, bgpaint);

        // A zero percentage skips the wedge and leaves the whole ring in the background color; 0.7
        // sweeps 252 degrees.
        if(percentage != 0){
            canvas.drawArc(rect, -90, percentage * 360, true, paint);
        }

        canvas.drawArc(rectInside, -90, 360, true, paintInside);

        float y = (rect.bottom - rect.top) / 2;
        // x moves left by half the text size as a rough centering, and the middle serves as the
        // baseline; the value truncates, 0.7 giving "70%".
        float x = (rect.right - rect.left) / 2 - textSize / 2;

        // The size is applied to bgpaint on each draw, so setTextSize takes effect on the next
        // draw.
        bgpaint.setTextSize(textSize);

        canvas.drawText(((int) (percentage * 100) + "" + "%"), x, y, bgpaint);

    }

    public void setPercentage(float percentage) {
        this.percentage = percentage/100;
    }

    public void setChartEmptySpace(int chartEmptySpace) {
        this.chartEmptySpace = chartEmptySpace;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setPaintId(int id){
        this.paintId = id;
        paint.setColor(getContext().getResources().getColor(paintId));
    }

    public void setBgPaintId(int id) {
        this.bgPaintId = id;
        bgpaint.setColor(getContext().getResources().getColor(bgPaintId));
    }

    public void setPaintInsideId(int id) {
        this.paintInsideId = id;
        paintInside.setColor(getContext().getResources().getColor(paintInsideId));
    }

}
