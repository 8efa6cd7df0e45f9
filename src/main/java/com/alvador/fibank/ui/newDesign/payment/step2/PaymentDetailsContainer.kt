/*
 * Hides the soft keyboard and clears focus from the focused EditText when a touch starts well
 * outside that field. Every touch is then passed on to the normal ConstraintLayout dispatch.
 */
package com.alvador.fibank.ui.newDesign.payment.step2

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

class PaymentDetailsContainer(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    // View.getContext() is final, so the host's context is kept in a private field, set through
    // setContext, and attrs' getter is exposed under its own JVM name
    private var context: Context = context

    fun setContext(context: Context) {
        this.context = context
    }

    @get:JvmName("attrs")
    var attrs: AttributeSet? = attrs

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            // This cast needs the stored context to be an Activity, or it throws.
            val v: View? = (this.context as Activity).currentFocus
            if (v is EditText) {
                val rect = Rect()
                v.getGlobalVisibleRect(rect)
                // A negative inset grows the field's screen rectangle by 100 px on every side, so
                // a field spanning x 0..200 still counts touches from -100 to 300 as inside.
                rect.inset(-100, -100)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm =
                        this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0)
                }
            }
        }
        // The event is always passed on, so the touched view still gets the press after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(event)
    }
}
