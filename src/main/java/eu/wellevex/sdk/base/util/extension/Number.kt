/*
 * Converts a dp value to pixels with the system display metrics, so 8 at density 2 gives 16f.
 */
package eu.wellevex.sdk.base.util.extension

import android.content.res.Resources
import android.util.TypedValue

val Number.toPx
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )
