package com.alvador.fibank.ui.widget.pin

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

/**
 * A PinField drawn as a row of circles, filled for each digit entered, instead of its text.
 */
class CirclePinField(context: Context, attrs: AttributeSet?) : PinField(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = dpToPx(2f) }

    override fun onDraw(canvas: Canvas) {
        val step = width.toFloat() / numberOfFields
        val radius = minOf(step, height.toFloat()) / 4
        paint.color = currentTextColor
        for (i in 0 until numberOfFields) {
            paint.style = if (i < length()) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(step * i + step / 2, height / 2f, radius, paint)
        }
    }
}
