/*
 * Composite button that inflates action_button_layout into itself. setupView then sets the icon,
 * label and click action, and a null drawable clears the image. The click listener is attached to
 * the inner layout with id action_button_layout rather than to this view. Each call to setupView
 * replaces the previous action.
 */
package com.alvador.fibank.ui.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alvador.fibank.R

class ActionButton(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {
    init {
       inflate(context,  R.layout.action_button_layout, this)
    }

    fun setupView(drawable: Drawable?, text: String, onButtonPressed: () -> Unit) {
        findViewById<ImageView>(R.id.button_image_view).setImageDrawable(drawable)
        findViewById<TextView>(R.id.button_text).text = text
        findViewById<LinearLayout>(R.id.action_button_layout).setOnClickListener {
            onButtonPressed.invoke()
        }
    }
}
