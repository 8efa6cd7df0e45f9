/*
 * Turns raw touches on a view into four-direction swipe callbacks by passing each MotionEvent to a
 * GestureDetector that judges flings. A subclass must implement onSwipeRight, while the left, top
 * and bottom handlers only write a log line. The detector is built in init with the inner
 * GestureListener, and onTouch returns what the detector reports, which tells the view whether the
 * touch stream was consumed.
 */
package com.alvador.fibank.ui.newDesign.payment.template

import android.content.Context
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

abstract class OnSwipeTouchListener(ctx: Context?) : View.OnTouchListener {
    private val gestureDetector: GestureDetector
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return gestureDetector.onTouchEvent(event!!)
    }

    private inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Returning true claims the down event, so the view keeps receiving the rest of the
         * gesture and a fling can be detected at all.
         */
        override fun onDown(e: MotionEvent): Boolean {
            return true
        }

        override fun onFling(
            e1: MotionEvent,
            e2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // The larger axis of travel picks horizontal or vertical, then both distance and speed
            // on that axis must exceed 100. For example, diffX 150, diffY 40 and velocityX 300
            // call onSwipeRight, while diffX -80 calls nothing.
            var result = false
            try {
                val diffY = e2.y - e1.y
                val diffX = e2.x - e1.x
                if (Math.abs(diffX) > Math.abs(diffY)) {
                    if (Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                        if (diffX > 0) {
                            onSwipeRight()
                        } else {
                            onSwipeLeft()
                        }
                        result = true
                    }
                } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                    if (diffY > 0) {
                        onSwipeBottom()
                    } else {
                        onSwipeTop()
                    }
                    result = true
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return result
        }
    }

    abstract fun onSwipeRight()
    fun onSwipeLeft() {
        Log.e("jordan", "left")
    }

    fun onSwipeTop() {
        Log.e("jordan", "top")
    }

    fun onSwipeBottom() {
        Log.e("jordan", "bottom")
    }

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }
}
