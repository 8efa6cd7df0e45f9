package com.alvador.fibank.etoken.ui.capture.support

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * Darkens the camera preview around a centred square where the QR code is to be held.
 */
class ViewfinderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val mask = Paint().apply { color = Color.argb(96, 0, 0, 0) }

    override fun onDraw(canvas: Canvas) {
        val side = minOf(width, height) * 0.6f
        val left = (width - side) / 2
        val top = (height - side) / 2
        canvas.drawRect(0f, 0f, width.toFloat(), top, mask)
        canvas.drawRect(0f, top + side, width.toFloat(), height.toFloat(), mask)
        canvas.drawRect(0f, top, left, top + side, mask)
        canvas.drawRect(left + side, top, width.toFloat(), top + side, mask)
    }
}
