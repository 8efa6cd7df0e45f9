/*
 * Draws coloured line overlays, each optionally labelled along its first segment. drawHighLight
 * replaces the stored list and invalidates, and clearHighLight drops it. onDraw repaints
 * everything from the stored list using one shared Paint, whose colour is reset for each HighLight
 * according to its level.
 */
package eu.wellevex.sdk.base.ui.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import eu.wellevex.sdk.domain.model.videoid.HighLight
import eu.wellevex.sdk.domain.model.videoid.event.Level

import kotlin.math.abs
import kotlin.math.atan2

class HighLightsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()

    private var highLights: List<HighLight>? = null

    init {

        paint.color = Color.BLUE
        paint.isAntiAlias = true
        paint.strokeWidth = 5f
        paint.textSize = 30f
        paint.style = Paint.Style.FILL
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.let { c ->

            highLights?.forEach { h ->

                paint.color = when (h.level) {
                    Level.normal -> Color.WHITE
                    Level.success -> Color.GREEN
                    Level.warning -> Color.YELLOW
                    Level.error -> Color.RED
                }

                // points follows the Canvas.drawLines layout: groups of four floats x0, y0, x1,
                // y1, with each group forming one segment.
                c.drawLines(h.points, paint)

                h.name?.let { label ->

                    if (h.points.size >= 4) {

                        val angle = atan2(
                            (h.points[3] - h.points[1]).toDouble(),
                            (h.points[2] - h.points[0]).toDouble()
                        )

                        val degrees = Math.toDegrees(angle).toFloat()

                        // Rotating around the first point aligns the text with the first segment.
                        // save and restore stop the rotation from carrying over to later
                        // highlights.
                        c.save()
                        c.rotate(degrees, h.points[0], h.points[1])

                        // The text baseline sits 10 px above the first point, clamped at 0 in the
                        // rotated frame.
                        val textY = (h.points[1] - 10).let { y ->
                            if (y < 0) 0f else y
                        }

                        val textWidth = paint.measureText(label)
                        // Example: segment (0,50)-(100,50) with a 40 px wide label gives angle 0
                        // and textX = 30, so the text is drawn at (30, 40), centred above the
                        // line.
                        val textX =
                            (abs(h.points[2] - h.points[0]) - textWidth) / 2
                        
                        c.drawText(label, h.points[0] + textX, textY, paint)
                        c.restore()
                    }
                }
            }
        }
    }

    fun drawHighLight(highLights: List<HighLight>) {
        this.highLights = highLights

        invalidate()
    }

    fun clearHighLight() {
        this.highLights = null

        invalidate()
    }
}
