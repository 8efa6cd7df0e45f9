/*
 * Runs a callback on each finger-down on a view, then hands the event to the view's own touch
 * handling.
 */
package com.alvador.fibank.ui.newDesign.commonutils

import android.view.MotionEvent
import android.view.View

object TouchUtils {
    fun globalTouchListener(view: View, actionDownCallback: () -> Unit) {
        view.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    actionDownCallback()
                }
            }
            // Returns the view's own result, so clicks still work.
            v?.onTouchEvent(event) ?: true
        }
    }
}
