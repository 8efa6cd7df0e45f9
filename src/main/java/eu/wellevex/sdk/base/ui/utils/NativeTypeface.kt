/*
 * Builds a Typeface from a font family name, always in normal style.
 */
package eu.wellevex.sdk.base.ui.utils

import android.graphics.Typeface

class NativeTypeface(val resource: String) : BaseTypeface {

    override fun resolveTypeface(): Typeface {
        return Typeface.create(resource, Typeface.NORMAL)
    }
}
