/*
 * Draws a square chart of concentric rings: a full outer ring, a middle ring whose arc covers
 * percentageBar2 of the circle, and an inner ring covering percentageBar3. Each arc starts at
 * twelve o'clock and runs clockwise, and short tick lines mark the start and each arc's end. init
 * builds the paints and rectangles once, while onDraw sizes every circle from getWidth() alone on
 * each pass. setSums and the setters change fields and paints in place without calling invalidate,
 * so their changes show at the next draw.
 */
package com.alvador.fibank.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.alvador.fibank.R;

public class TriplePercentView extends View {

  private Paint paintBar;
  private Paint paintBar2;
  private Paint paintBar3;
  private Paint paintInside;
  private Paint paintLine;

  private RectF rectBar, rectBar2, rectBar3, rectInside, rectBigWhite, rectMediumWhite;

  private float percentageBar2 = 0.9f;
  private float percentageBar3 = 0.1f;
  /**
   * Divisors of the width that set each circle's inset from the outer square, so a larger divisor
   * gives a bigger circle. With width 200, barSize 20 gives 10, 12 gives about 16.7, 7.3 about
   * 27.4, 5.6 about 35.7 and 4.4 about 45.5.
   */
  private float barSize = 20;
  private final float bar2Size = 12;
  private final float bar2WhiteSize = 7.3f;
  private final float bar3Size = 5.6f;
  private final float bar3WhiteSize = 4.4f;
  private int paintBar1Id = R.color.red;
  private int paintBar2Id = R.color.green;
  private final int paintBar3Id = R.color.blue;
  private int paintInsideId = R.color.white;

  public TriplePercentView(Context context) {
    super(context);
    init();
  }

