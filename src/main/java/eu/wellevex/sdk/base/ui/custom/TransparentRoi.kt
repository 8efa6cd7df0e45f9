/*
 * Marks a rounded region of interest on a view by drawing a coloured rounded stroke just outside
 * the rectangle and then clearing the rectangle itself. setRoi, showRoi and setStrokeColor only
 * update fields and schedule a redraw with postInvalidate, so they can be called from non-UI
 * threads. dispatchDraw reads those fields and draws only when the region is shown and its right
 * and bottom edges are positive. holeLeft and holeBottom can be read from outside but are set only
 * through setRoi.
 */
package eu.wellevex.sdk.base.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import eu.wellevex.sdk.domain.model.Rectangle

class TransparentRoi @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    var holeLeft = 0
        private set
    private var holeTop = 0
    private var holeRight = 0
    var holeBottom = 0
        private set
    private var showHole = false
    /**
     * Corner radius in pixels, shared by the stroke and the cleared hole so that their corners
     * match.
     */
    private val viewportCornerRadius = 16
    private var color = Color.WHITE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // A region that was never set leaves right and bottom at 0, so nothing is drawn until
        // setRoi gives a positive extent, even if showRoi(true) came first.
        if (holeRight > 0 && holeBottom > 0 && showHole) {
            // The stroke is drawn 2 px outside the hole, and the hole then clears its inner part.
            // Example: a Rectangle at (10, 20) sized 100x50 gives hole 10,20,110,70 and stroke
            // 8,18,112,72.
            drawStroke(canvas, holeLeft - 2, holeTop - 2, holeRight + 2, holeBottom + 2)
            drawHole(canvas, holeLeft, holeTop, holeRight, holeBottom)
        }
    }

    fun setRoi(rectangle: Rectangle) {
        holeLeft = rectangle.x
        holeTop = rectangle.y
        holeRight = rectangle.x + rectangle.width
        holeBottom = rectangle.y + rectangle.height
        postInvalidate()
    }

    fun showRoi(show: Boolean) {
        showHole = show
        postInvalidate()
    }

    fun setStrokeColor(color: Int) {
        this.color = color
        postInvalidate();
    }

    private fun drawHole(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        val paint = Paint()
        paint.isAntiAlias = true
        // CLEAR mode wipes the pixels under the rounded rectangle instead of painting over them,
        // including the inner half of the stroke.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        val mDrawRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())
        canvas.drawRoundRect(
            mDrawRect,
            viewportCornerRadius.toFloat(),
            viewportCornerRadius.toFloat(),
            paint
        )
    }

    private fun drawStroke(canvas: Canvas, left: Int, top: Int, right: Int, bottom: Int) {
        val paint = Paint()
        paint.isAntiAlias = true
        // A 15 px stroke centred on a path 2 px outside the hole leaves about 9.5 px of stroke
        // visible past the hole edge.
        paint.strokeWidth = 15f
        paint.color = color
        paint.style = Paint.Style.STROKE


        val mDrawRect = RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

        val path = Path()
        path.addRoundRect(
            mDrawRect,
            viewportCornerRadius.toFloat(),
            viewportCornerRadius.toFloat(),
            Path.Direction.CW
        )
        canvas.drawPath(path, paint)
    }

}
