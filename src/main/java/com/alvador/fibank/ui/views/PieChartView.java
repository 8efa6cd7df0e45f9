/*
 * Draws one of three ring-style pie charts from up to three amounts, or a patterned empty disc
 * when all three are zero. onDraw picks a branch from chartType and builds each ring through
 * drawArc, which fills a wedge and then covers the center with a full background disc. Each call
 * therefore erases whatever earlier calls drew inside its inner edge, and the order of calls
 * decides what stays visible. updateChart and setSelectedPart store the highlighted part and
 * redraw; the other setters only store values. A First or Second selection with no chartType set
 * makes getTextCenter throw, since it switches on a null enum.
 */
package com.alvador.fibank.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.alvador.fibank.R;

public class PieChartView extends View
{
    /**
     * Decoded by drawEmptyArc on its first call and reused afterwards.
     */
    private Bitmap      bitmapEmptyGraphPattern;
    /**
     * Stored upper-cased; line breaks in it are rendered by drawText as stacked lines.
     */
    private String      textCenter;
    private PieChartPartSelected partSelected;
    private PieChartType chartType;

    /**
     * Only the ratios between these amounts matter, and negatives count by magnitude; all three at
     * zero select the empty chart.
     */
    private double      firstAmount  = 0;
    private double      secondAmount = 0;
    private double      thirdAmount  = 0;
    /**
     * Holds a resolved color value rather than a resource id, which is why drawArc and
     * drawEmptyArc pass it straight to setColor.
     */
    private int backgroundColorId;

    public PieChartView(Context context) {
        super(context);

        partSelected = PieChartPartSelected.Nothing;

        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);

        partSelected = PieChartPartSelected.Nothing;

        init();
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        partSelected = PieChartPartSelected.Nothing;