  public TriplePercentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TriplePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  /**
   * Colours are first read from the id fields here. Bar 3 always uses R.color.blue and the tick
   * lines use R.color.black.
   */
  private void init() {
    paintBar3 = new Paint();
    paintBar3.setColor(getContext().getResources().getColor(R.color.blue));
    paintBar3.setAntiAlias(true);

    paintBar2 = new Paint();
    paintBar2.setColor(getContext().getResources().getColor(paintBar2Id));
    paintBar2.setAntiAlias(true);

    paintBar = new Paint();
    paintBar.setColor(getContext().getResources().getColor(paintBar1Id));
    paintBar.setAntiAlias(true);
    paintBar.setStyle(Paint.Style.FILL);

    paintInside = new Paint();
    paintInside.setColor(getContext().getResources().getColor(paintInsideId));
    paintInside.setAntiAlias(true);
    paintInside.setStyle(Paint.Style.FILL);

    paintLine = new Paint();
    paintLine.setColor(getContext().getResources().getColor(R.color.black));
    paintLine.setAntiAlias(true);
    paintLine.setStyle(Paint.Style.STROKE);

    rectBar = new RectF();
    rectBar2 = new RectF();
    rectBar3 = new RectF();

    rectBigWhite = new RectF();
    rectMediumWhite = new RectF();

    rectInside = new RectF();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int progress = 0;
    // progress is always 0, so the outer square spans 0 to width on both axes.
    rectBar.set(progress, progress, getWidth() + progress, getWidth() + progress);
    rectBigWhite.set(rectBar.left + (getWidth()) / barSize, rectBar.top + (getWidth()) / barSize,
        rectBar.right - (getWidth()) / barSize, rectBar.bottom - (getWidth()) / barSize);
    rectBar2.set(rectBar.left + (getWidth()) / bar2Size, rectBar.top + (getWidth()) / bar2Size,
        rectBar.right - (getWidth()) / bar2Size, rectBar.bottom - (getWidth()) / bar2Size);
    rectMediumWhite.set(rectBar.left + (getWidth()) / bar2WhiteSize,
        rectBar.top + (getWidth()) / bar2WhiteSize, rectBar.right - (getWidth()) / bar2WhiteSize,
        rectBar.bottom - (getWidth()) / bar2WhiteSize);
    rectBar3.set(rectBar.left + (getWidth()) / bar3Size, rectBar.top + (getWidth()) / bar3Size,
        rectBar.right - (getWidth()) / bar3Size, rectBar.bottom - (getWidth()) / bar3Size);
    rectInside.set(rectBar.left + (getWidth()) / bar3WhiteSize,
        rectBar.top + (getWidth()) / bar3WhiteSize, rectBar.right - (getWidth()) / bar3WhiteSize,
        rectBar.bottom - (getWidth()) / bar3WhiteSize);

    // Order matters: each white disc paints over the middle of the wedge drawn before it, leaving
    // only a band of that colour. The next wedge is then painted on top of that disc.
    canvas.drawArc(rectBar, -90, 360, true, paintBar);
    // Draw second inside circle
    canvas.drawArc(rectBigWhite, -90, 360, true, paintInside);
    canvas.drawArc(rectBar2, -90, percentageBar2 * 360, true, paintBar2);

    // Draw third inside circle
    canvas.drawArc(rectMediumWhite, -90, 360, true, paintInside);
    canvas.drawArc(rectBar3, -90, percentageBar3 * 360, true, paintBar3);

    // Draw fourth inside circle
    canvas.drawArc(rectInside, -91, 360, true, paintInside);

    // With left and top at 0 these are the centre. The first tick runs from the top edge at twelve
    // o'clock down to a quarter of the height.
    float centerX = (rectBar.right - rectBar.left) / 2;
    float centerY = (rectBar.bottom - rectBar.top) / 2;
    float pointX = (rectBar.right - rectBar.left) / 2;
    float pointY = rectBar.top;
    paintLine.setStrokeWidth(5);
    canvas.drawLine(pointX, pointY, centerX, centerY / 2, paintLine);

    // Rotates the top-edge point about the centre to the arc's end. With px 0 and py -centerY, it
    // lands at (centerX + centerY·sin θ, centerY - centerY·cos θ), where θ is the arc angle. For
    // example, percentageBar2 0.25 gives (centerX + centerY, centerY), which is three o'clock.
    double angle = Math.toRadians(360 * percentageBar2);
    angle = -angle; // screen coordinates system is upside down, so
    // rotate
    // counter-clockwise

    double px = (pointX - centerX);
    double py = (pointY - centerY);
    double newPx = Math.cos(angle) * px + Math.sin(angle) * py;
    double newPy = -Math.sin(angle) * px + Math.cos(angle) * py;
    newPx += centerX;
    newPy += centerY;
    float finalPx = (float) newPx;
    float finalPy = (float) newPy;
    float vectorX = centerX - finalPx;
    float vectorY = centerY - finalPy;
    // The tick runs from 17% to 50% of the way from that rim point to the centre; the middle
    // ring's inset, width/12, is about 16.7% of the radius.
    canvas.drawLine(finalPx + vectorX * 0.17f, finalPy + vectorY * 0.17f, finalPx + vectorX * 0.5f,
        finalPy + vectorY * 0.5f, paintLine);

    angle = Math.toRadians(360 * percentageBar3);
    angle = -angle; // screen coordinates system is upside down, so
    // rotate
    // counter-clockwise

    px = (pointX - centerX);
    py = (pointY - centerY);
    newPx = Math.cos(angle) * px + Math.sin(angle) * py;
    newPy = -Math.sin(angle) * px + Math.cos(angle) * py;
    newPx += centerX;
    newPy += centerY;
    finalPx = (float) newPx;
    finalPy = (float) newPy;
    vectorX = centerX - finalPx;
    vectorY = centerY - finalPy;
    // This tick runs from 35% to 65% of the way in; the inner ring's inset, width/5.6, is about
    // 35.7% of the radius.
    canvas.drawLine(finalPx + vectorX * 0.35f, finalPy + vectorY * 0.35f, finalPx + vectorX * 0.65f,
        finalPy + vectorY * 0.65f, paintLine);
  }

  /** The sum of both inputs must not be zero. */
  public void setSums(double number1, double number2) {
    // Finds number1's share in two steps, percent then fraction. For example, 30 and 70 give sum
    // 100 and 30 / 1 = 30 percent, so percentageBar2 is 0.3 and percentageBar3 is 0.7.
    double sum = number1 + number2;
    double firstPercent = sum / 100;
    firstPercent = number1 / firstPercent;
    percentageBar2 = (float) (firstPercent / 100);
    percentageBar3 = 1.0f - percentageBar2;
  }

  public void seBarSize(int size) {
    this.barSize = size;
  }

  /**
   * Stores the id and recolours the outer ring's paint at once; setBgPaintId does the same for the
   * middle arc, and setPaintInsideId for every white disc.
   */
  public void setPaintId(int id) {
    this.paintBar1Id = id;
    paintBar.setColor(getContext().getResources().getColor(paintBar1Id));
  }

  public void setBgPaintId(int id) {
    this.paintBar2Id = id;
    paintBar2.setColor(getContext().getResources().getColor(paintBar2Id));
  }

  public void setPaintInsideId(int paintInsideId) {
    this.paintInsideId = paintInsideId;
    paintInside.setColor(getContext().getResources().getColor(this.paintInsideId));
  }
}
