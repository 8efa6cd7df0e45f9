package com.alvador.fibank.ui.newDesign.rateNegotiation

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Root of the rate negotiation form. A touch-down outside the focused EditText clears its focus
 * and hides the soft keyboard; the host passes its activity through setContext.
 */
class RateNegotiationContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private var hostContext: Context = context

    fun setContext(context: Context) {
        hostContext = context
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val v: View? = (hostContext as? Activity)?.currentFocus
            if (v is EditText) {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = hostContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