        init();
    }

    /**
     * Returns true for every event, so the view consumes each touch and receives the rest of the
     * gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                Point point = new Point((int)event.getX(), (int)event.getY());
                break;
        }

        return true;
    }

    public void setChartType(PieChartType chartType){
        this.chartType = chartType;
    }

    public void setFirstAmount(double amount){
        firstAmount = amount;
    }

    public void setSecondAmount(double amount) {
        secondAmount = amount;
    }

    public void setThirdAmount(double amount){
        thirdAmount  = amount;
    }

    /**
     * A null argument is ignored, and the previous text is kept.
     */
    public void setTextCenter(String textCenter){
        if (textCenter != null)
            this.textCenter = textCenter.toUpperCase();
    }

    public void setSelectedPart(PieChartPartSelected part){
        updateChart(part);
    }
    /**
     * Stores the selection and calls invalidate, so unlike the other setters this one redraws.
     */
    public void updateChart(PieChartPartSelected part) {
        this.partSelected = part;

        invalidate();
    }

    /**
     * With Nothing selected this is textCenter, or an empty string. With First or Second on the
     * two-part charts it is the truncated share of the arc drawn for that part: first 30 and
     * second 70 give "70%" for First and "30%" for Second. The triple chart falls through to "0%".
     */
    private String getTextCenter(){
        switch (partSelected){
            case First:
                switch(chartType){
                    case GreenRedPieChart:
                        return (int)(getPercentageSum(secondAmount, firstAmount) * 100) + "%";
                    case BluePieChart:
                        return (int)(getPercentageSum(secondAmount, firstAmount) * 100) + "%";
                    case TriplePieChart:
                        break;
                }
                break;
            case Second:
                switch(chartType){
                    case GreenRedPieChart:
                        return (int)(getPercentageSum(firstAmount, secondAmount) * 100) + "%";
                    case BluePieChart:
                        return (int)(getPercentageSum(firstAmount, secondAmount) * 100) + "%";
                    case TriplePieChart:
                        break;
                }
                break;
            case Nothing:
                return (textCenter == null ? "" : textCenter);
        }

        return "0%";
    }

    /**
     * Returns the first argument's share of the summed magnitudes; both zero return 0 instead of
     * dividing 0 by 0, and (-30, 70) gives 0.3.
     */
    private double getPercentageSum(double firstAmount, double secondAmount){
        if(firstAmount == 0 && secondAmount == 0)
            return 0.0;

        return Math.abs(firstAmount) / (Math.abs(firstAmount) + Math.abs(secondAmount));
    }
    /**
     * Ratio of magnitudes with no upper bound: (50, 200) gives 0.25, a 90-degree sweep, while a
     * zero divisor returns 0, a zero sweep.
     */
    private double getPercentage(double totalAmount, double amountToCompare){
        if(amountToCompare == 0)
            return 0.0;

        return Math.abs(totalAmount) / Math.abs(amountToCompare);
    }

    private void init() {
        backgroundColorId  = getContext().getResources().getColor(R.color.bckgr_white);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The empty state still draws center text, which for a First or Second selection on a
        // two-part chart comes out "0%".
        if(firstAmount == 0 && secondAmount == 0 && thirdAmount == 0) {
            drawEmptyArc(canvas);
            drawText(canvas, getTextCenter(), R.color.text_title, 16);
        }
        else {
            // If chartType is null, no branch runs and nothing is drawn for non-zero amounts.
            if (chartType == PieChartType.GreenRedPieChart) {
                float percentage = (float)(getPercentageSum(secondAmount, firstAmount));
                // percentage is the red arc's share. With first 30 and second 70 it is 0.7, so
                // rotation is -90 - 252 + 4 = -338 and sweep1 is 244, putting red from 22 to 266
                // degrees. Green runs from the top for 108 degrees to 18, which leaves 4-degree
                // gaps on both sides.
                float rotation = -90 - percentage*360 + 4;
                float sweep1 = percentage*360 - 8;
                float sweep2 = 360 - percentage*360;

                // The selected part first gets a wedge on the full square hollowed at 2 dp; it
                // survives as a thin outer rim because the rings below start 7 dp in.
                if(partSelected == PieChartPartSelected.First){
                    drawArc(canvas, 2, 0, rotation, percentage*360 - 8, R.color.graph_red_fill, 0, 0);
                }else if(partSelected == PieChartPartSelected.Second){
                    drawArc(canvas, 2, 0, -90, 360 - percentage*360, R.color.graph_green_fill, 0, 0);
                }

                // The red ring is 8 dp thick and the green 16 dp, both from 7 dp in. Green is
                // drawn second, and its background disc starts 23 dp in, so it does not reach the
                // red ring.
                drawArc(canvas, 8, 7, rotation, sweep1, R.color.graph_red_fill, 0, 0);
                drawArc(canvas, 16, 7, -90, sweep2, R.color.graph_green_fill, 0, 0);

                // size is a pixel count used as an angle, so each end mark sweeps as many degrees
                // as one dp has pixels, 2 at density 2. The second mark ends exactly where green
                // ends, and both reach 31 dp in, 8 dp deeper than the green ring.
                int size = dpToPixel(1);

                drawArc(canvas, 24, 7, -90, size, R.color.graph_green_line, 0, 0);
                drawArc(canvas, 24, 7, -90 + sweep2 - size, size, R.color.graph_green_line, 0, 0);

                drawText(canvas, getTextCenter(), R.color.text_title, 16);
            } else if(chartType == PieChartType.BluePieChart) {
                // Same split as the green-red chart but without gaps: the dark arc ends at the
                // top, where the light arc starts, and both rings are 16 dp thick from 7 dp in.
                // strokeWidth is 0, so the border color ids have no effect.
                float percentage        = (float) getPercentageSum(secondAmount, firstAmount);
                float firstArcRotation  = -90 - percentage * 360;
                float firstArcSweep     = percentage * 360;
                float secondArcSweep    = 360 - firstArcSweep;

                if(partSelected == PieChartPartSelected.First){
                    drawArc(canvas, 2, 0, firstArcRotation, firstArcSweep, R.color.graph_blue_dark_fill, 0, 0);
                } else if(partSelected == PieChartPartSelected.Second){
                    drawArc(canvas, 2, 0, -90, secondArcSweep, R.color.graph_blue_light_fill, 0, 0);
                }

                drawArc(canvas, 16, 7, firstArcRotation, firstArcSweep, R.color.graph_blue_dark_fill, 0, R.color.graph_blue_dark_border);
                drawArc(canvas, 16, 7, -90, secondArcSweep, R.color.graph_blue_light_fill, 0, R.color.graph_blue_light_border);

                drawText(canvas, getTextCenter(), R.color.text_title, 16);
            }
            else if(chartType == PieChartType.TriplePieChart) {
                // Sweeps are measured against firstAmount, which the full red-dark ring stands
                // for: first 200 with second 50 and third 150 gives 90 and 270 degrees, and a
                // ratio of 1 or more draws a full circle.
                float tempPercentFirstAmount  = (float)(getPercentage(secondAmount, firstAmount));
                float percentSecondAmount   = (float)(getPercentage(thirdAmount, firstAmount));

                // Three concentric 8 dp rings at 0, 13 and 26 dp in, drawn outside-in so each
                // background disc only clears space inside its own ring.
                drawArc(canvas, 8, 0, -90, 360, R.color.bar_red_dark, 0, 0);
                drawArc(canvas, 8, 13, -90, tempPercentFirstAmount*360, R.color.bar_pink_dark, 0, 0);
                drawArc(canvas, 8, 26, -90, percentSecondAmount*360, R.color.bar_pink_light, 0, 0);

                int lineSize = dpToPixel(1);

                // Radial marks sweep dpToPixel(1) degrees: one at the top runs across all rings to
                // 34 dp in, and one at the end of each pink ring also reaches 34 dp in. The triple
                // chart draws no center text.
                drawArc(canvas, 34, 0, -90, lineSize, R.color.graph_triple_line, 0, 0);
                drawArc(canvas, 21, 13, -90 + tempPercentFirstAmount*360, lineSize, R.color.graph_triple_line, 0, 0);
                drawArc(canvas, 8, 26, -90 + percentSecondAmount*360, lineSize, R.color.graph_triple_line, 0, 0);
            }
        }
    }

    /**
     * Text is centered horizontally on the canvas and sized in dp. A single line's baseline is
     * offset by half of ascent plus descent so the glyphs sit on the middle; several lines start
     * above the middle and step down by the line height, descent minus ascent.
     */
    private void drawText(Canvas canvas, String text, int colorId, int textSize){
        Paint textPaint = new Paint();
        textPaint.setColor(getContext().getResources().getColor(colorId));
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setTextSize(dpToPixel(textSize));

        int xPos = (canvas.getWidth() / 2);

        if(!text.contains("\n")) {
            int yPos = (int) ((canvas.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));

            canvas.drawText(text, xPos, yPos, textPaint);
        } else{
            int yPos = (int) ((canvas.getHeight() / 2) + ((textPaint.descent() + textPaint.ascent()) / 2));

            String[] parts = text.split("\n");
            for (String part : parts) {
                canvas.drawText(part, xPos, yPos, textPaint);
                yPos += ((-textPaint.ascent() + textPaint.descent()));
            }
        }
    }

    /**
     * Draws one ring segment inside the view's square. The wedge fills from padding dp in, an
     * optional dp stroke outlines it, then a full background disc set a further insideSize dp in
     * erases everything inside it, so the segment is insideSize dp thick. At density 2, padding 7
     * and insideSize 16 give a ring from 14 to 46 pixels in.
     */
    private void drawArc(Canvas canvas, int insideSize, int padding, float rotation, float sweep, int colorId, int strokeWidth, int strokeColorId){
        RectF rect = getViewRect();
        int paddingPx = dpToPixel(padding);

        int left   = (int) rect.left + paddingPx;
        int width  = (int) rect.width() - 2 * paddingPx;

        int top    = (int) rect.top + paddingPx;
        // The height also comes from the width, which keeps the bounds square and the arc
        // circular.
        int height = (int) rect.width() - 2 * paddingPx;

        RectF newRect = new RectF();
        newRect.set(left, top, left + width, top + height);

        Paint fillPaint = new Paint();
        fillPaint.setColor(getContext().getResources().getColor(colorId));
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        Paint strokePaint = null;

        if(strokeWidth > 0){
            strokePaint = new Paint();
            strokePaint.setColor(getContext().getResources().getColor(strokeColorId));
            strokePaint.setAntiAlias(true);
            strokePaint.setStyle(Paint.Style.STROKE);

            strokePaint.setStrokeWidth(dpToPixel(strokeWidth));
        }

        canvas.drawArc(newRect, rotation, sweep, true, fillPaint);

        if(strokeWidth > 0)
            canvas.drawArc(newRect, rotation, sweep, true, strokePaint);

        int size = dpToPixel(insideSize);

        RectF rectInside = new RectF();
        rectInside.set(
                newRect.left + size,
                newRect.top + size,
                newRect.right - size,
                newRect.bottom - size);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(backgroundColorId);
        canvas.drawArc(rectInside, 0, 360, true, fillPaint);

        // The stroke is drawn again on the inner wedge so its edges show over the background disc.
        if(strokeWidth > 0)
            canvas.drawArc(rectInside, rotation, sweep, true, strokePaint);
    }

    /**
     * Fills the square's circle with the repeated line pattern, then outlines it with a 1 dp
     * border in graph_empty_border.
     */
    private void drawEmptyArc(Canvas canvas) {

        RectF rect = getViewRect();

        if(bitmapEmptyGraphPattern == null) {
            bitmapEmptyGraphPattern = BitmapFactory.decodeResource(getResources(), R.drawable.img_pattern_lines);
        }

        BitmapShader mPatternShader = new BitmapShader(bitmapEmptyGraphPattern, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(mPatternShader);
        paint.setColor(backgroundColorId);

        canvas.drawArc(rect, 0, 360, true, paint);

        Paint stroke = new Paint();
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(dpToPixel(1));
        stroke.setColor(getContext().getResources().getColor(R.color.graph_empty_border));

        canvas.drawArc(rect, 0, 360, false, stroke);
    }

    /**
     * Returns a new square of side getWidth() at the origin on each call; the height is not used.
     */
    private RectF getViewRect(){
        int correction = 0;

        int width = getWidth();
        RectF rect = new RectF();
        rect.set(
                correction,
                correction,
                correction + width,
                correction + width);

        return rect;
    }

    /**
     * Converts dp to pixels for the current display density and truncates: 1 dp at density 1.5
     * gives 1 pixel.
     */
    private int dpToPixel(int dp){
        Resources r = getResources();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }


    /**
     * True when the point lies within delta of the circle of that radius: center (100, 100), point
     * (100, 160), radius 50 and delta 12 give distance 60, and 10 ≤ 12.
     */
    private boolean testPointBelongsToArea(Point center, Point point, float radius, float delta){
        double distance = getDistance(center, point);
        return (Math.abs(distance - radius) <= delta);
    }
    /**
     * Euclidean distance between the two points.
     */
    private double getDistance(Point center, Point point){
        double distance =  Math.pow(center.x - point.x,2) + Math.pow(center.y - point.y, 2);
        Path path = new Path();

        return Math.sqrt(Math.abs(distance));
    }

    /**
     * Nothing shows textCenter; First highlights the red or dark arc, and Second the green or
     * light arc.
     */
    public enum PieChartPartSelected{
        First,
        Second,
        Nothing
    };
    /**
     * Selects the onDraw branch; TriplePieChart's drawing does not depend on the selection.
     */
    public enum PieChartType{
        GreenRedPieChart,
        BluePieChart,
        TriplePieChart
    }
}
