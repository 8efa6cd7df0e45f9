package com.alvador.fibank.ui.views

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout

/**
 * A vertical container for a form: a touch outside the focused edit text takes the focus away from
 * it and closes the keyboard.
 */
class ManagedFocusContainer(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
        isFocusableInTouchMode = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val focused = findFocus()
        if (ev.action == MotionEvent.ACTION_DOWN && focused is EditText) {
            val bounds = Rect()
            focused.getGlobalVisibleRect(bounds)
            if (!bounds.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                focused.clearFocus()
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(focused.windowToken, 0)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
