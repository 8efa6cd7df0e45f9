/*
 * Draws a circular gauge on a Canvas by layering filled arcs: an optional thin outer outline
 * wedge, a full bar ring, and a highlighted advanced segment that starts at the top and sweeps
 * clockwise by percentageAdvBar, with the whole-number percentage written near the middle.
 * setPercentageAdvBar sets the two complementary fractions. The color setters recolor the shared
 * Paint objects at once, and onDraw recomputes six nested rectangles from the current width on
 * each pass. When both fractions are zero and the empty graph is enabled, a faint bitmap-pattern
 * circle replaces the gauge. Setters only store values and do not request a redraw.
 */
package com.alvador.fibank.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.alvador.fibank.R;

public class AdvancedPercentViewWithOutline extends View {

    private Paint paintAdvBar;
    private Paint paintBar;
    private Paint paintInside;
    private Paint textPaint;
    private RectF rect, rectWhiteOutline, rectBar, rectBigWhite, rectMediumWhite, rectInside;
    /**
     * Fraction of the circle, 0 to 1, covered by the advanced segment; percentageBar holds its
     * complement, and both are zero after setPercentageAdvBar receives a zero.
     */
    private float percentageAdvBar = 0.6f;
    private float percentageBar = 1.0f - percentageAdvBar;
    /**
     * barSize and advBarSize are divisors of the view width, not pixel sizes: each ring edge sits
     * width / divisor inside the outer square, so a larger value gives a smaller inset, and zero
     * makes onDraw's integer division throw ArithmeticException. For width 600 the insets are 10
     * (whiteOutline 60), 30 (barSize), 60 (barSizeWhite 10), 100 (advBarSize) and 200 (whiteSize
     * 3).
     */
    private int barSize = 20;
    private int advBarSize = 6;
    /**
     * These three are fixed once, from the starting barSize and advBarSize, when the object is
     * created, so seBarSize and setAdvBarSize do not move the outline, the inner white ring or the
     * innermost cover.
     */
    private final int whiteOutline = 3 * barSize;
    private final int whiteSize = advBarSize/2;
    private final int barSizeWhite = barSize/2;
    private int textSize = 100;

    /**
     * Resource ids are resolved into paints in init(), which runs from the constructors, and again
     * by setPaintId, setBgPaintId and setPaintInsideId. textPaint is never drawn with: the
     * percentage text uses paintAdvBar.
     */
    private int paintId = R.color.red;
    private int bgPaintId = R.color.green;
    private int paintInsideId = R.color.white;
    private int textPaintId = R.color.black;
    private int imageId = R.drawable.lines;
    private boolean advBarOutline = true;
    private boolean emptyGraphEnabled = true;
    private boolean noOutline = false;


    public AdvancedPercentViewWithOutline(Context context) {
        super(context);
        init();
    }

