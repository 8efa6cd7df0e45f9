package com.alvador.fibank.ui.newDesign.messages.swipe_helper_class

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.TypedValue
import androidx.core.content.ContextCompat

/**
 * One button drawn under a swiped row by SwipeHelper.
 * @param text: on-screen text, drawn under the icon when not empty
 * @param textSize: text size in sp
 * @param imageResId: the button icon, 0 for none
 * @param color: the button's background colour (an ARGB value, 0 for transparent)
 * @param listener: called with the row's adapter position when the button is tapped
 */
class SwipeButton(
    private val context: Context,
    private val text: String,
    private val textSize: Int,
    private val imageResId: Int,
    private val color: Int,
    private val listener: SwipeButtonOnClickListener
) {
    private var pos = 0
    private var clickRegion: RectF? = null

    /**
     * Returns true when the point lies in the area the button was last drawn in.
     */
    fun onClick(x: Float, y: Float): Boolean {
        if (clickRegion?.contains(x, y) == true) {
            listener.onClick(pos)
            return true
        }
        return false
    }

    fun onDraw(canvas: Canvas, rect: RectF, pos: Int) {
        val p = Paint()
        p.color = color
        canvas.drawRect(rect, p)

        var textTop = rect.centerY()
        val icon = if (imageResId != 0) ContextCompat.getDrawable(context, imageResId) else null
        if (icon != null) {
            val half = minOf(rect.width(), rect.height()).toInt() / 4
            val cx = rect.centerX().toInt()
            val cy = rect.centerY().toInt()
            icon.setBounds(cx - half, cy - half, cx + half, cy + half)
            icon.draw(canvas)
            textTop = (cy + half).toFloat()
        }

        if (text.isNotEmpty()) {
            p.color = Color.WHITE
            p.textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, textSize.toFloat(), context.resources.displayMetrics
            )
            p.textAlign = Paint.Align.CENTER
            val bounds = Rect()
            p.getTextBounds(text, 0, text.length, bounds)
            canvas.drawText(text, rect.centerX(), textTop + bounds.height(), p)
        }

        clickRegion = rect
        this.pos = pos
    }
}
