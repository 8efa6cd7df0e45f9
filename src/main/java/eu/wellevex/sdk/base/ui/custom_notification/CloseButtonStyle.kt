/*
 * Holds the close button's visibility and drawable; both keep their defaults until init reads the
 * CloseButton style and passes it to config.
 */
package eu.wellevex.sdk.base.ui.custom_notification

import android.content.Context
import android.content.res.TypedArray

import eu.wellevex.sdk.base.R

class CloseButtonStyle(context: Context) : BaseStyleComponent(context) {
    var show: Boolean = false
    val DEFAULT_DRAWABLE = R.drawable.ic_close_white_24dp
    var drawableId: Int = DEFAULT_DRAWABLE

    override fun config(context: Context, typedArray: TypedArray) {
        drawableId = typedArray.getResourceId(R.styleable.CloseButton_eid_drawable, DEFAULT_DRAWABLE)
        // Falls back to the current value of show, which is false unless set before init.
        show = typedArray.getBoolean(R.styleable.CloseButton_eid_show, show)
    }

    override fun getStyle() = R.style.CloseButton

    override fun getAttrs() = R.styleable.CloseButton
}