    public AdvancedPercentViewWithOutline(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedPercentViewWithOutline(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paintAdvBar = new Paint();
        paintAdvBar.setColor(getContext().getResources().getColor(bgPaintId));
        paintAdvBar.setAntiAlias(true);

        paintBar = new Paint();
        paintBar.setColor(getContext().getResources().getColor(paintId));
        paintBar.setAntiAlias(true);
        paintBar.setStyle(Paint.Style.FILL);

        paintInside = new Paint();
        paintInside.setColor(getContext().getResources().getColor(paintInsideId));
        paintInside.setAntiAlias(true);
        paintInside.setStyle(Paint.Style.FILL);

        textPaint = new Paint();
        textPaint.setColor(getContext().getResources().getColor(textPaintId));
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);

        rect = new RectF();
        rectWhiteOutline = new RectF();
        rectBigWhite = new RectF();
        rectMediumWhite = new RectF();
        rectInside = new RectF();
        rectBar = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both fractions are zero only after setPercentageAdvBar got a zero; with the empty graph
        // disabled, the rings are drawn with no advanced segment and the text reads "0%".
        if(percentageAdvBar == 0.0f && percentageBar == 0.0f && emptyGraphEnabled){
            showEmptyGraph(canvas);
            return;
        }

        int correction = 0;

        // Every rectangle is a square of side getWidth(), so the view's height plays no part in
        // the layout.
        int width = getWidth();

        // Setting normal outside rect with no outline
        rect.set(
                correction,
                correction,
                correction + width,
                correction + width);

        // Setting right side of the white outline
        rectWhiteOutline.set(
                rect.left + width / whiteOutline,
                rect.top + width / whiteOutline,
                rect.right - width / whiteOutline,
                rect.bottom - width / whiteOutline);

        // Setting right side of the advanced_bar
        rectBar.set(
                rect.left + width / barSize,
                rect.top + width / barSize,
                rect.right - width / barSize,
                rect.bottom - width / barSize);

        // Setting width of the internal white part
        rectBigWhite.set(
                rect.left + width / barSizeWhite,
                rect.top + width / barSizeWhite,
                rect.right - width / barSizeWhite,
                rect.bottom - width / barSizeWhite);

        // Setting width of the medium white part, used to overshadow the advanced bar
        rectMediumWhite.set(
                rect.left + width / advBarSize,
                rect.top + width / advBarSize,
                rect.right - width / advBarSize,
                rect.bottom - width / advBarSize);

        // Setting width of the inside part
        rectInside.set(
                rect.left + width / whiteSize,
                rect.top + width / whiteSize,
                rect.right - width / whiteSize,
                rect.bottom - width / whiteSize);

        // Drawing inside part
        canvas.drawArc(rect, -90, 360, true, paintInside);

        // Drawing advanced bar
        if (advBarOutline && !noOutline) {
            // The outline wedge is drawn on the full square and then mostly covered by the
            // rectWhiteOutline disc, leaving a rim width / 60 thick. It is drawn in paintAdvBar
            // over the segment's angle, or in paintBar over the remaining angle when advBarOutline
            // is false; noOutline suppresses both.
            canvas.drawArc(rect, -90, percentageAdvBar * 360, true, paintAdvBar);
        } else if (!advBarOutline && !noOutline) {
            canvas.drawArc(rect, percentageAdvBar * 360 - 90, percentageBar * 360, true, paintBar);
        }
        // Drawing right outer outline part
        canvas.drawArc(rectWhiteOutline, -90, 360, true, paintInside);
        // Drawing main advanced bar
        canvas.drawArc(rectBar, -90, 360, true, paintBar);
        // Drawing internal part
        canvas.drawArc(rectBigWhite, -90, 360, true, paintInside);

        // The gradient shader stays on paintAdvBar, so the segment and text below use a vertical
        // dark-gray-to-green gradient instead of the bgPaintId color, and from the second draw on
        // the outline wedge does too.
        paintAdvBar.setShader(new LinearGradient(0, 0, 0, getWidth(), Color.DKGRAY,
                Color.GREEN, Shader.TileMode.MIRROR));

        if (percentageAdvBar != 0) {
            // Cuts the segment out of the bar ring in layers: a background wedge opens a gap from
            // 4 degrees before the top to 3.2 degrees past the segment's end (0.02 of a turn is
            // 7.2 degrees), the segment is filled, the medium wedge hollows it from 4 degrees
            // after its start to 3.2 before its end, and the inside wedge clears the center,
            // leaving end ticks that reach in to width / 3. For 0.6: gap -94 to 129.2, segment -90
            // to 126, hollow -86 to 122.8.
            canvas.drawArc(rectBar, -94, (percentageAdvBar + 0.02f) * 360, true, paintInside);
            canvas.drawArc(rectBar, -90, percentageAdvBar * 360, true, paintAdvBar);
            canvas.drawArc(rectMediumWhite, -86, (percentageAdvBar - 0.02f) * 360, true, paintInside);
            canvas.drawArc(rectInside, -90, (percentageAdvBar + 0.02f) * 360, true, paintInside);
        }

        // The text uses paintAdvBar and so carries the gradient; x moves left by half the text
        // size as a rough centering, the square's middle is the baseline, and the fraction
        // truncates, 0.6 giving "60%".
        paintAdvBar.setTextSize(textSize);
        float y = (rect.bottom - rect.top) / 2;
        float x = (rect.right - rect.left) / 2 - textSize / 2;
        canvas.drawText(((int) (percentageAdvBar * 100) + "" + "%"), x, y, paintAdvBar);
    }

    public void showEmptyGraph(Canvas canvas) {
        // The pattern is decoded from imageId on every call, mirror-tiled, and painted at alpha 11
        // of 255 as a circle of radius width / 2; unlike onDraw, this uses the height for the
        // center.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), imageId);
        BitmapShader mPatternShader = new BitmapShader(bitmap, Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);
        Paint paint = new Paint();
        paint.setShader(mPatternShader);
        paint.setAlpha(11);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2, paint);
    }

    /**
     * Both values are on a 0 to 100 scale, but only the first sets the segment, and the second is
     * tested only for zero: (45, 80) gives 0.45 and 0.55, while a zero in either argument zeroes
     * both fractions and selects the empty graph.
     */
    public void setPercentageAdvBar(float advPercentage, float percentage) {
        if (advPercentage == 0 || percentage == 0) {
            percentageAdvBar = 0.0f;
            percentageBar = 0.0f;
        } else {
            percentageAdvBar = advPercentage / 100;
            percentageBar = 1 - percentageAdvBar;
        }
    }

    /**
     * Changes only the bar ring's inset, width / barSize, from the next draw on.
     */
    public void seBarSize(int barSize) {
        this.barSize = barSize;
    }

    public void setAdvBarSize(int advBarSize) {
        this.advBarSize = advBarSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * The color setters recolor the existing Paint at once; paintAdvBar's color is later
     * overridden by its gradient shader while drawing.
     */
    public void setPaintId(int id) {
        this.paintId = id;
        paintBar.setColor(getContext().getResources().getColor(paintId));
    }

    public void setBgPaintId(int id) {
        this.bgPaintId = id;
        paintAdvBar.setColor(getContext().getResources().getColor(bgPaintId));
    }

    public void setPaintInsideId(int id) {
        this.paintInsideId = id;
        paintInside.setColor(getContext().getResources().getColor(paintInsideId));
    }

    public void setImageId(int id) {
        this.imageId = id;
    }

    /**
     * Only stores the id; textPaint keeps the color resolved during construction.
     */
    public void setTextPaintId(int id) {
        this.textPaintId = id;
    }

    public void setIsAdvBarOutline(boolean advBarOutline) {
        this.advBarOutline = advBarOutline;
    }

    /**
     * When true, neither outline wedge is drawn, and the outer rim stays in paintInside's color.
     */
    public void setHasNoOutline(boolean outline) {this.noOutline = outline;}

    public void setIsEmptyGraphEnabled(boolean graphEnabled) {this.emptyGraphEnabled = graphEnabled;}

}
