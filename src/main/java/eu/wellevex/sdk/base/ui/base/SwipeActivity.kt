package eu.wellevex.sdk.base.ui.base

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import kotlin.math.abs

/**
 * An activity that reports a horizontal swipe (a fling wider than it is tall, over a minimum
 * distance and speed) through [onSwipe]. Touches still reach the views as usual.
 */
abstract class SwipeActivity : AppCompatActivity() {

    private val gestureDetector by lazy {
        GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                val start = e1 ?: return false
                val dx = e2.x - start.x
                val dy = e2.y - start.y
                if (abs(dx) > abs(dy) && abs(dx) > SWIPE_DISTANCE && abs(velocityX) > SWIPE_VELOCITY) {
                    onSwipe()
                    return true
                }
                return false
            }
        })
    }

    protected abstract fun onSwipe()

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    private companion object {
        const val SWIPE_DISTANCE = 100
        const val SWIPE_VELOCITY = 100
    }
}
