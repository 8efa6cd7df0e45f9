package eu.wellevex.sdk.base.ui.custom_notification

import android.content.Context
import android.content.res.TypedArray

abstract class BaseStyleComponent(private val context: Context) {

    abstract fun config(context: Context, typedArray: TypedArray)

    abstract fun getStyle(): Int

    abstract fun getAttrs(): IntArray

    // Resolves the component's attributes from the theme and hands them to config
    fun init() {
        val array = context.theme.obtainStyledAttributes(getStyle(), getAttrs())
        try {
            config(context, array)
        } finally {
            // Recycled even if config throws. config must copy out any values it needs, because
            // the array is invalid after recycling.
            array.recycle()
        }
    }
}
